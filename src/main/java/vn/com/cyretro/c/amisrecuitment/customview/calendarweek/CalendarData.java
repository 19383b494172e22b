package vn.com.cyretro.c.amisrecuitment.customview.calendarweek;

/**
 * One calendar day; month is 1-based (1 to 12).
 */
public class CalendarData {
    public int year;
    public int month;
    public int day;

    public CalendarData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
