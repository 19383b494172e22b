/*
 * Pairs a date with a text label and finds, in a list of such pairs, the first one whose date
 * falls on the same calendar day as a given date. Days match by year and day of year in the
 * default calendar, so the time of day is ignored.
 */
package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SubTitle {
    private final Date date;
    private final String title;

    public SubTitle(Date date, String title) {
        this.date = date;
        this.title = title;
    }

    /**
     * Returns null when the list is null, empty or has no match. If several entries fall on the
     * same day, the earliest in list order wins.
     */
    public static SubTitle getByDate(ArrayList<SubTitle> subTitles, Date date) {
        SubTitle title = null;
        if (subTitles != null && subTitles.size() > 0) {
            for (SubTitle subTitle : subTitles) {
                if (isSameDay(subTitle.getDate(), date)) {
                    title = subTitle;
                    break;
                }
            }
        }
        return title;
    }

    private static boolean isSameDay(final Date date1, final Date date2) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
