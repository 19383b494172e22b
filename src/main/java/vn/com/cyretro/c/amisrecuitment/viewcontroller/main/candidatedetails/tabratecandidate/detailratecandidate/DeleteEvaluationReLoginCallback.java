/*
 * Resends the evaluation delete with the parameter, disposable set and callback kept by the error
 * consumer that created it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class DeleteEvaluationReLoginCallback implements ICallbackReLogin {

    public final DeleteEvaluationErrorConsumer consumer;

    public DeleteEvaluationReLoginCallback(DeleteEvaluationErrorConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCallbackReLogin() {
        // The same param object that failed is passed again, so any change made to it since the
        // first call goes out with the retry.
        consumer.model.deleteEvaluation(consumer.disposable, consumer.param, consumer.callback);
    }
}
