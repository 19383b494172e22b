package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

/**
 * Lets the contents of a calendar cell come from any implementation.
 */
public interface DayViewAdapter {
    /** Builds the child views of the given calendar cell. */
    void makeCellView(CalendarCellView parent);
}
