/*
 * An event with no data; receivers distinguish it purely by its class.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class NewEmailEvent {
    public NewEmailEvent() {
    }
}
