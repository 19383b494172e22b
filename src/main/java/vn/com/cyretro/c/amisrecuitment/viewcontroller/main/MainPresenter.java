/*
 * Connects the main screen's view to two models. A NotificationModel, which the presenter creates
 * itself, handles notification status and unread counts. The inherited MainModel registers the
 * device for push notifications. Every request is given the shared CompositeDisposable, and each
 * result comes back through an ICallbackResponse, which forwards it to the view or writes it to
 * the cache. Exceptions thrown while a request is being started go to MISACommon.handleException
 * instead of reaching the caller.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.NotificationModel;

public class MainPresenter extends BasePresenter<IMainView, MainModel> {
    /**
     * Notification requests go through this separate model, not the inherited model field, so the
     * constructor builds it.
     */
    private NotificationModel mNotificationModel;

    public MainPresenter(IMainView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        mNotificationModel = new NotificationModel();
    }

    /**
     * event đổi trạng thái của thông báo
     */
    public void changeNewStatus() {
        try {
            // When the network check fails, no request is made and neither view callback runs.
            if (ContextCommon.checkNetworkWithToast(context)) {
                mNotificationModel.changeNewStatus(compositeDisposable, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean response) {
                        view.setViewNotifySuccess(response);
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
     * method kiểm tra có thông báo mới hay không
     */
    public void getNewQuantityNotifications() {
        try {
            // There is no network check here, so the request is always handed to the model.
            mNotificationModel.getNewQuantityNoties(compositeDisposable, new ICallbackResponse<Integer>() {
                @Override
                public void iCallbackResponse(Integer response) {
                    view.getNewNotifyQuantitySuccess(response);
                }

                @Override
                public void iCallbackFail() {
                    view.getDataFailure();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * đẩy id device về api để thực hiện push noti
     */
    public void registerDevice(ParamRegisterDevice paramRegisterDevice) {
        try {
            // The network check uses the application instance rather than the presenter's context.
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance()))
                model.registerDevice(compositeDisposable, paramRegisterDevice, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean response) {
                        // The flag stores the opposite of the server's answer. A true response
                        // clears the need to register, and a false one leaves it set.
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", !response);
                        Log.d("Register: ", String.valueOf(response));
                    }

                    @Override
                    public void iCallbackFail() {
                        // A failed call marks the device as still needing registration.
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                        Log.d("Register: ", String.valueOf(false));
                    }
                });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public MainModel getModel() {
        // Returns a new MainModel on every call.
        return new MainModel();
    }
}
