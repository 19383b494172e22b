/*
 * Sends login requests through a Retrofit service created per call and turns the replies into
 * callback events and cached session state. The static login parses the body into a LoginResponse
 * and saves any x-sessionid cookie. It then reports success (multi-tenant or single), switches to
 * two-factor entry, or reports an error text. The static loginWithTenant does the same for a
 * chosen tenant and also checks that the user's applications include Recruitment. The instance
 * loginWithTenant instead hands the raw response to an ICallbackLoginWithTenant. Each request runs
 * on the IO scheduler with callbacks on the Android main thread, and exceptions go to
 * MISACommon.handleException rather than being thrown.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class LoginModel extends BaseModel {

    /**
     * call service login
     */
    public static void login(final Context context, final ObjectLogin objectLogin, @NonNull final LoginModel.ILoginCallback callback) {
        // This try only catches errors raised while building and subscribing the chain; failures
        // of the request itself arrive in onError.
        try {
            // subscribeOn(io) moves the network call off the main thread wherever it sits in the
            // chain, while observeOn(mainThread) makes onNext and onError run on the main thread,
            // so callbacks may touch views.
            ServiceRetrofit.newInstance()
                    .login(objectLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> jsonObjectResponse) {
                            try {
                                if (jsonObjectResponse != null) {
                                    LoginResponse loginResponse = null;
                                    try {
                                        // Retrofit gives a null body for non-2xx responses; the
                                        // environment is then cleared through setEnvironment(null)
                                        // and ApplicationError is reported, the same reset that
                                        // onError does.
                                        if (jsonObjectResponse.body() == null) {
                                            MISACommon.setEnvironment(null);
                                            callback.loginError(context.getString(R.string.ApplicationError));
                                            return;
                                        }
                                        // string() reads the whole body once; a read failure goes
                                        // to the IOException branch and reports ApplicationError
                                        // before any cache is written.
                                        loginResponse = MISACommon.convertJsonToObject(jsonObjectResponse.body().string(), LoginResponse.class);
                                    } catch (IOException e) {
                                        callback.loginError(context.getString(R.string.ApplicationError));
                                        e.printStackTrace();
                                        return;
                                    }
                                    // Cookies are handled before the result is checked, so a
                                    // session id is saved even when login fails. Example: a header
                                    // text "Set-Cookie: x-sessionid=abc; Path=/" splits into "
                                    // x-sessionid=abc; Path=/", whose part before the first ';' is
                                    // " x-sessionid=abc"; removing the prefix and trimming leaves
                                    // "abc", stored through putStringEncrypt under COOKIE. Chunks
                                    // without the prefix or with an empty value are skipped.
                                    if (jsonObjectResponse.headers().get("Set-Cookie") != null) {
                                        String strHeader = jsonObjectResponse.headers().toString();
                                        for (String strC : strHeader.split("Set-Cookie:")) {
                                            if (strC.split(";")[0].contains("x-sessionid=") && !strC.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", (strC.split(";")[0].replaceFirst("x-sessionid=", "").trim()));
                                            }
                                        }
                                    }
                                    // Repeats the extraction over each Set-Cookie value directly;
                                    // every match writes the same COOKIE key, so the last matching
                                    // cookie wins.
                                    if (jsonObjectResponse.headers().names().contains("Set-Cookie")) {
                                        for (String strC : jsonObjectResponse.headers().values("Set-Cookie")) {
                                            if (strC.split(";")[0].contains("x-sessionid=") && !strC.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", (strC.split(";")[0].replaceFirst("x-sessionid=", "").trim()));
                                            }
                                        }
                                    }
                                    // && binds tighter than ||, so this reads: response present
                                    // and successful, or response present, unsuccessful and
                                    // subCode 9. Both take the success path, which first saves
                                    // username and password to preferences.
                                    if (loginResponse != null && loginResponse.isSuccess() || loginResponse != null && !loginResponse.isSuccess() && loginResponse.getSubCode() == 9) { //isSuccess
                                        MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                        MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());

                                        // The access token is cached only for multi-tenant
                                        // accounts with a non-null token; a single-tenant login
                                        // leaves CACHE_TOKEN unchanged.
                                        if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getAccessToken().getToken() != null) {
                                            MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                        }

                                        // Multi-tenant with at least one tenant: the callback gets
                                        // isLoginSaas true, and the data part is stored as JSON
                                        // under LOGIN_DATA after the callback returns.
                                        // Multi-tenant with a null or empty tenant list falls to
                                        // the single-tenant branch.
                                        if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getListTenant() != null && loginResponse.getData().getListTenant().size() > 0) {
                                            // nhieu tenant: luu du lieu dang nhap de chon tenant
                                            callback.loginSuccess(true, loginResponse);
                                            MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse.getData()));
                                        } else {
                                            // Single-tenant path: after loginSuccess returns, it
                                            // marks the app for relogin and caches the user and
                                            // its tenant code as COMPANY_CODE. It also stores the
                                            // ID token under MISA_ID_TOKEN when present.
                                            callback.loginSuccess(false, loginResponse);
                                            AmisApplication.isRelogin = true;
                                            MISACache.getInstance().setCacheUser(loginResponse.getData().getUser());
                                            MISACache.getInstance().putString("COMPANY_CODE", loginResponse.getData().getUser().getTenantCode());
                                            if (loginResponse.getData().getUser().getMISAIDToken() != null) {
                                                MISACache.getInstance().putString("MISA_ID_TOKEN", loginResponse.getData().getUser().getMISAIDToken());
                                            }
                                        }
                                    } else if (loginResponse != null && loginResponse.getSubCode() == 8) { //chuyển sang nhập 2fa
                                        // subCode 8 leads to two-factor entry. The dialog is
                                        // hidden first, then credentials and token are cached. The
                                        // whole response goes to LOGIN_DATA, not just its data as
                                        // in the multi-tenant case, before navigateTwoFactor is
                                        // called.
                                        callback.hideDialog();
                                        MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                        MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                                        MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                        MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
                                        callback.navigateTwoFactor();
                                    } else if (loginResponse != null && loginResponse.getSubCode() == 102) {
                                        // The text after the first '-' is shown: "A - B" gives
                                        // "B", and "A - B - C" also gives "B"; a message without
                                        // '-' falls back to ApplicationError, and a null message
                                        // throws into the catch below.
                                        String[] errorMessage = loginResponse.getSystemMessage().split("-");
                                        if (errorMessage.length > 1) {
                                            callback.loginError(errorMessage[1].trim());
                                        } else {
                                            callback.loginError(context.getString(R.string.ApplicationError));
                                        }

                                    } else {
                                        callback.loginError(context.getString(R.string.ApplicationError));
                                    }
                                } else {
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                }
                            } catch (Exception ex) {
                                // Any runtime failure in the steps above, for example a null data
                                // or user object, is logged through handleException and reported
                                // as ApplicationError.
                                MISACommon.handleException(ex);
                                callback.loginError(context.getString(R.string.ApplicationError));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                               // Transport failures reset the environment as a null body does; the
                               // inner catch keeps an exception thrown by the callback from
                               // leaving onError.
                               MISACommon.setEnvironment(null);
                               callback.loginError(context.getString(R.string.ApplicationError));
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service login with tenant
     */
    public static void loginWithTenant(final Context context, RequestTenantLogin requestTenantLogin, @NonNull final LoginModel.ILoginCallback callback) {
        try {
            ServiceRetrofit.newInstance()
                    .loginWithTenant(requestTenantLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> jsonObjectResponse) {
                            try {
                                if (jsonObjectResponse != null) {
                                    // A null body throws here and ends in the catch below, which
                                    // reports ApplicationError.
                                    TernantResponse tenantResponse = MISACommon.convertJsonToObject(jsonObjectResponse.body().string(), TernantResponse.class);
                                    if (tenantResponse != null && tenantResponse.isSuccess()) {
                                        // lưu cookie
                                        if (jsonObjectResponse.headers().get("Set-Cookie") != null) {
                                            String strHeader = jsonObjectResponse.headers().toString();
                                            for (String strC : strHeader.split("Set-Cookie:")) {
                                                if (strC.split(";")[0].contains("x-sessionid=") && !strC.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                    MISACache.getInstance().putStringEncrypt("COOKIE", (strC.split(";")[0].replaceFirst("x-sessionid=", "").trim()));
                                                }
                                            }
                                        }
                                        if (jsonObjectResponse.headers().names().contains("Set-Cookie")) {
                                            for (String strC : jsonObjectResponse.headers().values("Set-Cookie")) {
                                                if (strC.split(";")[0].contains("x-sessionid=") && !strC.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                    MISACache.getInstance().putStringEncrypt("COOKIE", (strC.split(";")[0].replaceFirst("x-sessionid=", "").trim()));
                                                }
                                            }
                                        }
                                        // kiểm tra ứng dụng Recruitment có trong danh sách trả về không
                                        if (tenantResponse.getTernantData().getUser().getApplications().contains("Recruitment")) {
                                            AmisApplication.isRelogin = true;
                                            MISACache.getInstance().setCacheUser(tenantResponse.getTernantData().getUser());
                                            if (tenantResponse.getTernantData().getUser().getMISAIDToken() != null) {
                                                MISACache.getInstance().putString("MISA_ID_TOKEN", tenantResponse.getTernantData().getUser().getMISAIDToken());
                                            }
                                            callback.loginSuccess(true, null);
                                        } else {
                                            // Without access the callback gets an empty message,
                                            // and the no-permission text is shown here as a toast
                                            // instead.
                                            callback.loginError("");
                                            ContextCommon.showToastError(context, context.getString(R.string.company_no_permission_access), Toast.LENGTH_SHORT);
                                        }
                                    } else {
                                        callback.loginError(context.getString(R.string.ApplicationError));
                                    }
                                } else {
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                callback.loginError(context.getString(R.string.ApplicationError));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Here a transport failure reports ApplicationError without resetting
                            // the environment, unlike in login.
                            callback.loginError(context.getString(R.string.ApplicationError));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service login with tenant, raw response goes to callback
     */
    public void loginWithTenant(RequestTenantLogin requestTenantLogin, LoginModel.ICallbackLoginWithTenant callback) {
        // Sends the same request as the static overload, but status, body and cookies are left to
        // the callback to read.
        try {
            ServiceRetrofit.newInstance()
                    .loginWithTenant(requestTenantLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            // The response is passed on as is, including non-2xx responses, since
                            // Retrofit delivers those through onNext for a Response type.
                            handleResponse(responseBodyResponse, callback);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e, callback);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    private void handleResponse(Response<ResponseBody> responseBodyResponse, LoginModel.ICallbackLoginWithTenant callback) {
        try {
            // With a null callback the result is dropped; an exception thrown by the callback is
            // logged, not rethrown.
            if (callback != null) {
                callback.onCallSuccess(responseBodyResponse);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    private void handleError(Throwable e, LoginModel.ICallbackLoginWithTenant callback) {
        try {
            if (callback != null) {
                // getMessage may return null, so onCallFail can receive null.
                callback.onCallFail(e.getMessage());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * Receives the raw responses of the instance loginWithTenant; onCallFail gets the throwable's
     * message.
     */
    public interface ICallbackLoginWithTenant {
        void onCallSuccess(Response<ResponseBody> responseBodyResponse);

        void onCallFail(String errorMsg);
    }
    /**
     * Overload for ICallbackResponse with the same null-callback and exception rules as the one
     * above, chosen by the callback's declared type.
     */
    private void handleResponse(Response<ResponseBody> response, ICallbackResponse callback) {
        try {
            if (callback != null) {
                callback.iCallbackResponse(response);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    private void handleError(Throwable e, ICallbackResponse callback) {
        try {
            if (callback != null) {
                callback.iCallbackfail(e.getMessage());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    public interface ICallbackResponse {
        void iCallbackResponse(Response<ResponseBody> response);

        void iCallbackfail(String errorMsg);
    }

    /**
     * hideDialog and navigateTwoFactor are no-ops by default, so only callers that support
     * two-factor login need to override them. The loginSuccess flag is true for the multi-tenant
     * path and for a successful tenant login.
     */
    public interface ILoginCallback {

        /**
         * hide dialog before navigating to 2fa
         */
        default void hideDialog() {}
        /**
         * call success
         */
        void loginSuccess(boolean isLoginSaas, LoginResponse loginResponse);

        /**
         * response error about flow with login
         */
        void loginError(String errorMsg);

        /**
         * navigate to 2fa activity
         */
        default void navigateTwoFactor() {}
    }
}
