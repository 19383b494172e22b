/*
 * Retry callback for the new-status request: when invoked it calls changeNewStatus again with the
 * disposable group and callback saved in the wrapped error handler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class ChangeNewStatusRetry implements ICallbackReLogin {
    public final ChangeNewStatusError error;

    public ChangeNewStatusRetry(ChangeNewStatusError error) {
        this.error = error;
    }

    @Override
    public void onCallbackReLogin() {
        error.model.changeNewStatus(error.disposable, error.response);
    }
}
