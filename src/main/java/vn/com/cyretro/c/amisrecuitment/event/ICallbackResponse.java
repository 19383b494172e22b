/*
 * A generic callback: success delivers a value of type V, and failure delivers nothing.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public interface ICallbackResponse<V> {
    void iCallbackResponse(V response);
    void iCallbackFail();
}
