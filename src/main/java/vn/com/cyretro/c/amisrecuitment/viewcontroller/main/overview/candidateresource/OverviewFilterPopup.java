/*
 * Shows a popup list of time filter choices, marks the one matching the current ETimeFilter as
 * selected, and forwards a new pick to a listener. setData attaches a fresh TimeFilterAdapter to
 * rvPopupList and registers the popup as the adapter's click callback. It then sets the selection
 * flags and hands the items over. A tap flows from the adapter to eventCallback here, which closes
 * the popup and passes a non-null item on to the listener set through setSelectFilterItem.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;

public class OverviewFilterPopup extends BasePopupWindow implements IEventCallbackCustomize<FilterTimeItem> {
    private TimeFilterAdapter mAdapter;
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;
    private List<FilterTimeItem> filterItems = new ArrayList<>();
    private ETimeFilter currentStatus = ETimeFilter.THIS_MONTH;
    private IEventCallbackCustomize<FilterTimeItem> mSelectFilterItem;

    public OverviewFilterPopup(Context context) {
        super(context);
    }

    private void setUpItemSelected() {
        for(FilterItemBase item : filterItems){
            // Only items whose value equals currentStatus.codeInt end up selected. Every other
            // item is cleared, so stale flags from an earlier use of the same list are dropped.
            if(item.getValue() == currentStatus.codeInt){
                item.setSelected(true);
            }else{
                item.setSelected(false);
            }
        }
    }

    public FilterTimeItem getItemSelected(){
        // Returns null until setData has created the adapter.
        if(mAdapter != null && mAdapter.getData() != null){
            return mAdapter.getItemSelected();
        }
        return null;
    }

    public void setData(List<FilterTimeItem> data, ETimeFilter currentStatus){
        this.filterItems = data;
        this.currentStatus = currentStatus;
        rvPopupList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TimeFilterAdapter(context);
        mAdapter.setClickCustomize(this);
        rvPopupList.setAdapter(mAdapter);
        // set up check
        setUpItemSelected();
        mAdapter.setNewData(data);
    }

    public void setSelectFilterItem(IEventCallbackCustomize<FilterTimeItem> iSelectFilterItem){
        this.mSelectFilterItem = iSelectFilterItem;
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void eventCallback(FilterTimeItem data) {
        // The popup closes on every tap. When the adapter reports null, which happens when the
        // already-selected item is tapped again, nothing is forwarded.
        dismiss();
        if(data != null && mSelectFilterItem != null){
            mSelectFilterItem.eventCallback(data);
        }
    }
}
