/*
 * Handles errors from the candidate-rating request as a named RxJava error consumer. It stores the
 * arguments getCandidateRating was called with. It then passes the error and the model's context
 * to ContextCommon.handleError together with a GetCandidateRatingRetry that reads those arguments
 * back.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

class GetCandidateRatingErrorHandler implements Consumer<Throwable> {
    /**
     * These fields are package-private and final so GetCandidateRatingRetry can read the exact
     * values captured for this request.
     */
    final CandidateDetailModel model;
    final ICallbackResponse<EvaluationResponse> response;
    final CompositeDisposable disposable;
    final int candidateId;

    GetCandidateRatingErrorHandler(CandidateDetailModel model, ICallbackResponse<EvaluationResponse> response,
                                   CompositeDisposable disposable, int candidateId) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
        this.candidateId = candidateId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(model.context, throwable, response, new GetCandidateRatingRetry(this));
    }
}
