/*
 * A popup that lists language choices as ObjectPopup entries and reports the chosen option text
 * and its position to one listener. onViewCreated binds and configures rvPopupList. setData builds
 * a ListPopupLanguageAdapter connected to the internal onClickItem bridge. That bridge forwards
 * the tap to the listener set with setOnClickItemTabFilter and then closes the popup.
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

public class ListPopupLanguage extends BasePopupWindow {
    /**
     * When this is null, taps are ignored and the popup does not close.
     */
    private OnClickItemTabFilter onClickItemTabFilter;
    private ListPopupLanguageAdapter adapter;
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    public ListPopupLanguage(Context context) {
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
            // setData depends on rvPopupList being bound here. Calling it earlier makes the null
            // view throw, and handleException receives the exception.
            ButterKnife.bind(this, view);
            this.rvPopupList.setLayoutManager(new LinearLayoutManager(this.context));
            // The list's own size does not depend on how many entries it shows.
            this.rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a new adapter for each call, so earlier data is discarded rather than merged.
     */
    public void setData(List<ObjectPopup> lst) {
        try {
            adapter = new ListPopupLanguageAdapter(context, onClickItem);
            adapter.setData(lst);
            rvPopupList.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(String item, int position);
    }

    /**
     * Created with the object, so it is already available when setData passes it to the adapter.
     */
    private ListPopupLanguageAdapter.OnClickItem onClickItem = new ListPopupLanguageAdapter.OnClickItem() {
        @Override
        public void onClickItem(String item, int position) {
            try {
                if (onClickItemTabFilter != null) {
                    onClickItemTabFilter.onClickItemTabFilter(item, position);
                    // The popup is dismissed only after the listener has handled the choice.
                    dismiss();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter) {
        this.onClickItemTabFilter = onClickItemTabFilter;
    }
}
