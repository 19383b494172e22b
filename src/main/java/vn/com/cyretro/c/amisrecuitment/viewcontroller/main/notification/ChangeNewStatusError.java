/*
 * Error consumer for the new-status request. It keeps the model, callback and disposable group of
 * one call, so the error path can issue that same request again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class ChangeNewStatusError implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;

    public ChangeNewStatusError(NotificationModel model, ICallbackResponse response, CompositeDisposable disposable) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The retry callback wraps this handler, so a retry reissues changeNewStatus with the
        // disposable group and callback captured here.
        ContextCommon.handleError(model.context, throwable, response, new ChangeNewStatusRetry(this));
    }
}
