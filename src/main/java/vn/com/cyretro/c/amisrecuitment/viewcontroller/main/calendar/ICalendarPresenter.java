/*
 * The operation the calendar view calls to load one year's schedule.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

public interface ICalendarPresenter {
    void getScheduleInYear(int year);
}
