/*
 * Retry callback for markAllAsRead: when invoked it calls markAllAsRead again with the disposable
 * group and callback stored in the wrapped error handler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class MarkAllAsReadRetry implements ICallbackReLogin {
    public final MarkAllAsReadError error;

    public MarkAllAsReadRetry(MarkAllAsReadError error) {
        this.error = error;
    }

    @Override
    public void onCallbackReLogin() {
        error.model.markAllAsRead(error.disposable, error.response);
    }
}
