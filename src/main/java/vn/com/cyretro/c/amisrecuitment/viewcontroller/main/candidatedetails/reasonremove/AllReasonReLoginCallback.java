/*
 * When invoked as a re-login callback, calls getAllReason again with the model, disposable and
 * callback held by its AllReasonErrorHandler.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class AllReasonReLoginCallback implements ICallbackReLogin {
    private final AllReasonErrorHandler errorHandler;

    AllReasonReLoginCallback(AllReasonErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getAllReason(errorHandler.disposable, errorHandler.callback);
    }
}
