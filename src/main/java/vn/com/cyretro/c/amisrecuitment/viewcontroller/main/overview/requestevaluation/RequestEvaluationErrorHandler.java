/*
 * Handles errors from the evaluation-request stream by passing them to ContextCommon.handleError
 * with a re-login callback. It keeps the model, the response callback and the disposable set so
 * that the callback can repeat the same request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class RequestEvaluationErrorHandler implements Consumer<Throwable> {

    public final RequestEvaluationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;

    public RequestEvaluationErrorHandler(RequestEvaluationModel model, ICallbackResponse response, CompositeDisposable disposable) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Each error builds a new RequestEvaluationReLoginCallback that wraps this handler.
        ContextCommon.handleError(model.context, throwable, response, new RequestEvaluationReLoginCallback(this));
    }
}
