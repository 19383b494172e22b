/*
 * Runs the recruitment email requests: delete, a page of emails, a page of child emails and the
 * user's mailbox list. Each creates a new Retrofit service and adds its subscription to the
 * caller's CompositeDisposable, so the caller can dispose it. Callbacks run on the Android main
 * thread and report through an ICallbackResponse. The list and child-list paths share
 * handleResponse, while delete uses dispatchResult, which also shows the server's error message.
 * Network errors go to ContextCommon.handleError with a re-login hook that calls the same public
 * method again with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.APIService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;

@SuppressWarnings("CheckResult")
public class EmailModel extends BaseModel {
    /**
     * Sends the given email to the delete endpoint. Success or failure goes through
     * dispatchResult, and errors go through handleDeleteError, which can run this method again.
     */
    public void deleteEmail(CompositeDisposable disposable, EmailResponse emailResponse, ICallbackResponse<BaseResult<Object>> callback) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            // Sets the state to 3 on the caller's own object before it is sent as the request
            // body, so the caller sees the change even if the request fails.
            emailResponse.setState(3);
            // observeOn makes the result and error handlers run on the main thread. subscribeOn
            // moves the subscription and network call onto the io scheduler wherever it sits in
            // the chain.
            disposable.add(apiService.deleteEmail(emailResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResult -> dispatchResult(callback, baseResult), throwable -> handleDeleteError(callback, disposable, emailResponse, throwable)));
        } catch (Exception e) {
            // Exceptions thrown synchronously while building or subscribing the chain go to
            // handleException and do not reach the caller or the callback.
            MISACommon.handleException(e);
        }
    }

    /**
     * dispatch delete email result
     *
     * @param callback
     * @param baseResult
     * @throws Exception
     */
    private void dispatchResult(ICallbackResponse<BaseResult<Object>> callback, BaseResult<Object> baseResult) throws Exception {
        // Success needs a non-null result whose isSuccess is true. A null result or isSuccess
        // false takes the failure branch.
        if (baseResult != null && baseResult.isSuccess()) {
            if (callback != null) {
                callback.iCallbackResponse(baseResult);
            }
        } else {
            if (baseResult != null) {
                // The server's error message is shown only when a result object exists. A null
                // result goes straight to iCallbackFail.
                showToastError(baseResult.getErrorMessage());
            }
            callback.iCallbackFail();
        }
    }

    /**
     * handle delete email error
     *
     * @param callback
     * @param disposable
     * @param emailResponse
     * @param throwable
     * @throws Exception
     */
    private void handleDeleteError(ICallbackResponse<BaseResult<Object>> callback, CompositeDisposable disposable, EmailResponse emailResponse, Throwable throwable) throws Exception {
        // handleError receives the callback plus a re-login hook. If it invokes the hook,
        // deleteEmail runs again with the same disposable, email and callback, so the state is set
        // to 3 once more.
        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                deleteEmail(disposable, emailResponse, callback);
            }
        });
    }

    /**
     * get list email
     *
     * @param disposable
     * @param page
     * @param callback
     */
    public void getListEmail(CompositeDisposable disposable, int page, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            // Requests the given page of emails. Both successful and unsuccessful results end in
            // the shared handleResponse via handleListResponse.
            disposable.add(ServiceRetrofit.newInstance()
                    .getAllEmail(page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResult -> handleListResponse(callback, baseResult), throwable -> handleListError(callback, disposable, page, throwable)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * handle list email response
     *
     * @param callback
     * @param emailResponseBaseResult
     * @throws Exception
     */
    private void handleListResponse(ICallbackResponse<BaseResult<EmailResponse>> callback, BaseResult<EmailResponse> emailResponseBaseResult) throws Exception {
        handleResponse(emailResponseBaseResult, callback);
    }

    /**
     * handle list email error
     *
     * @param callback
     * @param disposable
     * @param page
     * @param throwable
     * @throws Exception
     */
    private void handleListError(ICallbackResponse<BaseResult<EmailResponse>> callback, CompositeDisposable disposable, int page, Throwable throwable) throws Exception {
        // On re-login the same page is requested again, and the retried result arrives through the
        // original callback.
        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getListEmail(disposable, page, callback);
            }
        });
    }

    /**
     * get list email child
     *
     * @param disposable
     * @param page
     * @param callback
     */
    public void getListEmailChild(CompositeDisposable disposable, int page, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            // Follows the same flow as getListEmail but calls the child-email endpoint. Only the
            // page number is sent with the request.
            disposable.add(ServiceRetrofit.newInstance()
                    .getAllEmailChild(page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(emailResponseBaseResult -> handleChildResponse(callback, emailResponseBaseResult),
                            throwable -> handleChildError(callback, disposable, page, throwable)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * handle child email response
     *
     * @param callback
     * @param emailResponseBaseResult
     * @throws Exception
     */
    private void handleChildResponse(ICallbackResponse<BaseResult<EmailResponse>> callback, BaseResult<EmailResponse> emailResponseBaseResult) throws Exception {
        handleResponse(emailResponseBaseResult, callback);
    }

    /**
     * handle child email error
     *
     * @param callback
     * @param disposable
     * @param page
     * @param throwable
     * @throws Exception
     */
    private void handleChildError(ICallbackResponse<BaseResult<EmailResponse>> callback, CompositeDisposable disposable, int page, Throwable throwable) throws Exception {
        // On re-login getListEmailChild is repeated with the same page and callback.
        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getListEmailChild(disposable, page, callback);
            }
        });
    }

    /**
     * handle response from server
     *
     * @param baseResultBaseEntityResult
     * @param callback
     */
    private void handleResponse(BaseResult<EmailResponse> baseResultBaseEntityResult, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            // Unlike dispatchResult, no error message is shown here. A null result or isSuccess
            // false only calls iCallbackFail.
            if (baseResultBaseEntityResult != null && baseResultBaseEntityResult.isSuccess()) {
                if (callback != null) {
                    callback.iCallbackResponse(baseResultBaseEntityResult);
                }
            } else {
                callback.iCallbackFail();
            }
        } catch (Exception e) {
            // Exceptions thrown by either callback method are caught here, so they do not reach
            // the Rx error handler.
            MISACommon.handleException(e);
        }
    }

    /**
     * get email for user
     *
     * @param disposable
     * @param callback
     */
    public void getMailUser(CompositeDisposable disposable, ICallbackResponse<List<OverViewEmailItem>> callback) {
        try {
            // The server returns a BaseEntityResult holding a list, and map turns it into
            // OverViewEmailItem objects before the callback sees it. Because map follows
            // observeOn, the conversion and any toast it shows run on the main thread.
            disposable.add(ServiceRetrofit.newInstance()
                    .getMailuser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(this::mapOverViewItems)
                    .subscribe(emailItems -> callback.iCallbackResponse(emailItems), throwable -> handleMailUserError(callback, disposable, throwable)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map data from user and overview item
     *
     * @param emailResponseBaseEntityResult
     * @return
     * @throws Exception
     */
    private List mapOverViewItems(BaseEntityResult<List<EmailResponse>> emailResponseBaseEntityResult) throws Exception {
        // On success the list is converted. Otherwise the error message is shown and null is
        // returned instead of a list.
        if (emailResponseBaseEntityResult.isSuccess()) {
            return getOverViewEmailItems(emailResponseBaseEntityResult);
        } else {
            showToastError(emailResponseBaseEntityResult.getErrorMessage());
            return null;
        }
    }

    /**
     * handle email user item
     *
     * @param baseEntityResult
     * @return
     */
    private List<OverViewEmailItem> getOverViewEmailItems(BaseEntityResult<List<EmailResponse>> baseEntityResult) {
        List<EmailResponse> emailResponses = baseEntityResult.getData();
        // A null or empty data list yields a new empty list. For example, three responses give
        // three items in the same order, each wrapping one response.
        if (emailResponses != null && emailResponses.size() > 0) {
            List<OverViewEmailItem> overViewEmailItems = new ArrayList<>();
            for (EmailResponse emailResponse : emailResponses) {
                overViewEmailItems.add(new OverViewEmailItem(emailResponse));
            }
            return overViewEmailItems;
        }
        return new ArrayList<>();
    }

    /**
     * handle get user email error
     *
     * @param callback
     * @param disposable
     * @param throwable
     * @throws Exception
     */
    private void handleMailUserError(ICallbackResponse<List<OverViewEmailItem>> callback, CompositeDisposable disposable, Throwable throwable) throws Exception {
        // On re-login getMailUser is repeated with the same disposable and callback.
        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getMailUser(disposable, callback);
            }
        });
    }
}
