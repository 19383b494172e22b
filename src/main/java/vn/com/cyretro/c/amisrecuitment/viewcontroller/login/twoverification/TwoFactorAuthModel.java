/*
 * Calls the two-factor login endpoints through ServiceRetrofit and turns each reply into a call on
 * an ICallbackResponse. Each public method adds its subscription to the caller's
 * CompositeDisposable. The request runs on the io scheduler and results are delivered on the
 * Android main thread. Stream errors go to a private helper. It hands them to
 * ContextCommon.handleError together with a re-login callback that sends the same request again
 * with the same arguments. Only the OTP login writes shared state: it caches the session cookie
 * and the access token in MISACache.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.event.OnErrorTwoFactorAuthEvent;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class TwoFactorAuthModel extends BaseModel {

    /**
     * xử lý login OTP Error
     *
     * @param callbackResponse
     * @param disposable
     * @param otpEntity
     * @param throwable
     * @throws Exception
     */
    private void handleLoginWithOTPError(ICallbackResponse<LoginResponse> callbackResponse, CompositeDisposable disposable, OTPEntity otpEntity, Throwable throwable) throws Exception {
        // The re-login callback keeps the original arguments. If handleError triggers it, the same
        // OTP login runs again and reports to the same callbackResponse.
        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                loginWithOTP(disposable, otpEntity, callbackResponse);
            }
        });
    }

    /**
     * Error handler for the alternative-way login, built the same way: its re-login callback
     * repeats that login with the captured token entity.
     */
    private void handleLoginWithOTPAnotherWayError(ICallbackResponse<LoginWithOTPAnotherWay> callbackResponse, CompositeDisposable disposable, TokenEntity tokenEntity, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                loginWithOTPAnotherWay(disposable, tokenEntity, callbackResponse);
            }
        });
    }

    /**
     * xử lý resend OTP Error
     *
     * @param callbackResponse
     * @param disposable
     * @param resendOTPEntity
     * @param throwable
     * @throws Exception
     */
    private void handleResendOTPError(ICallbackResponse<BaseEntityResult> callbackResponse, CompositeDisposable disposable, ResendOTPEntity resendOTPEntity, Throwable throwable) throws Exception {
        // The re-login callback resends the OTP with the same entity and callback.
        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                resendOTP(disposable, resendOTPEntity, callbackResponse);
            }
        });
    }

    /**
     * api phương thức đăng nhập bằng OTP
     *
     * @param disposable
     * @param otpEntity
     * @param callbackResponse
     */
    public void loginWithOTP(CompositeDisposable disposable, OTPEntity otpEntity, ICallbackResponse<LoginResponse> callbackResponse) {
        try {
            // Adding the subscription to the caller's disposable means clearing that disposable
            // drops a pending request. subscribeOn keeps the request on io, and observeOn moves
            // both handlers below to the main thread.
            disposable.add(ServiceRetrofit.newInstance().loginWithOTP(otpEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(httpResponse -> {
                        LoginResponse loginResponse;
                        String body = "";
                        try {
                            // The stream yields a raw HTTP response. The body is read once as a
                            // string and converted to LoginResponse, and the same response object
                            // is still used for its headers below.
                            body = httpResponse.body().string();
                            loginResponse = MISACommon.convertJsonToObject(body, LoginResponse.class);
                        } catch (IOException e) {
                            // A failed body read ends the handler here: the caller gets
                            // iCallbackFail and nothing is cached.
                            callbackResponse.iCallbackFail();
                            e.printStackTrace();
                            return;
                        }
                        // Two outcomes are accepted: a success, or a failure whose subCode is 9.
                        // Both cache the cookie and token, then call iCallbackResponse. Subcodes
                        // 2, 111 and 145 instead post an OnErrorTwoFactorAuthEvent carrying the
                        // segment after the first '-' of the system message (for example "E1-Wrong
                        // OTP" gives "Wrong OTP") and call neither callback method. A null parse
                        // result goes to the final else.
                        if (loginResponse != null && loginResponse.isSuccess() || loginResponse != null && !loginResponse.isSuccess() && loginResponse.getSubCode() == 9) {
                            if (httpResponse.headers().get("Set-Cookie") != null)
                                for (String cookie : httpResponse.headers().toString().split("Set-Cookie:")) {
                                    String key = "x-sessionid=";
                                    // Only the part before the first ';' is checked. For example,
                                    // "x-sessionid=abc; Path=/" gives "x-sessionid=abc", and
                                    // removing the key and trimming gives "abc", which is stored
                                    // encrypted under COOKIE. A blank value after the key is
                                    // skipped, so it never overwrites a cached one.
                                    if (cookie.split(";")[0].contains(key) && !cookie.split(";")[0].replaceFirst(key, "").trim().equalsIgnoreCase(""))
                                        MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst(key, "").trim());
                                }
                            // Second pass over the Set-Cookie values themselves, using the same
                            // rule. Every match writes the same COOKIE key, so the last matching
                            // header decides what stays cached.
                            if (httpResponse.headers().names().contains("Set-Cookie")) {
                                for (String s : httpResponse.headers().values("Set-Cookie")) {
                                    String key = "x-sessionid=";
                                    if (s.split(";")[0].contains(key) && !s.split(";")[0].replaceFirst(key, "").trim().equalsIgnoreCase(""))
                                        MISACache.getInstance().putStringEncrypt("COOKIE", s.split(";")[0].replaceFirst(key, "").trim());
                                }
                            }
                            // The token is stored only when an access token object exists and its
                            // string is non-empty; otherwise any earlier CACHE_TOKEN is left in
                            // place.
                            if (loginResponse.getData().getAccessToken() != null && StringUtils.isNotEmpty(loginResponse.getData().getAccessToken().getToken()))
                                MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                            // The callback runs after both cache writes, so the caller can read
                            // COOKIE and CACHE_TOKEN from MISACache straight away.
                            callbackResponse.iCallbackResponse(loginResponse);
                        } else if (loginResponse != null && (loginResponse.getSubCode() == 2 || loginResponse.getSubCode() == 111 || loginResponse.getSubCode() == 145)){
                            //push event to inform: OTP incorrectly!
                            EventBus.getDefault().post(new OnErrorTwoFactorAuthEvent(loginResponse.getSystemMessage().split("-")[1], loginResponse.getSubCode()));
                        }
                        else {
                            // Any other reply, including a body that parsed to null, ends in
                            // iCallbackFail when a callback was given.
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        // Errors signalled by the stream come here instead of the result handler.
                        handleLoginWithOTPError(callbackResponse, disposable, otpEntity, throwable);
                    }));
        } catch (Exception ex) {
            // This catch only sees exceptions thrown while building and subscribing the stream;
            // errors during the request reach the throwable handler above.
            MISACommon.handleException(ex);
        }
    }

    /**
     * api phương thức đăng nhập OTP another way
     *
     * @param disposable
     * @param tokenEntity
     * @param callbackResponse
     */
    public void loginWithOTPAnotherWay(CompositeDisposable disposable, TokenEntity tokenEntity,
                                       ICallbackResponse<LoginWithOTPAnotherWay> callbackResponse) {
        try {
            // Same threading and disposal as loginWithOTP. Here the service returns an already
            // parsed result, so no cookie or token is cached.
            disposable.add(ServiceRetrofit.newInstance().loginWithOTPAnotherWay(tokenEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result.isSuccess()){
                            // Only the data payload is passed on, not the result wrapper.
                            callbackResponse.iCallbackResponse(result.getData());
                        } else {
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        handleLoginWithOTPAnotherWayError(callbackResponse, disposable, tokenEntity, throwable);
                    }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * phương thức resend OTP
     *
     * @param disposable
     * @param resendOTPEntity
     * @param callbackResponse
     */
    public void resendOTP(CompositeDisposable disposable, ResendOTPEntity resendOTPEntity,
                          ICallbackResponse<BaseEntityResult> callbackResponse) {
        try {
            disposable.add(ServiceRetrofit.newInstance().resendOTP(resendOTPEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            // Unlike the alternative-way login, the whole result wrapper is handed
                            // to the callback.
                            callbackResponse.iCallbackResponse(result);
                        } else {
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        handleResendOTPError(callbackResponse, disposable, resendOTPEntity, throwable);
                    }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
