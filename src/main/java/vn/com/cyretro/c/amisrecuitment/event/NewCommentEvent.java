/*
 * A marker event with no fields; its type is the only information.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class NewCommentEvent {
    public NewCommentEvent() {
    }
}
