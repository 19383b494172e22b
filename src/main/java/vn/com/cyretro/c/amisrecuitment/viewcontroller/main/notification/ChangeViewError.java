/*
 * Error consumer for the changeView request. It keeps the model, callback, disposable group and
 * type of one call, so the error path can repeat exactly that request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class ChangeViewError implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;
    /**
     * The type is kept so that a retry posts the same value to changeView.
     */
    public final int type;

    public ChangeViewError(NotificationModel model, ICallbackResponse response, CompositeDisposable disposable, int type) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
        this.type = type;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Each error builds a fresh retry that points back to this handler and its stored
        // arguments.
        ContextCommon.handleError(model.context, throwable, response, new ChangeViewRetry(this));
    }
}
