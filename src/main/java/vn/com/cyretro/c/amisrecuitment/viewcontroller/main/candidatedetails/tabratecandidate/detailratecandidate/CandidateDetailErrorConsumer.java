/*
 * Handles a failed candidate-detail request by handing the error, the caller's callback and a
 * re-login callback to ContextCommon.handleError. The model, callback, disposable set and
 * candidate id are kept so the re-login callback can send the same request again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailErrorConsumer implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateId;

    public CandidateDetailErrorConsumer(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, int candidateId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateId = candidateId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // model.context supplies the context for error handling, and each error gets its own
        // re-login callback bound to this consumer.
        ContextCommon.handleError(model.context, throwable, callback, new CandidateDetailReLoginCallback(this));
    }
}
