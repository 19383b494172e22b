/*
 * Shows a dialog offering other routes for the second login factor: authenticator app, email and
 * SMS. newInstance stores the login-with-OTP data and a callback on the instance. initView binds
 * the views, and initData then writes the email and phone into the labels and hides each route the
 * data does not support. A click on a route reports its numeric type through ResendOTPListener,
 * return-to-login finishes the host activity, and the dialog closes after each handled click.
 * onDestroyView releases the bindings made in initView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chinalwb.are.android.inner.Html;

import java.util.Objects;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;

public class DialogTwoStepVerification extends BaseDialogFragment {
    /**
     * Biến cho phép bỏ qua
     */
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    /**
     * Xác thực bằng email
     */
    @BindView(R.id.tvVerificationEmail)
    public TextView tvVerificationEmail;
    /**
     * Xác thực bằng số điện thoại
     */
    @BindView(R.id.tvVerificationPhone)
    public TextView tvVerificationPhone;
    /**
     * Biến để cho phép quay lại trang đăng nhập
     */
    @BindView(R.id.tvReturnLogin)
    public TextView tvReturnLogin;
    /**
     * Line ứng dụng
     */
    @BindView(R.id.lineApp)
    public CustomViewLine lineApp;
    /**
     * Line email
     */
    @BindView(R.id.lineEmail)
    public CustomViewLine lineEmail;
    /**
     * Layout ứng dụng
     */
    @BindView(R.id.lnVerificationApp)
    public LinearLayout lnVerificationApp;
    /**
     * Layout Email
     */
    @BindView(R.id.lnVerificationMail)
    public LinearLayout lnVerificationMail;
    /**
     * Layout số điện thoại
     */
    @BindView(R.id.lnVerificationSMS)
    public LinearLayout lnVerificationSMS;
    /**
     * Gửi lại mã xác nhận
     */
    public ResendOTPListener resendOTPListener;
    /**
     * Object đăng nhập có xác thực
     */
    private LoginWithOTPAnotherWay loginWithOTPAnotherWay;
    public Unbinder unbinder;

    /**
     * Load dữ liệu view
     */
    private void initData() {
        try {
            // The phone number is substituted into the string resource and the result is parsed as
            // HTML, so markup in the resource styles the label.
            tvVerificationPhone.setText(Html.fromHtml(getString(R.string.receive_verification_phone, loginWithOTPAnotherWay.PhoneNumber)));
            tvVerificationEmail.setText(Html.fromHtml(getString(R.string.receive_verification_email, loginWithOTPAnotherWay.Email)));
            // The app route and its divider line are shown only when HasAuthenticatorApp is true,
            // otherwise both are removed from layout with GONE.
            lnVerificationApp.setVisibility(loginWithOTPAnotherWay.HasAuthenticatorApp ? View.VISIBLE : View.GONE);
            lineApp.setVisibility(loginWithOTPAnotherWay.HasAuthenticatorApp ? View.VISIBLE : View.GONE);
            // The email route and its divider are hidden when Email is null or empty; for example,
            // an Email of "" makes both GONE.
            lnVerificationMail.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.Email) ? View.GONE : View.VISIBLE);
            lineEmail.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.Email) ? View.GONE : View.VISIBLE);
            // The SMS route follows the same rule on PhoneNumber but has no divider of its own to
            // toggle.
            lnVerificationSMS.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.PhoneNumber) ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhận Object khi gọi diaog
     *
     * @param loginWithOTPAnotherWay giá trị object
     */
    public static DialogTwoStepVerification newInstance(LoginWithOTPAnotherWay loginWithOTPAnotherWay, ResendOTPListener resendOTPListener) {
        // Both values are kept on the instance and read later by initData and onViewClicked; a
        // null listener makes route clicks throw inside the caught block.
        DialogTwoStepVerification dialogTwoStepVerification = new DialogTwoStepVerification();
        dialogTwoStepVerification.loginWithOTPAnotherWay = loginWithOTPAnotherWay;
        dialogTwoStepVerification.resendOTPListener = resendOTPListener;
        return dialogTwoStepVerification;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_two_step_verification;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width less the _20sdp dimension in pixels, e.g. 1080 - 40 = 1040.
        // requireNonNull throws NullPointerException when the fragment has no context.
        return ContextCommon.getScreenWidth(Objects.requireNonNull(getContext())) - getContext().getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public void initView(View view) {
        try {
            // Binding must come before initData, which reads the bound views; the Unbinder is kept
            // so onDestroyView can clear them.
            unbinder = ButterKnife.bind(this, view);
            initData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.lnVerificationApp, R.id.lnVerificationMail, R.id.lnVerificationSMS, R.id.tvReturnLogin, R.id.tvCancel})
    public void onViewClicked(View view) {
        try {
            // The numbers passed to the listener select the channel through which the caller sends
            // the code again.
            switch (view.getId()) {
                case R.id.lnVerificationApp:
                    // 2: xác thực qua ứng dụng
                    resendOTPListener.resendOTPListener(2);
                    break;

                case R.id.lnVerificationMail:
                    // 0: xác thực qua email
                    resendOTPListener.resendOTPListener(0);
                    break;

                case R.id.lnVerificationSMS:
                    // 1: xác thực qua SMS
                    resendOTPListener.resendOTPListener(1);
                    break;

                case R.id.tvReturnLogin:
                    // Closes the host activity, leaving the verification flow entirely.
                    getActivity().finish();
                    break;

                case R.id.tvCancel:
                    dismiss();
                    break;
            }
            // Runs after every branch, so picking a verification route also closes the dialog.
            dismiss();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Implemented by the caller to react to the channel code that onViewClicked sends for the
     * chosen route.
     */
    public interface ResendOTPListener {
        void resendOTPListener(int type);
    }
}
