/*
 * This is the relogin hook for the candidate-rating request. It calls getCandidateRating again
 * with the disposable, id and callback stored in its error handler, and that call builds a new
 * handler for the next attempt.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

class GetCandidateRatingRetry implements ICallbackReLogin {
    private final GetCandidateRatingErrorHandler errorHandler;

    GetCandidateRatingRetry(GetCandidateRatingErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getCandidateRating(errorHandler.disposable, errorHandler.candidateId, errorHandler.response);
    }
}
