/*
 * A signal type with no fields; an instance carries nothing beyond its class.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class EvaluateSuccessEvent {
    public EvaluateSuccessEvent() {
    }
}
