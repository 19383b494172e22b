/*
 * Re-login hook that repeats the council-schedule request with the container, id and callback held
 * by the CouncilErrorHandler that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

// Requests the council schedule again after re-login
public class CouncilReLoginCallback implements ICallbackReLogin {
    private final CouncilErrorHandler errorHandler;

    public CouncilReLoginCallback(CouncilErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        // The retry reruns the full public method, including its network check and isRelogin gate,
        // and subscribes a new error handler.
        errorHandler.model.getScheduleCouncil(errorHandler.disposable, errorHandler.i, errorHandler.response);
    }
}
