/*
 * A popup that lists RecruitmentPeriodsDetail entries in a vertical RecyclerView and passes the
 * tapped entry to a single listener. onViewCreated binds the list view and gives it a layout
 * manager. setData then builds a BatchAdapter that is wired to the internal onClickItem bridge. A
 * tap travels from the adapter through that bridge to the listener set with
 * setOnClickItemTabFilter, and the popup then closes itself.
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
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

public class BatchPopup extends BasePopupWindow {
    /**
     * Receives the chosen entry. While it is null, taps are ignored and the popup stays open.
     */
    private OnClickItemTabFilter onClickItemTabFilter;
    private BatchAdapter adapter;
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    public BatchPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_batch;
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
            // setData depends on rvPopupList being bound here. If setData runs first, the null
            // view throws, and handleException receives the exception.
            ButterKnife.bind(this,view);
            // The RecyclerView needs a layout manager before it can place the rows that setData
            // supplies.
            this.rvPopupList.setLayoutManager(new LinearLayoutManager(this.context));
            this.rvPopupList.setHasFixedSize(true);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Each call creates a new adapter instead of updating the old one, so only the latest lst is
     * shown.
     */
    public void setData(List<RecruitmentPeriodsDetail> lst) {
        try {
            adapter = new BatchAdapter(context,onClickItem);
            adapter.setData(lst);
            rvPopupList.setAdapter(adapter);
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }
    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(RecruitmentPeriodsDetail item, int position);
    }
    /**
     * A field initialiser, so it already exists when setData hands it to each new adapter.
     */
    private BatchAdapter.OnClickItem onClickItem = new BatchAdapter.OnClickItem() {
        @Override
        public void onClickItem(RecruitmentPeriodsDetail item, int position) {
            try {
                if (onClickItemTabFilter != null) {
                    onClickItemTabFilter.onClickItemTabFilter(item, position);
                    // The popup closes only after the listener returns, and only when a listener
                    // is set.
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
