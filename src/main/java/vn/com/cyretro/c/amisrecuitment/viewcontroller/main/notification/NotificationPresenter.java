/*
 * Connects the notification screen to NotificationModel. Each action first checks the network with
 * ContextCommon.checkNetworkWithToast; when that passes, it calls the model with the presenter's
 * shared CompositeDisposable and a callback that turns the outcome into INotificationView calls.
 * List loads switch the shimmer on before the request, and each failure callback switches it off.
 * Setup exceptions go to MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class NotificationPresenter extends BasePresenter<INotificationView, NotificationModel> {

    public NotificationPresenter(INotificationView injectorView, CompositeDisposable compositeDisposable) {
        super(injectorView, compositeDisposable);
    }

    /**
     * The id is passed as the type argument of changeView. Position is handed back unchanged to
     * setViewNotifySuccess along with the success flag.
     */
    public void changeNew(int id, int position) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.changeView(compositeDisposable, id, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean isSuccess) {
                        view.setViewNotifySuccess(isSuccess, position);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as changeNew, but it goes through changeViewV2 with a string notification id.
     */
    public void changeNewV2(String notificationId, int position) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.changeViewV2(compositeDisposable, notificationId, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean isSuccess) {
                        view.setViewNotifySuccess(isSuccess, position);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getNotifications(FilterParam filterParam) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // When the network check fails, the shimmer is never switched on and no callback
                // runs.
                view.setShimmerLoading(true);
                model.getNotifications(compositeDisposable, filterParam, new ICallbackResponse<List<NotificationEntity>>() {
                    @Override
                    public void iCallbackResponse(List<NotificationEntity> response) {

                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * isRefresh is not sent to the server. It is only passed through to getSuccessV2 together with
     * the response.
     */
    public void getNotificationsV2(ListNotificationV2Param filterParam, Boolean isRefresh) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getNotificationsV2(compositeDisposable, filterParam, new ICallbackResponse<NotificationListV2Response>() {
                    @Override
                    public void iCallbackResponse(NotificationListV2Response response) {
                        view.getSuccessV2(response, isRefresh);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void markAllAsRead() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.markAllAsRead(compositeDisposable, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean isSuccess) {
                        // The view gets true for any result that arrives, whatever its success
                        // flag, and gets false only when iCallbackFail is called.
                        view.setViewMarkAllAsReadSuccess(true);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.setViewMarkAllAsReadSuccess(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public NotificationModel getModel() {
        // Each call builds a new NotificationModel with no arguments.
        return new NotificationModel();
    }
}
