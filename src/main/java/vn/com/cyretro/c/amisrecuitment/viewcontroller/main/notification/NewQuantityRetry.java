/*
 * Retry callback for the new-count request: when invoked it calls getNewQuantityNoties again with
 * the disposable group and callback stored in the wrapped error handler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class NewQuantityRetry implements ICallbackReLogin {
    public final NewQuantityError error;

    public NewQuantityRetry(NewQuantityError error) {
        this.error = error;
    }

    @Override
    public void onCallbackReLogin() {
        error.model.getNewQuantityNoties(error.disposable, error.response);
    }
}
