/*
 * Shows one Candidate in a list row: the name, an avatar built from the name, color and avatar id
 * with a reject badge, and the phone and email lines, which collapse when empty.
 * CandidateItemViewHolder_ViewBinding fills the view fields.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateItemViewHolder extends ExtRecyclerViewHolder<Candidate> {

    @BindView(R.id.imvAvatar)
    public AvatarView imvAvatar;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;

    @BindView(R.id.tvEmail)
    public TextView tvEmail;

    public CandidateItemViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bindData(Candidate model, int position) {
        // A null model returns at once and leaves the views as the previous bind left them.
        if (model == null) return;
        try {

            String candidateName = model.getCandidateName();
            if (MISACommon.isNullOrEmpty(candidateName)) {
                tvName.setText("");
            } else {
                tvName.setText(candidateName);
            }

            // Status 0 sets ic_candidate_reject as the check image; any other status passes
            // resource id 0, e.g. status 1 gives 0.
            imvAvatar.setTextAvatar(candidateName, model.getAvatarColor())
                    .setAvatarFromId(model.getAvatar())
                    .setImageCheck(model.getStatus() == 0 ? R.drawable.ic_candidate_reject : 0);

            // Both branches set visibility because holders are recycled: a row that hid its phone
            // for an empty number must show it again for the next candidate who has one.
            if (MISACommon.isNullOrEmpty(model.getMobile())) {
                tvPhoneNumber.setText("");
                tvPhoneNumber.setVisibility(View.GONE);
            } else {
                tvPhoneNumber.setVisibility(View.VISIBLE);
                tvPhoneNumber.setText(model.getMobile());
            }

            if (MISACommon.isNullOrEmpty(model.getEmail())) {
                tvEmail.setText("");
                tvEmail.setVisibility(View.GONE);
            } else {
                tvEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(model.getEmail());
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
