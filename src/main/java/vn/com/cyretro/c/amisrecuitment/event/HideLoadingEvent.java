/*
 * Has no state; posting an instance is the whole message.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class HideLoadingEvent {
    public HideLoadingEvent() {
    }
}
