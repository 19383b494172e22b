/*
 * Extends BaseResponse with a list of ScheduleCouncilItem user id and name pairs, read from the
 * JSON key Data.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class DataScheduleCouncil extends BaseResponse {

	/**
	 * Stays null when the response has no Data key.
	 */
	@SerializedName("Data")
	private List<ScheduleCouncilItem> data;

	public List<ScheduleCouncilItem> getData() {
		return data;
	}

	public void setData(List<ScheduleCouncilItem> data) {
		this.data = data;
	}
}
