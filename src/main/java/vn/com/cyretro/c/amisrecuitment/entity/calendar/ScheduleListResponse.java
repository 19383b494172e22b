/*
 * Extends the shared BaseResponse with a list of ScheduleInDayDataItem entries read from the JSON
 * key Data.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;

public class ScheduleListResponse extends BaseResponse {

	/**
	 * Gson fills this from the Data key; if the key is absent, the list stays null.
	 */
	@SerializedName("Data")
	private List<ScheduleInDayDataItem> Data;

	public List<ScheduleInDayDataItem> getData() {
		return Data;
	}

	public void setData(List<ScheduleInDayDataItem> data) {
		Data = data;
	}
}
