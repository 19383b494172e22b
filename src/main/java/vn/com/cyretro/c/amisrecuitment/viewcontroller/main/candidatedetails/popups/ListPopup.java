/*
 * A popup that shows ObjectPopup entries as a vertical list and reports the tapped entry's option
 * text and position to a single listener. onViewCreated binds rvPopupList and configures it.
 * setData builds a ListPopupAdapter connected to the internal onClickItem bridge. That bridge
 * forwards the tap to the listener set with setOnClickItemTabFilter and then closes the popup.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;

public class ListPopup extends BasePopupWindow {
    /**
     * While this is null, taps on rows are ignored and the popup remains open.
     */
    private OnClickItemTabFilter onClickItemTabFilter;
    private ListPopupAdapter adapter;
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    public ListPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onViewCreated(View view) {
        try {
            // setData needs the view bound here. If setData is called earlier, rvPopupList is null
            // and the exception goes to handleException.
            ButterKnife.bind(this,view);
            this.rvPopupList.setLayoutManager(new LinearLayoutManager(this.context));
            // Tells the RecyclerView that adapter changes do not alter its own size.
            this.rvPopupList.setHasFixedSize(true);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Each call replaces the adapter, so the list always shows only the items passed in this call.
     */
    public void setData(List<ObjectPopup> lst) {
        try {
            adapter = new ListPopupAdapter(context,onClickItem);
            adapter.setData(lst);
            rvPopupList.setAdapter(adapter);
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }
    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(String item, int position);
    }
    /**
     * Initialised with the object, so it is already non-null when setData passes it to the
     * adapter.
     */
    private ListPopupAdapter.OnClickItem onClickItem = new ListPopupAdapter.OnClickItem() {
        @Override
        public void onClickItem(String item, int position) {
            try {
                if (onClickItemTabFilter != null) {
                    // item is the option text, not the ObjectPopup itself, so a listener that
                    // needs other fields must look them up using position.
                    onClickItemTabFilter.onClickItemTabFilter(item, position);
                    dismiss();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter){
        this.onClickItemTabFilter = onClickItemTabFilter;
    }
}
