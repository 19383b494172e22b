/*
 * Formats, parses and labels dates for display. ISO-8601 strings are parsed by the Joda parser in
 * the default zone, turned into java.util.Date, and printed with SimpleDateFormat using the
 * pattern constants. The relative labels ("time ago", today or tomorrow) compare a parsed instant
 * with the current Calendar and fetch Android string resources through a Context. Failure handling
 * differs by method: some return null, one falls back to the current time, and the ISO parser
 * throws. All methods are static, and most build a new SimpleDateFormat on each call.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.calendarweek.CalendarData;

public class DateTimeUtils {

    public static final String DAY_MONTH_YEAR_PATTERN = "dd/MM/yyyy";
    public static final String ONLY_YEAR_PATTERN = "yyyy";
    public static final String ONLY_MONTH_PATTERN = "MM";
    public static final String SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    public static final String SERVER_DATE_TIME_PATTERN_12H = "yyyy-MM-dd hh:mm:ss aa";
    public static final String SERVER_DATE_TIME_PATTERN_MISA = "dd/MM/yyyy hh:mm:ss";
    public static final String SERVER_DATE_TIME_PATTERN_MISA_24H_FULL = "dd/MM/yyyy HH:mm:ss";
    public static final String SERVER_DATE_TIME_PATTERN_MISA_24H = "dd/MM/yyyy HH:mm";
    public static final String YEAR_MONTH_DAY_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy hh:mm a";
    public static final String DATE_TIME_PATTERN_24 = "dd/MM/yyyy HH:mm";
    public static final String TIME_12_PATTERN = "hh:mm aa";
    public static final String TIME_24_PATTERN = "HH:mm";
    public static final String IMAGE_DATE_FORMAT = "yyyyMMdd";
    public static final String DAY_MONTH_YEAR_FORMAT = "dd-MM-yyyy";
    public static final String MONTH_YEAR_FORMAT = "EEEE, dd MMMM, yyyy";
    public static final String MONTH_YEAR = "MM/yyyy";
    public static final String DAY_IN_WEEK = "EEEE";
    public static final String DAY_FORMAT = "dd";

    /**
     * Convert an ISO date time string to the given format
     */
    public static String convertDateTime(String datetime, String formatString) {
        // Uses the Joda ISO parser, so text it cannot parse throws IllegalArgumentException here
        // instead of giving null like the SimpleDateFormat helpers.
        DateTime dtime = getDateFromString(datetime);
        long time = dtime.getMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return convertServerTime(cal.getTime(), formatString);
    }

    public static String convertDateTimeToDefaultFormat(String datetime){
        // Reads 12-hour English text and prints the ISO pattern with millis and the default zone's
        // offset. For example, "05:30:00 PM" becomes "17:30:00.000" plus the offset. Returns null
        // on a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH);
        try {
            Date time = sdf.parse(datetime);
            time.getTime();
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);
            return sdf2.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String convertDateToString(Date date, String pattern) {
        if (date == null)
            return null;
        SimpleDateFormat df;
        Locale locale = Locale.getDefault();
        // The default locale makes day and month names (EEEE, MMMM) follow the device language. A
        // null date returns null, not "".
        SimpleDateFormat simpleFormater = new SimpleDateFormat(pattern, locale);
        df = simpleFormater;

        return getDateTimeString(date, df);
    }

    /**
     * Format a date with the given pattern in the default locale
     */
    public static String convertServerTime(Date date, String dateFormatString) {
        // A null date returns "", unlike convertDateToString, which returns null.
        String result = "";
        if (date == null) {
            return result;
        } else {
            SimpleDateFormat formatter = null;
            Locale locale = Locale.getDefault();
            formatter = new SimpleDateFormat(dateFormatString, locale);
            result = formatter.format(date);
            return result;
        }
    }

    public static String convertTime12ToTime24(String time) {
        // No locale is given, so the AM/PM markers are those of the default locale. Where those
        // are "AM"/"PM", "05:30 PM" becomes "17:30". A parse failure returns null.
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_24_PATTERN);
        SimpleDateFormat formatter2 = new SimpleDateFormat(TIME_12_PATTERN);
        try {
            return formatter.format(formatter2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the reverse of convertTime12ToTime24. For example, "17:30" becomes "05:30 PM" where
     * the default locale's markers are "PM". A parse failure returns null.
     */
    public static String convertTime24ToTime12(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_24_PATTERN);
        SimpleDateFormat formatter2 = new SimpleDateFormat(TIME_12_PATTERN);
        try {
            return formatter2.format(formatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date convertStringToDate(String pattern, String date, Locale locale) {
        Date dateTime = null;
        try {
            // A null locale falls back to English.
            SimpleDateFormat dateFormat = locale != null
                    ? new SimpleDateFormat(pattern, locale)
                    : new SimpleDateFormat(pattern, Locale.ENGLISH);
            // Empty or null input, as judged by MISACommon.isNullOrEmpty, gives the current time.
            // A parse failure goes to handleException and leaves the result null.
            if (!MISACommon.isNullOrEmpty(date)) {
                dateTime = dateFormat.parse(date);
            } else {
                Calendar c = Calendar.getInstance();
                dateTime = c.getTime();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return dateTime;
    }

    public static CalendarData getCalendarData(Date date) {
        CalendarData calendarData = null;
        // Each field is printed and then parsed back. Because MM gives 1 to 12, the month here is
        // one-based, unlike Calendar.MONTH. A null date makes parseInt receive null and throw
        // NumberFormatException.
        calendarData = new CalendarData(Integer.parseInt(convertDateToString(date, ONLY_YEAR_PATTERN)),
                Integer.parseInt(convertDateToString(date, ONLY_MONTH_PATTERN)),
                Integer.parseInt(convertDateToString(date, DAY_FORMAT)));
        return calendarData;
    }

    /**
     * No null check is made, so callers must pass a date. convertDateToString checks for null
     * before calling.
     */
    public static String getDateTimeString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * A fresh instance is returned on each call, so callers such as getTimeAgoLabel can change it
     * freely.
     */
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getFirstDayOfWeek() {
        // Steps back one day at a time until DAY_OF_WEEK is 2 (Monday). On a Monday it returns
        // today, and the time of day is kept.
        Calendar now = (Calendar) Calendar.getInstance().clone();
        while (now.get(Calendar.DAY_OF_WEEK) != 2) {
            now.add(Calendar.DAY_OF_MONTH, -1);
        }
        return now;
    }

    public static Calendar getLastDayOfWeek() {
        // Steps forward until DAY_OF_WEEK is 1 (Sunday). On a Sunday it returns today, and the
        // time of day is kept.
        Calendar now = (Calendar) Calendar.getInstance().clone();
        int firstDayOfTheWeek = now.getFirstDayOfWeek();
        while (now.get(Calendar.DAY_OF_WEEK) != 1) {
            now.add(Calendar.DAY_OF_MONTH, 1);
        }
        return now;
    }

    public static String getFirstDateOfMonth(String pattern, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The month is the zero-based Calendar.MONTH, so 0 is January.
        cal.set(Calendar.MONTH, month);
        // get the first day of the month
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(firstDayOfMonth);
    }

    public static String getLastDateOfMonth(String pattern, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        // getActualMaximum reads the length of whatever month the calendar holds after the year
        // and month are set.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfMonth = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(lastDayOfMonth);
    }

    public static String getTimeAgoLabel(Context mContext, String time) {
        DateTime dateTime = DateTimeUtils.getDateFromString(time);
        long checkTime = dateTime.getMillis();
        Calendar mCurrentCalendar = DateTimeUtils.getCurrentCalendar();
        mCurrentCalendar.setTimeInMillis(checkTime);
        Calendar now = Calendar.getInstance();
        long diff = now.getTimeInMillis() - checkTime;
        String label = null;
        int seconds = 1 * 1000;
        int minutes = 60 * seconds;
        int hour = 60 * minutes;
        int day = 24 * hour;
        // week is 604,800,000 ms, which fits in an int. Four weeks is 2,419,200,000, which is past
        // Integer.MAX_VALUE, so the comparisons below use 4L.
        int week = 7 * day;
        // Passes when either the month or the year matches now, or the time is under four weeks ago.
        if (diff > 0 && (mCurrentCalendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                || mCurrentCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                || diff < 4L * week)) {
            // This branch is entered for the same day-of-month or anything under 24 hours old.
            // When it is the same day-of-month but a day or more old, none of the returns inside
            // fire, and the date format is used.
            if (mCurrentCalendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH) || diff < day) {
                // The cutoff is 59 seconds. For example, 45,000 ms gives the "just" label.
                if (diff < (minutes - 1000)) {
                    return mContext.getString(R.string.common_label_time_just);
                }
                if (diff < (hour - minutes)) {
                    // diff / minutes is long division, so Math.ceil sees a whole number and the
                    // count is truncated. For example, 150,000 ms gives 2.
                    return mContext.getString(R.string.common_label_time_minute_ago, (int) Math.ceil(diff / minutes) != 0 ? String.valueOf((int)Math.ceil(diff / minutes)) : mContext.getString(R.string.common_label_time_just));
                }
                if (diff < day) {
                    // Hours are truncated the same way. For example, 5,400,000 ms (90 minutes)
                    // gives 1.
                    return mContext.getString(R.string.comment_label_time_hour_ago, String.valueOf((int) Math.ceil(diff / hour)));
                }
            } else if (diff < week) {
                // Reached only when diff is at least one day. For example, 3.5 days of millis
                // divides to 3.
                label = mContext.getString(R.string.comment_label_time_day_ago, (int) Math.ceil(diff / day) != 0 ? String.valueOf((int)Math.ceil(diff / day)) : String.valueOf(1));
                return label;
            } else if (diff < 4L * week) {
                // Covers 7 to under 28 days, which gives 1 to 3 weeks.
                label = mContext.getString(R.string.comment_label_time_week_ago, (int) Math.ceil(diff / week) != 0 ? String.valueOf((int) Math.ceil(diff / week)) : String.valueOf(1));
                return  label;
            }
        }
        // Reached for future or zero diffs, older times, and the same-day-of-month case above. The
        // date is then shown as dd/MM/yyyy in the default zone.
        if (TextUtils.isEmpty(label)) {
            return DateTimeUtils.convertDateToString(mCurrentCalendar.getTime(), DAY_MONTH_YEAR_PATTERN);
        }
        return label;
    }

    public static String getTimeInterview(Context mContext, String time) {
        Calendar mCurrentCalendar = DateTimeUtils.getCurrentCalendar();
        DateTime dateTime = DateTimeUtils.getDateFromString(time);
        long checkTime = dateTime.getMillis();
        mCurrentCalendar.setTimeInMillis(checkTime);
        Calendar now = Calendar.getInstance();
        long nowMillis = now.getTimeInMillis();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Both outcomes of this test end in dd/MM/yyyy unless the yyyyMMdd comparison inside finds
        // today or tomorrow.
        if (mCurrentCalendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                || mCurrentCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                || mCurrentCalendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)) {
            // Dates are compared as yyyyMMdd integers in the default zone. "Tomorrow" matches the
            // value of the next calendar day.
            int intDateInterview = Integer.parseInt(convertServerTime(DateTime.parse(time).toDate(), IMAGE_DATE_FORMAT));
            int intDateNow = Integer.parseInt(convertServerTime(DateTime.now().toDate(), IMAGE_DATE_FORMAT));
            // tomorrow is the current moment plus one calendar day in the default zone.
            int intDateTomorrow = Integer.parseInt(convertServerTime(tomorrow.getTime(), IMAGE_DATE_FORMAT));
            // Equal eight-digit values mean the same calendar day at any hour. So an interview
            // later today, or one earlier today, is labelled today.
            if (intDateInterview == intDateNow) {
                return mContext.getString(R.string.comment_label_today);
            } else if (intDateInterview == intDateTomorrow) {
                return mContext.getString(R.string.comment_label_tomorrow);
            } else {
                return convertDateTime(time, DAY_MONTH_YEAR_PATTERN);
            }
        }
        return convertDateTime(time, DAY_MONTH_YEAR_PATTERN);
    }

    /**
     * Parses with the default locale and returns null when parsing fails.
     */
    public static Date getDateFromString(String date, String pattern) {
        Date dateTime = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            dateTime = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }

        return dateTime;
    }

    public static DateTime getDateFromString(String date) {
        // dateTimeParser accepts a date alone or a date with time and an optional offset. Text
        // without an offset is read in the default zone, and text with one is converted to it.
        DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.getDefault());
        return dateTimeFormatter.parseDateTime(date);
    }

    /**
     * Gives the number of days in the current month, for example 30 while it is April.
     */
    public static int getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
