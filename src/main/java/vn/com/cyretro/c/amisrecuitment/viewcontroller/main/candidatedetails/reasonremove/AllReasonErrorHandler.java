/*
 * Acts as the RxJava error consumer for ReasonRemoveModel.getAllReason. It passes each failure to
 * ContextCommon.handleError with an AllReasonReLoginCallback built from itself, and that callback
 * can reissue the same request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class AllReasonErrorHandler implements Consumer<Throwable> {
    /**
     * Package-private so AllReasonReLoginCallback can read them directly to rebuild the call.
     */
    final ReasonRemoveModel model;
    final ICallbackResponse callback;
    final CompositeDisposable disposable;

    public AllReasonErrorHandler(ReasonRemoveModel model, ICallbackResponse callback, CompositeDisposable disposable) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(model.context, throwable, callback, new AllReasonReLoginCallback(this));
    }
}
