/*
 * Shows recruitment periods from the base class's mData as single-text rows inflated from
 * item_popup_normal. Each holder registers itself as its row's click listener once, in its
 * constructor. A tap looks up the entry at the holder's current adapter position and passes it,
 * with that position, to the OnClickItem given at construction. The text colour follows each
 * entry's isSelect flag, so a change of that flag shows only once the row is bound again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

/**
 * Rows of BatchPopup: one recruitment period each, the selected one (isSelect) in blue. A tap
 * reports the period and its position.
 */
public class BatchAdapter extends BaseListAdapter<RecruitmentPeriodsDetail, BatchAdapter.BatchViewHolder> {
    /**
     * May be null; onClick then ignores taps.
     */
    private OnClickItem onClickItem;

    public BatchAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatchViewHolder(mInflater.inflate(R.layout.item_popup_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        try {
            // A failing bind is passed to MISACommon.handleException and not rethrown.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        // Periods are not filtered.
        return null;
    }

    public class BatchViewHolder extends BaseViewHolder<RecruitmentPeriodsDetail> implements View.OnClickListener {
        public TextView tvContent;

        public BatchViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder, not on each bind, so a recycled holder keeps it
            // and reads its new position at tap time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void findViewByID(View view) {
            tvContent = view.findViewById(R.id.tvContent);
        }

        @Override
        public void binData(RecruitmentPeriodsDetail item, int position) {
            try {
                tvContent.setText(item.PeriodName);
                // isSelect true gives textBlue and false gives textBlack, resolved through
                // ContextCompat against the holder's context.
                tvContent.setTextColor(ContextCompat.getColor(context, item.isSelect ? R.color.textBlue : R.color.textBlack));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The position is read at tap time; -1 (row going away) throws and is dropped.
                RecruitmentPeriodsDetail item = mData.get(getAdapterPosition());
                if (onClickItem != null) {
                    // The position is read again here; within one click it is the same value used
                    // for the lookup above.
                    onClickItem.onClickItem(item, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Implemented by the popup's owner to receive the tapped period.
     */
    public interface OnClickItem {
        void onClickItem(RecruitmentPeriodsDetail item, int position);
    }
}
