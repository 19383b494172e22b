/*
 * Re-runs the candidate-detail request with the disposable set, candidate id and callback stored
 * in the error consumer that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class CandidateDetailReLoginCallback implements ICallbackReLogin {

    public final CandidateDetailErrorConsumer consumer;

    public CandidateDetailReLoginCallback(CandidateDetailErrorConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCallbackReLogin() {
        // Uses the three-argument overload, so the retry loads the candidate record, not the
        // evaluation list.
        consumer.model.getCandidateDetail(consumer.disposable, consumer.candidateId, consumer.callback);
    }
}
