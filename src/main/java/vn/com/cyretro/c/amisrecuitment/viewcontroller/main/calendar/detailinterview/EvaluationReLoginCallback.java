/*
 * Re-login hook that repeats the evaluation request with the container, id and callback taken from
 * the EvaluationErrorHandler that built it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

// Requests the candidate evaluation again after re-login
public class EvaluationReLoginCallback implements ICallbackReLogin {
    private final EvaluationErrorHandler errorHandler;

    public EvaluationReLoginCallback(EvaluationErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        // Going through the public method reapplies the network and isRelogin checks and attaches
        // a new error handler.
        errorHandler.model.getCandidateEvaluation(errorHandler.disposable, errorHandler.i, errorHandler.response);
    }
}
