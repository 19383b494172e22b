/*
 * Shows one day's schedule entries as list rows and routes taps on them. onCreateViewHolder
 * inflates item_calendar_layout into a CalendarViewHolder, and onBindViewHolder passes the mData
 * item at that position to binData. binData fills in the time range, schedule type, candidate
 * name, recruitment title, status icon and avatar. Tapping the calendar detail area reports the
 * item to the OnClickItem given at construction, while tapping the candidate area opens the
 * candidate detail screen directly.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.ECandidateStatus;
import vn.com.cyretro.c.amisrecuitment.enums.EScheduleType;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/**
 * Adapter hiển thị lịch trong ngày
 */
public class CalendarAdapter  extends BaseListAdapter<ScheduleInDayDataItem,CalendarAdapter.CalendarViewHolder> {

    /**
     * Optional receiver of detail taps. When it is null, taps on the calendar detail area do
     * nothing.
     */
    private OnClickItem onClickItem;

    public CalendarAdapter(Context context,OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        try {
            // Exceptions thrown while binding are caught here and handed to
            // MISACommon.handleException instead of escaping the bind call.
            holder.binData(mData.get(position),position);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, leaving the list to attach the row itself.
        return new CalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_layout,parent,false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class CalendarViewHolder extends BaseViewHolder<ScheduleInDayDataItem> implements View.OnClickListener {

        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvTypeInterview)
        public TextView tvTypeInterview;
        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivStatus)
        public CircleImageView ivStatus;
        @BindView(R.id.tvPosition)
        public TextView tvPosition;
        @BindView(R.id.lnDetailCalendar)
        public CustomLinearLayoutView lnDetailCalendar;
        @BindView(R.id.rlDetailCandidate)
        public RelativeLayout rlDetailCandidate;

        public CalendarViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void findViewByID(View view) {
            // Assigns the @BindView fields through CalendarAdapter$CalendarViewHolder_ViewBinding.
            // The fields stay null until this runs.
            ButterKnife.bind(this, view);
        }

        @Override
        public void binData(ScheduleInDayDataItem data, int position) {
            try {
                // Start and end are each formatted as HH:mm and placed into the calendar_time
                // string. For example, a 09:00 start and a 10:30 end fill its two placeholders
                // with 09:00 and 10:30.
                tvTime.setText(context.getResources().getString(R.string.calendar_time,
                        DateTimeUtils.convertDateTime(data.getStartTime(), "HH:mm"),
                        DateTimeUtils.convertDateTime(data.getEndTime(), "HH:mm")));
                tvTypeInterview.setText(EScheduleType.EXAMINATION.getText(context, data.getScheduleType()));
                tvName.setText(data.getCandidateName());
                tvPosition.setText(data.getRecruitmentTitle());
                ivStatus.setImageResource(ECandidateStatus.TYPE_ALL.getColorStatus(data.getStatusRecruitment()));
                // The avatar first gets text built from the candidate name and avatar color, then
                // the avatar id is applied to the object returned by that call.
                ivAvatar.setTextAvatar(data.getCandidateName(), data.getAvatarColor())
                        .setAvatarFromId(data.getAvatar());

                // Listeners are set again on every bind, so a recycled row does not keep the
                // previous item's handlers, and the candidate lambda captures this bind's data.
                lnDetailCalendar.setOnClickListener(v -> notifyItemClicked(v));
                rlDetailCandidate.setOnClickListener(v -> openCandidateDetail(data, v));

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {

        }

        //lắng nghe sự kiện click của item
        private void notifyItemClicked(View view){
            if(onClickItem != null){
                // The position is read from the holder at tap time rather than taken from the
                // bind, so it reflects the item's current place in mData.
                onClickItem.onClickItem(mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        private void openCandidateDetail(ScheduleInDayDataItem scheduleData, View view){
            // Only the candidate and recruitment ids are copied into a fresh Candidate. That
            // Candidate goes to CandidateDetailFragment.newBundle with a null second argument to
            // open the detail fragment inside AloneFragmentActivity.
            Candidate candidate = new Candidate();
            candidate.setCandidateID(scheduleData.getCandidateID());
            candidate.setRecruitmentID(scheduleData.getRecruitmentID());
            AloneFragmentActivity.with(context).parameters(CandidateDetailFragment.newBundle(candidate, null))
                    .start(CandidateDetailFragment.class);
        }
    }

    public interface OnClickItem{
        /**
         * Receives the tapped schedule item together with its current adapter position.
         */
        void onClickItem(ScheduleInDayDataItem data, int position);
    }

}
