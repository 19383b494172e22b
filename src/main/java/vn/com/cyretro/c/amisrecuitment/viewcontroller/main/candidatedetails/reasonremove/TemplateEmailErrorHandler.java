/*
 * Acts as the RxJava error consumer for ReasonRemoveModel.getTemplateEmail. It stores the
 * RequestTemplateMail next to the model, callback and disposable. Each failure goes to
 * ContextCommon.handleError with a TemplateEmailReLoginCallback that can send the same template
 * request again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class TemplateEmailErrorHandler implements Consumer<Throwable> {
    /**
     * Package-private so TemplateEmailReLoginCallback can read them directly to rebuild the call.
     */
    final ReasonRemoveModel model;
    final ICallbackResponse callback;
    final CompositeDisposable disposable;
    final RequestTemplateMail mail;

    public TemplateEmailErrorHandler(ReasonRemoveModel model, ICallbackResponse callback, CompositeDisposable disposable,
                                     RequestTemplateMail mail) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.mail = mail;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(model.context, throwable, callback, new TemplateEmailReLoginCallback(this));
    }
}
