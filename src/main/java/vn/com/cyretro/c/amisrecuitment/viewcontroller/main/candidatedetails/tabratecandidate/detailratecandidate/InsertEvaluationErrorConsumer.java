/*
 * Handles a failed request to add a candidate evaluation by passing the error, the caller's
 * callback and a re-login callback to ContextCommon.handleError. The model, callback, disposable
 * set and evaluation entity are kept so the insert can be sent again with the same data if the
 * re-login callback runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class InsertEvaluationErrorConsumer implements Consumer<Throwable> {

    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final DataEvaluationEntity entity;

    public InsertEvaluationErrorConsumer(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, DataEvaluationEntity entity) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.entity = entity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Each error creates its own re-login callback, which reads this consumer's fields when it
        // fires rather than copying them here.
        ContextCommon.handleError(model.context, throwable, callback, new InsertEvaluationReLoginCallback(this));
    }
}
