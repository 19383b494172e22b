/*
 * Holds one notification record and turns its Action code into an icon and a navigation target for
 * display. Most fields are plain data with getters and setters. setUpItemV2 splits Action on
 * underscores into a subsystem code and an action name, and matches them against the constants in
 * ISubSystemCodeTypeV2 and IActionTypeV2. From that match it writes iconID and typeNavigate. Those
 * two fields keep their defaults, zero and none, until setUpItemV2 runs, so it must be called
 * after Action is set and before either field is read.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class NotificationV2Entity extends Model {
    public String Id;
    public String UserID;
    public String Message;
    public String NotificationLink;
    public int Type;
    public String AppCode;
    /**
     * Boxed, so it is null rather than false when never set.
     */
    public Boolean IsView;
    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;
    public String TenantID;
    public ExtraDataV2 ExtraData;
    /**
     * Nested IDs and display names that the notification refers to; may be null.
     */
    public RawDataObject RawData;
    /**
     * Boxed like IsView, so it is null when never set.
     */
    public Boolean IsNew;
    public int UnreadCount;

    /**
     * Expected in the form "<subsystem>_<action>", for example "Candidate_SendMail". setUpItemV2
     * reads only the first two underscore-separated parts.
     */
    public String Action;
    public String SenderID;
    public String SenderName;
    public String FromAppCode;
    public String NotificationID;
    public String NotificationText;

    /**
     * Stays none until setUpItemV2 assigns it. An empty Action, or a Recruitment action other than
     * Create, leaves it at this default.
     */
    public ENavigateNotificationTypeV2 typeNavigate = ENavigateNotificationTypeV2.none;

    /**
     * Drawable resource ID chosen by setUpItemV2. It is 0 before that call, and stays 0 for an
     * empty Action or a Recruitment action other than Create.
     */
    public int iconID;

    /**
     * Compared, case-sensitively, with the part of Action before the first underscore. Interface
     * fields are compile-time String constants, which lets them serve as switch case labels.
     */
    public interface ISubSystemCodeTypeV2 {
        String CANDIDATE = "Candidate";
        String RECRUITMENT = "Recruitment";
        String SCHEDULE = "Schedule";
    }

    /**
     * Screens a notification can open; setUpItemV2 picks one, and none means no target.
     */
    public enum ENavigateNotificationTypeV2 {
        none,
        recruitmentDetail,
        candidateProfile,
        calendarDetail,
        candidateEmail,
        candidateEvaluate,
        candidateComment
    }

    /**
     * Compared, case-sensitively, with the part of Action after the first underscore. Recruitment
     * checks only Create, Schedule checks Create and Edit, and Candidate matches the names from
     * InsertCandidateByNotHr through Mention.
     */
    public interface IActionTypeV2 {
        String InsertCandidateByNotHr = "InsertCandidateByNotHr";
        String ChangeRoundWithPeriod = "ChangeRoundWithPeriod";
        String ChangeRound = "ChangeRound";
        String InsertInRecruitment = "InsertInRecruitment";
        String SendMailHr = "SendMailHr";
        String SendMail = "SendMail";
        String ReceiveMail = "ReceiveMail";
        String DeleteEmail = "DeleteEmail";
        String InvitedEvaluate = "InvitedEvaluate";
        String Evaluate = "Evaluate";
        String RemoveComment = "RemoveComment";
        String InsertComment = "InsertComment";
        String ReplyComment = "ReplyComment";
        String ReplyYourComment = "ReplyYourComment";
        String InsertCV = "InsertCV";
        String Mention = "Mention";
        String Delete = "Delete";
        String Edit = "Edit";
        String Create = "Create";

    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getNotificationLink() {
        return NotificationLink;
    }

    public void setNotificationLink(String notificationLink) {
        this.NotificationLink = notificationLink;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        this.AppCode = appCode;
    }

    /**
     * Returns the boxed field, so the result is null when IsView was never set, and unboxing it
     * into a boolean would then throw NullPointerException.
     */
    public Boolean getView() {
        return IsView;
    }

    public void setView(Boolean view) {
        this.IsView = view;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        this.TenantID = tenantID;
    }

    public ExtraDataV2 getExtraData() {
        return ExtraData;
    }

    public void setExtraData(ExtraDataV2 extraData) {
        this.ExtraData = extraData;
    }

    public RawDataObject getRawData() {
        return RawData;
    }

    public void setRawData(RawDataObject rawData) {
        this.RawData = rawData;
    }

    /**
     * May return null, as with getView.
     */
    public Boolean getNew() {
        return IsNew;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.UnreadCount = unreadCount;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        this.Action = action;
    }

    public String getSenderID() {
        return SenderID;
    }

    public void setSenderID(String senderID) {
        this.SenderID = senderID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        this.SenderName = senderName;
    }

    /**
     * Derives iconID and typeNavigate from Action. It first switches on the subsystem part. For
     * Candidate, a second switch maps the action name to a code t, and a third maps t to an icon
     * and a target. For example, "Candidate_SendMail" splits into {"Candidate", "SendMail"}, t
     * becomes 6, and the result is the email icon with candidateEmail. Any exception goes to
     * MISACommon.handleException instead of propagating, so callers see no error and the fields
     * may be only partly updated.
     */
    public void setUpItemV2() {
        try {
            // When MISACommon reports Action null or empty, iconID and typeNavigate keep their
            // current values.
            if (MISACommon.isNullOrEmpty(Action)) {
                return;
            }
            // split takes a regular expression, but an underscore has no special meaning in one.
            // Trailing empty parts are dropped, so "Candidate_" yields a single element.
            String[] actionPart = Action.split("_");

            if (actionPart != null) {
                // Matching is exact and case-sensitive. The three known subsystems read
                // actionPart[1], so an Action with no underscore, such as "Schedule", throws
                // ArrayIndexOutOfBoundsException, which the catch below handles. A leading
                // underscore gives an empty first part, which falls to the default branch.
                switch (actionPart[0]) {
                    case ISubSystemCodeTypeV2.RECRUITMENT:
                        // Only Create is handled here; any other Recruitment action leaves both
                        // fields unchanged.
                        if (actionPart[1].equals(IActionTypeV2.Create)) {
                            iconID = R.drawable.ic_thongbao_themungvien;
                            typeNavigate = ENavigateNotificationTypeV2.recruitmentDetail;
                        }
                        break;
                    case ISubSystemCodeTypeV2.SCHEDULE:
                        // Assigned before actionPart[1] is read, so a Schedule Action with no
                        // action part still gets this icon before the exception is thrown.
                        iconID = R.drawable.ic_thongbao_datlich;
                        if (actionPart[1].equals(IActionTypeV2.Edit) || actionPart[1].equals(IActionTypeV2.Create)) {
                            typeNavigate = ENavigateNotificationTypeV2.calendarDetail;
                        } else {
                            typeNavigate = ENavigateNotificationTypeV2.none;
                        }
                        break;

                    case ISubSystemCodeTypeV2.CANDIDATE: {
                        // Stays -1 for an action name not listed below, which then reaches the
                        // default branch of the second switch.
                        int t = -1;
                        switch (actionPart[1]) {
                            case IActionTypeV2.InsertCandidateByNotHr:
                                t = 1;
                                break;
                            case IActionTypeV2.ChangeRoundWithPeriod:
                                t = 2;
                                break;
                            case IActionTypeV2.ChangeRound:
                                t = 3;
                                break;
                            case IActionTypeV2.InsertInRecruitment:
                                t = 4;
                                break;
                            case IActionTypeV2.SendMailHr:
                                t = 5;
                                break;
                            case IActionTypeV2.SendMail:
                                t = 6;
                                break;
                            case IActionTypeV2.ReceiveMail:
                                t = 7;
                                break;
                            case IActionTypeV2.DeleteEmail:
                                t = 8;
                                break;
                            case IActionTypeV2.InvitedEvaluate:
                                t = 9;
                                break;
                            case IActionTypeV2.Evaluate:
                                t = 10;
                                break;
                            case IActionTypeV2.InsertComment:
                                t = 11;
                                break;
                            case IActionTypeV2.RemoveComment:
                                t = 12;
                                break;
                            case IActionTypeV2.ReplyComment:
                                t = 13;
                                break;
                            case IActionTypeV2.ReplyYourComment:
                                t = 14;
                                break;
                            case IActionTypeV2.InsertCV:
                                // InsertCV gets 0, which the second switch treats the same as 1.
                                t = 0;
                                break;
                            case IActionTypeV2.Mention:
                                t = 15;
                                break;
                            default:
                                break;
                        }
                        // Several codes share a result. 0 and 1 give the applicant icon with
                        // candidateProfile, and 2 and 3 give the same icon with recruitmentDetail.
                        // 5 to 7 give the email icon with candidateEmail, and 11 to 15 give the
                        // comment icon with candidateComment.
                        switch (t) {
                            case 0://insert ứng viên:
                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.candidateProfile;
                                break;
                            case 1://insert ứng viên:
                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.candidateProfile;
                                break;
                            case 2://chuyển vòng:
                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.recruitmentDetail;
                                break;
                            case 3://chuyển vòng:
                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.recruitmentDetail;
                                break;
                            case 4://vào tuyển dụng:
                                iconID = R.drawable.ic_thongbao_suathongtinungvien;
                                typeNavigate = ENavigateNotificationTypeV2.candidateProfile;
                                break;
                            case 5://gửi email:
                            case 6://gửi email:
                            case 7://gửi email:
                                iconID = R.drawable.ic_thongbao_email;
                                typeNavigate = ENavigateNotificationTypeV2.candidateEmail;
                                break;
                            // A deleted mail keeps the email icon but opens no screen.
                            case 8://xóa email:
                                iconID = R.drawable.ic_thongbao_email;
                                typeNavigate = ENavigateNotificationTypeV2.none;
                                break;
                            case 9://mời đánh giá, đánh giá:
                            case 10://mời đánh giá, đánh giá:
                                iconID = R.drawable.ic_thongbao_taooffer;
                                typeNavigate = ENavigateNotificationTypeV2.candidateEvaluate;
                                break;
                            case 11://thảo luận:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                iconID = R.drawable.ic_thongbao_binhluan;
                                typeNavigate = ENavigateNotificationTypeV2.candidateComment;
                                break;
                            // Reached with t = -1, that is, an unlisted Candidate action: it gets
                            // the comment icon and no target.
                            default:
                                iconID = R.drawable.ic_thongbao_binhluan;
                                typeNavigate = ENavigateNotificationTypeV2.none;
                                break;
                        }
                    }
                    break;

                    // An unknown subsystem, including an empty first part, gets the comment icon
                    // and no target.
                    default:
                        iconID = R.drawable.ic_thongbao_binhluan;
                        typeNavigate = ENavigateNotificationTypeV2.none;
                        break;
                }
            }
        } catch (Exception e) {
            // The exception is handed to handleException and not rethrown, so iconID and
            // typeNavigate keep whatever was assigned before the failure.
            MISACommon.handleException(e);
        }
    }

    public String getNotificationText() {
        return NotificationText;
    }

    public void setNotificationText(String notificationText) {
        NotificationText = notificationText;
    }
}
