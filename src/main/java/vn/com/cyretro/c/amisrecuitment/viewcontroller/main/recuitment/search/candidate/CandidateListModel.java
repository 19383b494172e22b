/*
 * Fetches a page of candidates from the remote service and reports the outcome to an
 * ICallbackResponse. getListCandidate builds the Retrofit call, runs it on the io scheduler and
 * delivers the result on the main thread, then routes a result to handleResponse or an error to
 * handleFailure. The subscription is added to the caller's CompositeDisposable, so disposing that
 * container cancels a pending request together with its callbacks. Every path accepts a null
 * callback.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class CandidateListModel extends BaseModel {

    public CandidateListModel() {
        super();
    }

    public void getListCandidate(CompositeDisposable compositeDisposable, SearchCandidateParam searchCandidateParam, ICallbackResponse<BaseEntityResult<CandidateResponse>> callbackResponse){
        try {
            Observable<BaseEntityResult<CandidateResponse>> listCandidateResponse = ServiceRetrofit.newInstance().getCandidate(searchCandidateParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Registering the subscription ties its lifetime to the presenter's disposable
            // container.
            compositeDisposable.add(listCandidateResponse.subscribe(baseEntityResult ->
                            handleResponse(callbackResponse, baseEntityResult),
                    throwable -> handleFailure(callbackResponse, compositeDisposable, searchCandidateParam, throwable)));

        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void handleResponse(ICallbackResponse<BaseEntityResult<CandidateResponse>> callbackResponse, BaseEntityResult<CandidateResponse> baseEntityResult) throws Exception {
        if (baseEntityResult.isSuccess()) {
            // A success with null data is reported through iCallbackFail.
            if (baseEntityResult.getData() != null && callbackResponse != null) {
                callbackResponse.iCallbackResponse(baseEntityResult);
            } else if (callbackResponse != null) {
                callbackResponse.iCallbackFail();
            }
        } else {
            // A server-side failure shows the returned error message to the user before the caller
            // is told.
            showToastError(baseEntityResult.getErrorMessage());
            if (callbackResponse != null) {
                callbackResponse.iCallbackFail();
            }
        }
    }

    private void handleFailure(ICallbackResponse<BaseEntityResult<CandidateResponse>> callbackResponse, CompositeDisposable compositeDisposable, SearchCandidateParam searchCandidateParam, Throwable throwable) throws Exception {
        // handleError receives a re-login callback that repeats the same request with the same
        // parameters and callback.
        ContextCommon.handleError(context,throwable, callbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getListCandidate(compositeDisposable, searchCandidateParam, callbackResponse);
            }
        });

        // The caller is told of the failure right after handleError returns, whatever handleError
        // did.
        if (callbackResponse != null) {
            callbackResponse.iCallbackFail();
        }
    }

}
