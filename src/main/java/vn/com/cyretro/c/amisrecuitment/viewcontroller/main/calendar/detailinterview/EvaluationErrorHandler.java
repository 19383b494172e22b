/*
 * Error consumer for the evaluation request. It forwards the failure, the model's context and the
 * caller's callback to ContextCommon.handleError, along with an EvaluationReLoginCallback that
 * reads these fields to call getCandidateEvaluation again with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class EvaluationErrorHandler implements Consumer<Throwable> {
    final DetailInterviewModel model;
    final ICallbackResponse response;
    final CompositeDisposable disposable;
    /**
     * Id of the evaluated candidate; reused unchanged by the retry.
     */
    final int i;

    public EvaluationErrorHandler(DetailInterviewModel model, ICallbackResponse response, CompositeDisposable disposable, int id) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
        this.i = id;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        // Each error creates its own re-login callback bound to this handler's stored request
        // arguments.
        ContextCommon.handleError(model.context, throwable, response, new EvaluationReLoginCallback(this));
    }
}
