/*
 * Fetches five sets of overview report data through ServiceRetrofit: the summary list, new
 * candidates, recruitment efficiency, conversion rate and candidate channels. Each public method
 * builds a request, runs it on the io scheduler, delivers the result on the Android main thread
 * and adds the subscription to the caller's CompositeDisposable, so disposing that container
 * cancels pending requests. A response flagged successful goes to iCallbackResponse, one flagged
 * unsuccessful calls iCallbackFail, and a stream error goes to a private handler that passes it to
 * ContextCommon.handleError with a re-login callback that repeats the same call with the same
 * arguments. Apart from getOverview, each request is made only while AmisApplication.isRelogin is
 * true; otherwise the method returns without calling back.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

/**
 * Holds no state of its own; the context handed to ContextCommon.handleError is inherited from
 * BaseModel.
 */
public class OverviewModel extends BaseModel {

    /**
     * Unlike the other requests, this one does not check AmisApplication.isRelogin. A successful
     * response whose data is null calls neither callback, so the caller hears nothing in that
     * case.
     */
    public void getOverview(CompositeDisposable compositeDisposable, ICallbackResponse<List<OverViewItem>> iCallbackResponse) {
        try {
            // subscribeOn(Schedulers.io()) runs the network call off the main thread, while
            // observeOn(mainThread) brings both the success and the error lambda back to it, so
            // the callbacks may touch views.
            compositeDisposable.add(ServiceRetrofit.newInstance()
                    .getOverView()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        if (res.isSuccess()) {
                            List<OverViewItem> data = res.getData();
                            if (data != null) {
                                if (iCallbackResponse != null) {
                                    iCallbackResponse.iCallbackResponse(data);
                                }
                            }
                        } else {
                            if (iCallbackResponse != null) {
                                iCallbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> handleOverviewError(iCallbackResponse, compositeDisposable, throwable)));
        } catch (Exception e) {
            // Catches only exceptions thrown while building and subscribing the request; failures
            // of the request itself arrive through the throwable lambda instead.
            MISACommon.handleException(e);
        }
    }

    /**
     * Declared to throw Exception because it runs inside RxJava's error Consumer, whose accept
     * method may throw. The re-login callback calls getOverview again with the same container and
     * callback, so the retry is added to the same container and reports to the same listener.
     */
    private void handleOverviewError(ICallbackResponse<List<OverViewItem>> iCallbackResponse, CompositeDisposable compositeDisposable, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getOverview(compositeDisposable, iCallbackResponse);
            }
        });
    }

    /**
     * Sends the request only while AmisApplication.isRelogin is true. As in getOverview, a success
     * with null data produces no callback at all.
     */
    public void getNewCandidate(CompositeDisposable compositeDisposable, ICallbackResponse<NewCandidateEntity> iCallbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance()
                        .getNewCandidate()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {
                            if (res.isSuccess()) {
                                NewCandidateEntity data = res.getData();
                                if (data != null) {
                                    if (iCallbackResponse != null) {
                                        iCallbackResponse.iCallbackResponse(data);
                                    }
                                }
                            } else {
                                if (iCallbackResponse != null) {
                                    iCallbackResponse.iCallbackFail();
                                }
                            }
                        }, throwable -> handleNewCandidateError(iCallbackResponse, compositeDisposable, throwable)));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The retry after re-login goes back through getNewCandidate, so it again depends on
     * AmisApplication.isRelogin at that moment.
     */
    private void handleNewCandidateError(ICallbackResponse<NewCandidateEntity> iCallbackResponse, CompositeDisposable compositeDisposable, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getNewCandidate(compositeDisposable, iCallbackResponse);
            }
        });
    }


    /**
     * Unlike getOverview and getNewCandidate, a successful response is passed on even when its
     * data is null, so the callback must accept a null list.
     */
    public void getEfficiencyRecruitment(CompositeDisposable compositeDisposable, BaseParamDate params, ICallbackResponse<List<EfficiencyEntity>> iCallbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance()
                        .getEfficiency(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {
                            if (res.isSuccess()) {
                                List<EfficiencyEntity> data = res.getData();
                                if (iCallbackResponse != null) {
                                    iCallbackResponse.iCallbackResponse(data);
                                }
                            } else {
                                if (iCallbackResponse != null)
                                    iCallbackResponse.iCallbackFail();
                            }
                        }, throwable -> handleEfficiencyError(iCallbackResponse, compositeDisposable, params, throwable)));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The same params object is captured and reused for the retry, so the repeated request covers
     * the same period.
     */
    private void handleEfficiencyError(ICallbackResponse<List<EfficiencyEntity>> iCallbackResponse, CompositeDisposable compositeDisposable, BaseParamDate params, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getEfficiencyRecruitment(compositeDisposable, params, iCallbackResponse);
            }
        });
    }

    /**
     * Passes the data through without a null check, like getEfficiencyRecruitment; the presenter
     * tests it for null or empty.
     */
    public void getConversionRate(CompositeDisposable compositeDisposable, BaseParamDate params, ICallbackResponse<DataConversion> iCallbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance()
                        .getConversionRate(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {
                            if (res.isSuccess()) {
                                DataConversion data = res.getData();
                                if (iCallbackResponse != null) {
                                    iCallbackResponse.iCallbackResponse(data);
                                }
                            } else {
                                if (iCallbackResponse != null)
                                    iCallbackResponse.iCallbackFail();
                            }
                        }, throwable -> handleConversionRateError(iCallbackResponse, compositeDisposable, params, throwable)));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Repeats getConversionRate with the original params and callback once re-login completes.
     */
    private void handleConversionRateError(ICallbackResponse<DataConversion> iCallbackResponse, CompositeDisposable compositeDisposable, BaseParamDate params, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getConversionRate(compositeDisposable, params, iCallbackResponse);
            }
        });
    }

    /**
     * The channel list is handed over as received, null included; grouping and rate rounding
     * happen in the presenter.
     */
    public void getChannelCandidate(CompositeDisposable compositeDisposable, BaseParamDate params, ICallbackResponse<ArrayList<ChannelEntity>> iCallbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance()
                        .getChannel(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {
                            if (res.isSuccess()) {
                                ArrayList<ChannelEntity> data = res.getData();
                                if (iCallbackResponse != null) {
                                    iCallbackResponse.iCallbackResponse(data);
                                }
                            } else {
                                if (iCallbackResponse != null)
                                    iCallbackResponse.iCallbackFail();
                            }
                        }, throwable -> handleChannelError(iCallbackResponse, compositeDisposable, params, throwable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Re-runs getChannelCandidate with the same params, container and callback after re-login.
     */
    private void handleChannelError(ICallbackResponse<ArrayList<ChannelEntity>> iCallbackResponse, CompositeDisposable compositeDisposable, BaseParamDate params, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getChannelCandidate(compositeDisposable, params, iCallbackResponse);
            }
        });
    }
}
