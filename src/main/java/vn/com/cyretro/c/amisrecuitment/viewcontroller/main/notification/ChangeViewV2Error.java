/*
 * Error consumer for the changeViewV2 request. It keeps the model, callback, disposable group and
 * notification id of one call, so the error path can reissue that request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class ChangeViewV2Error implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;
    /**
     * The notification id is kept so that a retry marks the same notification.
     */
    public final String notificationId;

    public ChangeViewV2Error(NotificationModel model, ICallbackResponse response, CompositeDisposable disposable, String notificationId) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The retry handed to handleError reads its arguments back from this handler.
        ContextCommon.handleError(model.context, throwable, response, new ChangeViewV2Retry(this));
    }
}
