/*
 * Shows each FilterTimeItem in a row and turns a tap into a single selection reported through
 * mClickCustomize, which OverviewFilterPopup sets to itself. getItemSelected reads the selection
 * back from the items' own flags, so the selection state lives in the data list, not in the
 * adapter.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterItemViewHolder;

public class TimeFilterAdapter extends BaseListAdapter<FilterTimeItem, RecruitmentFilterItemViewHolder> {
    public TimeFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RecruitmentFilterItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_popup_normal, viewGroup, false);
        return new RecruitmentFilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitmentFilterItemViewHolder pHolder, int i) {
        FilterTimeItem filterTimeItem = mData.get(i);
        pHolder.binData(filterTimeItem, i);
        (pHolder).itemView.setOnClickListener(view -> toggleItemSelection(filterTimeItem, view));
    }

    private void toggleItemSelection(FilterTimeItem itemSelected, View view) {
        // Without a click callback, a tap changes nothing, not even the selection.
        if (mClickCustomize == null) return;
        if (itemSelected.isSelected()) {
            // Tapping the item that is already selected keeps the selection and reports null
            // instead of the item.
            mClickCustomize.eventCallback(null);
        } else {
            // Hủy chọn những cái đang chọn
            for (FilterItemBase filter : mData) {
                filter.setSelected(false);
            }
            itemSelected.setSelected(true);
            // All rows are redrawn because the previously selected row may be anywhere in the
            // list.
            notifyDataSetChanged();
            mClickCustomize.eventCallback(itemSelected);
        }
    }

    /**
     * lấy thông tin item được chọn nếu có
     *
     * @return item
     **/
    public FilterTimeItem getItemSelected() {
        // Returns the first selected item in list order, or null when none is selected.
        for (FilterTimeItem filter : mData) {
            if (filter.isSelected()) return filter;
        }
        return null;
    }
}
