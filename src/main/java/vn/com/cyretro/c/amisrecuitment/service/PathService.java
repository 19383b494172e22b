/*
 * Holds the relative URL paths of the recruitment backend as string constants, each built by
 * appending an endpoint suffix to one of a few service prefixes. Every value is a static final
 * String made only from literals and other such constants, so each is a compile-time constant and
 * can be used directly as an annotation argument. Segments in braces, such as {candidateID}, are
 * left unfilled here and must be supplied by name when a request is made. The class has no state
 * or methods, and changing a prefix changes every path built from it.
 */
package vn.com.cyretro.c.amisrecuitment.service;

public class PathService {
    /**
     * Prefix for the mobile recruitment service, to which most constants below append an "API/..."
     * suffix; for example PATH_SendEmail becomes
     * "/APIS/RecruitmentMobileAPI/API/Candidate/sendMail".
     */
    public static final String RECRUITMENT = "/APIS/RecruitmentMobileAPI/";
    /**
     * Private, so this notification prefix is combined only inside this class and is read
     * elsewhere only through the public paths built from it.
     */
    private static final String APIS_NOTIFY = "/APIS/NotificationAPI/";
    /**
     * Prefix for system calls, joined directly with "getuserinfor" below, so it must keep its
     * trailing slash.
     */
    public static final String USER = "/APIS/ManagementAPI/api/system/";
    public static final String PATH_RecruitmentDetail = RECRUITMENT + "API/recruitment/getRecruitmentDetail/{recruitmentId}";
    /**
     * Prefix for the recruitment API that is not the mobile one; CV info, device registration and
     * the permission list are built on it.
     */
    public static final String PERMISSION = "/APIS/RecruitmentAPI/api/";
    /**
     * Prefix for the authentication service, used by the login, OTP, resend, update-check and
     * login paths; REFRESH_MISA_ID_TOKEN spells its path out instead.
     */
    public static final String AUTH ="/APIS/AuthenAPI/";
    /*System api*/
    public static final String PATH_GetUserInfo = USER + "getuserinfor";
    public static final String PATH_GetUserPaging = "/APIS/RecruitmentMobileAPI/" + "/api/User/" + "UserPaging";
    /*login api*/
    public static final String PATH_LoginWithTenant = AUTH + "API/Account/loginwithtenant";
    public static final String PATH_LoginWithOTP = AUTH + "API/Account/loginwithotp";
    public static final String PATH_LoginWithOTPAnotherWay = AUTH + "API/Account/loginwithotpanotherway";
    public static final String PATH_ResendOTP =  AUTH + "API/Account/resendotp";
    public static final String REFRESH_MISA_ID_TOKEN = "APIS/AuthenAPI/API/account/refreshmisaidtoken";

    /**
     * notify check
     **/
    public static final String PATH_UpdateNotificationIsViewed = APIS_NOTIFY + "API/notification/updateisviewed/{id}";
    /**
     * PERMISSION ends in lowercase "api/", so this resolves to
     * "/APIS/RecruitmentAPI/api/CandidateDocument/getCVInfo/{id}".
     */
    public static final String PATH_GetCvInfo = PERMISSION + "CandidateDocument/getCVInfo/{id}";
    public static final String PATH_registerDevice = PERMISSION + "UserDevcie/registerdevice";
    public static final String PATH_removeDevice = PERMISSION + "UserDevcie/unregisterdevice";
    public static final String PATH_CheckRequireUpdate = AUTH + "API/Account/checkupdate";
    public static final String PATH_Login = AUTH + "API/account/login";
    public static final String PATH_RecruitmentDetailPeriod = RECRUITMENT + "API/recruitment/getRecruitmentDetail/{recruitmentId}";
    public static final String PATH_GET_LIST_NOTIFICATION_V2 = APIS_NOTIFY + "API/notification/getbydate";
    public static final String PATH_GetRecruitmentBoard = RECRUITMENT + "API/recruitment/recruitmentboard/{recruitmentID} ";
    public static final String PATH_GetDataMerge = RECRUITMENT + "API/EmailTemplate/getdatamerge/{recruitmentID}/{candidateID} ";
    public static final String PATH_MarkAllAsRead = APIS_NOTIFY + "api/notification/markallasread/Recruitment";
    public static final String PATH_GetListComment = RECRUITMENT + "API/CandidateComment/getcomment/{candidateID}";
    public static final String PATH_SendEmail = RECRUITMENT + "API/Candidate/sendMail";
    public static final String PATH_DeleteMail = RECRUITMENT + "API/email/deleteEmail";
    public static final String PATH_AddNewComment = RECRUITMENT + "API/CandidateComment/save";
    public static final String PATH_DeleteComment = RECRUITMENT + "API/CandidateComment/delete";
    public static final String PATH_ChannelMobile = RECRUITMENT + "API/report/data/ChannelMobile";
    public static final String PATH_ConversionRateMobile = RECRUITMENT + "API/report/data/ConversionRateMobile";
    public static final String PATH_EfficiencyMobile = RECRUITMENT + "API/report/data/EffciencyMobile";
    public static final String PATH_GetCandidateNew = RECRUITMENT + "API/candidate/getcandidatenew";
    public static final String PATH_GetListEmail = RECRUITMENT + "API/Email/candidate/{candidateID}";
    public static final String PATH_GetAllEmailChild = RECRUITMENT + "API/email/group/{emailId}";
    public static final String PATH_GetCouncilSchedule = RECRUITMENT + "API/Schedule/GetCouncilSchedule/{CandidateScheduleID}";
    public static final String PATH_GetTemplateEmail = RECRUITMENT + "API/EmailTemplate/getall";
    public static final String PATH_SaveCandidateEvaluation = RECRUITMENT + "API/CandidateEvaluation/save";
    public static final String PATH_GetAllEmail =  RECRUITMENT + "API/email/getallmail/{candidateID}";
    public static final String PATH_CandidateEvaluation= RECRUITMENT + "API/CandidateEvaluation/save";
    public static final String PATH_EmailTemplate= RECRUITMENT + "API/EmailTemplate/getEmailTemplatePaging";
    public static final String PATH_GetAllMixField = RECRUITMENT + "API/EmailTemplate/allmixedfield";
    public static final String PATH_GetAllPermission=  PERMISSION+   "User/GetAllPermission";

    /**
     * Schedule lookups; {year} and {date} are the only placeholders here that are not IDs, and
     * their format is whatever the caller fills in.
     */
    public static final String PATH_GetScheduleInYear = RECRUITMENT + "API/Schedule/GetScheduleInYear/{year}";
    public static final String PATH_GetScheduleInDay = RECRUITMENT + "API/Schedule/GetScheduleInDay/{date}";
    public static final String PATH_GetScheduleDetail = RECRUITMENT + "API/schedule/getscheduledetail/{CandidateScheduleDetailID}";

    /**
     * Takes two placeholders, {candidateID} and then {status}, and both must be supplied for the
     * path to resolve.
     */
    public static final String PATH_GetAllEvaluation = RECRUITMENT + "API/CandidateEvaluation/getAllEvaluation/{candidateID}/{status}";
    public static final String PATH_DeleteEvaluation = RECRUITMENT + "API/CandidateEvaluation/deleteEvaluation";
    public static final String PATH_GetCandidateEvaluation = RECRUITMENT + "API/CandidateEvaluation/getDataCandidateEvaluated/{id}";

    /**
     * Notification endpoints on the recruitment service itself, separate from the ones built on
     * APIS_NOTIFY above.
     */
    public static final String NewQuantity = RECRUITMENT + "API/notification/NewQuantity";
    public static final String ChangeView = RECRUITMENT + "API/notification/changeView/{notificationID}";
    public static final String ChangeNewStatus = RECRUITMENT + "API/notification/changeNewStatus";
    public static final String GetNotifications = RECRUITMENT + "API/notification/getpaging";
    public static final String GetCandidateRecruitment = RECRUITMENT + "API/recruitment/GetCandidateRecruitment/{recruitmentID}";
    public static final String delete_candidate =RECRUITMENT + "API/candidate/deletecandidate";
    public static final String GetCandidateDetail = RECRUITMENT + "API/candidate/GetCandidate/{candidateID}";
    public static final String get_all_tag = RECRUITMENT + "API/Tag/getAll";
    /**
     * candidate_attach_tag carries {candidateID} in its path, while candidate_delete_tag on the
     * next line has no placeholder.
     */
    public static final String candidate_attach_tag = RECRUITMENT + "API/CandidateTag/batch/{candidateID}";
    public static final String candidate_delete_tag =RECRUITMENT + "API/candidateTag/deletetag";
    public static final String reject_candidate = RECRUITMENT + "API/recruitment/eliminate";
    public static final String GetOverview = RECRUITMENT + "API/recruitment/Overview";
    public static final String PATH_CheckLicense = RECRUITMENT + "API/License/checklicensesubscription";
    public static final String GetRecruitment = RECRUITMENT + "API/recruitment/getrecruitmentmobile";
    public static final String  candidate_update_round = RECRUITMENT + "API/recruitment/updateRound";
    public static final String get_reason_remove = RECRUITMENT + "API/ReasonRejectCandidate/getAll";
    public static final String candidate_summary = RECRUITMENT + "API/candidate/summary/{candidateID}";
    public static final String GetCandidateRating = RECRUITMENT + "API/CandidateEvaluation/getDataCandidateEvaluated/{candidateID}";
    public static final String getmailuser = RECRUITMENT + "API/email/getmailuser";
    public static final String getEvaluationUser = RECRUITMENT + "API/CandidateEvaluation/getevaluationuser";
}
