/*
 * When invoked as a re-login callback, calls getTemplateEmail again with the request, disposable
 * and callback held by its TemplateEmailErrorHandler, so the same template is fetched once more.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;

public class TemplateEmailReLoginCallback implements ICallbackReLogin {
    private final TemplateEmailErrorHandler errorHandler;

    TemplateEmailReLoginCallback(TemplateEmailErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getTemplateEmail(errorHandler.disposable, errorHandler.mail, errorHandler.callback);
    }
}
