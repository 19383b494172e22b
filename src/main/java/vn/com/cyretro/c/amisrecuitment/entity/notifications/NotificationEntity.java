package vn.com.cyretro.c.amisrecuitment.entity.notifications;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.Model;

/**
 * entity notification
 */
public class NotificationEntity extends Model {
	public int NotificationID;
	public String UserID;
	public String Message;
	public String NotificationLink;
	public int State;
	public boolean IsView;
	public String SubsystemCode;
	public int ModelID;
	public String Action;
	public String ExternalInfo;
	public String RemindDate;
	public String OldData;
	public String PassWarningCode;
	public boolean IsNew;
	public String Avatar;
	public String FullName;
	public String CreatedBy;
	public String CreatedDate;
	public String EditVersion;
	public String ModifiedBy;
	public String ModifiedDate;
	public String TenantID;

	public String ExtraData;// cần convert ra đối tượng ExtraData
	public ExtraData mExtraData;
	/**
	 * Both are filled by setUpItem and stay 0 until it runs.
	 */
	public int avatarColor;
	public int iconID;

	public int TotalNotyUnRead;

	// Điều hướng cho item thông báo theo action, code
	public ENavigateNotificationType typeNavigate = ENavigateNotificationType.none;

	/**
	 * gettter message
	 *
	 * @return message
	 */
	public String getMessage() {
		return Message;
	}

	/**
	 * setter message
	 *
	 * @param message message
	 */
	public void setMessage(String message) {
		Message = message;
	}

	/**
	 * Hàm set up giá trị cho item
	 */
	public void setUpItem() {
		//convert đối tượng ExtraData
		if (!MISACommon.isNullOrEmpty(ExtraData)) {
			// Runs only for a non-empty string, so otherwise mExtraData keeps its earlier value
			// (null on a fresh item). ExtraData.class names the class here, not the String field
			// with the same name.
			mExtraData = MISACommon.convertJsonToObject(ExtraData, ExtraData.class);
		}
		// The try covers only the icon and navigation mapping. The JSON conversion above runs
		// before it.
		try {
			// With no Action or SubsystemCode, only a color is set. iconID stays 0 and
			// typeNavigate keeps its current value (none by default).
			if (MISACommon.isNullOrEmpty(this.Action) || MISACommon.isNullOrEmpty(this.SubsystemCode)) {
				avatarColor = ContextCommon.getMatRamdomColor(AmisApplication.getInstance());
				return;
			}

			// Matching is exact and case-sensitive. An unknown subsystem gets the comment icon and
			// no navigation. Under RECRUITMENT and SCHEDULE, an unlisted action leaves iconID and
			// typeNavigate as they were.
			switch (this.SubsystemCode) {
				//Tuyển dụng
				case SubSystemCodeType.RECRUITMENT:
					switch (this.Action) {
						//Tạo tuyển dụng
						case ActionType.Create:
							this.iconID = R.drawable.ic_thongbao_themungvien;
							typeNavigate = ENavigateNotificationType.recruitmentDetail;
							break;
					}

					break;
				//Lịch
				case SubSystemCodeType.SCHEDULE:
					switch (this.Action) {
						//Thêm mới, sửa lịch
						case ActionType.Create:
						case ActionType.Edit:
							this.iconID = R.drawable.ic_thongbao_datlich;
							typeNavigate = ENavigateNotificationType.calendarDetail;
							break;
						//Xóa lịch
						case ActionType.Delete:
							this.iconID = R.drawable.ic_thongbao_datlich;
							typeNavigate = ENavigateNotificationType.none;
							break;
					}
					break;
				//Ứng viên
				case SubSystemCodeType.CANDIDATE:
					switch (this.Action) {
						//Thêm ứng viên ứng tuyển (có link vào phần hồ sơ)
						case ActionType.InsertCV:
						case ActionType.InsertCandidateByNotHr:
							this.iconID = R.drawable.ic_thongbao_ungvienungtuyen;
							typeNavigate = ENavigateNotificationType.candidateProfile;
							break;
						//Thêm ứng viên vào quy trình (có link hồ sơ)
						case ActionType.InsertInRecruitment:
							this.iconID = R.drawable.ic_thongbao_suathongtinungvien;
							typeNavigate = ENavigateNotificationType.candidateProfile;
							break;
						//Chuyển trạng thái ứng viên
						case ActionType.ChangeRound:
						// Unlike the other candidate actions, a round change opens the recruitment
						// detail instead of a candidate screen.
						case ActionType.ChangeRoundWithPeriod:
							this.iconID = R.drawable.ic_thongbao_ungvienungtuyen;
							typeNavigate = ENavigateNotificationType.recruitmentDetail;
							break;
						//Cập nhật thông tin ứng viên (comment phần hồ sơ)
						case ActionType.Mention:
						case ActionType.InsertComment:
						case ActionType.RemoveComment:
						case ActionType.ReplyComment:
						case ActionType.ReplyYourComment:
							this.iconID = R.drawable.ic_thongbao_binhluan;
							typeNavigate = ENavigateNotificationType.candidateComment;
							break;
						//Tạo mới đánh giá (có link phần đánh giá)
						case ActionType.Evaluate:
						case ActionType.InvitedEvaluate://được mời đánh giá
							this.iconID = R.drawable.ic_thongbao_taooffer;
							typeNavigate = ENavigateNotificationType.candidateEvaluate;
							break;
						//Xóa email thư đến đi
						case ActionType.DeleteEmail:
							this.iconID = R.drawable.ic_thongbao_email;
							typeNavigate = ENavigateNotificationType.none;
							break;
						//Nhận thư đến – Gửi email đi
						case ActionType.SendMail:
						case ActionType.ReceiveMail:
							this.iconID = R.drawable.ic_thongbao_email;
							typeNavigate = ENavigateNotificationType.candidateEmail;

							break;
						// Any other candidate action gets the comment icon and no navigation.
						default:
							this.iconID = R.drawable.ic_thongbao_binhluan;
							typeNavigate = ENavigateNotificationType.none;
							break;
					}
					break;
				default:
					this.iconID = R.drawable.ic_thongbao_binhluan;
					typeNavigate = ENavigateNotificationType.none;
					break;
			}
			// Reached for every subsystem branch. The early return above sets the color on its
			// own.
			avatarColor = ContextCommon.getMatRamdomColor(AmisApplication.getInstance());
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}


	/**
	 * class giá trị của subsystemcode
	 */
	public interface SubSystemCodeType {
		/**
		 * Compared exactly against SubsystemCode by the switch in setUpItem.
		 */
		String RECRUITMENT = "Recruitment";
		String SCHEDULE = "Schedule";
		String CANDIDATE = "Candidate";
	}

	/**
	 * class chứa giá trị của action
	 */
	public interface ActionType {
		/**
		 * The same action name maps differently per subsystem. For example, Create opens
		 * recruitment detail under Recruitment but calendar detail under Schedule.
		 */
		String Create = "Create";
		String Edit = "Edit";
		String Delete = "Delete";
		String InsertCV = "InsertCV";
		String InsertInRecruitment = "InsertInRecruitment";
		String InsertCandidateByNotHr = "InsertCandidateByNotHr";
		String SendMail = "SendMail";
		String ReceiveMail = "ReceiveMail";
		String DeleteEmail = "DeleteEmail";
		String Evaluate = "Evaluate";
		String InvitedEvaluate = "InvitedEvaluate";
		String ChangeRound = "ChangeRound";
		String ChangeRoundWithPeriod = "ChangeRoundWithPeriod";
		String Mention = "Mention";
		String InsertComment = "InsertComment";
		String RemoveComment = "RemoveComment";
		String ReplyComment = "ReplyComment";
		String ReplyYourComment = "ReplyYourComment";
	}

	/**
	 * class chứa giá trị của type điều hướng
	 */
	public enum ENavigateNotificationType {
		none,//không chuyển đến màn hình nào
		recruitmentDetail,//đến màn hình chi tiết tuyển dụng
		candidateProfile,//đến màn hình ứng viên, phần hồ sơ ứng viên
		calendarDetail,//đến màn hình lịch, chi tiết lịch
		candidateEmail,//đến màn hình ứng viên, phần email
		candidateEvaluate,//đến màn hình ứng viên, phần đánh giá
		candidateComment//đến màn hình ứng viên, phần hồ sơ ứng viên, phần comment
	}


}
