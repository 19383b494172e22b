/*
 * Retry callback for changeView: when invoked it calls changeView again with the disposable group,
 * type and callback stored in the wrapped error handler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class ChangeViewRetry implements ICallbackReLogin {
    public final ChangeViewError error;

    public ChangeViewRetry(ChangeViewError error) {
        this.error = error;
    }

    @Override
    public void onCallbackReLogin() {
        error.model.changeView(error.disposable, error.type, error.response);
    }
}
