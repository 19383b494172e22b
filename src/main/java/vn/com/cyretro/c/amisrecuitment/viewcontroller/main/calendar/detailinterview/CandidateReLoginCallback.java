/*
 * Re-login hook that issues the candidate-detail request again, using the container, id and
 * callback stored in the CandidateErrorHandler that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

// Requests the candidate detail again after re-login
public  class CandidateReLoginCallback implements ICallbackReLogin {
    private final CandidateErrorHandler errorHandler;

    public CandidateReLoginCallback(CandidateErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        // This goes back through getCandidateDetail, so the network and isRelogin checks run again
        // and a fresh error handler is attached.
        errorHandler.model.getCandidateDetail(errorHandler.disposable, errorHandler.i, errorHandler.response);
    }
}
