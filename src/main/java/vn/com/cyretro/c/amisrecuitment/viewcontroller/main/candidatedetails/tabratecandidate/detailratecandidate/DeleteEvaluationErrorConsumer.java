/*
 * Handles a failed evaluation delete by passing the error, the caller's callback and a re-login
 * callback to ContextCommon.handleError. It keeps the model, callback, disposable set and delete
 * parameter so the same delete can be resent if the re-login callback runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class DeleteEvaluationErrorConsumer implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final EvaluationDeleteParam param;

    public DeleteEvaluationErrorConsumer(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, EvaluationDeleteParam param) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.param = param;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The retry reuses the stored disposable set. If that CompositeDisposable has been
        // disposed, RxJava disposes the new subscription as soon as it is added.
        ContextCommon.handleError(model.context, throwable, callback, new DeleteEvaluationReLoginCallback(this));
    }
}
