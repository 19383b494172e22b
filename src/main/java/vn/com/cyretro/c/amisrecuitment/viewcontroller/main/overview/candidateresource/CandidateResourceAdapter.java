/*
 * Lists candidate source channels in a RecyclerView and reports taps to a callback; each row shows
 * a tinted background image, the channel name and its share as a percentage. onCreateViewHolder
 * inflates the row layout. onBindViewHolder takes the entity at the position from mData, hands it
 * to the holder's bindData and installs a click listener. That listener goes through
 * onResourceClicked to the ICandidateResourceCallback given at construction.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;

public class CandidateResourceAdapter extends BaseListAdapter<ChannelEntity, CandidateResourceAdapter.CandidateResourceVH> {
    private ICandidateResourceCallback mListener;

    public CandidateResourceAdapter(Context context, ICandidateResourceCallback pListener) {
        super(context);
        mListener = pListener;
    }

    private void onResourceClicked(ChannelEntity pResourceSelected, int pPosition, View pView) {
        // The tapped row view goes to MISACommon.disableView before the listener runs. The
        // listener receives the entity and the position as captured when the row was bound.
        MISACommon.disableView(pView);
        mListener.selectCandidateResourceCallback(pResourceSelected, pPosition);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public CandidateResourceVH onCreateViewHolder(ViewGroup pParent, int pViewType) {
        View view = mInflater.inflate(R.layout.item_candidate_resource, pParent, false);
        return new CandidateResourceVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateResourceVH pHolder, int pI) {
        // Any exception from the lookup or the binding is passed to MISACommon.handleException, so
        // a failure on one row does not propagate out of the bind.
        try {
            ChannelEntity item = mData.get(pI);
            pHolder.bindData(item, pI);
            (pHolder).itemView.setOnClickListener(pView -> this.onResourceClicked(item, pI, pView));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static class CandidateResourceVH extends ExtRecyclerViewHolder<ChannelEntity> {
        @BindView(R.id.tvCandidateResourceName)
        public TextView tvCandidateResourceName;
        @BindView(R.id.tvResourcePercent)
        public TextView tvResourcePercent;
        @BindView(R.id.ivBgCandidateRecruitment)
        public AppCompatImageView ivBgCandidateRecruitment;


        public CandidateResourceVH(View pItemView) {
            super(pItemView);
        }

        @Override
        public void bindData(ChannelEntity pChannel, int pPosition) {
            // A null entity returns early and leaves the views as they were, which on a reused
            // holder means the earlier row's content.
            if (pChannel == null) return;
            ivBgCandidateRecruitment.setColorFilter(ContextCompat.getColor(context, pChannel.getColor()));
            tvCandidateResourceName.setText(MISACommon.getStringData(pChannel.getChannelName()));
            // A percent sign is appended to the rate before the text goes through
            // MISACommon.getStringData, so a rate of 25 shows as 25%.
            tvResourcePercent.setText(MISACommon.getStringData(pChannel.getRate() + "%"));
        }
    }

    public interface ICandidateResourceCallback {
        void selectCandidateResourceCallback(ChannelEntity pResource, int pPosition);
    }
}
