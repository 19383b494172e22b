/*
 * Popup that shows a single-choice list of filter options. setData marks the option whose value
 * matches the current status and gives the list to a new RecruitmentFilterAdapter, which calls
 * back into this popup. eventCallback then closes the popup and forwards any non-null choice to
 * the listener. rvPopupList must already be bound when setData runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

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

public class RecruitmentFilterPopup extends BasePopupWindow implements
        IEventCallbackCustomize<FilterItemBase> {

    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    private List<FilterItemBase> filterItems = new ArrayList<>();

    private IEventCallbackCustomize<FilterItemBase> mSelectFilterItem;

    private RecruitmentFilterAdapter mAdapter;

    /**
     * Default status 10, used until setData replaces it.
     */
    private int currentStatus = 10;

    public RecruitmentFilterPopup(Context context) {
        super(context);
    }

    /**
     * Sets the flag on each item whose value equals currentStatus and clears it on the others. No
     * match leaves nothing selected, and repeated values select every match.
     */
    private void setUpItemSelected() {
        for (FilterItemBase item : filterItems) {
            if (item.getValue() == currentStatus) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * Null until setData has created the adapter.
     */
    public FilterItemBase getItemSelected() {
        if (mAdapter != null && mAdapter.getData() != null) {
            return mAdapter.getItemSelected();
        }
        return null;
    }

    /**
     * Creates a new adapter on each call. The flags are set before setNewData so the first bind
     * shows the choice, and they are written into the caller's own item objects.
     */
    public void setData(List<FilterItemBase> filterItems, int currentStatus) {
        this.filterItems = filterItems;
        this.currentStatus = currentStatus;
        rvPopupList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecruitmentFilterAdapter(context);
        mAdapter.setClickCustomize(this);
        rvPopupList.setAdapter(mAdapter);
        setUpItemSelected();
        mAdapter.setNewData(filterItems);
    }

    public void setSelectFilterItem(IEventCallbackCustomize<FilterItemBase> selectFilterItem) {
        this.mSelectFilterItem = selectFilterItem;
    }

    /**
     * Dismisses the popup for every tap. A null from the adapter, sent when the selected row is
     * tapped again, is not forwarded.
     */
    @Override
    public void eventCallback(FilterItemBase itemBase) {
        dismiss();
        if (itemBase != null && mSelectFilterItem != null) {
            mSelectFilterItem.eventCallback(itemBase);
        }
    }

    /**
     * These overrides do nothing; all setup is in setData.
     */
    @Override
    public void onClick(View view) {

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
    public int getLayout() {
        return R.layout.popup_list_select;
    }
}
