/*
 * Holds nothing; creating and sending one is the entire signal.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class NewEvaluateEvent {
    public NewEvaluateEvent() {
    }
}
