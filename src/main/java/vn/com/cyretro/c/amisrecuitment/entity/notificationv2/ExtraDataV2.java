/*
 * Holds the IDs and link of a version-two notification as strings, the string-typed counterpart of
 * the integer-based ExtraData.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

public class ExtraDataV2 {
	public String Title;
	public String RecruitmentID;
	public String CandidateID;
	public String CandidateScheduleDetailID;
	public String RecruitmentURL;
	public String CandidateCommentID;
	public String ListTagUserIDs;
	public String CandidateScheduleID;

	public ExtraDataV2() {
	}

	/**
	 * Title is not a parameter and stays null; NotificationObject.setExtraData calls this with its
	 * own fields in this same order, so reordering parameters silently swaps IDs.
	 */
	public ExtraDataV2(String recruitmentID, String candidateID, String candidateScheduleDetailID, String recruitmentURL, String candidateCommentID, String listTagUserIDs, String candidateScheduleID) {
		RecruitmentID = recruitmentID;
		CandidateID = candidateID;
		CandidateScheduleDetailID = candidateScheduleDetailID;
		RecruitmentURL = recruitmentURL;
		CandidateCommentID = candidateCommentID;
		ListTagUserIDs = listTagUserIDs;
		CandidateScheduleID = candidateScheduleID;
	}

}
