/*
 * Retry callback for changeViewV2: when invoked it calls changeViewV2 again with the disposable
 * group, notification id and callback stored in the wrapped error handler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class ChangeViewV2Retry implements ICallbackReLogin {
    public final ChangeViewV2Error error;

    public ChangeViewV2Retry(ChangeViewV2Error error) {
        this.error = error;
    }

    @Override
    public void onCallbackReLogin() {
        error.model.changeViewV2(error.disposable, error.notificationId, error.response);
    }
}
