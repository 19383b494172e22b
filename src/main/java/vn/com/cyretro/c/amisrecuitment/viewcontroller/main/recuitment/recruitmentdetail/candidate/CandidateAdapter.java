/*
 * Feeds a RecyclerView with Candidate rows: onCreateViewHolder inflates item_candidate into a
 * CandidateItemViewHolder, and onBindViewHolder fills that holder from the inherited mData list
 * and routes row taps to the inherited mClickCustomize callback.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateAdapter extends BaseListAdapter<Candidate, CandidateItemViewHolder> {

    public CandidateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(CandidateItemViewHolder holder, int position) {
        // Each bind replaces the row's click listener, so a recycled holder reports the item at
        // its newest bound position; exceptions go to MISACommon.handleException instead of
        // reaching RecyclerView.
        try {
            holder.bindData(mData.get(position), position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MISACommon.disableView(view);
                    // With a null callback, a tap does nothing beyond the disableView call.
                    if(mClickCustomize!=null) {
                        mClickCustomize.eventCallback(mData.get(position));
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CandidateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_candidate, parent, false);
        return new CandidateItemViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
