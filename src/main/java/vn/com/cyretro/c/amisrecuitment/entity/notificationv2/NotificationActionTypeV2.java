/*
 * Defines string constants for the action types of version-two notifications, each value spelled
 * exactly like its constant name. Values are grouped by a prefix before the first underscore:
 * Recruitment, Schedule, Candidate, TalentPool, Task and CandidateScheduleDetail. Every
 * version-one action that NotificationEntity.setUpItem switches on has a counterpart here formed
 * as the subsystem code, an underscore, then the action, e.g. "Candidate" + "_" + "InsertCV" gives
 * Candidate_InsertCV.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

/**
 * Các giá trị của ActionType trong notify
 */

public class NotificationActionTypeV2 {
	//Tuyển dụng
	public static final String Recruitment_Create = "Recruitment_Create";
	public static final String Recruitment_Edit = "Recruitment_Edit";
	public static final String Recruitment_Delete = "Recruitment_Delete";
	public static final String Recruitment_ExpiredRecruitment = "Recruitment_ExpiredRecruitment";

	//Lịch
	public static final String Schedule_Create = "Schedule_Create";
	public static final String Schedule_Edit = "Schedule_Edit";
	/**
	 * setUpItem maps the version-one form of this action to no screen (none), while Create and
	 * Edit for schedules go to calendarDetail.
	 */
	public static final String Schedule_Delete = "Schedule_Delete";

	//ứng viên
	public static final String Candidate_InsertCV = "Candidate_InsertCV";
	public static final String Candidate_InsertInSystem = "Candidate_InsertInSystem";
	public static final String Candidate_UpdateCV = "Candidate_UpdateCV";
	public static final String Candidate_MoveToRecruitment = "Candidate_MoveToRecruitment";
	public static final String Candidate_Failed = "Candidate_Failed";
	/**
	 * Candidate_SendMail is a prefix of Candidate_SendMailHr, so a startsWith test on it also
	 * matches the HR mail action; compare whole values with equals.
	 */
	public static final String Candidate_SendMail = "Candidate_SendMail";
	public static final String Candidate_ReceiveMail = "Candidate_ReceiveMail";
	public static final String Candidate_DeleteEmail = "Candidate_DeleteEmail";
	public static final String Candidate_InsertInTalentPool = "Candidate_InsertInTalentPool";
	public static final String Candidate_SendOffer = "Candidate_SendOffer";
	public static final String Candidate_Follow = "Candidate_Follow";
	public static final String Candidate_Unfollow = "Candidate_Unfollow";
	/**
	 * Candidate_ChangeRound is likewise a prefix of Candidate_ChangeRoundWithPeriod.
	 */
	public static final String Candidate_ChangeRound = "Candidate_ChangeRound";
	public static final String Candidate_ChangeRoundWithPeriod = "Candidate_ChangeRoundWithPeriod";
	public static final String Candidate_Evaluate = "Candidate_Evaluate";
	public static final String Candidate_InvitedEvaluate = "Candidate_InvitedEvaluate";
	public static final String Candidate_CompletedExamOnline = "Candidate_CompletedExamOnline";
	public static final String Candidate_ReMarkExamOnline = "Candidate_ReMarkExamOnline";
	public static final String Candidate_MarkExamOnline = "Candidate_MarkExamOnline";
	public static final String Candidate_UpdateDetailInfor = "Candidate_UpdateDetailInfor";
	/**
	 * The five move actions differ only in source and target, recruitment or talent pool;
	 * Candidate_MoveToRecruitment and Candidate_MoveToTalentPool name no source.
	 */
	public static final String Candidate_MoveFromRecruitmentToRecruitment = "Candidate_MoveFromRecruitmentToRecruitment";
	public static final String Candidate_MoveFromRecruitmentToTalentPool = "Candidate_MoveFromRecruitmentToTalentPool";
	public static final String Candidate_MoveToTalentPool = "Candidate_MoveToTalentPool";
	public static final String Candidate_MoveFromTalentPoolToTalentPool = "Candidate_MoveFromTalentPoolToTalentPool";
	public static final String Candidate_MoveFromTalentPoolToRecruitment = "Candidate_MoveFromTalentPoolToRecruitment";

	/**
	 * The value keeps the spelling Cancle; an equals test sees the string, not the constant name,
	 * so editing the string changes which action matches.
	 */
	public static final String Candidate_CancleEvaluation = "Candidate_CancleEvaluation";
	public static final String Candidate_DeleteEvaluation = "Candidate_DeleteEvaluation";
	public static final String Candidate_UpdateEvaluation = "Candidate_UpdateEvaluation";


	public static final String Candidate_UpdateTitleInfo = "Candidate_UpdateTitleInfo";
	public static final String Candidate_UploadDocument = "Candidate_UploadDocument";
	public static final String Candidate_DeleteDocument = "Candidate_DeleteDocument";

	/**
	 * Candidate_Delete is a prefix of Candidate_DeleteEmail, Candidate_DeleteEvaluation and
	 * Candidate_DeleteDocument, so only an exact comparison tells them apart.
	 */
	public static final String Candidate_Delete = "Candidate_Delete";

	public static final String Candidate_Mention = "Candidate_Mention";/*Nhắc tên*/
	public static final String Candidate_InsertComment = "Candidate_InsertComment";/*Thêm comment*/
	public static final String Candidate_RemoveComment = "Candidate_RemoveComment";/*Xóa comment*/
	public static final String Candidate_ReplyComment = "Candidate_ReplyComment";/*Trả lời comment*/
	public static final String Candidate_ReplyYourComment = "Candidate_ReplyYourComment";/*Trả lời comment của bản thân*/
	public static final String Candidate_AddTag = "Candidate_AddTag";/*Thêm tag hồ sơ ứng viên*/
	public static final String Candidate_RemoveTag = "Candidate_RemoveTag";/*Xóa tag hồ sơ ứng viên*/
	public static final String Candidate_ApplyByShareLink = "Candidate_ApplyByShareLink";/*Bên ngoài làm đơn rồi ứng tuyển qua link chia sẻ*/
	public static final String Candidate_SendMailHr = "Candidate_SendMailHr"; /*Gửi mail hồ sơ ứng viên ở màn hình chi tiết tuyển dụng*/
	public static final String Candidate_InsertInRecruitment = "Candidate_InsertInRecruitment";/*Thêm ứng viên vào quy trình*/
	public static final String Candidate_InsertCandidateByNotHr = "Candidate_InsertCandidateByNotHr";/*Thêm ứng viên bên phỏng vấn*/
	public static final String Candidate_InsertCandidateReferral = "Candidate_InsertCandidateReferral";/*Thêm ứng viên giới thiệu*/
	public static final String Candidate_UpdateOffer = "Candidate_UpdateOffer";/*Sửa thư mời nhận việc*/
	/**
	 * Candidate_UpdateInfor, Candidate_UpdateDetailInfor and Candidate_UpdateTitleInfo are three
	 * distinct values, and their spelling differs between Infor and Info.
	 */
	public static final String Candidate_UpdateInfor = "Candidate_UpdateInfor";/*sửa thông tin phàn chính hồ sơ*/


	//Tuyển dụng nội bộ
	public static final String TalentPool_Create = "TalentPool_Create";
	public static final String TalentPool_Edit = "TalentPool_Edit";
	public static final String TalentPool_Delete = "TalentPool_Delete";
	public static final String TalentPool_InitEmployeeToTalentPool = "TalentPool_InitEmployeeToTalentPool";
	public static final String TalentPool_RemoveEmployeeToTalentPool = "TalentPool_RemoveEmployeeToTalentPool";
	public static final String TalentPool_AddEmployeeToTalentPool = "TalentPool_AddEmployeeToTalentPool";

	//MyTask
	public static final String Task_Create = "Task_Create";
	public static final String Task_Edit = "Task_Edit";
	public static final String Task_Delete = "Task_Delete";
	public static final String Task_FinishTaskCandidate = "Task_FinishTaskCandidate";
	public static final String Task_RemindTask = "Task_RemindTask";
	/**
	 * Task_RemindCalendar sits under the Task prefix rather than Schedule, so a test on the
	 * "Schedule_" prefix does not catch it.
	 */
	public static final String Task_RemindCalendar = "Task_RemindCalendar";
	public static final String Task_InsertTaskCandidate = "Task_InsertTaskCandidate";
	public static final String Task_UpdateTaskCandidate = "Task_UpdateTaskCandidate";
	public static final String Task_DeleteTaskCandidate = "Task_DeleteTaskCandidate";

	//action item lịch
	public static final String CandidateScheduleDetail_Edit = "CandidateScheduleDetail_Edit";
	/**
	 * These values also begin with "Candidate":
	 * "CandidateScheduleDetail_Edit".startsWith("Candidate") is true while
	 * startsWith("Candidate_") is false, so include the underscore when testing the candidate
	 * group by prefix.
	 */
	public static final String CandidateScheduleDetail_Delete = "CandidateScheduleDetail_Delete";
}
