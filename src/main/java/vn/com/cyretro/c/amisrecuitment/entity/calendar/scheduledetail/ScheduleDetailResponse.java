/*
 * Wraps the Data array of a schedule-detail reply as a list of ScheduleDetailData, alongside
 * whatever BaseResponse holds.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class ScheduleDetailResponse extends BaseResponse {
    public ScheduleDetailResponse() {
    }

    @SerializedName("Data")
    private List<ScheduleDetailData> Data;

    /**
     * Returns null when the reply has no Data key, so callers should check before iterating.
     */
    public List<ScheduleDetailData> getData() {
        return Data;
    }

    public void setData(List<ScheduleDetailData> data) {
        Data = data;
    }
}
