/*
 * Loads the recruitment list from the remote service for a filter and reports the outcome through
 * an ICallbackResponse. getRecruitment starts the request and adds its subscription to the
 * caller's CompositeDisposable. The reply goes to handleRecruitmentResult and any error to
 * handleRecruitmentError, which can restart the same request after a relogin.
 * handleRecruitmentResult skips the callback when it is null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentModel extends BaseModel {

    public void getRecruitment(final CompositeDisposable pCompositeDisposable, final  FilterParam pFilterParam, final ICallbackResponse<RecruitmentListResponse> pICallbackResponse)  {
        try {
                // Only call the service while AmisApplication.isRelogin is set
                if (!AmisApplication.isRelogin) {
                    return;
                }
                // The request runs on the io scheduler, since subscribeOn takes effect wherever it
                // sits in the chain, and both handlers run on the Android main thread. Adding the
                // subscription to the caller's composite lets the caller cancel it by disposing.
                pCompositeDisposable.add(
                        ServiceRetrofit.newInstance()
                                .getGetRecruitment(pFilterParam)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        // onNext
                                        result -> {
                                            // RxJava's lambda observer catches an exception thrown
                                            // here and delivers it to the error handler below. A
                                            // failed cast or callback inside
                                            // handleRecruitmentResult therefore ends in
                                            // handleRecruitmentError.
                                            RecruitmentModel.this.handleRecruitmentResult(pICallbackResponse, result);
                                        },
                                        // onError
                                        error -> {
                                            RecruitmentModel.this.handleRecruitmentError(pICallbackResponse, pCompositeDisposable, pFilterParam, error);
                                        }
                                )
                );
        } catch (Exception ex) {
            // Only failures while setting up the request land here; errors from the request itself
            // arrive asynchronously through onError.
            MISACommon.handleException(ex);
        }
    }

    /**
     * handle error
     */
    private void handleRecruitmentError(ICallbackResponse<RecruitmentListResponse> pICallbackResponse, final CompositeDisposable pCompositeDisposable, final FilterParam pFilterParam,Throwable pError) throws Exception {
        ContextCommon.handleError(context, pError, pICallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                // The retry reuses the same filter, callback and composite, and passes the
                // isRelogin check again before requesting.
                RecruitmentModel.this.getRecruitment(pCompositeDisposable, pFilterParam, pICallbackResponse);
            }
        });
    }

    /**
     * handle recruitment result
     */
    private void handleRecruitmentResult(ICallbackResponse<RecruitmentListResponse> pICallbackResponse, BaseEntityResult pResult) throws Exception {
        // Success with null data is reported through iCallbackFail. A failure toasts the
        // server's message before iCallbackFail.
        if (pResult.isSuccess()) {
            RecruitmentListResponse data = (RecruitmentListResponse) pResult.getData();
            if (data != null && pICallbackResponse != null) {
                pICallbackResponse.iCallbackResponse(data);
            } else if (pICallbackResponse != null) {
                pICallbackResponse.iCallbackFail();
            }
        } else {
            showToastError(pResult.getErrorMessage());
            if (pICallbackResponse != null) {
                pICallbackResponse.iCallbackFail();
            }
        }
    }
}
