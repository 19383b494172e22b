/*
 * Issues server calls through ServiceRetrofit to load removal reasons, email templates and merge
 * data, send an email and reject a candidate. Each request runs on the io scheduler, delivers its
 * result on the Android main thread and is added to the caller's CompositeDisposable, so disposing
 * that container cancels pending work. Outcomes reach an ICallbackResponse: iCallbackResponse on
 * success, iCallbackFail on failure, usually after showToastError. Most methods send nothing
 * unless AmisApplication.isRelogin is true. Request errors go to ContextCommon.handleError with a
 * re-login callback, which for most methods calls the same method again with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmailData;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.GetReasonRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class ReasonRemoveModel extends BaseModel {
    /**
     * Loads every removal reason. If AmisApplication.isRelogin is false, nothing is sent and the
     * callback is never called. A successful result whose data is null also leads to no callback
     * call. On error, AllReasonErrorHandler can reissue this method with the same disposable and
     * callback.
     */
    public void getAllReason(final CompositeDisposable disposable, final ICallbackResponse<List<ReasonRemoveEntity>> callback) {
        try {
            if (AmisApplication.isRelogin) {
                GetReasonRequest getReasonRequest = new GetReasonRequest();
                // The GetReasonRequest is sent with its default field values; nothing is set on it
                // here.
                disposable.add(ServiceRetrofit.newInstance().getAllReason(getReasonRequest).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseResult<ReasonRemoveEntity>>() {
                    @Override
                    public void accept(BaseResult<ReasonRemoveEntity> reasonRemoveEntityBaseEntityResult) {
                        // RxJava routes an exception thrown inside this consumer to the error
                        // consumer passed below.
                        if (reasonRemoveEntityBaseEntityResult.isSuccess()) {
                            List<ReasonRemoveEntity> data = reasonRemoveEntityBaseEntityResult.getData();
                            if (data != null) {
                                if (callback != null) {
                                    callback.iCallbackResponse(data);
                                }
                            }
                        } else {
                            // A server-reported failure shows its message as a toast before the
                            // callback is told of the failure.
                            showToastError(reasonRemoveEntityBaseEntityResult.getErrorMessage());
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }
                }, new AllReasonErrorHandler(this, callback, disposable)));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing reach this block; errors from
            // the request itself go to AllReasonErrorHandler.
            MISACommon.handleException(e);
            callback.iCallbackFail();
        }
    }

    /**
     * Fetches the templates matching the request and gives the callback the PageData list from the
     * response data. This method does not check AmisApplication.isRelogin, so it sends the request
     * on every call.
     */
    public void getTemplateEmailAll(final CompositeDisposable disposable, RequestTemplateMail request, final ICallbackResponse<List<TemplateEmail>> callback) {
        try {
            disposable.add(ServiceRetrofit.newInstance().getEmailTemplate(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntityResult<TemplateEmailData>>() {
                        @Override
                        public void accept(BaseEntityResult<TemplateEmailData> templateEmailBaseEntityResult) throws Exception {
                            if (templateEmailBaseEntityResult != null && templateEmailBaseEntityResult.isSuccess()) {
                                if (callback != null) {
                                    callback.iCallbackResponse(templateEmailBaseEntityResult.getData().PageData);
                                }
                            } else {
                                showToastError(templateEmailBaseEntityResult.getErrorMessage());
                                callback.iCallbackFail();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                }
                            });
                        }
                    }));
        } catch (Exception e) {
            // Failures here are only logged; the callback is not notified.
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches one template and passes the whole BaseResult to the callback, not just its data.
     * TemplateEmailErrorHandler keeps requestTemplateMail, so a reissue asks for the same
     * template.
     */
    public void getTemplateEmail(final CompositeDisposable disposable, final RequestTemplateMail requestTemplateMail,
                                 final ICallbackResponse<BaseResult<TemplateEmail>> callback) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getTemplateEmail(requestTemplateMail).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseResult<TemplateEmail>>() {
                    @Override
                    public void accept(BaseResult<TemplateEmail> templateEmailBaseEntityResult) throws Exception {
                        if (templateEmailBaseEntityResult != null && templateEmailBaseEntityResult.isSuccess()) {
                            if (callback != null) {
                                callback.iCallbackResponse(templateEmailBaseEntityResult);
                            }
                        } else {
                            showToastError(templateEmailBaseEntityResult.getErrorMessage());
                            callback.iCallbackFail();
                        }
                    }
                }, new TemplateEmailErrorHandler(this, callback, disposable, requestTemplateMail)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends an email. Each field of params becomes a separate argument to
     * ServiceRetrofit.sendEmail, so params must be non-null. The response is judged in
     * handleResponse.
     */
    public void sendEmail(final CompositeDisposable disposable, final Email request, final EmailParams params,
                          final ICallbackResponse<BaseEntityResult<Boolean>> callback) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().sendEmail(request, params.candidateIDs, params.recruitmentID, params.references, params.isReplyTo, params.noSignFooter,
                        params.remindTime, params.emailID)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> booleanBaseEntityResult) throws Exception {
                                handleResponse(booleanBaseEntityResult, callback);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        // Calls sendEmail again with the same email, params and
                                        // callback. The new subscription is added to the same
                                        // disposable.
                                        sendEmail(disposable, request, params, callback);
                                    }
                                });
                            }
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Success needs a non-null result whose isSuccess is true, and the full result then goes to
     * the callback. Any other result shows its error message as a toast and reports failure.
     * Exceptions raised here are only logged and do not reach RxJava's error consumer.
     */
    private void handleResponse(BaseEntityResult<Boolean> booleanBaseEntityResult, ICallbackResponse<BaseEntityResult<Boolean>> callback) {
        try {
            if (booleanBaseEntityResult != null && booleanBaseEntityResult.isSuccess()) {
                if (callback != null) {
                    callback.iCallbackResponse(booleanBaseEntityResult);
                }
            } else {
                showToastError(booleanBaseEntityResult.getErrorMessage());
                callback.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requests one page of merge data, passing pageIndex and pageSize straight to the service. On
     * a null or unsuccessful result the callback is told of the failure without a toast, unlike
     * the other calls.
     */
    public void getDataMerge(final CompositeDisposable disposable, final int pageIndex, final int pageSize,
                             final ICallbackResponse<BaseEntityResult<ResponseMergeMail>> callback) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getDataMerge(pageIndex, pageSize)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<ResponseMergeMail>>() {
                            @Override
                            public void accept(BaseEntityResult<ResponseMergeMail> responseMergeMailBaseEntityResult) throws Exception {
                                if (responseMergeMailBaseEntityResult != null && responseMergeMailBaseEntityResult.isSuccess()) {
                                    if (callback != null) {
                                        callback.iCallbackResponse(responseMergeMailBaseEntityResult);
                                    }
                                } else {
                                    callback.iCallbackFail();
                                }
                            }
                        }, new MergeErrorHandler(this, callback, disposable, pageIndex, pageSize)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rejects a candidate. The result goes to handleRejectResult and any error to
     * handleRejectError. The re-login path there reaches this method again through
     * retryRejectCandidate.
     */
    public void rejectCandidate(final CompositeDisposable disposable, final CandidateRejectRequest request, final ICallbackResponse<Boolean> callback) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().rejectCandidate(request).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(
                        result -> handleRejectResult(callback, result),
                        error -> handleRejectError(callback, disposable, request, error)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            callback.iCallbackFail();
        }
    }

    /**
     * Reports success only when the server succeeds and also returns true. For example, isSuccess
     * true with data false still calls iCallbackFail, and no toast is shown. With a null callback
     * nothing happens, not even the toast.
     */
    private void handleRejectResult(ICallbackResponse<Boolean> callback, BaseEntityResult<Boolean> result) throws Exception {
        if (callback != null) {
            if (result.isSuccess()) {
                Boolean data = result.getData();
                if (data != null && data) {
                    callback.iCallbackResponse(data);
                } else {
                    callback.iCallbackFail();
                }
            } else {
                showToastError(result.getErrorMessage());
                callback.iCallbackFail();
            }
        }
    }

    private void handleRejectError(ICallbackResponse<Boolean> callback, final CompositeDisposable disposable, CandidateRejectRequest
            request, Throwable error) throws Exception {
        // The lambda serves as the ICallbackReLogin. It captures the original disposable, request
        // and callback, so a reissue repeats the same rejection.
        ContextCommon.handleError(context, error, callback, () -> retryRejectCandidate(disposable, request, callback));
    }

    private void retryRejectCandidate(CompositeDisposable disposable, CandidateRejectRequest request,
                                      ICallbackResponse<Boolean> callback) {
        rejectCandidate(disposable, request, callback);
    }
}
