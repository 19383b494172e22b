/*
 * Makes the network calls behind the schedule screen through ServiceRetrofit. Each request runs on
 * the io scheduler, delivers on the Android main thread and is added to the caller's
 * CompositeDisposable, so disposing that container cancels it. A non-null result with isSuccess
 * goes to iCallbackResponse, and any other result goes to iCallbackFail. A thrown error goes to
 * ContextCommon.handleError with a re-login hook that repeats the same call with the same
 * arguments. If checkNetworkWithToast returns false, no request is made and no callback runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.GetScheduleParam;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentListByModel extends BaseModel {

    // hàm call api
    public void getSchedule(CompositeDisposable compositeDisposable, String currentDate, Boolean isLoadMore, ICallbackResponse<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>> callback) {
        // isLoadMore is null on first loads and day picks and true on paging; it and currentDate
        // are sent as GetScheduleParam.
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // subscribeOn decides where the request runs wherever it sits in the chain;
                // observeOn moves the result to the main thread so callbacks can touch views.
                compositeDisposable.add(
                        ServiceRetrofit.newInstance()
                                .getSchedule(new GetScheduleParam(isLoadMore, currentDate))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(returnedResult -> {
                                            // A null callback skips the success delivery.
                                            if (returnedResult != null && returnedResult.isSuccess()) {
                                                if (callback != null) {
                                                    callback.iCallbackResponse(returnedResult);
                                                }
                                            } else {
                                                callback.iCallbackFail();
                                            }
                                        }
                                        ,throwable -> handleGetScheduleError(callback, compositeDisposable, currentDate, isLoadMore, throwable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Passes the callback to handleError so it can report the failure, and supplies a re-login
     * hook that reissues getSchedule with the original cursor, flag and callback.
     */
    private void handleGetScheduleError(ICallbackResponse<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>> callback, CompositeDisposable compositeDisposable, String currentDate, Boolean isLoadMore, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getSchedule(compositeDisposable, currentDate, isLoadMore, callback);
            }
        });
    }

    /**
     * Same flow as getSchedule, for the per-year date list.
     */
    public void getScheduleInYear(CompositeDisposable compositeDisposable, int year, ICallbackResponse<ScheduleInYearResponse> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The request is sent only while AmisApplication.isRelogin is true; otherwise
                // nothing is sent and no callback runs.
                if (AmisApplication.isRelogin) {
                    compositeDisposable.add(
                            ServiceRetrofit.newInstance()
                                    .getScheduleInYear(year)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(returnedResult -> {
                                                if (returnedResult != null && returnedResult.isSuccess()) {
                                                    if (callback != null) {
                                                        callback.iCallbackResponse(returnedResult);
                                                    }
                                                } else {
                                                    callback.iCallbackFail();
                                                }
                                            }
                                            ,throwable ->
                                                    ContextCommon.handleError(context, throwable, callback, () -> getScheduleInYear(compositeDisposable, year, callback))));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
