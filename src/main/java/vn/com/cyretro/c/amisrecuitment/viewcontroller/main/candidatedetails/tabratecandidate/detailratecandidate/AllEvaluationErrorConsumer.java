/*
 * Handles a failed request for a candidate's evaluation list by passing the error, the caller's
 * callback and a re-login callback to ContextCommon.handleError. The fields keep the model,
 * callback, disposable set, candidate id and page index, so the re-login callback can repeat the
 * same page request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class AllEvaluationErrorConsumer implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateId;
    public final int pageIndex;

    public AllEvaluationErrorConsumer(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, int candidateId, int pageIndex) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateId = candidateId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A new re-login callback is built for each error and reads this consumer's fields, so any
        // retry reuses the original arguments.
        ContextCommon.handleError(model.context, throwable, callback, new AllEvaluationReLoginCallback(this));
    }
}
