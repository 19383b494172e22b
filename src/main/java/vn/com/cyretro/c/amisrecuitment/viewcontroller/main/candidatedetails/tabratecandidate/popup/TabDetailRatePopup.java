/*
 * Popup window with a vertical list of strings. onViewCreated binds and sets up the RecyclerView;
 * setData then puts a fresh TabDetailRateAdapter on it. The popup's own onClickItem relays a row
 * tap to any OnClickItemTabFilter registered through setOnClickItemTabFilter.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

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

public class TabDetailRatePopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    private TabDetailRateAdapter adapter;

    private OnClickItemTabFilter onClickItemTabFilter;

    public TabDetailRatePopup(Context context) {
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
    public void initView(View contentView) {

    }

    @Override
    public void onViewCreated(View view) {
        try {
            ButterKnife.bind(this, view);
            rvPopupList.setLayoutManager(new LinearLayoutManager(context));
            // setHasFixedSize tells RecyclerView that content changes will not change the list's
            // own size.
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Row taps pass through this listener. If no OnClickItemTabFilter is set yet, the tap is
     * dropped.
     */
    private TabDetailRateAdapter.OnClickItem onClickItem = new TabDetailRateAdapter.OnClickItem() {
        @Override
        public void onClickItem(String data, int pos) {
            try {
                if (onClickItemTabFilter != null) {
                    onClickItemTabFilter.onClickItemTabFilter(data, pos);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * rvPopupList is assigned only in onViewCreated. A call made before then throws, and the error
     * goes to handleException.
     */
    public void setData(List<String> list) {
        try {
            // Each call makes a new adapter, so the list shown is exactly the one passed in, not
            // merged with an earlier one.
            adapter = new TabDetailRateAdapter(context, onClickItem);
            adapter.setData(list);
            rvPopupList.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter) {
        this.onClickItemTabFilter = onClickItemTabFilter;
    }

    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(String data, int pos);
    }

    @Override
    public void onClick(View view) {

    }
}
