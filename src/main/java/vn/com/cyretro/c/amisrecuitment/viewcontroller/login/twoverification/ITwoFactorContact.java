package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.TokenEntity;

/**
 * Contract between the two-factor login screen and its presenter.
 */
public interface ITwoFactorContact {
    /**
     * Result callbacks from the presenter to the screen, one for each outcome of a request.
     */
    interface ITwoFactorAuthView {
        /**
         * Hiển thị thông báo thành công
         */
        void onSuccessLogin(boolean isSetPassword, LoginResponse login);

        /**
         * Hiển thị thông báo thất bại
         */
        void onFail(String message);

        /**
         * Hiển thị thông báo đăng nhập có xác minh thành công
         */
        void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay loginWithOTPAnotherWay);
    }

    /**
     * Requests made by the screen. The view interface above holds the matching result callbacks.
     */
    interface ITwoFactorAuthPresenter {
        /**
         * Gửi OTP
         */
        void loginWithOTP(OTPEntity otpEntity);

        /**
         * Đăng nhập bằng cách xác thực khác
         */
        void loginWithOTPAnotherWay(TokenEntity tokenEntity);

        /**
         * Gửi lại OTP
         */
        void resendOTP(ResendOTPEntity resendOTPEntity);
    }
}
