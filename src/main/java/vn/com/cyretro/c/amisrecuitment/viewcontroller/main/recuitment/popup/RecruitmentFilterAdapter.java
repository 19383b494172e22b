/*
 * Adapter for the filter popups that keeps at most one item selected through each item's own flag.
 * Each bound row gets a click handler that updates the flags and reports to the callback set with
 * setClickCustomize. getItemSelected returns the first flagged item.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;

public class RecruitmentFilterAdapter extends BaseListAdapter<FilterItemBase, RecruitmentFilterItemViewHolder> {

    public RecruitmentFilterAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecruitmentFilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_popup_normal, parent, false);
        return new RecruitmentFilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitmentFilterItemViewHolder holder, int position) {
        FilterItemBase itemBase = mData.get(position);
        holder.binData(itemBase, position);
        // The lambda captures the item bound at this position, and each rebind replaces the
        // listener so it follows the row's current item.
        holder.itemView.setOnClickListener(view -> handleItemClick(itemBase, view));
    }

    /**
     * Without a callback, taps change nothing. Tapping the selected item reports null and keeps
     * its flag. Any other tap clears all flags, selects the tapped item, redraws the whole list
     * and then reports the item.
     */
    private void handleItemClick(FilterItemBase itemBase, View view) {
        if (mClickCustomize == null) {
            return;
        }
        if (itemBase.isSelected()) {
            mClickCustomize.eventCallback(null);
        } else {
            for (FilterItemBase item : mData) {
                item.setSelected(false);
            }
            itemBase.setSelected(true);
            notifyDataSetChanged();
            mClickCustomize.eventCallback(itemBase);
        }
    }

    /**
     * No filtering is supported; this returns null.
     */
    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Returns the first flagged item in list order, or null if none is flagged.
     */
    public FilterItemBase getItemSelected() {
        for (FilterItemBase item : mData) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }
}
