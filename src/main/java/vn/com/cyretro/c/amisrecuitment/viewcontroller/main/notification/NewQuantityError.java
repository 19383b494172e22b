/*
 * Error consumer for the new-count request. It keeps the model, callback and disposable group, so
 * the error path can fetch the count again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class NewQuantityError implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;

    public NewQuantityError(NotificationModel model, ICallbackResponse response, CompositeDisposable disposable) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The callback hears iCallbackFail on every error, before handleError runs. A null
        // callback is skipped here.
        if (response != null) {
            response.iCallbackFail();
        }
        // The retry reissues getNewQuantityNoties with the stored disposable group and callback.
        ContextCommon.handleError(model.context, throwable, response, new NewQuantityRetry(this));
    }
}
