package vn.com.cyretro.c.amisrecuitment.entity.notifications;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.ExtraDataV2;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.RawDataObject;

/**
 * entity thông báo nhận được
 */

public class NotificationObject {

	/**
	 * Nội dung thông báo
	 */
	public String message;

	/**
	 * tiêu đề hiển thị
	 */
	public String alert;

	/**
	 * số icon
	 */
	public int badge;

	/**
	 * tên sound
	 */
	public String sound;

	public String subsystemCode;
	public String Action;
	public String RecruitmentID;
	public String CandidateID;
	public String RecruitmentURL;
	public String CandidateCommentID;
	public String ListTagUserIDs;
	public ExtraDataV2 mExtraData;
	public RawDataObject RawData;
	public String CandidateScheduleID;
	//CandidateScheduleDetailID dùng cho trường hợp xóa lịch
	public String CandidateScheduleDetailID;

	/**
	 * hàm set extradata
	 */
	public void setExtraData() {
		try {
			// Both helpers build data only when message is non-empty. Otherwise mExtraData and
			// RawData keep their previous value. IDs stay strings here, unlike the ints in
			// ExtraData.
			if (!MISACommon.isNullOrEmpty(message)) {/*Xử lí đưa data phù hợp cho extra data để tái sử dụng*/
				// Argument order must match the ExtraDataV2 constructor exactly. Title is never
				// set on this path.
				mExtraData = new ExtraDataV2(RecruitmentID, CandidateID, CandidateScheduleDetailID, RecruitmentURL, CandidateCommentID, ListTagUserIDs, CandidateScheduleID);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Unlike setExtraData, this has no try/catch, so any exception reaches the caller.
	 */
	public void setRawData() {
		if (!MISACommon.isNullOrEmpty(message)) {/*Xử lí đưa data phù hợp cho raw data để tái sử dụng*/
			RawData = new RawDataObject(RecruitmentID, CandidateID);
		}
	}
}
