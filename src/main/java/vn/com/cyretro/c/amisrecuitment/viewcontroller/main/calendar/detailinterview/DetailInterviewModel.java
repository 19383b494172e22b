/*
 * Loads interview data by id through ServiceRetrofit: a candidate's evaluation, a candidate's
 * detail, a schedule's detail and a council schedule. Each public method checks the network first
 * and sends the request only when AmisApplication.isRelogin is true. Otherwise it returns without
 * calling the callback. Each request runs on the io scheduler and delivers on the Android main
 * thread. Its subscription is added to the caller's CompositeDisposable, so the caller can cancel
 * it. Results reach the caller's ICallbackResponse either through the handleResponse overloads or
 * through inline checks. Errors go to ContextCommon.handleError, together with a re-login action
 * that repeats the same call with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.detailrate.DetailRateResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class DetailInterviewModel extends BaseModel {

    /**
     * Sends the evaluation request and reduces the result to a single DataEvaluationEntity through
     * the DetailRateResponse overload of handleResponse.
     */
    public void getCandidateEvaluation(CompositeDisposable compositeDisposable, int id, final ICallbackResponse<DataEvaluationEntity> response) {
        try {
            // With no network the method returns early, so neither iCallbackResponse nor
            // iCallbackFail fires for this request.
            if (!ContextCommon.checkNetworkWithToast(context))
                return;
            // When this flag is false, no request is made and the callback is never called.
            if (AmisApplication.isRelogin) {
                // subscribeOn applies to the upstream wherever it sits in the chain, so the call
                // runs on io even though it is written after observeOn.
                compositeDisposable.add(ServiceRetrofit.newInstance().getCandidateEvaluation(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<DetailRateResponse>() {
                                       @Override
                                       public void accept(DetailRateResponse baseEntityResult) throws Exception {
                                           // Overload resolution on the DetailRateResponse type
                                           // picks the evaluation version of handleResponse.
                                           handleResponse(baseEntityResult,response);
                                       }
                                   }
                                , new EvaluationErrorHandler(this, response, compositeDisposable, id)));
            }
        } catch (Exception e) {
            // This catches only exceptions thrown while building or subscribing the request; later
            // results and errors arrive asynchronously through the consumers.
            MISACommon.handleException(e);
        }
    }


    /**
     * Candidate detail is checked inline rather than through a handleResponse overload, and a
     * failure uses CandidateErrorHandler for the re-login retry.
     */
    public void getCandidateDetail(CompositeDisposable compositeDisposable, int id, final ICallbackResponse<CandidateDetailEntity> response) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context))
                return;
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getCandidateDetail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                                    // There are three outcomes. Success with non-null data
                                    // delivers the data. Success with null data reports
                                    // iCallbackFail. An unsuccessful result also reports
                                    // iCallbackFail. A null callback is skipped in every branch.
                                    if (result.isSuccess()) {
                                        CandidateDetailEntity data = result.getData();
                                        if (data != null) {
                                            if (response != null)
                                                response.iCallbackResponse(data);
                                        } else {
                                            if (response != null)
                                                response.iCallbackFail();
                                        }
                                    } else {
                                        if (response != null)
                                            response.iCallbackFail();
                                    }
                                }
                                , new CandidateErrorHandler(this, response, compositeDisposable, id)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as the other loaders, but success and error are handled by lambdas that call
     * private helpers instead of handler classes.
     */
    public void getScheduleDetail(CompositeDisposable compositeDisposable, int id, final ICallbackResponse<ScheduleDetailResponse> response) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context))
                return;
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getScheduleDetail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(baseEntityResult ->  deliverScheduleDetail(response, baseEntityResult)
                        , error -> {
                            // The error lambda captures the container and id, so the retry below
                            // can rebuild the identical request.
                            handleScheduleDetailError(response, compositeDisposable, id, error);
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // Retries the request once the user has logged in again
    private void handleScheduleDetailError(ICallbackResponse<ScheduleDetailResponse> response, CompositeDisposable compositeDisposable, int id, Throwable throwable) throws Exception {
        // The lambda acts as the re-login callback given to handleError; when invoked, it starts
        // the request over.
        ContextCommon.handleError(context, throwable, response, () -> retryScheduleDetail(compositeDisposable, id, response));
    }

    /**
     * Calls the public method rather than resubscribing, so the retry passes the network and
     * isRelogin checks again and adds a new subscription to the same container.
     */
    private void retryScheduleDetail(CompositeDisposable compositeDisposable, int id, final ICallbackResponse<ScheduleDetailResponse> response) {
        getScheduleDetail(compositeDisposable, id, response);
    }

    /**
     * Routes to the ScheduleDetailResponse overload of handleResponse by its static argument type.
     */
    private void deliverScheduleDetail(final ICallbackResponse<ScheduleDetailResponse> response, ScheduleDetailResponse baseEntityResult) throws Exception {
        handleResponse(baseEntityResult, response);
    }

    // Delivers only the first evaluation of the list
    private void handleResponse(DetailRateResponse response, ICallbackResponse<DataEvaluationEntity> baseEntityResultICallbackResponse) {
        try {
            // A null result or one whose isSuccess is false is reported as a failure.
            if (response == null || !response.isSuccess()) {
                baseEntityResultICallbackResponse.iCallbackFail();
            } else {
                // Missing data or an empty evaluation list is reported through iCallbackFail.
                if (baseEntityResultICallbackResponse != null) {
                    // The checks run in order: data, then the list, then emptiness. This
                    // guarantees that get(0) below has at least one element to read.
                    if (response.getData() != null && response.getData().getListEvaluation() != null
                            && !response.getData().getListEvaluation().isEmpty()) {
                        baseEntityResultICallbackResponse.iCallbackResponse(response.getData().getListEvaluation().get(0));
                    } else {
                        baseEntityResultICallbackResponse.iCallbackFail();
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Passes the whole response on success without looking at its data list; the presenter decides
     * between success and errorData.
     */
    private void handleResponse(ScheduleDetailResponse response,
                                ICallbackResponse<ScheduleDetailResponse> baseEntityResultICallbackResponse) {
        try {
            if (response == null || !response.isSuccess()) {
                baseEntityResultICallbackResponse.iCallbackFail();
            } else {
                if (baseEntityResultICallbackResponse != null) {
                    baseEntityResultICallbackResponse.iCallbackResponse(response);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the council schedule for an id; errors go to CouncilErrorHandler, whose re-login
     * callback calls this method again.
     */
    public void getScheduleCouncil(CompositeDisposable compositeDisposable, int id, final ICallbackResponse<DataScheduleCouncil> response) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context))
                return;
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getCouncilSchedule(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<DataScheduleCouncil>() {
                                       @Override
                                       public void accept(DataScheduleCouncil baseEntityResult) throws Exception {
                                           // Resolves to the DataScheduleCouncil overload, which
                                           // forwards the response object itself as the payload.
                                           handleResponse(baseEntityResult, response);
                                       }
                                   }
                                , new CouncilErrorHandler(this, response, compositeDisposable, id)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The response type is also the payload, so a successful result is forwarded unchanged and an
     * unsuccessful or null one becomes iCallbackFail.
     */
    private void handleResponse(DataScheduleCouncil response,
                                ICallbackResponse<DataScheduleCouncil> baseEntityResultICallbackResponse) {
        try {
            if (response == null || !response.isSuccess()) {
                baseEntityResultICallbackResponse.iCallbackFail();
            } else {
                if (baseEntityResultICallbackResponse != null)
                    baseEntityResultICallbackResponse.iCallbackResponse(response);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
