/*
 * No data is attached; the event's class is its meaning.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
