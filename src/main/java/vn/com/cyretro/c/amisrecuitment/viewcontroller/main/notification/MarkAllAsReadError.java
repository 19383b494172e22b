/*
 * Error consumer for the mark-all-as-read request. It keeps the model, callback and disposable
 * group of one call, so the error path can run markAllAsRead again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class MarkAllAsReadError implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;

    public MarkAllAsReadError(NotificationModel model, ICallbackResponse response, CompositeDisposable disposable) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The retry built here reissues markAllAsRead with the same disposable group and callback.
        ContextCommon.handleError(model.context, throwable, response, new MarkAllAsReadRetry(this));
    }
}
