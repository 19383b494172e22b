/*
 * Holds the views of one recruitment row and fills them from a RecruitmentItem. bindData sets the
 * status icon, title, job position and department. It also shows the total candidate count summed
 * over all recruitment rounds.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruitmentItemViewHolder extends ExtRecyclerViewHolder<RecruitmentItem> {
    @BindView(R.id.imvState)
    public ImageView imvState;

    @BindView(R.id.tvDivisionName)
    public TextView tvDivisionName;

    @BindView(R.id.tvJobPositionName)
    public TextView tvJobPositionName;

    @BindView(R.id.tvDepartmentName)
    public TextView tvDepartmentName;

    @BindView(R.id.tvCandidateTotalAmount)
    public TextView tvCandidateTotalAmount;

    @BindView(R.id.tvCandidateAmountNew)
    public TextView tvCandidateAmountNew;

    @BindView(R.id.vSeparator)
    public View vSeparator;

    /**
     * ButterKnife fills the annotated fields from the item view; every bound id must exist in the
     * row layout.
     */
    public RecruitmentItemViewHolder(View pItemView) {
        super(pItemView);
        ButterKnife.bind(this, pItemView);
    }

    @Override
    public void bindData(RecruitmentItem pData, int pPosition) {
        // A null item leaves the row's previous content in place.
        if (pData != null) {
            try {
                // The drawable id comes from ContextCommon.getImageIDByStatus for the item's
                // status; context is the holder's inherited field.
                imvState.setBackground(context.getResources().getDrawable(ContextCommon.getImageIDByStatus(pData.getStatus())));
                tvDivisionName.setText(pData.getTitle());
                ArrayList<RecruitmentRoundDetail> listCandidate = pData.getRecruitmentRounds();
                int totalCandidateAmount = 0;
                // A null or empty round list gives a total of 0. Otherwise the counts add up, so
                // rounds holding 3, 0 and 5 candidates show "8".
                if (!ContextCommon.isNullOrEmpty(listCandidate)) {
                    for (RecruitmentRoundDetail candidate: listCandidate) {
                        totalCandidateAmount+= candidate.getCountCandidate();
                    }
                }
                tvCandidateTotalAmount.setText(String.valueOf(totalCandidateAmount));
                tvCandidateAmountNew.setText(String.format(context.getResources()
                        .getString(R.string.recruitment_new_candidate), String.valueOf(0)));
                tvJobPositionName.setText(pData.getJobPositionName());
                tvDepartmentName.setText(pData.getDepartmentName());
            } catch (Exception e) {
                // An exception here skips the remaining setters, so later fields keep whatever
                // they showed before.
                MISACommon.handleException(e);
            }
        }
    }
}
