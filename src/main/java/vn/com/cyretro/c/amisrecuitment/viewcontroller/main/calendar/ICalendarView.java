/*
 * The callback through which the presenter delivers a loaded year's schedule entries to the view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;

public interface ICalendarView{
    void onLoadGetScheduleInYear(List<DataScheduleInYear> data);
}
