/*
 * An empty event type; no payload comes with it when it is delivered.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class OnReceiverRateFast {
    public OnReceiverRateFast() {
    }
}
