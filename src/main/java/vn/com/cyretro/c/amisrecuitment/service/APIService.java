/*
 * Declares the HTTP endpoints the recruitment app calls, as a Retrofit interface. Each method
 * binds a verb and a path, fills path segments, query parameters and a JSON body from its
 * arguments, and returns an RxJava Observable of the decoded reply. Retrofit generates the
 * implementation, so the interface holds no state, and its methods share only the base URL and
 * client they are built with. The calls cover sign-in and one-time codes, candidates,
 * recruitments, email, comments, tags, evaluations, reports, notifications, device registration
 * and schedules. Reply wrappers differ from endpoint to endpoint, so each caller must unwrap the
 * exact type its method declares.
 */
package vn.com.cyretro.c.amisrecuitment.service;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.com.cyretro.c.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.DataCVResponse;
import vn.com.cyretro.c.amisrecuitment.entity.GetScheduleParam;
import vn.com.cyretro.c.amisrecuitment.entity.GetUserPagingParam;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.entity.MISAIDTokenResponse;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmailData;
import vn.com.cyretro.c.amisrecuitment.entity.UserPaginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.detailrate.DetailRateResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.GetReasonRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationListResponse;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.c.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.entity.rate.RateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.c.amisrecuitment.entity.userinfo.UserInfoResponse;
import vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission.AllPerMissionResponse;

public interface APIService {
    //------------Auth---------------
    @POST("/APIS/AuthenAPI/API/account/login")
    Observable<Response<ResponseBody>> login(@Body ObjectLogin objectLogin);

    /**
     * Like login above, this returns the raw Response around an unparsed ResponseBody rather than
     * a decoded entity. The caller can therefore read the status code and headers and parse the
     * body itself. With the RxJava call adapter, a non-2xx status arrives here as a normal
     * emission carrying that Response, not as an onError. The consumer must read or close the
     * ResponseBody, because OkHttp keeps the underlying connection stream open until it does.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithtenant")
    Observable<Response<ResponseBody>> loginWithTenant(@Body RequestTenantLogin requestTenantLogin);

    @GET("APIS/AuthenAPI/API/account/refreshmisaidtoken")
    Observable<MISAIDTokenResponse> refreshTokenMisaID(@Query("sessionID") String sessionID, @Query("refreshToken") String refreshToken);

    //------------OTP---------------
    @POST("/APIS/AuthenAPI/API/Account/resendotp")
    Observable<BaseEntityResult> resendOTP(@Body ResendOTPEntity resendOTPEntity);

    /**
     * Submitting the one-time code returns the raw Response, as the password and tenant logins do.
     * The caller sees the status and headers and parses the body by hand, and a failing status is
     * still emitted as a value. resendOTP just above instead uses the raw, ungenericised
     * BaseEntityResult type, so any payload inside it comes back untyped.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithotp")
    Observable<Response<ResponseBody>> loginWithOTP(@Body OTPEntity otpEntity);

    /**
     * Unlike loginWithOTP, this reply is decoded into a generic BaseEntityResult carrying a
     * LoginWithOTPAnotherWay payload. With the RxJava call adapter, a non-2xx status therefore
     * reaches the subscriber as an onError holding an HttpException, not as a Response it can
     * inspect. The request body is a TokenEntity rather than an OTPEntity.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    Observable<BaseEntityResult<LoginWithOTPAnotherWay>> loginWithOTPAnotherWay(@Body TokenEntity tokenObject);

    //---------------Get User Paging---------------
    @POST("/APIS/RecruitmentMobileAPI//api/User/UserPaging")
    Observable<BaseEntityResult<UserPaginResponse>> getUserPaging(@Body GetUserPagingParam getUserPagingParam);

    //---------------GetUserInfo---------------
    @GET("/APIS/ManagementAPI/api/system/getuserinfor")
    Observable<UserInfoResponse> getUserInfo();

    //---------------Overview---------------
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/Overview")
    Observable<BaseEntityResult<List<OverViewItem>>> getOverView();

    //---------------POST Candidate---------------
    @POST("/APIS/RecruitmentMobileAPI/api/Candidate/searchCandidate")
    Observable<BaseEntityResult<CandidateResponse>> getCandidate(@Body SearchCandidateParam param);

    //---------------GET new candidate---------------
    @GET("/APIS/RecruitmentMobileAPI/API/candidate/getcandidatenew")
    Observable<BaseEntityResult<NewCandidateEntity>> getNewCandidate();

    //---------------Get Candidate Detail---------------
    @GET("/APIS/RecruitmentMobileAPI/API/candidate/GetCandidate/{candidateID}")
    Observable<BaseEntityResult<CandidateDetailEntity>> getCandidateDetail(@Path("candidateID") int candidateID);

    //---------------Get Data Notification---------------
    @POST("/APIS/RecruitmentMobileAPI/API/notification/getpaging")
    Observable<BaseEntityResult<NotificationListResponse>> getNotifications(@Body FilterParam param);

    //--------------Change View---------------
    @GET("/APIS/RecruitmentMobileAPI/API/notification/changeView/{notificationID}")
    Observable<BaseEntityResult> changeView(@Path("notificationID") int notificationID);

    //--------------GetRecuitment---------------
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/getrecruitmentmobile")
    Observable<BaseEntityResult<RecruitmentListResponse>> getGetRecruitment(@Body FilterParam param);

    //--------------Get Recruitment Board---------------
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/recruitmentboard/{recruitmentID} ")
    Observable<BaseResult<CommentMentionEntity>> getRecruitmentBoard(@Path("recruitmentID") int reqruitmentID);

    //--------------Get Recruitment Detail---------------
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}")
    Observable<BaseEntityResult<DataRecruitmentDetail>> getRecruitmentDetail(@Path("recruitmentId") int recruitmentID);

    //--------------Get Recruitment Detail by Period id---------------
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}")
    Observable<BaseEntityResult<DataRecruitmentDetail>> getRecruitmentDetailPeriod(@Path("recruitmentId") int recruitmentID, @Query("recruitmentPeriodID") int recruitmentPeriodId);

    //--------------Get Round Recruitment Detail---------------
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/GetCandidateRecruitment/{recruitmentID}")
    Observable<BaseEntityResult<List<RecruitmentRoundDetail>>> getCandidateRecruitment(@Path("recruitmentID") int reqruitmentID);

    //--------------Update Round Recruitment Detail---------------
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/updateRound")
    Observable<BaseEntityResult<Boolean>> updateRound(@Body CandidateChangeRoundRequest changeRoundRequest);

    //--------------Reject Candidate---------------
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/eliminate")
    Observable<BaseEntityResult<Boolean>> rejectCandidate(@Body CandidateRejectRequest candidateRejectRequest);


    //---------------Get All Tag---------------
    @POST("/APIS/RecruitmentMobileAPI/API/Tag/getAll")
    Observable<BaseResult<CandidateTagEntity>> getAllTag(@Body TagGetRequest request);

    //---------------Get All Email---------------
    @GET("/APIS/RecruitmentMobileAPI/API/email/getallmail/{candidateID}")
    Observable<BaseResult<EmailResponse>> getAllEmail(@Path("candidateID") int candidateID);

    //---------------Get all email of child---------------
    @GET("/APIS/RecruitmentMobileAPI/API/email/group/{emailId}")
    Observable<BaseResult<EmailResponse>> getAllEmailChild(@Path("emailId") int candidateID);

    //---------------Delete Email---------------
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/email/deleteEmail", hasBody = true)
    Observable<BaseResult<Object>> deleteEmail(@Body EmailResponse emailResponse);

    //---------------Get All Comment---------------
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateComment/getcomment/{candidateID}")
    Observable<BaseResult<Comment>> getAllComment(@Path("candidateID") int candidateID);

    //---------------Delete Comment---------------
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/CandidateComment/delete", hasBody = true)
    Observable<BaseResult> deleteComment(@Body List<Comment> comments);

    //---------------Get email---------------
    @GET("/APIS/RecruitmentMobileAPI/API/Email/candidate/{candidateID}")
    Observable<BaseResult<EmailResponse>> getListEmailResponse(@Path("candidateID") int candidateID);

    //---------------Get All Reason---------------
    @POST("/APIS/RecruitmentMobileAPI/API/ReasonRejectCandidate/getAll")
    Observable<BaseResult<ReasonRemoveEntity>> getAllReason(@Body GetReasonRequest reasonRequest);

    //---------------Detete Candidate---------------
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/candidate/deletecandidate", hasBody = true)
    Observable<BaseResult<Boolean>> deleteCandidate(@Body CandidateDeleteRequest request);

    //---------------Get all mixed field---------------
    @GET("/APIS/RecruitmentMobileAPI/API/EmailTemplate/allmixedfield")
    Observable<BaseResult<MixField>> getAllMixField();

    //---------------GetTemplateEmail---------------
    @POST("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getall")
    Observable<BaseResult<TemplateEmail>> getTemplateEmail(@Body RequestTemplateMail body);

    //---------------Send Email---------------
    @POST("/APIS/RecruitmentMobileAPI/API/Candidate/sendMail")
    Observable<BaseEntityResult<Boolean>> sendEmail(@Body Email email, @Query("candidateIDs") int candidateIDs, @Query("recruitmentID") int recruitmentID,
                                                    @Query("references") String references, @Query("isReplyTo") boolean isReplyTo,
                                                    @Query("noSignFooter") boolean noSignFooter, @Query("remindTime") int remindTime,
                                                    @Query("emailID") int emailID);

    //----------------Add New Comment---------------
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateComment/save")
    Observable<BaseEntityResult<ResponseComment>> addNewComment(@Body NewComment comment);

    //----------------Check license---------------
    @GET("/APIS/RecruitmentMobileAPI/API/License/checklicensesubscription")
    Observable<BaseEntityResult<LicenseEntity>> checkLicense();

    //-----------------New notification quantity---------------
    @GET("/APIS/RecruitmentMobileAPI/API/notification/NewQuantity")
    Observable<BaseEntityResult<Integer>> getNewQuantityNoties();

    //-----------------ConversionRate---------------
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/ConversionRateMobile")
    Observable<BaseEntityResult<DataConversion>> getConversionRate(@Body BaseParamDate request);

    //-----------------Channel---------------
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/ChannelMobile")
    Observable<BaseEntityResult<ArrayList<ChannelEntity>>> getChannel(@Body BaseParamDate request);

    //-----------------Efficiency---------------
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/EffciencyMobile")
    Observable<BaseEntityResult<List<EfficiencyEntity>>> getEfficiency(@Body BaseParamDate baseParamDate);

    //-----------------Get evaluation user---------------
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getevaluationuser")
    Observable<BaseEntityResult<List<DataEvaluationEntity>>> getEvaluationUser();

    //-----------------Get data merge---------------
    @GET("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getdatamerge/{recruitmentID}/{candidateID} ")
    Observable<BaseEntityResult<ResponseMergeMail>> getDataMerge(@Path("recruitmentID") int recruitmentID, @Path("candidateID") int candidateID);

    //------------------evaluation-----------------
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save")
    Observable<BaseResponse> sendCandidateEvaluation(@Body RateEntity entity);

    //-----------------Get All Evaluation---------------
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getAllEvaluation/{candidateID}/{status}")
    Observable<AllEvaluationResponse> getAllEvaluation(@Path("candidateID") int candidateID,@Path("status") int status);

    //-----------------Get Permission---------------
    @POST("/APIS/RecruitmentAPI/api/User/GetAllPermission")
    Observable<AllPerMissionResponse> getAllPermission();

    //-----------------insertCandidateEvaluation---------------
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save")
    Observable<BaseResponse> insertCandidateEvaluation(@Body DataEvaluationEntity entity);

    //-----------------Mark as read all---------------
    @POST("/APIS/NotificationAPI/api/notification/markallasread/Recruitment")
    Observable<BaseEntityResult<Object>> markAllAsRead();

    //-----------------Mark changeNewStatus---------------
    @GET("/APIS/RecruitmentMobileAPI/API/notification/changeNewStatus")
    Observable<BaseEntityResult<Boolean>> changeNewStatus();

    //-----------------Get CV Information---------------
    @GET("/APIS/RecruitmentAPI/api/CandidateDocument/getCVInfo/{id}")
    Observable<DataCVResponse> getCVInfo(@Path("id") int id);

    //-----------------Get Candidate Summary---------------
    @GET("/APIS/RecruitmentMobileAPI/API/candidate/summary/{candidateID}")
    Observable<BaseEntityResult<CandidateSummaryResponse>> getCandidateSummary(@Path("candidateID") int candidateID);

    //-----------------Insert Candidate Tag---------------
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateTag/batch/{candidateID}")
    Observable<BaseEntityResult<Boolean>> attachTag(@Path("candidateID") int candidateID, @Body CandidateTagEntity listTag);

    //-----------------Remove Tag---------------
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/candidateTag/deletetag", hasBody = true)
    Observable<BaseEntityResult<Boolean>> deleteTag(@Body CandidateTagEntity candidateTagEntity);

    //-----------------Get All Evaluation Tab---------------
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{candidateID}")
    Observable<BaseEntityResult<EvaluationResponse>> getCandidateRating(@Path("candidateID") int candidateID);

    //-----------------Delete Evaluation---------------
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/deleteEvaluation", hasBody = true)
    Observable<BaseEntityResult<Object>> deleteEvaluation(@Body EvaluationDeleteParam param);

    //-----------------List Notifications v2---------------
    @POST("/APIS/NotificationAPI/API/notification/getbydate")
    Observable<BaseEntityResult<NotificationListV2Response>> getListNotificationsV2(@Body ListNotificationV2Param notificationLisParam);

    //-----------------Update notification viewed---------------
    @POST("/APIS/NotificationAPI/API/notification/updateisviewed/{id}")
    Observable<BaseEntityResult<Object>> updateNotificationViewed(@Path("id") String id);

    //-----------------Register device---------------
    @POST("/APIS/RecruitmentAPI/api/UserDevcie/registerdevice")
    Observable<BaseEntityResult<Boolean>> registerDevice(@Body ParamRegisterDevice param);

    //-----------------Remove device---------------
    @POST("/APIS/RecruitmentAPI/api/UserDevcie/unregisterdevice")
    Observable<BaseEntityResult<Boolean>> removeDevice(@Body ParamRegisterDevice param);

    //-----------------Schedule Api---------------
    //--------------------Get Schedule in day--------------------
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInDay/{date}")
    Observable<ScheduleInDayResponse> getScheduleInDay(@Path("date") String date);

    //--------------------Get Schedule detail--------------------
    @GET("/APIS/RecruitmentMobileAPI/API/schedule/getscheduledetail/{CandidateScheduleDetailID}")
    Observable<ScheduleDetailResponse> getScheduleDetail(@Path("CandidateScheduleDetailID") int CandidateScheduleDetailID);

    //--------------------Get Candidate Evaluation--------------------
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{id}")
    Observable<DetailRateResponse> getCandidateEvaluation(@Path("id") int id);

    /**
     * The int argument becomes a path segment; an ID of 57 requests
     * ".../Schedule/GetCouncilSchedule/57". The reply is decoded directly into DataScheduleCouncil
     * with no BaseEntityResult wrapper, as with the other schedule reads above it.
     * getScheduleInDay differs in taking its date as a String, which Retrofit URL-encodes as a
     * path segment, so a "/" inside the date would be sent as "%2F" instead of splitting the path.
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetCouncilSchedule/{CandidateScheduleID}")
    Observable<DataScheduleCouncil> getCouncilSchedule(@Path("CandidateScheduleID") int CandidateScheduleID);

    /**
     * The year is sent as a path segment. Because it is an int, the segment is always a number and
     * never missing. The reply comes back as a bare ScheduleInYearResponse. getSchedule below
     * fetches schedules another way: it POSTs a GetScheduleParam body and receives a
     * BaseEntityResult wrapping an ArrayList of ScheduleInDayDataItem.
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInYear/{year}")
    Observable<ScheduleInYearResponse> getScheduleInYear(@Path("year") int Year);

    //-----------------Get Schedule Calendar---------------
    @POST("/APIS/RecruitmentMobileAPI/api/Schedule/getSchedule")
    Observable<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>> getSchedule(@Body GetScheduleParam getScheduleParam);

    //-----------------Get Email Template---------------
    @POST("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getEmailTemplatePaging")
    Observable<BaseEntityResult<TemplateEmailData>> getEmailTemplate(@Body RequestTemplateMail request);

    //-----------------Mails---------------
    @GET("/APIS/RecruitmentMobileAPI/API/email/getmailuser")
    Observable<BaseEntityResult<List<EmailResponse>>> getMailuser();

}
