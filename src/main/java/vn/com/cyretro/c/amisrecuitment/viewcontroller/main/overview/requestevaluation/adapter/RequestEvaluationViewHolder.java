/*
 * Shows one evaluation request row: bindData copies the candidate, job, round, sender, template
 * and send time onto the bound views, and the arrow toggles a detail section. The expand state
 * lives in the item's isExpandReceiver flag rather than in the holder, so a reused holder restores
 * the right state on each bind. Both paths catch any exception and pass it to
 * MISACommon.handleException, leaving the row partly filled instead of stopping the app.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.button.ButtonRate;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;

public class RequestEvaluationViewHolder extends ExtRecyclerViewHolder<RequestEvaluationItem> {
    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.imvArrow)
    public AppCompatImageView imvArrow;
    @BindView(R.id.imvState)
    public ImageView imvState;
    @BindView(R.id.tvJobPositionName)
    public TextView tvJobPositionName;
    @BindView(R.id.tvRoundName)
    public TextView tvRoundName;
    @BindView(R.id.tvRequestUser)
    public TextView tvRequestUser;
    @BindView(R.id.tvDateRequest)
    public TextView tvDateRequest;
    @BindView(R.id.btnRate)
    public ButtonRate btnRate;
    @BindView(R.id.lnDetail)
    public LinearLayout lnDetail;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    /**
     * Set by bindData and used by collapseExpandView to read and flip the expand flag of the row
     * now shown.
     */
    public RequestEvaluationItem mItem;

    public RequestEvaluationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Toggles the detail section between expanded and collapsed.
     */
    private void collapseExpandView() {
        try {
            // The flag is read before it is flipped: false means the section is collapsed now, so
            // it expands and the arrow turns 180 degrees.
            if (!mItem.isExpandReceiver) {
                MISACommon.expand(lnDetail);
                imvArrow.setRotation(180f);
            } else {
                MISACommon.collapse(lnDetail);
                imvArrow.setRotation(0f);
            }
            // Flipped only after the expand or collapse call returns, so a thrown exception leaves
            // the flag matching the old state.
            mItem.isExpandReceiver = !mItem.isExpandReceiver;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.imvArrow})
    public void clickExpand() {
        collapseExpandView();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(RequestEvaluationItem item, int position) {
        if (item != null) {
            try {
                mItem = item;
                // Set directly without animation, because the holder may be reused from a row that
                // was in the other state.
                lnDetail.setVisibility(mItem.isExpandReceiver ? View.VISIBLE : View.GONE);
                imvArrow.setRotation(mItem.isExpandReceiver ? 180f : 0f);
                ivAvatar.setAvatarFromId(mItem.requestEvaluation.getAvatar()).setTextAvatar(mItem.requestEvaluation.getCandidateName(), mItem.requestEvaluation.getAvatarColor());
                imvState.setBackground(context.getResources().getDrawable(ContextCommon.getImageIDByStatus(mItem.requestEvaluation.getRecruitmentStatus())));
                tvName.setText(mItem.requestEvaluation.getCandidateName());
                // Joins title and round with a dash, so Tester and Round 1 give Tester - Round 1.
                tvJobPositionName.setText(mItem.requestEvaluation.getRecruitmentTitle().concat(" - ").concat(mItem.requestEvaluation.getRecruitmentRoundName()));
                tvRoundName.setText(mItem.requestEvaluation.getRecruitmentRoundName());
                tvRequestUser.setText(mItem.requestEvaluation.getSenderName());
                tvDesc.setText(mItem.requestEvaluation.getEvaluationTemplateName());
                // Parses the send date with milliseconds and zone offset, then formats it as
                // day/month/year with a 12-hour clock.
                String strDate = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(mItem.requestEvaluation.getSendDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"), "dd/MM/yyyy hh:mm a");
                if (strDate != null) {
                    // Replaces the SA and CH period markers with AM and PM so the time reads the
                    // same whatever locale produced the text.
                    tvDateRequest.setText(strDate.replaceAll("SA", "AM").replaceAll("CH", "PM"));
                } else {
                    // When the conversion yields null, the current time is shown in the same
                    // format instead.
                    tvDateRequest.setText(DateTimeUtils.convertDateToString(new Date(), "dd/MM/yyyy hh:mm a").replaceAll("SA", "AM").replaceAll("CH", "PM"));
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
