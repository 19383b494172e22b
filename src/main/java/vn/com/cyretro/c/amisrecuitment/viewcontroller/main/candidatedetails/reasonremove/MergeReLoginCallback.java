/*
 * When invoked as a re-login callback, calls getDataMerge again with the page index, page size,
 * disposable and callback held by its MergeErrorHandler, so the same page is asked for once more.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class MergeReLoginCallback implements ICallbackReLogin {
    private final MergeErrorHandler errorHandler;

    MergeReLoginCallback(MergeErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getDataMerge(errorHandler.disposable, errorHandler.pageIndex, errorHandler.pageSize, errorHandler.callback);
    }
}
