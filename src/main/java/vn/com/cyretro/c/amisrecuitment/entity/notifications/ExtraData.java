/*
 * Integer-ID form of notification extra data, filled when NotificationEntity.setUpItem parses the
 * JSON held in its ExtraData string.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notifications;

/**
 * Extradata notifications
 */
public class ExtraData {
   public String Title;
   public int RecruitmentID;
   public int CandidateID;
   public int CandidateScheduleDetailID;
   public String RecruitmentURL;
   public int CandidateCommentID;
   public String ListTagUserIDs;
   public int CandidateScheduleID;//id của lịch myCalen
}
