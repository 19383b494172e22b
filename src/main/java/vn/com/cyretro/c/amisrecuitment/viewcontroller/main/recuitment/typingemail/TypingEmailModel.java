/*
 * Runs the network calls behind the email-typing screen: merge data for a candidate in a
 * recruitment, mix fields, email templates, and sending an email. Each method builds a request
 * through ServiceRetrofit and runs it on the IO scheduler. The result is delivered on the Android
 * main thread, and the subscription is added to the caller's CompositeDisposable so the caller can
 * cancel it. Successful results go to the callback's iCallbackResponse and unsuccessful ones to
 * iCallbackFail. Stream errors go to ContextCommon.handleError, together with a re-login hook that
 * repeats the same call with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmailData;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class TypingEmailModel extends BaseModel {
    /**
     * get data merge
     *
     * @param disposable
     * @param candidateID
     * @param recruitmentID
     * @param response
     */
    public void getDataMerge(CompositeDisposable disposable, int candidateID, int recruitmentID, ICallbackResponse<BaseEntityResult<ResponseMergeMail>> response) {
        // The catch covers only exceptions thrown while building and subscribing the chain;
        // failures of the request itself arrive in the error consumer below.
        try {
            disposable.add(ServiceRetrofit.newInstance()
                    .getDataMerge(candidateID, recruitmentID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                // A result counts as success only when it is non-null and
                                // isSuccess is true. Unlike getMixField, this method shows no
                                // toast on failure.
                                if (result != null && result.isSuccess()) {
                                    if (response != null) {
                                        response.iCallbackResponse(result);
                                    }
                                } else {
                                    response.iCallbackFail();
                                }
                            }
                            , error -> {
                                ContextCommon.handleError(context, error, response, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        // Re-invokes the whole method, so each retry after
                                        // re-login adds a new subscription to the same disposable
                                        // and reuses the original callback.
                                        getDataMerge(disposable, candidateID, recruitmentID, response);
                                    }
                                });
                            }
                    ));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get all mix field
     *
     * @param disposable
     * @param response
     */
    public void getMixField(CompositeDisposable disposable, ICallbackResponse<BaseResult<MixField>> response) {
        try {
            disposable.add(ServiceRetrofit.newInstance()
                    .getAllMixField()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                if (result != null && result.isSuccess()) {
                                    if (response != null) {
                                        response.iCallbackResponse(result);
                                    }
                                } else {
                                    if (result != null) {
                                        // The server's error message is shown only when a result
                                        // actually arrived; a null result goes straight to
                                        // iCallbackFail.
                                        showToastError(result.getErrorMessage());
                                    }
                                    response.iCallbackFail();
                                }
                            }
                            , error -> {
                                ContextCommon.handleError(context, error, response, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getMixField(disposable, response);
                                    }
                                });
                            }
                    ));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches templates and hands the callback only the page list, so callers never see the
     * BaseEntityResult wrapper.
     */
    public void getTemplateEmail(CompositeDisposable disposable, ICallbackResponse<List<TemplateEmail>> callback) {
        try {
            // A freshly constructed request with its default values is sent; nothing here sets
            // filters or paging.
            RequestTemplateMail requestTemplateMail = new RequestTemplateMail();
            disposable.add(ServiceRetrofit.newInstance()
                    .getEmailTemplate(requestTemplateMail)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<TemplateEmailData>>() {
                        @Override
                        public void accept(BaseEntityResult<TemplateEmailData> result) throws Exception {
                            if (result != null && result.isSuccess()) {
                                if (callback != null) {
                                    // Unwraps result.getData().PageData, so on success the
                                    // callback receives just that list.
                                    callback.iCallbackResponse(result.getData().PageData);
                                }
                            } else {
                                showToastError(result.getErrorMessage());
                                callback.iCallbackFail();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getTemplateEmail(disposable, callback);
                                }
                            });
                        }
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * send mail
     *
     * @param disposable
     * @param email
     * @param emailParams
     * @param response
     */
    public void sendEmail(CompositeDisposable disposable, Email email, EmailParams emailParams, ICallbackResponse<BaseEntityResult<Boolean>> response) {
        try {
            // The Email goes first, then each EmailParams field becomes its own argument in this
            // order: candidateIDs, recruitmentID, references, isReplyTo, noSignFooter, remindTime,
            // emailID.
            disposable.add(ServiceRetrofit.newInstance()
                    .sendEmail(email, emailParams.candidateIDs, emailParams.recruitmentID,
                            emailParams.references, emailParams.isReplyTo, emailParams.noSignFooter,
                            emailParams.remindTime, emailParams.emailID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                // Success checking and the error toast are delegated to
                                // handleResponse rather than written inline as in the other
                                // methods.
                                handleResponse(result, response);
                            }
                            , error -> {
                                ContextCommon.handleError(context, error, response, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        sendEmail(disposable, email, emailParams, response);
                                    }
                                });
                            }
                    ));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Uses the same success rule as getMixField. The try also catches exceptions thrown by the
     * callback itself, so a failing view update reaches MISACommon.handleException instead of the
     * stream's error consumer.
     */
    private void handleResponse(BaseEntityResult<Boolean> result, ICallbackResponse<BaseEntityResult<Boolean>> response) {
        try {
            if (result != null && result.isSuccess()) {
                if (response != null) {
                    response.iCallbackResponse(result);
                }
            } else {
                if (result != null) {
                    showToastError(result.getErrorMessage());
                }
                response.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
