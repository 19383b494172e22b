/*
 * Connects the two-factor screen to TwoFactorAuthModel. Each view action calls the matching model
 * method with the presenter's shared CompositeDisposable and a callback that turns the outcome
 * into a view call. Successful logins go to their own success methods on the view. Failures show
 * the ApplicationError string through view.onFail.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class TwoFactorAuthPresenter extends BasePresenter<ITwoFactorContact.ITwoFactorAuthView, TwoFactorAuthModel> implements ITwoFactorContact.ITwoFactorAuthPresenter {

    public TwoFactorAuthPresenter(ITwoFactorContact.ITwoFactorAuthView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public TwoFactorAuthModel getModel() {
        // Creates a new TwoFactorAuthModel on every call; the request methods below go through the
        // model field rather than calling this.
        return new TwoFactorAuthModel();
    }

    /**
     * phương thức đăng nhập OTP
     * hàm gọi đên model để gọi vào api
     * @param otpEntity
     */
    @Override
    public void loginWithOTP(OTPEntity otpEntity) {
        try {
            model.loginWithOTP(compositeDisposable, otpEntity, new ICallbackResponse<LoginResponse>() {
                @Override
                public void iCallbackResponse(LoginResponse loginResponse) {
                    // Reads isMultiTenants from the response data and passes it along with the
                    // full response.
                    view.onSuccessLogin(loginResponse.getData().isMultiTenants(), loginResponse);
                }

                @Override
                public void iCallbackFail() {
                    // Not reached for subcodes 2, 111 and 145; for those the model posts an
                    // EventBus event instead.
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            // Catches only exceptions raised while starting the request; the callbacks run later
            // on the main thread, outside this try.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loginWithOTPAnotherWay(TokenEntity tokenEntity) {
        try {
            model.loginWithOTPAnotherWay(compositeDisposable, tokenEntity, new ICallbackResponse<LoginWithOTPAnotherWay>() {
                @Override
                public void iCallbackResponse(LoginWithOTPAnotherWay loginWithOTPAnotherWay) {
                    view.onSuccessLoginWithOTPAnotherWay(loginWithOTPAnotherWay);
                }

                @Override
                public void iCallbackFail() {
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void resendOTP(ResendOTPEntity resendOTPEntity) {
        try {
            // Both callbacks are empty, so a resend reply reaches the view neither as success nor
            // as failure. Stream errors still go through the model's handleError path.
            model.resendOTP(compositeDisposable, resendOTPEntity, new ICallbackResponse<BaseEntityResult>() {
                @Override
                public void iCallbackResponse(BaseEntityResult result) {
                }

                @Override
                public void iCallbackFail() {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
