/*
 * Acts as the RxJava error consumer for ReasonRemoveModel.getDataMerge. It keeps the request's
 * page index and size next to the model, callback and disposable. Each failure goes to
 * ContextCommon.handleError with a MergeReLoginCallback that can request that same page again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class MergeErrorHandler implements Consumer<Throwable> {
    /**
     * Package-private so MergeReLoginCallback can read them directly to rebuild the call.
     */
    final ReasonRemoveModel model;
    final ICallbackResponse callback;
    final CompositeDisposable disposable;
    final int pageIndex;
    final int pageSize;

    public MergeErrorHandler(ReasonRemoveModel model, ICallbackResponse callback, CompositeDisposable disposable, int pageIndex, int pageSize) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(model.context, throwable, callback, new MergeReLoginCallback(this));
    }
}
