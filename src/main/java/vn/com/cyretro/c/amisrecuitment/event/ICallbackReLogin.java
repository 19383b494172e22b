/*
 * A single no-argument callback, so it can be written as a lambda.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public interface ICallbackReLogin {
    void onCallbackReLogin();
}
