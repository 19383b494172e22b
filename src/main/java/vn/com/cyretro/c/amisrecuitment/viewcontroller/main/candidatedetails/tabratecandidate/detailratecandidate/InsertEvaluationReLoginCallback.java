/*
 * Resends the evaluation insert with the entity, disposable set and callback kept by the error
 * consumer that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class InsertEvaluationReLoginCallback implements ICallbackReLogin {

    public final InsertEvaluationErrorConsumer consumer;

    public InsertEvaluationReLoginCallback(InsertEvaluationErrorConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCallbackReLogin() {
        // The retry sends the same entity object and reports to the same callback as the failed
        // attempt.
        consumer.model.insertCandidateEvaluation(consumer.disposable, consumer.entity, consumer.callback);
    }
}
