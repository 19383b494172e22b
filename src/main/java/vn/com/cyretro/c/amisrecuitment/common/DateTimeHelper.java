/*
 * Computes calendar periods (days, weeks, months, quarters, half years and years) as start and end
 * values in the device's default time zone, checks whether a pair of calendars matches such a
 * period, and formats how long ago a moment was. The Date[] methods return two entries, start then
 * end, both at 00:00 of their day. getThisMonth, getThisQuarter and getThisYear are the building
 * blocks: the previous-period methods step one day back from the current period's start and then
 * rebuild the period around that day. getTimeRangeFilter maps an ETimeFilter value to two
 * Calendars running from 00:00:00.000 to 23:59:59.999 and hands them to an IRangeDateCallback. All
 * methods are static and keep no shared state, but getFirstDayOfWeek and getLastDayOfWeek modify
 * and return the Calendar passed in. Many methods catch exceptions, pass them to
 * MISACommon.handleException and return a fallback such as null entries, null, -1, false or "I".
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;

/**
 * Class thao tac voi thoi gian
 *
 */
public class DateTimeHelper {

    /**
     * Lay ngay dau tien cua thang
     *
     * @param time : thoi gian can get ngay dau tien
     * @return : Date
     */
    public static Date getFirstDayOfMonth(String time) {
        Date date = null;
        // The letters Z after the milliseconds read a zone offset, so the parsed Date is an
        // absolute instant. The Calendar below then takes the day of that instant in the device's
        // default time zone, which can differ from the day written in the string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            // On a ParseException only the stack trace is printed and date stays null.
            // Calendar.setTime then throws a NullPointerException, so unparsable input produces no
            // return value.
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only the day changes. The hour, minute, second and millisecond of the parsed time are
        // kept, so the result is the first of the month at the input's clock time, not at
        // midnight.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * Lay ngay dau tien cua tuan
     *
     * @param calendar : thoi gian can lay
     * @return : Calendar
     */
    public static Calendar getFirstDayOfWeek(Calendar calendar) {
        // Steps back one day at a time until DAY_OF_WEEK is MONDAY (SUNDAY + 1). A Thursday moves
        // back three days and a Monday does not move, so there are at most six steps. The passed
        // calendar itself is modified and returned, with its time of day unchanged.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY + 1) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        return calendar;
    }

    /**
     * Lay ngay cuoi cung cua thang
     *
     * @param time : thoi gian can lay
     * @return : Date
     */
    public static Date getLastDayOfMonth(String time) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum reads the length of the parsed month, so February 2024 gives 29 and
        // April gives 30. As in getFirstDayOfMonth, the time of day is kept, and a parse failure
        // leaves date null for setTime.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DATE));
        return c.getTime();
    }

    /**
     * Lay ngay cuoi cung cua tuan
     *
     * @param calendar : ngay hien tai
     * @return : Calendar
     */
    public static Calendar getLastDayOfWeek(Calendar calendar) {
        // Steps forward one day at a time until Sunday, so together with getFirstDayOfWeek the
        // week runs Monday to Sunday. A Monday moves six days and a Sunday none. The caller's
        // calendar is modified in place and returned.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar;
    }

    /**
     * Gets last month.
     *
     * @return start date, end date
     */
    public static Date[] getLastMonth(Date date) {
        Date[] dates = new Date[2];
        try {
            Calendar calendar = Calendar.getInstance();
            // Starts from day 1, at 00:00, of the month that holds date. If date is null,
            // getThisMonth returns nulls and setTime throws here. The catch below then turns that
            // into an array of two nulls.
            calendar.setTime(getThisMonth(date)[0]);
            // One day back from the first of this month is the last day of the previous month. Run
            // in January, this also crosses into the previous year.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // At this point the value read is the day number of that last day, so subtracting it
            // minus one lands on day 1. For 15 March 2024 the steps give 1 March, then 29
            // February, then 1 February.
            int firstDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfMonth - 1));

            dates[0] = calendar.getTime();

            //get last day of month
            calendar.add(Calendar.MONTH, 1);
            // Adding a month to day 1 cannot clamp the day, so stepping back one day gives the
            // month's last day. Continuing the example, 1 February becomes 1 March and then 29
            // February.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            dates[1] = calendar.getTime();

        } catch (Exception e) {
            // Any exception is passed to the shared handler, and the array is returned as filled
            // so far, so either entry can be null.
            MISACommon.handleException(e);
        }

        return dates;
    }

    /**
     * Gets last quarter.
     *
     * @return start date , end date
     */
    public static Date[] getLastQuarter(Date thisDate) {
        // Works like getLastMonth one level up: the day before this quarter's first day lies in
        // the previous quarter, and its month picks the branch. getThisQuarter is called outside
        // any try, so a null thisDate throws instead of returning nulls.
        Date[] dates = new Date[2];

        Calendar lastDayQuarterPrevious = Calendar.getInstance();
        lastDayQuarterPrevious.setTime(getThisQuarter(thisDate)[0]);
        // For 10 February 2024, this quarter starts on 1 January 2024, so this gives 31 December
        // 2023 with month 11. The last branch then returns 1 October 2023 to 31 December 2023.
        lastDayQuarterPrevious.add(Calendar.DAY_OF_MONTH, -1);

        Calendar firstQuarterPrevious = Calendar.getInstance();
        // Both copies carry the previous quarter's year, which keeps the result in 2023 in the
        // example above.
        firstQuarterPrevious.setTime(lastDayQuarterPrevious.getTime());

        Calendar endQuarterPrevious = Calendar.getInstance();
        endQuarterPrevious.setTime(lastDayQuarterPrevious.getTime());


        int month = lastDayQuarterPrevious.get(Calendar.MONTH);

        // Months are zero based, so 0 to 2 is January to March. Each branch sets the quarter's
        // first and last month with day 1. getThisMonth then supplies the first day of the first
        // month and the last day of the last month, both at 00:00.
        if (month <= 2) {//quy1
            firstQuarterPrevious.set(Calendar.MONTH, 0);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 2);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 5) {//quy2
            firstQuarterPrevious.set(Calendar.MONTH, 3);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 5);
            // Setting day 1 matters for June and September. A copy on the 31st set only to month 5
            // would resolve to 1 July, and getThisMonth would return the end of July.
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 8) {//quy3
            firstQuarterPrevious.set(Calendar.MONTH, 6);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 8);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else {//quy4
            firstQuarterPrevious.set(Calendar.MONTH, 9);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 11);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];
        }

        return dates;
    }

    /**
     * Gets this year: January 1 and December 31 of thisDate's year, both at 00:00.
     */
    public static Date[] getThisYear(Date thisDate) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so the dates built below start at midnight instead of
        // the current clock time.
        calendar.clear();
        // The year is read through Joda-Time from thisDate in Joda's default zone, while the
        // Calendar builds both dates in Java's default zone.
        calendar.set(new DateTime(thisDate).getYear(), Calendar.JANUARY, 1);
        Date[] dates = new Date[2];
        dates[0] = calendar.getTime();
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // December has 31 days, so day 31 never rolls the end into the next year.
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        dates[1] = calendar.getTime();
        return dates;
    }

    /**
     * Gets last year.
     *
     * @return start date , end date
     */
    public static Date[] getLastYear(Date date) {
        Date[] dates = new Date[2];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getThisYear(date)[0]);
        // Follows the same steps as getLastMonth at the year level. For a date in 2024, the start
        // is 1 January 2024 and one day back is 31 December 2023, whose DAY_OF_YEAR is 365.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int firstDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Going back 364 days from 31 December 2023 reaches 1 January 2023.
        calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfYear - 1));

        // first day of year
        dates[0] = calendar.getTime();

        // last day of year
        calendar.add(Calendar.YEAR, 1);
        // Adding a year to 1 January 2023 gives 1 January 2024, and one day back gives 31 December
        // 2023. Both ends are at 00:00 because getThisYear's start is. There is no try here, so
        // exceptions reach the caller.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        dates[1] = calendar.getTime();

        return dates;
    }

    /**
     * Gets month.
     *
     * @param month month number : 0,1,2,...,10,11
     * @return start date , end date
     */
    public static Date[] getMonth(int month) {
        Date[] dates = new Date[2];
        try {
            Calendar calendar = Calendar.getInstance();
            // The year comes from the current date. Month and day are set together before any
            // read, so the lenient Calendar resolves them as one date. A month outside 0 to 11
            // rolls into a neighbouring year; for example, 12 gives January of next year.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int firstDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfMonth - 1));

            dates[0] = calendar.getTime();

            //get last day of month
            calendar.add(Calendar.MONTH, 1);
            // Example: month 1 in 2024 gives 1 February and then, after one month forward and one
            // day back, 29 February, both at 00:00.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            dates[1] = calendar.getTime();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return dates;
    }

    /**
     * Returns the quarter of the calendar's month as a Roman numeral: months 0 to 2 give I, 3 to 5
     * II, 6 to 8 III and 9 to 11 IV, so July (6) gives III. The default "I" is kept when no branch
     * matches or when reading the month throws, for example on a null calendar.
     */
    public static String getQuarterValue(Calendar calendar) {
        String quarterValue = "I";
        try {
            int month = calendar.get(Calendar.MONTH);

            if (month >= 0 && month <= 2) { // quy 1
                quarterValue = "I";
            } else if (month >= 3 && month <= 5) { // quy 2
                quarterValue = "II";
            } else if (month >= 6 && month <= 8) { // quy 3
                quarterValue = "III";
            } else if (month >= 9 && month <= 11) { // quy 4
                quarterValue = "IV";
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return quarterValue;
    }

    /**
     * Gets six month after.
     *
     * @return start date , end date
     */
    public static Date[] getSixMonthAfter() {
        Date[] dates = new Date[2];

        // The year is the current one, and the range is always 1 July to 31 December at 00:00,
        // whichever half of the year today falls in.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        //set start date
        calendar.set(Calendar.MONTH, 6);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dates[0] = calendar.getTime();

        //set end date
        calendar.set(Calendar.MONTH, 11);
        // The end is built from the computed 1 July, so moving to December and then to day 31
        // stays in the same year.
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        dates[1] = calendar.getTime();

        return dates;
    }

    /**
     * Gets six month before.
     *
     * @return start date , end date
     */
    public static Date[] getSixMonthBefore() {
        Date[] dates = new Date[2];

        // Always gives 1 January to 30 June of the current year, both at 00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        //set start date
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dates[0] = calendar.getTime();

        //set end date
        calendar.set(Calendar.MONTH, 5);
        // Day 30 is the last day of June. The end keeps 00:00, so any later time on 30 June lies
        // after it.
        calendar.set(Calendar.DAY_OF_MONTH, 30);
        dates[1] = calendar.getTime();

        return dates;
    }

    /**
     * Get date to today
     */
    public static Date[] getToday() {
        Date[] dates = new Date[2];

        try {
            // Both entries get the same instant, today at 00:00, so the range is a single day
            // given by its start.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            dates[0] = calendar.getTime();
            dates[1] = calendar.getTime();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return dates;
    }


    /**
     * Gets this month.
     *
     * @return start date, end date
     */
    public static Date[] getThisMonth(Date thisDate) {
        Date[] dates = new Date[2];
        try {
            // Builds the month around thisDate: the start is day 1 and the end is the last day of
            // the month, both at 00:00. A null thisDate makes setTime throw inside the try, so
            // both entries come back null.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(thisDate);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int firstDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Subtracting the day number minus one reaches day 1 without changing the month; for
            // 31 January 2024 it moves back 30 days.
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfMonth - 1));

            dates[0] = calendar.getTime();

            //get last day of month
            calendar.add(Calendar.MONTH, 1);
            // Adding a month from day 1 cannot clamp, so one day back is always the month's last
            // day: 1 February less one day is 31 January.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            dates[1] = calendar.getTime();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }


        return dates;
    }


    /**
     * Gets this quarter.
     *
     * @return start date, end date
     */
    public static Date[] getThisQuarter(Date thisDate) {

        // Picks the quarter from thisDate's zero-based month. Each branch sets the first and last
        // month of that quarter on day 1, and getThisMonth gives the first day of the first month
        // and the last day of the last. For 20 May 2024 (month 4), the result is 1 April to 30
        // June 2024 at 00:00.
        Date[] dates = new Date[2];

        Calendar lastDayQuarterPrevious = Calendar.getInstance();
        // setTime is outside any try, so a null thisDate throws a NullPointerException to the
        // caller, and so does getLastQuarter when it passes one.
        lastDayQuarterPrevious.setTime(thisDate);

        Calendar firstQuarterPrevious = Calendar.getInstance();
        firstQuarterPrevious.setTime(thisDate);

        Calendar endQuarterPrevious = Calendar.getInstance();
        endQuarterPrevious.setTime(thisDate);


        // Only the month of this first copy is read; the other two copies are the ones adjusted.
        int month = lastDayQuarterPrevious.get(Calendar.MONTH);

        if (month <= 2) {//quy1
            firstQuarterPrevious.set(Calendar.MONTH, 0);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 2);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 5) {//quy2
            firstQuarterPrevious.set(Calendar.MONTH, 3);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 5);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 8) {//quy3
            firstQuarterPrevious.set(Calendar.MONTH, 6);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 8);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else {//quy4
            firstQuarterPrevious.set(Calendar.MONTH, 9);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 11);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];
        }

        return dates;
    }

    /**
     * Lay thoi gian khoang cach den hien tai
     *
     * @param dateTime : thoi gian can lay khoang cach
     * @param context  : context de lay chuoi hien thi
     * @return : string
     */
    public static String getTimePost(Date dateTime, Context context) {
        // timeMiss is now minus dateTime in milliseconds and picks one unit: minutes below an
        // hour, hours below a day, days below a week, weeks below 30 days, and 30-day months
        // otherwise. Each count is truncated and formatted into the string resource named by the
        // matching CommonEnum.TimePost entry.
        try {
            Date dateTimeNow = Calendar.getInstance().getTime();
            // A dateTime in the future gives a negative timeMiss, which falls into the first
            // branch and is shown as one minute.
            long timeMiss = (dateTimeNow.getTime() - dateTime.getTime());
            if (timeMiss < 60 * 60 * 1000) { // khoang cach gio nho hon 1 h
                // Below one hour timeMiss fits in an int, so casting before dividing loses
                // nothing. For example, 90 seconds gives 1, and anything under a minute, zero or
                // negative is raised to 1.
                int timeOutPost = (int) (timeMiss) / (60 * 1000);
                if (timeOutPost <= 0)
                    timeOutPost = 1;
                return String.format(context.getString(CommonEnum.TimePost.MinutesAgo.getText()),
                        String.valueOf(timeOutPost));
            } else if (timeMiss < 24 * 60 * 60 * 1000) {
                // Example: 5 hours 40 minutes gives 5.
                int timeOutPost = (int) (timeMiss) / (60 * 60 * 1000);
                return String.format(context.getString(CommonEnum.TimePost.HoursAgo.getText()),
                        String.valueOf(timeOutPost));
            } else if (timeMiss < 7 * 24 * 60 * 60 * 1000) {
                // 7 * 24 * 60 * 60 * 1000 is 604,800,000, still inside int range, so this limit
                // does not overflow. For example, 3.5 days gives 3.
                int timeOutPost = (int) (timeMiss) / (60 * 60 * 24 * 1000);
                return String.format(context.getString(CommonEnum.TimePost.DaysAgo.getText()),
                        String.valueOf(timeOutPost));
            } else if (timeMiss < 30L * 24 * 60 * 60 * 1000) {
                // The 30-day limit needs the long literal 30L because 2,592,000,000 exceeds int
                // range. For example, 20 days divided by one week gives 2.
                int timeOutPost = (int) (timeMiss / (60 * 60 * 24 * 7 * 1000));
                return String.format(context.getString(CommonEnum.TimePost.WeeksAgo.getText()),
                        String.valueOf(timeOutPost));
            } else {
                // Months are counted as 30 days, so 45 days gives 1 and 75 days gives 2.
                int timeOutPost = (int) (timeMiss / (60L * 60 * 24 * 30 * 1000));
                return String.format(context.getString(CommonEnum.TimePost.MonthsAgo.getText()),
                        String.valueOf(timeOutPost));
            }
        } catch (Exception e) {
            // Any exception, such as a null dateTime or context, goes to the handler, and the
            // method then returns null.
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Gets time range filter.
     *
     * @param eTimeFilter the e time filter
     * @param rangeDate   the range date
     */
    public static void getTimeRangeFilter(ETimeFilter eTimeFilter, IRangeDateCallback rangeDate) {

        // CUSTOM returns without calling the callback, so the caller keeps its own range. Every
        // other value calls selectedRange once, synchronously, before this method returns.
        if (eTimeFilter == ETimeFilter.CUSTOM) {
            return;
        } else {
            // Both calendars start at the current moment, and each case moves only the fields it
            // needs. Values with no case fall to the default and leave a range of today.
            Calendar calendarFrom = Calendar.getInstance();
            Calendar calendarTo = Calendar.getInstance();
            // Weeks run Monday to Sunday whatever first day the default locale gives.
            calendarFrom.setFirstDayOfWeek(Calendar.MONDAY);
            calendarTo.setFirstDayOfWeek(Calendar.MONDAY);

            switch (eTimeFilter) {
                case LAST_DAY:
                    // For LAST_DAY, both ends are yesterday, so after the times are reset below
                    // the range covers one whole day.
                    calendarFrom.add(Calendar.DAY_OF_MONTH, -1);
                    calendarTo.add(Calendar.DAY_OF_MONTH, -1);
                    break;
                case THIS_WEEK:
                    // getActualMinimum(DAY_OF_WEEK) is SUNDAY. Setting it stays inside the
                    // calendar's current week, which starts on Monday (set above), so this lands
                    // on the coming Sunday and the range is Monday to Sunday of this week.
                    calendarFrom.set(Calendar.DAY_OF_WEEK, calendarFrom.getActualMinimum(Calendar.DAY_OF_WEEK));
                    // Six days back from the coming Sunday is this week's Monday. Example: on
                    // Wednesday 15 May 2024 both calendars land on Sunday 19 May, giving 13 May to
                    // 19 May.
                    calendarFrom.add(Calendar.DAY_OF_MONTH, -6);
                    calendarTo.set(Calendar.DAY_OF_WEEK, calendarTo.getActualMinimum(Calendar.DAY_OF_WEEK));
                    break;
                case LAST_WEEK: //1 tuần tt - bắt đầu tính thứ 2 đến chủ nhật
                    calendarFrom.set(Calendar.DAY_OF_WEEK, calendarFrom.getActualMinimum(Calendar.DAY_OF_WEEK));
                    // Thirteen days before this week's Sunday is the previous Monday, and seven
                    // days before it is the previous Sunday. On 15 May 2024 that gives 6 May to 12
                    // May.
                    calendarFrom.add(Calendar.DAY_OF_MONTH, -13);

                    calendarTo.set(Calendar.DAY_OF_WEEK, calendarTo.getActualMinimum(Calendar.DAY_OF_WEEK));
                    calendarTo.add(Calendar.DAY_OF_MONTH, -7);
                    break;
                case THIS_MONTH:
                    // Day 1 and the month's actual maximum keep both ends in the current month,
                    // whose last day is the 28th to the 31st depending on the month and leap year.
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case LAST_MONTH:
                    // add(MONTH, -1) clamps the day, so 31 March becomes 29 February 2024 rather
                    // than rolling back into March. The maximum is then read for the earlier
                    // month.
                    calendarFrom.add(Calendar.MONTH, -1);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.add(Calendar.MONTH, -1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case THIS_QUARTER:
                    int month = calendarFrom.get(Calendar.MONTH);
                    // Integer division maps the zero-based month to a quarter index from 0 to 3.
                    // For example, August (7) gives 2, which covers months 6 to 8, July to
                    // September.
                    int quarterNthTM = month / 3;

                    calendarFrom.set(Calendar.MONTH, quarterNthTM * 3);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);

                    // Day 1 first, so a day 31 does not roll a 30-day month into the next one.
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, quarterNthTM * 3 + 2);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case LAST_QUARTER: // quy truoc quy hien tai
                    // Going back month % 3 months reaches this quarter's first month, and three
                    // more reach the previous quarter's. From May (4) it moves back 4 to January;
                    // from February (1) it moves back 4 to October of the previous year.
                    calendarFrom.add(Calendar.MONTH, -(calendarFrom.get(Calendar.MONTH) % 3) - 3);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);

                    // Two months after calendarFrom's day 1, so the end keeps its year (October to
                    // December of the previous year when run in the first quarter).
                    calendarTo.setTime(calendarFrom.getTime());
                    calendarTo.add(Calendar.MONTH, 2);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                // Fixed quarters and months use the current year. Cases ending in a 31-day month
                // set the month directly, since today's day number always fits. Cases ending in a
                // 30-day month or February set day 1 first, so a day 30 or 31 does not roll the
                // end into the following month.
                case QUARTER_1:
                    //quy1
                    calendarFrom.set(Calendar.MONTH, 0);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 2);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case QUARTER_2:
                    //quy2
                    calendarFrom.set(Calendar.MONTH, 3);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 5);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case QUARTER_3:
                    //quy3
                    calendarFrom.set(Calendar.MONTH, 6);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 8);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case QUARTER_4:
                    //quy4
                    calendarFrom.set(Calendar.MONTH, 9);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 11);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case THIS_YEAR:
                    // DAY_OF_YEAR runs from 1 to 365, or 366 in a leap year, so the two ends are 1
                    // January and 31 December.
                    calendarFrom.set(Calendar.DAY_OF_YEAR, 1);
                    calendarTo.set(Calendar.DAY_OF_YEAR, calendarTo.getActualMaximum(Calendar.DAY_OF_YEAR));
                    break;
                case LAST_YEAR:
                    // add(YEAR, -1) on 29 February moves to 28 February of the previous year,
                    // which is still the right year before the day of year is set.
                    calendarFrom.add(Calendar.YEAR, -1);
                    calendarFrom.set(Calendar.DAY_OF_YEAR, 1);
                    calendarTo.add(Calendar.YEAR, -1);
                    calendarTo.set(Calendar.DAY_OF_YEAR, calendarTo.getActualMaximum(Calendar.DAY_OF_YEAR));
                    break;
                case LAST_7_DAYS: // 7 ngay gan nhat, tinh ca hom nay
                    // Only the start moves: six days back plus today makes seven days, and the end
                    // stays today.
                    calendarFrom.add(Calendar.DAY_OF_MONTH, -6);
                    break;
                case LAST_30_DAYS: // 30 ngay gan nhat, tinh ca hom nay
                    // 29 days back plus today covers 30 days.
                    calendarFrom.add(Calendar.DAY_OF_MONTH, -29);
                    break;
                case JANUARY:
                    calendarFrom.set(Calendar.MONTH, 0);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 0);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case FEBRUARY:
                    calendarFrom.set(Calendar.MONTH, 1);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    // February has 28 or 29 days, so without day 1 set first, a run on the 30th
                    // would resolve to early March.
                    calendarTo.set(Calendar.MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case MARCH:
                    calendarFrom.set(Calendar.MONTH, 2);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 2);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case APRIL:
                    calendarFrom.set(Calendar.MONTH, 3);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 3);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case MAY:
                    calendarFrom.set(Calendar.MONTH, 4);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 4);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case JUNE:
                    calendarFrom.set(Calendar.MONTH, 5);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 5);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case JULY:
                    calendarFrom.set(Calendar.MONTH, 6);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 6);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case AUGUST:
                    calendarFrom.set(Calendar.MONTH, 7);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 7);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case SEPTEMBER:
                    calendarFrom.set(Calendar.MONTH, 8);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 8);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case OCTOBER:
                    calendarFrom.set(Calendar.MONTH, 9);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 9);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case NOVEMBER:
                    calendarFrom.set(Calendar.MONTH, 10);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 10);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                case DECEMBER:
                    calendarFrom.set(Calendar.MONTH, 11);
                    calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                    calendarTo.set(Calendar.MONTH, 11);
                    calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;

                default:
                    break;
            }

            // The times are reset after the switch, so every case gets a start at 00:00:00.000 and
            // an end at 23:59:59.999, making both end days inclusive.
            resetTimeInDayToStart(calendarFrom);
            resetTimeInDayToEnd(calendarTo);

            // Both calendars are new instances passed to the callback; this method does not touch
            // them afterwards.
            rangeDate.selectedRange(calendarFrom, calendarTo);
        }

    }

    /**
     * Kiem tra hai thoi gian co cung ngay hay khong
     */
    private static boolean isSameTime(Calendar calendar1, Calendar calendar2) {
        try {

            // Compares only the date fields, each read in its own calendar's time zone, so 00:00
            // and 23:59 of the same day match. A null argument throws inside the try, and the
            // result is then false.
            return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
                    && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;

    }

    /**
     * dùng để check 2 DateTime có nằm trong cùng 1 tuần hay không
     */
    public static boolean isSameWeek(DateTime time1, DateTime time2) {
        // Joda weeks are ISO weeks starting on Monday. The year compared is the week-based year.
        return time1.getWeekOfWeekyear() == time2.getWeekOfWeekyear() && time1.getWeekyear() == time2.getWeekyear();
    }

    /**
     * Reset thoi gian trong ngay ve cuoi ngay
     */
    private static void resetTimeInDayToEnd(Calendar calendar) {
        // Uses each field's actual maximum (23, 59, 59 and 999), so the end is the last
        // millisecond of the calendar's current day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
    }

    /**
     * Reset thoi gian trong ngay ve dau ngay
     */
    private static void resetTimeInDayToStart(Calendar calendar) {
        // The minimums are all 0, so the calendar is set to midnight of its current date.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * check khoang thoi gian co nam trong cung 1 ngay hay khong
     */
    private static int timeRangeIsDay(Calendar calendarFrom, Calendar calendarTo) {
        try {

            // Returns 1 when both calendars fall on the same date regardless of time, and -1
            // otherwise, including when the comparison fails.
            if (isSameTime(calendarFrom, calendarTo)) return 1;
            return -1;

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return -1;
    }

    /**
     * check khoang thoi gian co phai toan bo ngay trong thang hay khong
     */
    private static int timeRangeIsMonth(Calendar calendarFrom, Calendar calendarTo) {
        try {
            Calendar calendarFrom1;
            // Checks each month of calendarFrom's year in turn. It returns that month's number, 1
            // to 12, when the range runs from day 1 to the last day of the month, and -1
            // otherwise. Example: 1 February 2024 to 29 February 2024 returns 2.
            Calendar calendarTo1 = Calendar.getInstance();
            calendarFrom1 = Calendar.getInstance();
            calendarFrom1.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
            calendarTo1.set(Calendar.YEAR, calendarTo.get(Calendar.YEAR));

            for (int i = 1; i <= 12; i++) {
                calendarFrom1.set(Calendar.MONTH, i - 1);
                // Month and day are set before the next read, so a current day such as the 31st
                // cannot roll the candidate start into the following month.
                calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);
                Date[] tmp = getThisMonth(calendarFrom1.getTime());
                // calendarTo1 takes its whole date from getThisMonth, so the year compared for the
                // end is also calendarFrom's year.
                calendarTo1.setTime(tmp[1]);

                if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                    return i;
                }
            }

            return -1;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return -1;

    }

    /**
     * check khoang thoi gian co phai toan bo ngay/thang trong quy hay khong
     */
    public static int timeRangeIsQuarter(Calendar calendarFrom, Calendar calendarTo) {
        // The candidates are built from the current date and their year is never set, so only
        // quarters of the current year can match. The result is 1 to 4 when both the first and
        // last day match exactly, and -1 otherwise.
        try {
            Calendar calendarFrom1;
            Calendar calendarTo1 = Calendar.getInstance();
            calendarFrom1 = Calendar.getInstance();

            for (int i = 1; i <= 4; i++) {
                if (i == 1) { // quy 1 :  tháng 1,2,3               => 1-3-31
                    // The quarter ends are fixed days: 31 March, 30 June, 30 September and 31
                    // December. Month and day are both set before isSameTime reads the candidate,
                    // so today's day number cannot roll the month.
                    calendarFrom1.set(Calendar.MONTH, 0);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 2);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 31);


                    // Example: run in 2024, 1 January 2024 to 31 March 2024 returns 1, while the
                    // same days of 2023 return -1.
                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 1;
                    }


                } else if (i == 2) {// quy 2 :  tháng 4,5,6               => 1-6-30
                    calendarFrom1.set(Calendar.MONTH, 3);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 5);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 30);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 2;
                    }
                } else if (i == 3) {// quy 3 :  tháng 7,8,9               => 1-9-30
                    calendarFrom1.set(Calendar.MONTH, 6);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 8);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 30);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 3;
                    }

                } else {// quy 4 :  tháng 10,11,12               => 1-12-31
                    calendarFrom1.set(Calendar.MONTH, 9);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 11);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 31);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 4;
                    }
                }
            }

            return -1;


        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return -1;

    }

    /**
     * check khoang thoi gian co phai toan bo ngay/thang trong quy hay khong
     */
    private static int timeRangeIsQuarterCompareYear(Calendar calendarFrom, Calendar calendarTo) {
        // Makes the same checks as timeRangeIsQuarter, but the candidate start takes
        // calendarFrom's year and the candidate end takes calendarTo's year, so ranges in any year
        // can match. For example, 1 October 2023 to 31 December 2023 returns 4.
        try {
            Calendar calendarFrom1;
            Calendar calendarTo1 = Calendar.getInstance();
            calendarFrom1 = Calendar.getInstance();
            calendarFrom1.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
            calendarTo1.set(Calendar.YEAR, calendarTo.get(Calendar.YEAR));

            for (int i = 1; i <= 4; i++) {
                if (i == 1) { // quy 1 :  tháng 1,2,3               => 1-3-31
                    calendarFrom1.set(Calendar.MONTH, 0);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 2);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 31);


                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 1;
                    }


                } else if (i == 2) {// quy 2 :  tháng 4,5,6               => 1-6-30
                    calendarFrom1.set(Calendar.MONTH, 3);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 5);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 30);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 2;
                    }
                } else if (i == 3) {// quy 3 :  tháng 7,8,9               => 1-9-30
                    calendarFrom1.set(Calendar.MONTH, 6);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 8);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 30);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 3;
                    }

                } else {// quy 4 :  tháng 10,11,12               => 1-12-31
                    calendarFrom1.set(Calendar.MONTH, 9);
                    calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);

                    calendarTo1.set(Calendar.MONTH, 11);
                    calendarTo1.set(Calendar.DAY_OF_MONTH, 31);

                    if (isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1)) {
                        return 4;
                    }
                }
            }

            return -1;


        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return -1;

    }

    /**
     * check khoang thoi gian co phai toan bo ngay/thang/quy trong nam hay khong
     */
    private static boolean timeRangeIsYear(Calendar calendarFrom, Calendar calendarTo) {
        try {
            // True when calendarFrom is 1 January of its own year and calendarTo is 31 December of
            // its own year. The two years are not compared with each other, so 1 January 2022 to
            // 31 December 2023 also returns true.
            Calendar calendarFrom1 = Calendar.getInstance();
            calendarFrom1.set(Calendar.MONTH, 0);
            calendarFrom1.set(Calendar.DAY_OF_MONTH, 1);
            calendarFrom1.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));

            Calendar calendarTo1 = Calendar.getInstance();
            calendarTo1.set(Calendar.MONTH, 11);
            calendarTo1.set(Calendar.DAY_OF_MONTH, 31);
            calendarTo1.set(Calendar.YEAR, calendarTo.get(Calendar.YEAR));

            return isSameTime(calendarFrom, calendarFrom1) && isSameTime(calendarTo, calendarTo1);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return false;

    }

    /**
     * Callback tra ve khoang thoi gian da chon
     * interface
     */
    public interface IRangeDateCallback {
        /**
         * Selected range.
         *
         * @param calendarFrom : Kieu calendar tu ngay
         * @param calendarTo   : Kieu calendar toi ngay
         */
        void selectedRange(Calendar calendarFrom, Calendar calendarTo);
    }

    /**
     * Gets six month after.
     *
     * @return start date , end date
     */
    public static Date[] getSixMonthAfter(Calendar calendar) {
        Date[] dates = new Date[2];

        Calendar calendar1 = Calendar.getInstance();
        // Works like the no-argument version, but the year comes from the given calendar, whose
        // time is copied into a new instance so the argument is only read. The result is 1 July to
        // 31 December of that year at 00:00.
        calendar1.setTime(calendar.getTime());
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        //set start date
        calendar1.set(Calendar.MONTH, 6);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        dates[0] = calendar1.getTime();

        //set end date
        calendar1.set(Calendar.MONTH, 11);
        calendar1.set(Calendar.DAY_OF_MONTH, 31);
        dates[1] = calendar1.getTime();

        return dates;
    }

    /**
     * Gets six month before.
     *
     * @return start date , end date
     */
    public static Date[] getSixMonthBefore(Calendar calendar) {
        Date[] dates = new Date[2];

        Calendar calendar1 = Calendar.getInstance();
        // Works like getSixMonthBefore() but takes the year from the passed calendar, which is
        // left unchanged. The result is 1 January to 30 June of that year at 00:00.
        calendar1.setTime(calendar.getTime());
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        //set start date
        calendar1.set(Calendar.MONTH, 0);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        dates[0] = calendar1.getTime();

        //set end date
        calendar1.set(Calendar.MONTH, 5);
        calendar1.set(Calendar.DAY_OF_MONTH, 30);
        dates[1] = calendar1.getTime();

        return dates;
    }

    /**
     * Gets month.
     *
     * @param month month number : 0,1,2,...,10,11
     * @param year  the year
     * @return start date , end date
     */
    public static Date[] getMonth(int month, int year) {
        Date[] dates = new Date[2];
        try {
            Calendar calendar = Calendar.getInstance();
            // Year, month and day 1 are set before any read, so they resolve as one date. For
            // example, month 1 with year 2023 gives 1 February 2023 and 28 February 2023 at 00:00.
            // A month outside 0 to 11 rolls into a neighbouring year under the lenient Calendar.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int firstDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfMonth - 1));

            dates[0] = calendar.getTime();

            //get last day of month
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // One day back from the first of the next month is the last day of the requested
            // month.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            dates[1] = calendar.getTime();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return dates;
    }

    /**
     * Gets this quarter.
     *
     * @param year   the year
     * @param toDate the to date
     * @return start date, end date
     */
    public static Date[] getThisQuarter(Date toDate, int year) {

        Date[] dates = new Date[2];

        // Uses the same quarter selection as getThisQuarter(Date), except that the three copies
        // take the given year in place of toDate's year. Example: toDate 10 August 2024 with year
        // 2022 gives month 7, the third branch, and 1 July 2022 to 30 September 2022 at 00:00.
        Calendar lastDayQuarterPrevious = Calendar.getInstance();
        lastDayQuarterPrevious.setTime(toDate);
        // The year is overwritten before the month is read. A toDate of 29 February moved into a
        // non-leap year resolves to 1 March, which is still in the first quarter.
        lastDayQuarterPrevious.set(Calendar.YEAR, year);

        Calendar firstQuarterPrevious = Calendar.getInstance();
        firstQuarterPrevious.setTime(toDate);
        firstQuarterPrevious.set(Calendar.YEAR, year);

        Calendar endQuarterPrevious = Calendar.getInstance();
        endQuarterPrevious.setTime(toDate);
        endQuarterPrevious.set(Calendar.YEAR, year);


        int month = lastDayQuarterPrevious.get(Calendar.MONTH);

        if (month <= 2) {//quy1
            firstQuarterPrevious.set(Calendar.MONTH, 0);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 2);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 5) {//quy2
            firstQuarterPrevious.set(Calendar.MONTH, 3);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 5);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else if (month <= 8) {//quy3
            firstQuarterPrevious.set(Calendar.MONTH, 6);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 8);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];

        } else {//quy4
            firstQuarterPrevious.set(Calendar.MONTH, 9);
            firstQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            endQuarterPrevious.set(Calendar.MONTH, 11);
            endQuarterPrevious.set(Calendar.DAY_OF_MONTH, 1);

            dates[0] = getThisMonth(firstQuarterPrevious.getTime())[0];
            dates[1] = getThisMonth(endQuarterPrevious.getTime())[1];
        }

        return dates;
    }
}
