/*
 * Lets callers restyle a calendar cell view for its given date.
 */
package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import java.util.Date;

public interface CalendarCellDecorator {

    public void decorate(CalendarCellView cellView, Date date);
}
