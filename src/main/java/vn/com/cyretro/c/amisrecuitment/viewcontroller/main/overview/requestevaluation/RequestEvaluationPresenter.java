/*
 * Loads the evaluation-request list for an IRequestEvaluationView. It checks the network, starts
 * the shimmer and asks RequestEvaluationModel for the items. On the callback, it passes the result
 * or the failure to the view and stops the shimmer.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public class RequestEvaluationPresenter extends BasePresenter<IRequestEvaluationView, RequestEvaluationModel> {
    public RequestEvaluationPresenter(IRequestEvaluationView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * @desc func get request evaluator list
     */
    public void getRequestEvaluations() {
        try {
            // With no network, the method returns before starting the shimmer or calling the
            // model, so the view is left as it was.
            if (!ContextCommon.checkNetworkWithToast(context)) return;
            view.setShimmerLoading(true);
            model.getRequestEvaluations(compositeDisposable, new ICallbackResponse<List<RequestEvaluationItem>>() {
                @Override
                public void iCallbackResponse(List<RequestEvaluationItem> requestEvaluationItemList) {
                    // Items are set before the shimmer stops, so the list becomes visible already
                    // filled; on failure the view is told first, then the shimmer stops.
                    view.getRequestEvaluationSuccess(requestEvaluationItemList);
                    view.setShimmerLoading(false);
                }

                @Override
                public void iCallbackFail() {
                    view.getDataFailure();
                    view.setShimmerLoading(false);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public RequestEvaluationModel getModel() {
        return new RequestEvaluationModel();
    }
}
