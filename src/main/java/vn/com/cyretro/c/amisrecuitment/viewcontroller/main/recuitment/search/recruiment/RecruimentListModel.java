/*
 * Fetches one page of recruitments from the service and turns the outcome into a call of
 * iCallbackResponse or iCallbackFail. getRecruitment subscribes on an IO thread and observes on
 * the main thread, so handleResult, handleRequestError and the callback all run on the main
 * thread. The subscription is added to the caller's CompositeDisposable, so disposing that
 * container cancels the request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class RecruimentListModel extends BaseModel {

    /**
     * A success result with null data is reported through iCallbackFail.
     */
    private void handleResult(ICallbackResponse callback, BaseEntityResult result) throws Exception {
        if (result.isSuccess()) {
            RecruitmentListResponse response = (RecruitmentListResponse) result.getData();
            if (response != null && callback != null) {
                callback.iCallbackResponse(response);
            } else if (callback != null) {
                callback.iCallbackFail();
            }
        } else {
            // A failed result shows its error message as a toast before the callback hears of the
            // failure.
            showToastError(result.getErrorMessage());
            if (callback != null) {
                callback.iCallbackFail();
            }
        }
    }

    /**
     * ContextCommon.handleError receives a relogin callback that repeats the same request with the
     * same filter and callback. After a relogin, the caller may therefore get a response after it
     * has already received iCallbackFail below.
     */
    private void handleRequestError(ICallbackResponse callback, CompositeDisposable compositeDisposable, FilterParam filterParam, Throwable e) throws Exception {
        ContextCommon.handleError(context, e, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getRecruitment(compositeDisposable, filterParam, callback);
            }
        });
        if (callback != null) {
            callback.iCallbackFail();
        }
    }

    public void getRecruitment(CompositeDisposable compositeDisposable, FilterParam filterParam, ICallbackResponse<RecruitmentListResponse> callback) {
        try {
            // Any exception thrown while building the request is handled in the catch below, and
            // then no callback is made.
            compositeDisposable.add(ServiceRetrofit.newInstance()
                    .getGetRecruitment(filterParam)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> handleResult(callback, result), e -> handleRequestError(callback, compositeDisposable, filterParam, e)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
