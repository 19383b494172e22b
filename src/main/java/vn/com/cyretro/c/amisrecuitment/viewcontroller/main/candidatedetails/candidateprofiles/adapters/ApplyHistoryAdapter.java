/*
 * Shows a candidate's application history as a RecyclerView list, one row per
 * CandidateApplyHistoryEntity in mData, inflated from item_candidate_apply_history.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views through ButterKnife in
 * findViewByID. onBindViewHolder then passes the entity at that position to binData, which fills
 * in the job title, the employee or round label, the round progress view, the removal state and
 * the reformatted apply date. Exceptions from binding are passed to MISACommon.handleException
 * instead of reaching the RecyclerView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.processviews.ProcessView;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;

public class ApplyHistoryAdapter extends BaseListAdapter<CandidateApplyHistoryEntity, ApplyHistoryAdapter.ViewHolder> {
    public ApplyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // mData and context come from BaseListAdapter. An out-of-range position or a failure
            // inside binData is caught here, so the list keeps working with that row partly bound.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so that the row's layout params are created for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_history, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<CandidateApplyHistoryEntity> {

        @BindView(R.id.tvApplyPosition)
        public TextView tvApplyPosition;

        @BindView(R.id.tvDate)
        public TextView tvDate;

        @BindView(R.id.icCheck)
        public ImageView icCheck;

        @BindView(R.id.tvApplyLevel)
        public TextView tvApplyLevel;

        @BindView(R.id.tvApplyStatus)
        public TextView tvApplyStatus;

        @BindView(R.id.ivApplyStatus)
        public AppCompatImageView ivApplyStatus;

        @BindView(R.id.pvProcess)
        public ProcessView pvProcess;

        @BindView(R.id.line)
        public View line;

        @BindView(R.id.lineApplyStatus)
        public View lineApplyStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * All steps share one try block, so an exception in an early step, for example a null
         * data, leaves the later views showing whatever the previously bound item set.
         */
        @Override
        public void binData(CandidateApplyHistoryEntity data, int position) {
            try {
                tvApplyPosition.setText(data.RecruitmentTitle);

                // IsEmployee is a nullable Boolean, and null counts as not an employee. Employees
                // get the check icon and a green fixed label; everyone else gets the round name in
                // gray.
                if (data.IsEmployee != null && data.IsEmployee) {
                    icCheck.setVisibility(View.VISIBLE);
                    tvApplyLevel.setText(tvApplyLevel.getContext().getString(R.string.employee));
                    tvApplyLevel.setTextColor(tvApplyLevel.getContext().getResources().getColor(R.color.textGreen));
                } else {
                    icCheck.setVisibility(View.GONE);
                    tvApplyLevel.setText(data.RecruitmentRoundName);
                    tvApplyLevel.setTextColor(tvApplyLevel.getContext().getResources().getColor(R.color.textGray));
                }

                // Example: TotalRound 5, SortOrder 3 and Status 1 build a five-step process at
                // step 3, enabled. Any Status other than 1, including 0, builds it disabled.
                pvProcess.setTotalStep(data.TotalRound).setCurrentStep(data.SortOrder).setEnable(data.Status == 1).build();

                // Status 0: the candidate was removed from the round
                if (data.Status != 0) {
                    ivApplyStatus.setVisibility(View.GONE);
                    tvApplyStatus.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    lineApplyStatus.setVisibility(View.GONE);
                }else {
                    // Removed rows show the reason text and swap the normal divider for
                    // lineApplyStatus. Both branches set the same four views, so a recycled row
                    // keeps no visibility state from an earlier item.
                    ivApplyStatus.setVisibility(View.VISIBLE);
                    tvApplyStatus.setVisibility(View.VISIBLE);
                    tvApplyStatus.setText(data.ReasonRemoved);
                    line.setVisibility(View.GONE);
                    lineApplyStatus.setVisibility(View.VISIBLE);
                }

                // ApplyDate is read with the year-month-day pattern and shown as day/month/year,
                // so only the field order and separator change.
                Date date = MISACommon.getDateFromString(data.ApplyDate, "yyyy-MM-dd");
                tvDate.setText(MISACommon.getStringFromDate(date, "dd/MM/yyyy"));

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
