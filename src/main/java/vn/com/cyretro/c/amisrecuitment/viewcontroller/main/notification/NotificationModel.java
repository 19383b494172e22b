/*
 * Issues the notification network calls and turns each response into callback events. Each public
 * method follows one pattern: when AmisApplication.isRelogin is true, it builds a Retrofit
 * request, runs it on the io scheduler, handles the result on the Android main thread, and adds
 * the subscription to the caller's CompositeDisposable, so disposing that group cancels pending
 * calls. Errors go to ContextCommon.handleError together with a retry callback that reissues the
 * same request with the same arguments. Exceptions thrown while setting up a request go to
 * MISACommon.handleException and do not reach the caller.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationListResponse;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class NotificationModel extends BaseModel {

    /**
     * Returns the page list with each item prepared by setUpItem, or null after a failed result.
     * Null tells getNotifications to skip the success callback, since the failure has already been
     * reported through iCallbackFail.
     */
    private List<NotificationEntity> parseNotifications(ICallbackResponse<List<NotificationEntity>> response, BaseEntityResult<NotificationListResponse> result) throws Exception {
        if (result.isSuccess()) {
            List<NotificationEntity> listNofify = result.getData().PageData;
            // Example: a page of three items gets setUpItem called three times, and a null or
            // empty PageData becomes a fresh empty list.
            if (listNofify != null && listNofify.size() > 0) {
                for (NotificationEntity item : listNofify) {
                    item.setUpItem();
                }
            } else {
                listNofify = new ArrayList<>();
            }

            return listNofify;
        } else {
            // For a failure reported by the server, the error message goes to showToastError and
            // the optional callback hears iCallbackFail.
            showToastError(result.getErrorMessage());
            if (response != null) {
                response.iCallbackFail();
            }
            return null;
        }
    }

    /**
     * Builds the retry for the v1 list. The anonymous ICallbackReLogin captures the original
     * disposable group, filter and callback, so a retry repeats the exact same page request.
     */
    private void handleNotificationsError(ICallbackResponse<List<NotificationEntity>> response, CompositeDisposable compositeDisposable, FilterParam filterParam, Throwable e) throws Exception {
        ContextCommon.handleError(context, e, response, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getNotifications(compositeDisposable, filterParam, response);
            }
        });
    }

    /**
     * Unlike the v1 parser, this returns the whole response object, not just its list. Items in
     * Data get setUpItemV2, a null payload becomes an empty NotificationListV2Response, and null
     * marks a failed result that has already been reported to the callback.
     */
    private NotificationListV2Response parseNotificationsV2(ICallbackResponse<NotificationListV2Response> response, BaseEntityResult<NotificationListV2Response> result) throws Exception {
        if (result.isSuccess()) {
            NotificationListV2Response data = result.getData();
            if (data != null) {
                List<NotificationV2Entity> listNofify = data.Data;
                if (listNofify != null && listNofify.size() > 0) {
                    for (NotificationV2Entity item : listNofify) {
                        item.setUpItemV2();
                    }
                }

                return data;
            } else {
                return new NotificationListV2Response();
            }
        } else {
            showToastError(result.getErrorMessage());
            if (response != null) {
                response.iCallbackFail();
            }
            return null;
        }
    }

    /**
     * Same retry shape as handleNotificationsError: it reissues getNotificationsV2 with its
     * original filter and callback.
     */
    private void handleNotificationsV2Error(ICallbackResponse<NotificationListV2Response> response, CompositeDisposable compositeDisposable, ListNotificationV2Param filterParam, Throwable e) throws Exception {
        ContextCommon.handleError(context, e, response, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getNotificationsV2(compositeDisposable, filterParam, response);
            }
        });
    }

    /**
     * Passes the server's success flag to the callback. showToastError is called for every result,
     * success or not, and the callback is used without a null check, so callers must pass one.
     */
    public void changeNewStatus(CompositeDisposable compositeDisposable, ICallbackResponse<Boolean> response) {
        try {
            // While the flag is false, no request is made and the callback never fires, so callers
            // see neither success nor failure.
            if (AmisApplication.isRelogin) {
                // subscribeOn acts on the upstream source wherever it sits in the chain, so the
                // request runs on the io scheduler while observeOn moves result handling to the
                // main thread.
                compositeDisposable.add(ServiceRetrofit.newInstance().changeNewStatus().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> result) {
                                showToastError(result.getErrorMessage());
                                response.iCallbackResponse(result.isSuccess());
                            }
                        }, new ChangeNewStatusError(this, response, compositeDisposable)));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here. Failures of the
            // request itself go to the error consumer.
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends type to the changeView endpoint. The callback gets the success flag before
     * showToastError runs, the reverse of the order in changeNewStatus, and it must not be null.
     */
    public void changeView(CompositeDisposable compositeDisposable, int type, ICallbackResponse response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().changeView(type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult result) {
                                response.iCallbackResponse(result.isSuccess());
                                showToastError(result.getErrorMessage());
                            }
                        }, new ChangeViewError(this, response, compositeDisposable, type)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends a string notification id to the viewed endpoint. The callback order and the non-null
     * callback rule match changeView.
     */
    public void changeViewV2(CompositeDisposable compositeDisposable, String notificationId, ICallbackResponse response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().updateNotificationViewed(notificationId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult result) {
                                response.iCallbackResponse(result.isSuccess());
                                showToastError(result.getErrorMessage());
                            }
                        }, new ChangeViewV2Error(this, response, compositeDisposable, notificationId)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches the count of new notifications. Unlike the other single-value calls, it checks the
     * callback for null and calls showToastError only on a failed result.
     */
    public void getNewQuantityNoties(CompositeDisposable compositeDisposable, ICallbackResponse<Integer> response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getNewQuantityNoties().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Integer>>() {
                            @Override
                            public void accept(BaseEntityResult<Integer> result) {
                                if (result.isSuccess()) {
                                    if (response != null) {
                                        // The count is passed on as returned, so a null data value
                                        // reaches the callback unchanged.
                                        response.iCallbackResponse(result.getData());
                                    }
                                } else {
                                    showToastError(result.getErrorMessage());
                                    if (response != null) {
                                        response.iCallbackFail();
                                    }
                                }
                            }
                        }, new NewQuantityError(this, response, compositeDisposable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * parseNotifications runs in the subscriber after observeOn, so it and its toast run on the
     * main thread. A null callback is allowed.
     */
    public void getNotifications(CompositeDisposable compositeDisposable, FilterParam filterParam, ICallbackResponse<List<NotificationEntity>> response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getNotifications(filterParam)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            // A null list means the failure path has already run inside
                            // parseNotifications. Only a non-null list with a non-null callback
                            // reaches iCallbackResponse.
                            List<NotificationEntity> list = parseNotifications(response, result);
                            if (list != null && response != null) {
                                response.iCallbackResponse(list);
                            }
                        }, e -> handleNotificationsError(response, compositeDisposable, filterParam, e)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * V2 list request. The parsing and the null-callback handling match getNotifications.
     */
    public void getNotificationsV2(CompositeDisposable compositeDisposable, ListNotificationV2Param filterParam, ICallbackResponse<NotificationListV2Response> response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getListNotificationsV2(filterParam)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            // Null here also means the failure has already been reported, so
                            // nothing more is sent.
                            NotificationListV2Response listResult = parseNotificationsV2(response, result);
                            if (listResult != null && response != null) {
                                response.iCallbackResponse(listResult);
                            }
                        }, e -> handleNotificationsV2Error(response, compositeDisposable, filterParam, e)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks every notification as read. As in changeView, the callback receives the success flag
     * first and must not be null.
     */
    public void markAllAsRead(CompositeDisposable compositeDisposable, ICallbackResponse response) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().markAllAsRead().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult result) {
                                response.iCallbackResponse(result.isSuccess());
                                showToastError(result.getErrorMessage());
                            }
                        }, new MarkAllAsReadError(this, response, compositeDisposable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
