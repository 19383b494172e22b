/*
 * After a re-login, repeats the evaluation-request fetch with the model, disposable set and
 * response callback held by the RequestEvaluationErrorHandler that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class RequestEvaluationReLoginCallback implements ICallbackReLogin {
    public final RequestEvaluationErrorHandler handler;

    public RequestEvaluationReLoginCallback(RequestEvaluationErrorHandler errorHandler) {
        this.handler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.getRequestEvaluations(handler.disposable, handler.response);
    }
}
