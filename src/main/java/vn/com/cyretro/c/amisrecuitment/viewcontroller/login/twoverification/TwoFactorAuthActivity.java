/*
 * Runs the second login step. The user types a six-digit code, may tick "remember", and may switch
 * the channel the code is sent through; the presenter checks the code and answers through the view
 * callbacks. On start the screen loads the credentials and the cached LOGIN_DATA, sets the title,
 * and asks the presenter for the other channels. The dialog and changeVerificationMethod both need
 * that answer. Code errors from the server arrive on the event bus and are shown under the field.
 * After a good code, onSuccessLogin routes by the IS_FROM_LOGIN_SCREEN and IS_RELOGIN extras, or
 * logs into a preselected tenant and checks the license before opening the main screen.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chinalwb.are.android.inner.Html;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.c.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.c.amisrecuitment.event.OnErrorTwoFactorAuthEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.TernantCompanyActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.dialog.DialogTwoStepVerification;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainModel;

/**
 * màn hình đăng nhập hai lớp bảo mật
 */
public class TwoFactorAuthActivity extends BaseActivity<TwoFactorAuthPresenter> implements ITwoFactorContact.ITwoFactorAuthView {
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.edtVerificationCode)
    public EditText edtVerificationCode;
    @BindView(R.id.lnClearText)
    public LinearLayout lnClearText;
    /**
     * The background of this container shows the field state: blue while focused or after any
     * edit, the default border when unfocused, and red after a server error.
     */
    @BindView(R.id.lnVerificationCode)
    public LinearLayout lnVerificationCode;
    @BindView(R.id.tvError)
    public TextView tvError;
    /**
     * Its checked state is sent as OTPEntity.Remember when the code is submitted.
     */
    @BindView(R.id.cbCheck)
    public AppCompatCheckBox cbCheck;
    @BindView(R.id.tvAnotherWay)
    public TextView tvAnotherWay;
    /**
     * This button is enabled only while the field holds exactly six characters, and sits at alpha
     * 0.6 when disabled. Error 145 also disables it until the text changes or the channel is
     * switched.
     */
    @BindView(R.id.btnLogin)
    public TextView btnLogin;
    @BindView(R.id.tvBackToLogin)
    public TextView tvBackToLogin;
    @BindView(R.id.lnMainContent)
    public LinearLayout lnMainContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;

    /**
     * Set in activityGettingStarted and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Starts from the cached login data, changes with each channel switch, and is sent with the
     * OTP so the server knows which kind of code to check.
     */
    private boolean isUseAppAuthenticator = false;

    /**
     * Key dùng cho Hoạch ĐĂng nhập xong mới dùng truyền TenantItem
     */
    public static final String IS_FROM_LOGIN_SCREEN = "IS_FROM_LOGIN_SCREEN";
    /**
     * Extra that holds the chosen tenant as a JSON string. It is read only when
     * IS_FROM_LOGIN_SCREEN is false.
     */
    public static final String ITEM_TENANT_COMPANY = "ITEM_TENANT_COMPANY";

    /**
     * Tenant chosen by the caller. It stays null in the login-screen flow; when set, its ID, name,
     * code and tax code are cached before the main screen opens.
     */
    private ListTenantItem itemTenant;

    /**
     * Defaults to true when the extra is missing, which picks the plain login routing in
     * onSuccessLogin.
     */
    private boolean isFromLoginScreen = true;

    /**
     * Show bàn phím nhập code
     */
    private void showCodeKeyboard() {
        MISACommon.showKeyboardWithEditText(edtVerificationCode);
    }

    /**
     * chuyển đến màn hình main Activity
     */
    private void directToMainActivity() {
        // Marks the device as needing registration again before the tenant data is cached and the
        // main screen opened.
        removeDevice();
        if (itemTenant != null) {
            MISACache.getInstance().putString("TENANT_ID", itemTenant.getTenantID());
            MISACache.getInstance().putString("COMPANY_NAME", itemTenant.getTenantName());
            MISACache.getInstance().putString("COMPANY_CODE", itemTenant.getTenantCode());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", itemTenant.getTax());
        }
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops this screen and every earlier one, so back from
        // the main screen cannot return to code entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * update style cho edittext khi có sự kiện onfoces
     *
     * @param v          view
     * @param hasFocus:  has Focus = true => thì set màu xanh cho viền eddittext
     *                   không  = thì set lại viền mặc định cho eddittext
     */
    private void updateFocusBackground(View v, boolean hasFocus) {
        if (hasFocus) lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
        else lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border);
    }

    /**
     * Show bàn phím nhập code sau khi đổi cách xác thực
     */
    private void showCodeKeyboardLater() {
        MISACommon.showKeyboardWithEditText(edtVerificationCode);
    }

    /**
     * Answer to the other-channels request, null until onSuccessLoginWithOTPAnotherWay runs. The
     * channel dialog and changeVerificationMethod both read its email, phone number and access
     * token.
     */
    private LoginWithOTPAnotherWay loginWithOTPAnotherWay;

    /**
     * Đổi cách xác thực khác
     *
     * @param position 0 = email, 1 = số điện thoại, còn lại = ứng dụng xác thực
     */
    private void changeVerificationMethod(int position) {

        // Only position 2 sets the app flag, while the title branch below uses the app text for
        // every position other than 0 and 1.
        isUseAppAuthenticator = position == 2;
        if (position == 0) {
            tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, loginWithOTPAnotherWay.Email)));
        } else if (position == 1) {
            tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, loginWithOTPAnotherWay.PhoneNumber)));
        } else {
            tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
        }
        new Handler().postDelayed(this::showCodeKeyboardLater, 200);

        // Asks the server to send a new code over the chosen channel. SendType carries the dialog
        // position as is, and the token comes from the other-channels answer.
        ResendOTPEntity model = new ResendOTPEntity();
        model.SendType = position;
        model.Token = loginWithOTPAnotherWay.AccessToken.getToken();
        // Clearing the field next fires the text watcher. The watcher sees empty text and disables
        // the button again, and also turns the border blue, which lifts an earlier 145 lockout and
        // red border.
        btnLogin.setEnabled(true);
        btnLogin.setAlpha(1);
        edtVerificationCode.setText(null);
        tvError.setVisibility(View.GONE);
        presenter.resendOTP(model);
    }

    /**
     * Khởi tạo sự kiên focus ediítext
     */
    private void initFocusEditText() {
        try {
            edtVerificationCode.setOnFocusChangeListener((v, hasFocus) -> updateFocusBackground(v, hasFocus));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * remove device token
     */
    private void removeDevice() {
        // Reads the current push token synchronously; it may be null if none has been issued yet.
        String token = FirebaseInstanceId.getInstance().getToken();
        ParamRegisterDevice param = new ParamRegisterDevice(token);
        compositeDisposable = new CompositeDisposable();
        // The flag is set to true before the request and reset to false only in the failure
        // callback, so a success leaves it true.
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        new MainModel().removeDevice(compositeDisposable, param, new ICallbackResponse<Boolean>() {
            @Override
            public void iCallbackResponse(Boolean res) {
                Log.d("RemoveDevice:", String.valueOf(res));
                compositeDisposable.dispose();
            }

            @Override
            public void iCallbackFail() {
                Log.d("RemoveDevice:", String.valueOf(false));
                MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
            }
        });
    }

    /**
     * ánh xạ màn hình lựa chọn đơn vị fail
     */
    private void selectCompanyFail() {
        // Shared by every tenant-login failure. It closes the loading dialog, shows a generic
        // error, returns RESULT_CANCELED to the caller and closes this screen.
        hideDialogLoading();
        showToastError(getString(R.string.ApplicationError));
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Xử lý event bus  TwoFactorAuthActivity
     */
    @Subscribe
    public void OnErrorTwoFactorAuthEvent(OnErrorTwoFactorAuthEvent onErrorTwoFactorAuthEvent) {
        try {
            hideDialogLoading();
            tvError.setVisibility(View.VISIBLE);
            // Code 145 gets its own message and disables submission until the next edit. Code 111
            // gets its own message. Any other code shows the event's sub-code text as is.
            if (onErrorTwoFactorAuthEvent.getErrorCode() == 145) {
                btnLogin.setAlpha(0.6f);
                btnLogin.setEnabled(false);
                tvError.setText(getString(R.string.error_145));
            } else if (onErrorTwoFactorAuthEvent.getErrorCode() == 111) {
                tvError.setText(getString(R.string.error_111));
            } else
                tvError.setText(onErrorTwoFactorAuthEvent.getSubCode());
            // The red border stays until the next edit or channel switch, when the watcher turns
            // it blue.
            lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_red);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private LoginResponse loginResponse;

    @Override
    public void activityGettingStarted() {
        try {
            Intent intent = getIntent();
            // A missing extra counts as coming from the login screen.
            isFromLoginScreen = intent.getBooleanExtra(IS_FROM_LOGIN_SCREEN, true);

            if (!isFromLoginScreen)
                itemTenant = MISACommon.convertJsonToObject(intent.getStringExtra(ITEM_TENANT_COMPANY),
                        ListTenantItem.class);

            MISACommon.setFullStatusBarLight(this);
            // Binding must come before any view field is touched; every later step in this method
            // uses views.
            unbinder = ButterKnife.bind(this);

            // Paired with the unregister in onDestroy, so error events reach this screen only
            // while it is alive.
            EventBus.getDefault().register(this);
            btnLogin.setAlpha(0.6f);
            btnLogin.setEnabled(false);
            // Credentials come from the BUNDLE_LOGIN JSON extra when present, otherwise from the
            // encrypted cache entries.
            if (getIntent().getStringExtra("BUNDLE_LOGIN") == null) {
                login = new ObjectLogin();
                login.setPassword(MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD"));
                login.setUserName(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"));
            } else {
                login = MISACommon.convertJsonToObject(getIntent().getStringExtra("BUNDLE_LOGIN"),
                        ObjectLogin.class);
            }
            new Handler().postDelayed(() -> showCodeKeyboard(), 200);
            loginResponse = MISACommon.convertJsonToObject(MISACache.getInstance().
                    getString("LOGIN_DATA", ""), LoginResponse.class);

            // Only the app channel is chosen here. The email or phone title waits for the contact
            // details in onSuccessLoginWithOTPAnotherWay.
            if (loginResponse.getData().UseAppAuthenticator) {
                isUseAppAuthenticator = true;
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            }
            TokenEntity tokenEntity = new TokenEntity();
            // The cached token identifies this pending login, both for the other-channels request
            // and later for the OTP submit.
            tokenEntity.Token = MISACache.getInstance().getStringDecrypt("CACHE_TOKEN");
            presenter.loginWithOTPAnotherWay(tokenEntity);

            edtVerificationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only a length of exactly 6 enables the button; for example, 5 or 7
                    // characters keep it disabled at alpha 0.6. The empty test is already covered
                    // by the length test.
                    if (editable.toString().isEmpty() || editable.toString().length() != 6) {
                        btnLogin.setAlpha(0.6f);
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setAlpha(1);
                        btnLogin.setEnabled(true);
                    }
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
                    // The clear control shows only while the field has text.
                    lnClearText.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            initFocusEditText();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void onSuccessLogin(boolean isMultiCompany, LoginResponse loginResponse) {
        try {
            // Overwrites the cached login data with the new answer before routing; the tenant
            // branch below reads it back.
            MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse.getData()));
            ContextCommon.hideKeyBoard(this);
            hideDialogLoading();
            // From the login screen with IS_RELOGIN, several companies log into a tenant through
            // ContextCommon and close this screen, while one company opens the main screen.
            // Without IS_RELOGIN, several companies open the company picker with the answer, while
            // one company opens the main screen. Otherwise the preselected tenant is logged into
            // directly.
            if (isFromLoginScreen) {
                if (getIntent().getBooleanExtra("IS_RELOGIN", false)) {
                    if (isMultiCompany) {
                        ContextCommon.loginWithTenant(getApplicationContext(),
                                loginResponse.getData(), null);
                        finish();
                    } else
                        mNavigator.startActivityAtRoot(MainActivity.class);
                } else {
                    if (isMultiCompany) {
                        Intent intent = new Intent(this, TernantCompanyActivity.class);
                        intent.putExtra("RESPONSE_LOGIN", loginResponse);
                        startActivity(intent);
                        finish();
                    } else
                        mNavigator.startActivityAtRoot(MainActivity.class);
                }
            } else {
                // Reads back the data just written. It and itemTenant must both be present, or the
                // screen reports failure and closes.
                LoginData data = MISACommon.convertJsonToObject(MISACache.getInstance().getString("LOGIN_DATA"), LoginData.class);
                if (data != null && itemTenant != null) {
                    showDiloagLoading();
                    // Tenant login needs the cached token, the account ID from the login data and
                    // the chosen tenant ID.
                    RequestTenantLogin requestTenantLogin = new RequestTenantLogin(
                            MISACache.getInstance().getStringDecrypt("CACHE_TOKEN"), data.getMISAID(), itemTenant.getTenantID());
                    LoginModel.loginWithTenant(this, requestTenantLogin, new LoginModel.ILoginCallback() {
                        @Override
                        public void loginSuccess(boolean isMultipleCompany, LoginResponse loginCompany) {
                            // thành công sẽ chạy qua đây
                            showDiloagLoading();
                            // A failed license check still opens the main screen; only a license
                            // that comes back can block entry.
                            MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                                @Override
                                public void checkLicenseSuccess(LicenseEntity licenseEntity) {
                                    hideDialogLoading();
                                    TwoFactorAuthActivity.this.checkLicenseSuccess(licenseEntity);
                                }

                                @Override
                                public void checkLicenseFailed() {
                                    hideDialogLoading();
                                    directToMainActivity();
                                }
                            });
                        }

                        @Override
                        public void loginError(String des) {
                            try {
                                selectCompanyFail();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                } else
                    selectCompanyFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * kiểm tra thành công(vào màn hình main, hiện fail)
     */
    public void checkLicenseSuccess(LicenseEntity res) {
        try {
            // A missing entity, body or title counts as no restriction and goes straight to the
            // main screen.
            if (res == null || res.getBody() == null || res.getTitle() == null) {
                directToMainActivity();
                return;
            }
            int type = res.getType();
            // Types 2, 3, 7, 8 and 9 block entry: the screen reports failure and the license
            // dialog is shown. Every other type, for example 1, opens the main screen.
            if (type != 2 && type != 3 && type != 8 && type != 9 && type != 7) {
                directToMainActivity();
            } else {
                selectCompanyFail();
                DialogMessageAlertLicense.newInstance(res, null).show(getSupportFragmentManager());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFail(String des) {
        try {
            hideDialogLoading();
            showToastError(des);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay model) {
        try {
            hideDialogLoading();
            // Stored for the channel dialog and for changeVerificationMethod. The title follows
            // the cached preference: app first, then email, else phone.
            loginWithOTPAnotherWay = model;
            if (loginResponse.getData().UseAppAuthenticator)
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            else if (loginResponse.getData().UseEmail)
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, model.Email)));
            else
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, model.PhoneNumber)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
    }

    @OnClick({R.id.lnClearText, R.id.tvAnotherWay, R.id.btnLogin, R.id.tvBackToLogin, R.id.ivBack, R.id.lnBackground})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnClearText:
                edtVerificationCode.setText(null);
                break;
            case R.id.tvAnotherWay:
                //Change Authen
                DialogTwoStepVerification.newInstance(loginWithOTPAnotherWay,
                        position -> changeVerificationMethod(position)).show(getSupportFragmentManager());
                break;
            case R.id.btnLogin:
                // Submits the typed code with the remember choice, the current channel flag and
                // the cached token. The presenter answers through the view callbacks or the error
                // event.
                showDiloagLoading();
                OTPEntity otp = new OTPEntity();
                otp.OTP = edtVerificationCode.getText().toString();
                otp.Remember = cbCheck.isChecked();
                otp.UseAppAuthenticator = isUseAppAuthenticator;
                otp.Token = MISACache.getInstance().getStringDecrypt("CACHE_TOKEN");

                presenter.loginWithOTP(otp);
                break;
            case R.id.tvBackToLogin:
            case R.id.ivBack:
                // In the relogin flow, back opens the login screen instead of only closing this
                // one.
                if (getIntent().getBooleanExtra("IS_RELOGIN", false))
                    startActivity(new Intent(this, LoginActivity.class));
                else
                    finish();
                break;
            case R.id.lnBackground:
                ContextCommon.hideKeyBoard(this, edtVerificationCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same relogin rule as the back controls, applied after the default back handling.
        if (getIntent().getBooleanExtra("IS_RELOGIN", false))
            startActivity(new Intent(this, LoginActivity.class));
        else
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners set up by binding.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TwoFactorAuthPresenter getPresenter() {
        // Builds the presenter over the activity's compositeDisposable field.
        return new TwoFactorAuthPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.activity_two_factor_auth;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Credentials loaded in activityGettingStarted, from the intent or the cache.
     */
    private ObjectLogin login;
}
