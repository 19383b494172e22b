/*
 * Declares the callbacks a presenter uses to drive the evaluation-request screen: toggling its
 * loading shimmer, delivering the loaded item list, and reporting a failed load.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.event.IBaseView;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public interface IRequestEvaluationView extends IBaseView {
    void setShimmerLoading(boolean isLoading);

    void getRequestEvaluationSuccess(List<RequestEvaluationItem> requestEvaluationItemList);

    void getDataFailure();
}
