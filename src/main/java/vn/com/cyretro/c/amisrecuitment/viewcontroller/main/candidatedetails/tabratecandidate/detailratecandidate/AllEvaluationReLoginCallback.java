/*
 * Repeats the evaluation-list request using the candidate id, page index, disposable set and
 * callback held by the error consumer that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class AllEvaluationReLoginCallback implements ICallbackReLogin {

    public final AllEvaluationErrorConsumer consumer;

    public AllEvaluationReLoginCallback(AllEvaluationErrorConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCallbackReLogin() {
        // This is the overload that takes a page index, so it reloads the evaluation list rather
        // than the candidate record.
        consumer.model.getCandidateDetail(consumer.disposable, consumer.candidateId, consumer.pageIndex, consumer.callback);
    }
}
