/*
 * Lists newly added candidates on the overview. Each row shows a name, a job title and an avatar
 * built from the name or the stored avatar id. setExpand(false) cuts the list to its first three
 * items, but it only changes the flag that getItemCount reads, so the caller must refresh the
 * adapter for the change to show. Tapping a row builds a small Candidate from the row's ids and
 * name and opens CandidateDetailFragment in AloneFragmentActivity. Errors during binding go to
 * MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.newcandidate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class NewCandidateAdapter extends BaseListAdapter<CandidateNewsItem, NewCandidateAdapter.NewCandidateViewHolder> {

    /**
     * Starts expanded, so every item is counted until setExpand(false) is called.
     */
    private boolean isExpand = true;

    public NewCandidateAdapter(Context context) {
        super(context);
    }

    /**
     * Only the candidate id, name and recruitment id are copied into the new Candidate, so its
     * other fields keep their defaults.
     */
    private void openCandidateDetail(CandidateNewsItem candidateNewsItem, View view) {
        Candidate candidate = new Candidate();
        candidate.setCandidateID(candidateNewsItem.getCandidateID());
        candidate.setCandidateName(candidateNewsItem.getCandidateName());
        candidate.setRecruitmentID(candidateNewsItem.getRecruitmentID());
        AloneFragmentActivity.with(context).parameters(CandidateDetailFragment.newBundle(candidate, null)).start(CandidateDetailFragment.class);
    }

    @Override
    public int getItemCount() {
        // For example, five items give 3 when collapsed and 5 when expanded, and an empty list
        // gives 0 either way.
        if (!mData.isEmpty()) {
            // Collapsed list shows at most 3 items
            return isExpand ? mData.size() : Math.min(3, mData.size());
        }
        return mData.size();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        try {
            isExpand = expand;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull NewCandidateViewHolder holder, int position) {
        try {
            // Positions stay below getItemCount, so in collapsed mode only the first three items
            // are ever read.
            CandidateNewsItem candidateNewsItem = mData.get(position);
            holder.binData(candidateNewsItem, position);
            // The lambda captures this item, so a tap opens the candidate most recently bound to
            // the row.
            holder.itemView.setOnClickListener(view -> openCandidateDetail(candidateNewsItem, view));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public NewCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because the RecyclerView attaches the row
        // itself.
        return new NewCandidateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate_layout, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Holds one candidate row. Its annotated views are filled by ButterKnife.bind inside
     * findViewByID.
     */
    public static class NewCandidateViewHolder extends BaseViewHolder<CandidateNewsItem> {
        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivStatus)
        public CircleImageView ivStatus;
        @BindView(R.id.tvPosition)
        public TextView tvPosition;

        public NewCandidateViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void binData(CandidateNewsItem mData, int position) {
            try {
                tvName.setText(mData.getCandidateName());
                tvPosition.setText(mData.getTitle());
                // The check mark and status dot are reset on every bind, so a recycled row never
                // keeps an earlier state.
                ivAvatar.setImageCheck(0);
                ivStatus.setVisibility(View.GONE);
                ivAvatar.setTextAvatar(mData.getCandidateName(), ContextCommon.getMatRamdomColor(context)).setAvatarFromId(mData.getAvatar());
                itemView.setBackgroundResource(R.drawable.select_item_hover);
                // The position text gets fresh layout params on each bind: full width, wrapped
                // height, no left margin, and a right margin equal to the _10sdp dimension in
                // pixels. These are LinearLayout params, so they only apply if tvPosition sits
                // inside a LinearLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                tvPosition.setLayoutParams(layoutParams);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
