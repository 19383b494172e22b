/*
 * Shows notification entities as rows in a RecyclerView and reports row taps. getLayoutContentId
 * names the row layout. onCreateContentViewHolder wraps each row view in a ViewHolder whose views
 * are bound at construction. onBindContentViewHolder fills the holder and attaches a click handler
 * that forwards to the INotifyItemClickV2 listener. The row text comes from
 * getNotificationContent, which picks a string resource template by the entity's Action and fills
 * it from SenderName and RawData; the holder then renders that text as HTML and shows the read
 * state, avatar and relative date. Failures in binding or formatting are passed to
 * MISACommon.handleException rather than thrown.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationV2Entity;

/**
 * Adapter danh sách thông báo
 */
public class NotificationV2Adapter extends ExtRecyclerViewAdapter<NotificationV2Entity, NotificationV2Adapter.ViewHolder> {

    /**
     * Keeps the list reference given to the constructor as-is, so changes a caller makes to that
     * same list object are visible through this field.
     */
    public ArrayList<NotificationV2Entity> mListData;
    /**
     * May be null; the row click handler checks it before every call, so a null listener simply
     * makes taps do nothing.
     */
    public INotifyItemClickV2 mListener;

    /**
     * contructor adapter để get data
     */
    public NotificationV2Adapter(Context mContext, ArrayList<NotificationV2Entity> mListData, INotifyItemClickV2 mListener) {
        // The mContext read later in getNotificationContent is not declared in this class, so it
        // comes from the base adapter that receives the context here.
        super(mContext);
        this.mListData = mListData;
        this.mListener = mListener;
    }


    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        // Each row view becomes a ViewHolder, whose constructor binds its annotated fields before
        // any data is bound.
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder viewHolder, NotificationV2Entity entity, int pos) {
        try {
            // Holders of any other type are left untouched, so neither data nor a click handler is
            // applied to them.
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).bindData(entity, pos);
                // A fresh listener is set on every bind and replaces the one from the row's
                // previous use. It captures the entity and position at bind time, so a tap reports
                // the values the row was last bound with.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClickNotifyV2(entity, pos);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception here is only logged. The row can be left partly filled, for example
            // with data bound but no click handler set.
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutContentId() {
        // The binding requires rlItem, ivAvatar, tvContent and tvDate in this layout, so a layout
        // without any of them fails when a holder is created.
        return R.layout.item_notification;
    }

    /**
     * interface lắng nghe hành động chọn item
     */
    public interface INotifyItemClickV2 {
        void onItemClickNotifyV2(NotificationV2Entity entity, int pos);
    }

    /**
     * View holder cho item thông báo ở RC
     */
    public class ViewHolder extends ExtRecyclerViewHolder<NotificationV2Entity> {

        /**
         * rlItem carries the read or unread background, ivAvatar shows the sender, tvContent shows
         * the formatted message and tvDate shows the relative time.
         */
        @BindView(R.id.rlItem)
        public ConstraintLayout rlItem;

        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;

        @BindView(R.id.tvContent)
        public TextView tvContent;

        @BindView(R.id.tvDate)
        public TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView. bindData touches all of them, so this
            // must run before any bind.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from one notification: message text, sender avatar, read-state background
         * and relative date, in that order.
         */
        @Override
        public void bindData(NotificationV2Entity notification, int pos) {
            try {
                // The text is parsed as HTML in legacy mode, so markup in the template or in the
                // filled-in values renders as styling. An empty result from getNotificationContent
                // leaves the row with empty text.
                if (notification != null) {
                    tvContent.setText(HtmlCompat.fromHtml(getNotificationContent(notification), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // Builds the avatar in a chain. It starts with a text avatar from the sender name
                // on a colour from ContextCommon.getMatRamdomColor, then sets an image by sender
                // id, then sets the check image from iconID. Each call returns the object that the
                // next call is made on.
                ivAvatar
                        .setTextAvatar(notification.SenderName, ContextCommon.getMatRamdomColor(AmisApplication.getInstance()))
                        .setAvatarFromId(notification.SenderID)
                        .setImageCheck(notification.iconID);
                // Both branches set a background, so a reused holder never keeps the colour of the
                // notification it showed before. A read notification gets the gray selector and an
                // unread one gets the light blue selector.
                if (notification.IsView) {
                    rlItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                } else {
                    rlItem.setBackgroundResource(R.drawable.bg_blue_light_selector);
                }
                // The date label is relative to now, for example a time-ago text, so it is
                // computed again on every bind.
                tvDate.setText(DateTimeUtils.getTimeAgoLabel(context, notification.CreatedDate));
            } catch (Exception e) {
                // Any failure above is logged and the remaining steps are skipped, so later views
                // keep whatever they showed before.
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Lấy nội dung thông báo
     */
    private String getNotificationContent(NotificationV2Entity notification) {
        // Stays empty unless a case finishes formatting. An empty string is returned when RawData
        // is null, when an exception is thrown, or when a template has no text.
        String nContent = "";
        try {
            // Without RawData no template is filled at all, not even the ones that use only
            // SenderName.
            if (notification.RawData != null) {
                // A switch on a null Action throws NullPointerException. The catch below turns
                // that into an empty message.
                switch (notification.Action) {
                    case "Recruitment_Create":
                        // Values are passed in the order the template's format specifiers consume
                        // them. For example, a sender S and a recruitment titled T fill the
                        // Recruitment_Create template as S then T. Extra values are ignored by
                        // String.format, too few throw a format exception that yields an empty
                        // message, and a null value prints as "null".
                        nContent = String.format(mContext.getString(R.string.Recruitment_Create), notification.SenderName, notification.RawData.getRecruitmentTitle());
                        break;
                    case "Recruitment_Edit":
                        nContent = String.format(mContext.getString(R.string.Recruitment_Edit), notification.SenderName, notification.RawData.getRecruitmentTitle());
                        break;
                    case "Recruitment_Delete":
                        nContent = String.format(mContext.getString(R.string.Recruitment_Delete), notification.SenderName, notification.RawData.getRecruitmentTitle());
                        break;
                    case "TalentPool_Create":
                        nContent = String.format(mContext.getString(R.string.TalentPool_Create), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_Edit":
                        nContent = String.format(mContext.getString(R.string.TalentPool_Edit), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_Delete":
                        nContent = String.format(mContext.getString(R.string.TalentPool_Delete), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    // The schedule cases, including the candidate schedule detail ones, all fill
                    // the second slot from getScheduleTitle.
                    case "Schedule_Create":
                        nContent = String.format(mContext.getString(R.string.Schedule_Create), notification.SenderName, notification.RawData.getScheduleTitle());
                        break;
                    case "Schedule_Edit":
                        nContent = String.format(mContext.getString(R.string.Schedule_Edit), notification.SenderName, notification.RawData.getScheduleTitle());
                        break;
                    case "Schedule_Delete":
                        nContent = String.format(mContext.getString(R.string.Schedule_Delete), notification.SenderName, notification.RawData.getScheduleTitle());
                        break;
                    case "CandidateScheduleDetail_Edit":
                        nContent = String.format(mContext.getString(R.string.CandidateScheduleDetail_Edit), notification.SenderName, notification.RawData.getScheduleTitle());
                        break;
                    case "CandidateScheduleDetail_Delete":
                        nContent = String.format(mContext.getString(R.string.CandidateScheduleDetail_Delete), notification.SenderName, notification.RawData.getScheduleTitle());
                        break;
                    case "Task_InsertTaskCandidate":
                        // Three arguments: sender, RawData.getTaskName(), candidate name.
                        nContent = String.format(mContext.getString(R.string.Task_InsertTaskCandidate), notification.SenderName, notification.RawData.getTaskName(), notification.RawData.getCandidateName());
                        break;
                    case "Task_UpdateTaskCandidate":
                        nContent = String.format(mContext.getString(R.string.Task_UpdateTaskCandidate), notification.SenderName, notification.RawData.getTaskName(), notification.RawData.getCandidateName());
                        break;
                    case "Task_DeleteTaskCandidate":
                        nContent = String.format(mContext.getString(R.string.Task_DeleteTaskCandidate), notification.SenderName, notification.RawData.getTaskName(), notification.RawData.getCandidateName());
                        break;
                    // Unlike the three candidate task cases above, finishing a candidate task
                    // passes only the sender and task name.
                    case "Task_FinishTaskCandidate":
                        nContent = String.format(mContext.getString(R.string.Task_FinishTaskCandidate), notification.SenderName, notification.RawData.getTaskName());
                        break;
                    case "Task_Create":
                        nContent = String.format(mContext.getString(R.string.Task_Create), notification.SenderName, notification.RawData.getTaskName());
                        break;
                    case "Task_Edit":
                        nContent = String.format(mContext.getString(R.string.Task_Edit), notification.SenderName, notification.RawData.getTaskName());
                        break;
                    case "Task_Delete":
                        nContent = String.format(mContext.getString(R.string.Task_Delete), notification.SenderName, notification.RawData.getTaskName());
                        break;
                    // The second value is an empty string, so whatever that slot holds in the
                    // template shows nothing.
                    case "Task_RemindCalendar":
                        nContent = String.format(mContext.getString(R.string.Task_RemindCalendar), notification.SenderName, "");
                        break;
                    // The template is used as plain text without String.format, so no sender or
                    // RawData values enter it. RawData must still be non-null to reach this case.
                    case "Task_RemindTask":
                        nContent = mContext.getString(R.string.Task_RemindTask);
                        break;
                    case "TalentPool_InitEmployeeToTalentPool":
                        nContent = String.format(mContext.getString(R.string.TalentPool_InitEmployeeToTalentPool), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_AddEmployeeToTalentPool":
                        nContent = String.format(mContext.getString(R.string.TalentPool_AddEmployeeToTalentPool), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_RemoveEmployeeToTalentPool":
                        nContent = String.format(mContext.getString(R.string.TalentPool_RemoveEmployeeToTalentPool), notification.SenderName, notification.RawData.getTalentPoolName());
                        break;
                    // There is no sender here: the candidate name comes first, then the
                    // recruitment title.
                    case "Candidate_InsertCV":
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertCV), notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertInSystem":
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertInSystem), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateInfor":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateInfor), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_AddTag":
                        nContent = String.format(mContext.getString(R.string.Candidate_AddTag), notification.SenderName, notification.RawData.getTagName(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_MoveFromRecruitmentToTalentPool":
                        // Four values in order: sender, candidate, recruitment title, talent pool
                        // name.
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveFromRecruitmentToTalentPool), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle(), notification.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveFromRecruitmentToRecruitment":
                        // The old recruitment title is passed before the current one, so the
                        // template sees the earlier recruitment in its third slot.
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveFromRecruitmentToRecruitment), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getOldRecruitmentTitle(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_UpdateCV":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateCV), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateDetailInfor":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateDetailInfor), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_SendMail":
                        // An empty string sits between the sender and the candidate name, so the
                        // template's second slot is blank.
                        nContent = String.format(mContext.getString(R.string.Candidate_SendMail), notification.SenderName, "", notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ReceiveMail":
                        // Starts with the recruitment title rather than a sender, followed by the
                        // candidate name.
                        nContent = String.format(mContext.getString(R.string.Candidate_ReceiveMail), notification.RawData.getRecruitmentTitle(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteEmail":
                        nContent = String.format(mContext.getString(R.string.Candidate_DeleteEmail), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ChangeRound":
                        // Four values: sender, candidate, round name, recruitment title.
                        nContent = String.format(mContext.getString(R.string.Candidate_ChangeRound), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRoundName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_Failed":
                        nContent = String.format(mContext.getString(R.string.Candidate_Failed), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_Delete":
                        nContent = String.format(mContext.getString(R.string.Candidate_Delete), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_Evaluate":
                        nContent = String.format(mContext.getString(R.string.Candidate_Evaluate), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateEvaluation":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateEvaluation), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteEvaluation":
                        nContent = String.format(mContext.getString(R.string.Candidate_DeleteEvaluation), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_InsertComment":
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertComment), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ReplyComment":
                        // The second value is the name of the person whose comment was answered,
                        // taken from RawData, before the candidate name.
                        nContent = String.format(mContext.getString(R.string.Candidate_ReplyComment), notification.SenderName, notification.RawData.getParentCommentPersonName(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_UploadDocument":
                        // As with sending mail, the middle slot is filled with an empty string for
                        // both the upload and delete document cases.
                        nContent = String.format(mContext.getString(R.string.Candidate_UploadDocument), notification.SenderName, "", notification.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteDocument":
                        nContent = String.format(mContext.getString(R.string.Candidate_DeleteDocument), notification.SenderName, "", notification.RawData.getCandidateName());
                        break;
                    case "Candidate_SendOffer":
                        nContent = String.format(mContext.getString(R.string.Candidate_SendOffer), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateOffer":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateOffer), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_Follow":
                        nContent = String.format(mContext.getString(R.string.Candidate_Follow), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_Unfollow":
                        nContent = String.format(mContext.getString(R.string.Candidate_Unfollow), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_InvitedEvaluate":
                        nContent = String.format(mContext.getString(R.string.Candidate_InvitedEvaluate), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ReplyYourComment":
                        nContent = String.format(mContext.getString(R.string.Candidate_ReplyYourComment), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_Mention":
                        nContent = String.format(mContext.getString(R.string.Candidate_Mention), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_RemoveTag":
                        nContent = String.format(mContext.getString(R.string.Candidate_RemoveTag), notification.SenderName, notification.RawData.getTagName(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_RemoveComment":
                        nContent = String.format(mContext.getString(R.string.Candidate_RemoveComment), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_MoveFromTalentPoolToTalentPool":
                        // The old talent pool name comes before the current one.
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveFromTalentPoolToTalentPool), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getOldTalentPoolName(), notification.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveFromTalentPoolToRecruitment":
                        // Here the talent pool from getTalentPoolName fills the third slot and the
                        // recruitment title the fourth.
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveFromTalentPoolToRecruitment), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getTalentPoolName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_MoveToTalentPool":
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveToTalentPool), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveToRecruitment":
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveToRecruitment), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertInTalentPool":
                        nContent = String.format(mContext.getString(R.string.Candidate_MoveToRecruitment), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getTalentPoolName());
                        break;
                    case "Candidate_InsertInRecruitment":
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertInRecruitment), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_SendMailHr":
                        // Like Candidate_ReceiveMail, this uses no sender and orders recruitment
                        // title before candidate name.
                        nContent = String.format(mContext.getString(R.string.Candidate_SendMailHr), notification.RawData.getRecruitmentTitle(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_CancleEvaluation":
                        nContent = String.format(mContext.getString(R.string.Candidate_CancleEvaluation), notification.SenderName, notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ChangeRoundWithPeriod":
                        // The longest case, with five values: sender, candidate, round, period,
                        // recruitment title.
                        nContent = String.format(mContext.getString(R.string.Candidate_ChangeRoundWithPeriod), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRoundName(), notification.RawData.getPeriodName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_ApplyByShareLink":
                        nContent = String.format(mContext.getString(R.string.Candidate_ApplyByShareLink), notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_UpdateTitleInfo":
                        nContent = String.format(mContext.getString(R.string.Candidate_UpdateTitleInfo), notification.SenderName, notification.RawData.getTitleName(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_InsertCandidateByNotHr":
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertCandidateByNotHr), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertCandidateReferral":
                        // The third value is getOrganizationUnitSuitable from RawData, not a
                        // recruitment title.
                        nContent = String.format(mContext.getString(R.string.Candidate_InsertCandidateReferral), notification.SenderName, notification.RawData.getCandidateName(), notification.RawData.getOrganizationUnitSuitable());
                        break;
                    case "Recruitment_ExpiredRecruitment":
                        // There is no sender. The expiry date is passed exactly as RawData returns
                        // it, with no date formatting in this method.
                        nContent = String.format(mContext.getString(R.string.Recruitment_ExpiredRecruitment), notification.RawData.getRecruitmentTitle(), notification.RawData.getRegistrationExpiryDate());
                        break;
                    case "Candidate_CompletedExamOnline":
                        nContent = String.format(mContext.getString(R.string.Candidate_CompletedExamOnline), notification.RawData.getCandidateName(), notification.RawData.getExamName());
                        break;
                    case "Candidate_MarkExamOnline":
                        // The examiner from RawData fills the first slot in place of the sender,
                        // for both marking and re-marking.
                        nContent = String.format(mContext.getString(R.string.Candidate_MarkExamOnline), notification.RawData.getExaminer(), notification.RawData.getCandidateName());
                        break;
                    case "Candidate_ReMarkExamOnline":
                        nContent = String.format(mContext.getString(R.string.Candidate_ReMarkExamOnline), notification.RawData.getExaminer(), notification.RawData.getCandidateName());
                        break;
                    // Any Action not listed above reuses the Recruitment_Create template with the
                    // sender and an empty second value. Unknown actions therefore still produce a
                    // line instead of an empty row.
                    default:
                        nContent = String.format(mContext.getString(R.string.Recruitment_Create), notification.SenderName, "");
                        break;
                }
            }
        } catch (Exception ex) {
            // An exception thrown while formatting happens before the assignment, so nContent
            // keeps its empty value and an empty message is returned.
            MISACommon.handleException(ex);
        }
        return nContent;
    }
}
