/*
 * Shows one interview schedule entry per row of a multi-type list. The binder inflates the item
 * layout, the ViewHolder binds its views, and onBindViewHolder fills them from a
 * ScheduleInDayDataItem. Tapping the calendar area reports the item and its current adapter
 * position to the ItemClickCallback given at construction. Tapping the candidate area opens the
 * candidate detail screen directly. Past schedules get a gray card background, and current or
 * future ones a white one.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.c.amisrecuitment.customview.multitype.ItemViewBinder;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.ECandidateStatus;
import vn.com.cyretro.c.amisrecuitment.enums.EScheduleType;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class ScheduleInDayBinder extends ItemViewBinder<ScheduleInDayDataItem, ScheduleInDayBinder.ViewHolder> {

    /**
     * Receives calendar-area taps; handleItemClick calls it without a null check, so it must be
     * set before any row is tapped.
     */
    public ItemClickCallback mCallback;

    public ScheduleInDayBinder(ItemClickCallback pCallback) {

        mCallback = pCallback;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater parameter is not used. Inflating from the parent's context with
        // attachToRoot false gives the row the parent's layout params without adding it to the
        // parent.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_layout2, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ScheduleInDayDataItem item) {
        // Any exception while filling the views goes to MISACommon.handleException and skips the
        // remaining steps, so a recycled row can keep text from its previous item.
        try {
            holder.tvDate.setText(DateTimeUtils.convertDateTime(item.getStartTime(), "dd/MM/yyyy"));
            // The date header shows only when the item's flag asks for it. The time line puts two
            // HH:mm values, start then end, into the calendar_time string.
            holder.tvDate.setVisibility(item.isNeedShowDate() ? View.VISIBLE : View.GONE);
            holder.tvTime.setText(holder.itemView.getContext().getResources().getString(R.string.calendar_time,
                    DateTimeUtils.convertDateTime(item.getStartTime(), "HH:mm"),
                    DateTimeUtils.convertDateTime(item.getEndTime(), "HH:mm")));
            holder.tvTypeInterview.setText(EScheduleType.EXAMINATION.getText(
                    holder.itemView.getContext(), item.getScheduleType()));
            holder.tvName.setText(item.getCandidateName());
            holder.tvPosition.setText(item.getRecruitmentTitle());
            holder.ivStatus.setImageResource(ECandidateStatus.TYPE_ALL.getColorStatus(item.getStatusRecruitment()));
            holder.ivAvatar.setTextAvatar(item.getCandidateName(), item.getAvatarColor())
                    .setAvatarFromId(item.getAvatar());
            // Listeners are replaced on every bind, so a recycled holder always acts on the item
            // it currently shows.
            holder.lnDetailCalendar.setOnClickListener(view -> {
                handleItemClick(item, holder, view);
            });
            holder.rlDetailCandidate.setOnClickListener(v -> {
                // Only the candidate and recruitment ids are filled in; the detail screen receives
                // this partial Candidate through its bundle.
                Candidate candidate = new Candidate();
                candidate.setCandidateID(item.getCandidateID());
                candidate.setRecruitmentID(item.getRecruitmentID());
                AloneFragmentActivity.with(holder.itemView.getContext())
                        .parameters(CandidateDetailFragment.newBundle(candidate, null))
                        .start(CandidateDetailFragment.class);
            });
            try {
                // Compares the parsed start time with the current instant. Viewed at 09:00, a
                // schedule that started at 08:00 the same day gets gray, and one starting at 10:00
                // gets white. If parsing fails, the row falls back to white.
                long currentTimeInMillis = DateTimeUtils.getDateFromString(item.getStartTime()).getMillis();
                if (currentTimeInMillis >= new DateTime().getMillis()) {
                    holder.lnContent.setBackgroundResource(R.drawable.bg_white_radius);
                } else {
                    holder.lnContent.setBackgroundResource(R.drawable.bg_gray_radius);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
                holder.lnContent.setBackgroundResource(R.drawable.bg_white_radius);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void handleItemClick(ScheduleInDayDataItem pCalendar, ViewHolder pViewHolder, View pView) {
        if (pCalendar != null) {
            // The position is read at tap time, not bind time, so it follows later moves of the
            // row.
            mCallback.onClickItem(pCalendar, pViewHolder.getAdapterPosition());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public TextView tvDate;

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

        @BindView(R.id.lnContent)
        public CustomLinearLayoutView lnContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ItemClickCallback {

        void onClickItem(ScheduleInDayDataItem pItem, int pPossition);
    }

}
