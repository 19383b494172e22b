/*
 * Connects the email-typing view to TypingEmailModel. Each request from the view is passed to the
 * model with the shared compositeDisposable and an anonymous callback that turns the model's
 * result into one view method. Every callback checks view for null first, so a response that
 * arrives after the view is gone is dropped. Failures of merge data and of mix fields both report
 * loadDataError, while templates and sending have their own error methods.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

/**
 * implement
 */
public class TypingEmailPresenter extends BasePresenter<ITypingEmailView, TypingEmailModel> implements ITypingPresenter {
    /**
     * The disposable passed here is the one that every model call adds its subscription to.
     */
    public TypingEmailPresenter(ITypingEmailView pView, CompositeDisposable compositeDisposable) {
        super(pView, compositeDisposable);
    }

    @Override
    public void getDataMerge(int candidateID, int recruitmentID) {
        try {
            model.getDataMerge(compositeDisposable, candidateID, recruitmentID, new ICallbackResponse<BaseEntityResult<ResponseMergeMail>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ResponseMergeMail> data) {
                    if (view != null) {
                        // Only the inner ResponseMergeMail is forwarded; the model has already
                        // checked the wrapper's success status.
                        view.loadDataMergeSuccess(data.getData());
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadDataError();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getMixField() {
        try {
            model.getMixField(compositeDisposable, new ICallbackResponse<BaseResult<MixField>>() {
                @Override
                public void iCallbackResponse(BaseResult<MixField> data) {
                    if (view != null) {
                        // Forwards the list held inside the BaseResult wrapper.
                        view.loadMixEmailSuccess(data.getData());
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadDataError();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getTemplate() {
        try {
            model.getTemplateEmail(compositeDisposable, new ICallbackResponse<List<TemplateEmail>>() {
                @Override
                public void iCallbackResponse(List<TemplateEmail> data) {
                    if (view != null) {
                        // The model has already unwrapped the page data, so the list passes
                        // through unchanged.
                        view.loadTemplateSuccess(data);
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadFailTemplateEmail();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void sendEmail(Email email, EmailParams emailParams) {
        try {
            model.sendEmail(compositeDisposable, email, emailParams, new ICallbackResponse<BaseEntityResult<Boolean>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Boolean> response) {
                    if (view != null) {
                        // A call whose result reports success still counts as a failed send unless
                        // the returned Boolean is true. A null value also goes to sendMailError,
                        // and the null check comes first so the unboxing cannot throw.
                        if (response.getData() != null && response.getData()) {
                            view.sendMailSuccess();
                        } else {
                            view.sendMailError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.sendMailError();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns a new TypingEmailModel on each call.
     */
    @Override
    public TypingEmailModel getModel() {
        return new TypingEmailModel();
    }
}
