/*
 * Fetches a year's schedule overview or the details of one schedule from the API through Retrofit.
 * Each request is subscribed on the IO scheduler, its result is observed on the Android main
 * thread, and the subscription is added to the caller's CompositeDisposable. A request starts only
 * when the network check passes and AmisApplication.isRelogin is true; otherwise the callback is
 * never called. Errors go to ContextCommon.handleError together with a callback that repeats the
 * same request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayResponse;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class CalendarModel extends BaseModel {

    public CalendarModel() {
    }

    public void getScheduleInYear(CompositeDisposable compositeDisposable, int year, ICallbackResponse<ScheduleInYearResponse> iCallbackResponse) {
        try {
            // If either condition is false, the method returns without calling the callback, so
            // the caller gets no answer.
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                // subscribeOn still moves the network call onto IO even though it comes after
                // observeOn. observeOn only moves the delivery that follows it onto the main
                // thread.
                compositeDisposable.add(ServiceRetrofit.newInstance().getScheduleInYear(year)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> handleResponse(response, iCallbackResponse), throwable -> {
                            // The retry lambda calls this method again with the same arguments, so
                            // the network check and isRelogin are checked again.
                            ContextCommon.handleError(context, throwable, iCallbackResponse, () -> getScheduleInYear(compositeDisposable, year, iCallbackResponse));
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chosen by overload for year responses. A non-null, successful response reaches the callback
     * only if the callback exists. A null or unsuccessful response calls iCallbackFail.
     */
    private void handleResponse(ScheduleInYearResponse response, ICallbackResponse<ScheduleInYearResponse> iCallbackResponse) {
        try {
            if (response != null && response.isSuccess()) {
                if (iCallbackResponse != null)
                    iCallbackResponse.iCallbackResponse(response);
            } else {
                iCallbackResponse.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches one schedule detail by its ID, following the same rules and threading as
     * getScheduleInYear.
     */
    public void getDetailScheduleInDay(CompositeDisposable compositeDisposable, String candidateScheduleDetailID, ICallbackResponse<ScheduleInDayResponse> iCallbackResponse) {
        try {
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getScheduleInDay(candidateScheduleDetailID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> handleResponse(response, iCallbackResponse),
                                throwable -> {
                                    handleDetailScheduleError(iCallbackResponse, compositeDisposable, candidateScheduleDetailID, throwable);
                                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gives handleError a relogin callback that repeats getDetailScheduleInDay with the same
     * disposable, ID and callback.
     */
    private void handleDetailScheduleError(ICallbackResponse iCallbackResponse, CompositeDisposable compositeDisposable, String candidateScheduleDetailID, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getDetailScheduleInDay(compositeDisposable, candidateScheduleDetailID, iCallbackResponse);
            }
        });
    }


    /**
     * Same success and failure rules as the year overload, applied to a day's schedule response.
     */
    private void handleResponse(ScheduleInDayResponse response, ICallbackResponse<ScheduleInDayResponse> iCallbackResponse) {
        try {
            if (response != null && response.isSuccess()) {
                if (iCallbackResponse != null)
                    iCallbackResponse.iCallbackResponse(response);
            } else {
                iCallbackResponse.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}
