/*
 * A user id and full name pair, set together through the only constructor and changed one at a
 * time through the setters.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil;

public class ScheduleCouncilItem {
	private String UserID;
	/**
	 * The field is spelled Fullname while its accessors say FullName, so anything that maps by
	 * field name sees Fullname.
	 */
	private String Fullname;

	public ScheduleCouncilItem(String userID, String fullname) {
		UserID = userID;
		Fullname = fullname;
	}

	public String getFullName() {
		return Fullname;
	}

	public String getUserID() {
		return UserID;
	}

	public void setFullName(String fullName) {
		Fullname = fullName;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
}
