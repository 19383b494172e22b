/*
 * Receives the schedule list loaded for a date so the screen can display it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;

public interface IRecruitmentListByDateView {
    /**
     * Get schedule success
     */
    void onGetScheduleListSuccess(ArrayList<ScheduleInDayDataItem> listSchedule);
}
