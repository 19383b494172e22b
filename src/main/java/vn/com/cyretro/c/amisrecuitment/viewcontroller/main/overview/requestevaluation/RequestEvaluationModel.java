/*
 * Fetches evaluation entries from the service, turns each entity into a RequestEvaluationItem and
 * delivers the list to the caller's callback. The subscription is added to the caller's
 * CompositeDisposable. Errors, including a result not marked successful, go to
 * RequestEvaluationErrorHandler, which can repeat this same call after a re-login.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public class RequestEvaluationModel extends BaseModel {

    public void getRequestEvaluations(CompositeDisposable compositeDisposable, ICallbackResponse<List<RequestEvaluationItem>> callbackResponse) {
        try {
            // When AmisApplication.isRelogin is false, no request is made and the callback is not
            // called.
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(
                        ServiceRetrofit.newInstance().getEvaluationUser()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .map(rsResult -> extractEvaluationItems(rsResult))
                                .subscribe(listOfEvaluation -> callbackResponse.iCallbackResponse(listOfEvaluation),
                                        new RequestEvaluationErrorHandler(this, callbackResponse, compositeDisposable))
                );

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private List extractEvaluationItems(BaseEntityResult result) throws Exception {
        // On an unsuccessful result, the error message is shown and null is returned. RxJava 2
        // does not allow null from map, so the stream ends in an error routed to the error handler
        // instead of the success callback.
        if (result.isSuccess()) {
            List<RequestEvaluationItem> requestEvaluationItemList = getRequestEvaluationItems(result);
            return requestEvaluationItemList;
        } else {
            showToastError(result.getErrorMessage());
            return null;
        }
    }

    /**
     * Put data vào item data để nhận về
     */

    private List<RequestEvaluationItem> getRequestEvaluationItems(BaseEntityResult<List<DataEvaluationEntity>> result) {
        List<DataEvaluationEntity> dataEvaluationEntityList = result.getData();
        // A null or empty data list yields a new empty ArrayList rather than null, so the view
        // gets an empty list; data of three entities gives three items in the same order.
        if (dataEvaluationEntityList != null && dataEvaluationEntityList.size() > 0) {
            List<RequestEvaluationItem> items = new ArrayList<>();
            for (DataEvaluationEntity entity : dataEvaluationEntityList) {
                RequestEvaluationItem item = new RequestEvaluationItem(entity.setEvaluationContentList());
                items.add(item);
            }
            return items;
        } else {
            return new ArrayList<RequestEvaluationItem>();
        }
    }
}
