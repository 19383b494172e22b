/*
 * Wraps the Data array of a day-schedule reply as a list of ScheduleInDayDataItem on top of
 * BaseResponse.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class ScheduleInDayResponse extends BaseResponse {
    @SerializedName("Data")
    private List<ScheduleInDayDataItem> Data;

    /**
     * The only constructor takes the list and stores it as given, so a null argument leaves Data
     * null.
     */
    public ScheduleInDayResponse(List<ScheduleInDayDataItem> data) {
        Data = data;
    }

    public List<ScheduleInDayDataItem> getData() {
        return Data;
    }

    public void setData(List<ScheduleInDayDataItem> data) {
        Data = data;
    }
}
