package vn.com.cyretro.c.amisrecuitment.event;

/**
 * Carries the number of scheduled events for the calendar badge.
 */
public class CountCalendarEvent {
    private int count;

    public CountCalendarEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
