/*
 * Runs the login screen. It collects a domain, an account ID and a password, checks them, sets the
 * environment from the domain, and passes the credentials to LoginModel.login. The callbacks from
 * that call lead to a tenant picker, a two-factor screen, a license check or the main screen.
 * Credentials can also be read from a content provider and submitted at once, either when the
 * launching intent carries AUTO_LOGIN_ENT or when the nested LoginReceiver gets the
 * package-specific broadcast. The chosen language is kept in a language cache, shown on the flag
 * icon, and applied by restarting the activity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.utils.keyboard.KeyboardVisibilityEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;

/**
 * Màn hình đăng nhập
 */
public class LoginActivity extends BaseActivity<ILoginPresenter> implements ILoginView {
    @BindView(R.id.btnLogin)
    public TextView btnLogin;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.tvAmisApp)
    public TextView tvAmisApp;

    @BindView(R.id.tilDomain)
    public TextInputLayout tilDomain;

    @BindView(R.id.edtDomain)
    public EditText edtDomain;

    @BindView(R.id.edtID)
    public EditText edtID;

    @BindView(R.id.edtPassword)
    public EditText edtPassword;

    @BindView(R.id.tvForgotPassword)
    public TextView tvForgotPassword;

    @BindView(R.id.lnBottom)
    public LinearLayout lnBottom;

    @BindView(R.id.lnMainContent)
    public LinearLayout lnMainContent;

    @BindView(R.id.ivNationalFlag)
    public AppCompatImageView ivNationalFlag;

    /**
     * Lưu trạng thái mật khẩu đang hiển thị hay ko hiển thị
     */
    private boolean showPassword;

    /**
     * Index into the list built by getDataDummyLanguage, where 0 is Vietnamese and 1 is English.
     * selectLanguage sets it from the cached language, and onLanguageItemSelected compares against
     * it so that picking the current language does nothing. It stays 0 until the popup is first
     * opened.
     */
    private int currentLanguagePos = 0;

    /**
     * Tự động đăng nhập bằng thông tin tài khoản đọc từ content provider
     */
    private void autoLogin() {
        // Each value starts as an empty string. A missing resolver, no row, a missing column or a
        // decrypt error leaves that field blank, and onLogin still runs. With an empty domain,
        // onLogin stops at the domain toast.
        String accountName = "";
        String password =""  ;
        String mDomain = "";
        Cursor mCursor = null;
        try {
            // The column names come from string resources, and the token column name is also used
            // as the last path segment of the query URI.
            String mTokenColumnName = getString(R.string.key_account_provider_token);
            String mDomainColumnName = getString(R.string.key_account_provider_domain);
            String mUserNameColumnName = getString(R.string.key_account_provider_username);
            String mPasswordColumnName = getString(R.string.key_account_provider_password);
            String URL = "content://provider.vendor.example/QWNjb3VudA/" + mTokenColumnName;
            Uri uriContacts = Uri.parse(URL);
            ContentResolver resolver = this.getContentResolver();
            if (resolver != null) {
                // A null projection and selection ask for every column, but only the first row is
                // read below.
                mCursor = resolver.query(uriContacts, null, null, null, null);
            }
            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    /**
                     * thực hiện get index của các tham số trả về
                     */
                    int IndexColumnDomain = mCursor.getColumnIndex(mDomainColumnName);
                    int IndexColumnUserName = mCursor.getColumnIndex(mUserNameColumnName);
                    int IndexColumnPassword = mCursor.getColumnIndex(mPasswordColumnName);
                    // This inner try keeps values decoded before a failure. If the username fails
                    // to decrypt, the domain keeps its value and the password stays empty because
                    // its line never runs.
                    try {
                        mDomain = IndexColumnDomain >= 0 ? MISACommon.decrypt(mCursor.getString(IndexColumnDomain)) : "";
                        accountName = IndexColumnUserName >= 0 ? MISACommon.decrypt(mCursor.getString(IndexColumnUserName)) : "";
                        password = IndexColumnPassword >= 0 ? MISACommon.decrypt(mCursor.getString(IndexColumnPassword)) : "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed here whether the query or a decrypt threw or not.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        // The fields are filled even when nothing was read. The login then goes through the same
        // checks as a button press.
        edtDomain.setText(mDomain);
        edtID.setText(accountName);
        edtPassword.setText(password);
        onLogin();
    }

    /**
     * Mở đường dẫn bằng trình duyệt
     */
    private void directToWebView(String url) {
        try {
            // Any exception from startActivity, such as no app being able to open the URI, is
            // passed to handleException so the screen does not crash.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browse);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý việc khi nhập domain khi focus và unfocus
     */
    private void handleDomainFocusChange(View.OnFocusChangeListener old, View v, boolean hasFocus) {
        // The listener that was on the field before eventListener replaced it is called first, so
        // its behaviour is kept.
        if (old != null) {
            old.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            lnBottom.setVisibility(View.VISIBLE);
        } else {
            // When the field loses focus, a non-empty domain with no dot gets the fixed suffix
            // appended. For example, "abc" is expanded, while "abc.com" is left unchanged.
            if (!MISACommon.isNullOrEmpty(edtDomain.getText().toString())) {
                if (!edtDomain.getText().toString().contains(".")) {
                    edtDomain.setText(edtDomain.getText().append(".vendor.example"));
                    tilDomain.setEndIconVisible(false);
                }
            }
            // The bottom panel is visible only while the domain field has focus. It is hidden on
            // blur and also when the main content is tapped.
            lnBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Xử lý đăng nhập khi nhấn vào nút Done trên keyboard
     *
     * @return : <b>true</b> xử lý
     * <p><b>false</b> Không xử lý
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action starts login. Returning false for other actions lets the system
        // handle them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone();
            return true;
        }
        return false;
    }

    /**
     * Gán các listener cho view; click vào vùng ngoài lnBottom thì ẩn lnBottom
     */
    private void eventListener() {
        try {
            // A tap on the main content area outside the inputs hides both the keyboard and the
            // bottom panel.
            lnMainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContextCommon.hideKeyboard(LoginActivity.this);
                    lnBottom.setVisibility(View.GONE);
                }
            });
            // The current listener is captured before it is replaced, so handleDomainFocusChange
            // can forward events to it.
            View.OnFocusChangeListener oldFocus = edtDomain.getOnFocusChangeListener();
            edtDomain.setOnFocusChangeListener((v, hasFocus) -> handleDomainFocusChange(oldFocus, v, hasFocus));
            // The domain, ID and password editor actions form a chain: Next on domain focuses ID,
            // Next on ID focuses password, and Done on password logs in.
            edtDomain.setOnEditorActionListener((v, actionId, event) -> onDomainEditorAction(v, actionId, event));

            edtPassword.setOnFocusChangeListener((v, hasFocus) -> {

            });
            edtID.setOnEditorActionListener((v, actionId, event) -> onIdEditorAction(v, actionId, event));
            edtPassword.setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(v, actionId, event));
            KeyboardVisibilityEvent.setEventListener(this, this::onKeyboardVisibilityChanged);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý nhấn nút Next ở bàn phím: chuyển focus sang ô ID
     */
    private boolean onDomainEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            edtID.requestFocus();
            return true;
        }
        return false;

    }

    /**
     * Cuộn xuống nội dung chính sau 300ms
     */
    private void focusView() {
        // The delay gives lnMainContent time to be measured before the scroll by its height. A
        // Handler created with no Looper argument binds to the calling thread's looper, so this
        // must be called on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scrollView.smoothScrollBy(0, lnMainContent.getMeasuredHeight());
                } catch (Exception exception) {
                    MISACommon.handleException(exception);
                }
            }
        }, MISACommon.TIME_DELAY_300);
    }

    /**
     * Lấy ngôn ngữ hiện tại
     */
    private String getCurrentLanguage() {
        String languange;
        // LocaleList exists from API 24 and its first entry is the user's top locale. Older
        // versions fall back to Locale.getDefault. Either way the result is a language code such
        // as "en" or "vi".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            languange = LocaleList.getDefault().get(0).getLanguage();
        } else {
            languange = Locale.getDefault().getLanguage();
        }
        return languange;
    }


    /**
     * lấy ra list dữ liệu danh sách ngôn ngữ
     */
    private List<ObjectPopup> getDataDummyLanguage() {
        // The order matters: position 0 is Vietnamese and 1 is English, which matches the switch
        // in onLanguageItemSelected and the index saved in currentLanguagePos. The colours set
        // here are overwritten in selectLanguage.
        List<ObjectPopup> translations = new ArrayList<>();
        translations.add(new ObjectPopup(getString(R.string.vietnamese), R.color.textGray, "vi"));
        translations.add(new ObjectPopup(getString(R.string.english), R.color.textBlack, "en"));
        return translations;
    }

    /**
     * Xử lý nhấn nút Next ở bàn phím: chuyển focus sang ô mật khẩu
     *
     * @return : <b>true</b> xử lý
     * <p><b>false</b> Không xử lý
     */
    private boolean onIdEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            edtPassword.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * khởi tạo view cho màn hình
     */
    private void initView() {
        try {
            // Fills every @BindView field. All later view access depends on this running first in
            // activityGettingStarted. A failure is only logged, which leaves the fields null.
            ButterKnife.bind(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý khi bàn phím hiện/ẩn: cuộn màn hình và bỏ focus khi ẩn
     *
     * @param isVisible : true: đang hiển thị; false: ko hiển thị
     */
    private void onKeyboardVisibilityChanged(boolean isVisible) {

        if (isVisible) {
            // When the keyboard appears, the scroll view moves to the y position of the
            // forgot-password link.
            scrollView.scrollTo(0, (int) tvForgotPassword.getY());
        } else {
            // When the keyboard hides, the view goes back to the top and focus is cleared. If the
            // domain field had focus, this fires its focus handler, which may append the suffix
            // and hides the bottom panel.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            View current = getCurrentFocus();
            if (current != null) {
                current.clearFocus();
            }

        }
    }

    /**
     * Xử lý sự kiện khi người dùng lựa chọn một ngôn ngữ
     */
    private void onLanguageItemSelected(String key, int positon) {
        // Re-selecting the current position does nothing. A position other than 0 or 1 changes
        // nothing in the switch but still restarts the screen.
        if (positon != currentLanguagePos) {
            switch (positon) {
                case 0:
                    // The cache is written before the restart, so activityGettingStarted in the
                    // new instance reads the new language.
                    setCacheLanguage(false);
                    ContextCommon.setLocale("vi", getResources());
                    break;
                case 1:
                    setCacheLanguage(true);
                    ContextCommon.setLocale("en", getResources());
                    break;
            }
            refreshLayout();
        }
    }

    /**
     * Xử lý nhấn nút Done ở bàn phím
     */
    private void onDone() {
        try {
            ContextCommon.hideKeyBoard(this);
            // onLogin hides the keyboard again once the network check passes.
            onLogin();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Thực hiện đăng nhập
     */
    private void onLogin() {
        try {
            // The cache is cleared at the start of every attempt, before any check. Even an
            // attempt rejected for an empty domain drops the cached values.
            MISACache.getInstance().clearAll();
            String domain = edtDomain.getText().toString().trim().replaceAll("https://", "").replaceAll("http://", "");
            if (domain.equals("")) {

                ContextCommon.showToastError(this, getString(R.string.validate_domain), 0);
                return;
            }

            // The environment flag and setEnvironment are applied before the network and
            // ID/password checks, so the domain is stored even when those later fail.
            ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", true);
            MISACommon.setEnvironment(domain);

            if (ContextCommon.checkNetworkWithToast(this)) {
                // The loading dialog is shown before validateData. The else branch at the end
                // hides it again when validation fails.
                showDiloagLoading();

                /**
                 * Ẩn bàn phím
                 */
                ContextCommon.hideKeyBoard(this);
                ObjectLogin objectLogin = validateData();
                if (objectLogin != null) {
                    LoginModel.login(this, objectLogin, new LoginModel.ILoginCallback() {
                        @Override
                        public void hideDialog() {
                            hideDialogLoading();
                        }

                        @Override
                        public void loginSuccess(boolean isHasTenant, LoginResponse loginResponse) {
                            hideDialogLoading();
                            if (loginResponse != null) {
                                // With a tenant list, the response goes to the tenant picker under
                                // RESPONSE_LOGIN, and this screen stays in the back stack.
                                if (isHasTenant) {
                                    Intent intent = new Intent(LoginActivity.this, TernantCompanyActivity.class);
                                    intent.putExtra(RESPONSE_LOGIN, loginResponse);
                                    startActivity(intent);
                                } else {
                                    // The tenant name, code and tax code are cached from the
                                    // response user, which is read without null checks.
                                    MISACache.getInstance().putString("COMPANY_NAME", loginResponse.getData().getUser().getTenantName());
                                    MISACache.getInstance().putString("COMPANY_CODE", loginResponse.getData().getUser().getTenantCode());
                                    MISACache.getInstance().putString("COMPANY_TAX_CODE", loginResponse.getData().getUser().getTax());

                                    // The applications string is split on semicolons, and an
                                    // exact, case-sensitive "Recruitment" entry is required.
                                    // "HRM;Recruitment" passes, but "HRM; Recruitment" does not,
                                    // because the parts are not trimmed.
                                    List<String> listModule = Arrays.asList(loginResponse.getData().getUser().getApplications().split(";"));
                                    if (listModule.contains("Recruitment")) {
                                        // A failed license check still opens the main screen. A
                                        // successful one goes through checkLicenseSuccess, which
                                        // may show a warning instead.
                                        MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                                            @Override
                                            public void checkLicenseFailed() {
                                                directToMainActivity();
                                            }

                                            @Override
                                            public void checkLicenseSuccess(LicenseEntity licenseEntity) {
                                                LoginActivity.this.checkLicenseSuccess(licenseEntity);
                                            }
                                        });
                                    } else {
                                        // Without the module, only a toast is shown. The dialog is
                                        // already hidden and the user stays on this screen.
                                        ContextCommon.showToast(LoginActivity.this, LoginActivity.this.getString(R.string.company_no_permission_access));
                                    }
                                }
                            } else {
                                hideDialogLoading();
                                ContextCommon.showToast(LoginActivity.this, LoginActivity.this.getString(R.string.ApplicationError));
                            }
                        }

                        @Override
                        public void navigateTwoFactor() {
                            // Opens the two-factor screen with no extras. The loading dialog is
                            // not hidden in this branch.
                            startActivity(new Intent(LoginActivity.this, TwoFactorAuthActivity.class));
                        }

                        @Override
                        public void loginError(String message) {
                            try {
                                hideDialogLoading();
                                // An empty message hides the dialog without a toast. A null
                                // message throws inside this try and goes to handleException after
                                // the dialog is already hidden.
                                if (!message.isEmpty()) {
                                    ContextCommon.showToastError(getApplicationContext(), message, 0);
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                } else {
                    // validateData has already shown its toast and focused the bad field, so only
                    // the dialog needs hiding.
                    hideDialogLoading();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Load lại layout khi đổi ngôn ngữ
     */
    private void refreshLayout() {
        // The activity is restarted with its own intent and no animation, so views are inflated
        // again under the new locale. Because the extras are reused, an intent launched with
        // AUTO_LOGIN_ENT runs autoLogin again in the new onCreate.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Khi click vào icon -> hiển thị popup view chọn ngôn ngữ phía trên icon
     *
     * @param view View
     */
    private void selectLanguage(View view) {
        try {
            List<ObjectPopup> objectPopups = getDataDummyLanguage();
            for (int i = 0; i < objectPopups.size(); i++) {
                // The language defaults to "vi" when nothing is cached. The matching entry is
                // greyed and its index is recorded. For example, a cached "en" makes index 1 grey
                // and sets currentLanguagePos to 1.
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi").equalsIgnoreCase(objectPopups.get(i).getKey())) {
                    objectPopups.get(i).setTextColor(R.color.textGray);
                    currentLanguagePos = i;
                } else {
                    objectPopups.get(i).setTextColor(R.color.textBlack);
                }
            }
            ListPopupLanguage listPopup = new ListPopupLanguage(this);
            listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            listPopup.setData(objectPopups);
            // The x offset is the anchor width minus the 24sdp dimension, which places the popup
            // toward the anchor's right edge.
            listPopup.showAsDropDown(view, view.getWidth() - getResources().getDimensionPixelOffset(R.dimen._24sdp), 0, Gravity.BOTTOM);
            MISACommon.dimBehind(listPopup);

            listPopup.setOnClickItemTabFilter((key, positon) -> onLanguageItemSelected(key, positon));

        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);

        }

    }

    /**
     * Lưu ngôn ngữ vào cache
     */
    private void setCacheLanguage(boolean isEnglish) {
        try {
            // The flag icon and the cached value are updated together. The cache holds "en" or
            // "vi", which selectLanguage and activityGettingStarted read back.
            ivNationalFlag.setImageResource(isEnglish ? R.drawable.ic_en : R.drawable.ic_vn);
            MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", isEnglish ? "en" : "vi");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm thực hiện validate dữ liệu đầu vào có đủ yêu cầu hay không
     */
    private ObjectLogin validateData() {
        // The ID is checked before the password. The first empty field gets a toast and the
        // keyboard, and null tells onLogin to stop.
        if (MISACommon.isNullOrEmpty(edtID.getText().toString())) {
            ContextCommon.showToastError(this, getString(R.string.validate_misa_id), 0);
            MISACommon.showKeyboardWithEditText(edtID);
            return null;
        }
        if (MISACommon.isNullOrEmpty(edtPassword.getText().toString())) {
            ContextCommon.showToastError(this, getString(R.string.validate_password), 0);
            MISACommon.showKeyboardWithEditText(edtPassword);
            return null;
        }
        // The raw field texts are used, untrimmed.
        return new ObjectLogin(edtID.getText().toString(), edtPassword.getText().toString());
    }

    @Override
    public void activityGettingStarted() {
        try {
            MISACommon.setFullStatusBarLight(this);
            AmisApplication.isRelogin = false;
            initView();
            bindView();

            // With no cached language, a system language containing "en" gives English, one
            // containing "vi" gives Vietnamese, and anything else, such as "fr", gives English. A
            // cached value containing "en" gives English, and any other cached value gives
            // Vietnamese. The choice is written back to the cache, so later launches skip the
            // system check.
            if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") == null) {
                //Nếu ngôn ngữ hiện tại chứa en thì cho en
                if (getCurrentLanguage().contains("en")) {
                    setCacheLanguage(true);
                }
                //Nếu ngôn ngữ hiện tại chứa vi thì cho vi
                else if (getCurrentLanguage().contains("vi")) {
                    setCacheLanguage(false);
                } else {
                    setCacheLanguage(true);
                }
            } else {
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("en")) {
                    setCacheLanguage(true);
                } else {
                    setCacheLanguage(false);
                }
            }
            // The ID is prefilled from the decrypted cache before any login attempt clears it, and
            // the domain is prefilled from the stored environment.
            edtID.setText(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"));
            edtDomain.setText(ExtraCache.getInstance().getEnvironment());
            tilDomain.setEndIconVisible(false);
            // Listeners are attached after the initial texts are set.
            eventListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public void checkLicenseSuccess(LicenseEntity licenseEntity) {
        try {
            hideDialogLoading();
            // A warning dialog is shown only when the entity has a body and a title and its type
            // is 2, 3, 7, 8 or 9. The dialog callback clears the cache and does not navigate. Any
            // other case goes to the main screen; for example, type 5, or type 7 with a null
            // title.
            if (licenseEntity != null && licenseEntity.getBody() != null && licenseEntity.getTitle() != null) {
                // Các loại license cần hiển thị cảnh báo
                switch (licenseEntity.getType()) {
                    case 2:
                    case 3:
                    case 8:
                    case 9:
                    case 7:
                        DialogMessageAlertLicense.newInstance(licenseEntity, () -> {
                            MISACache.getInstance().clearAll();
                        }).show(getSupportFragmentManager());
                        break;
                    default:
                        directToMainActivity();
                        break;
                }
            } else {
                directToMainActivity();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
        // The receiver listens on an action scoped by package name, so a matching broadcast reruns
        // autoLogin. onDestroy unregisters it.
        receiver = new LoginReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("misa.ent.login/"+getPackageName());
        registerReceiver(receiver, intentFilter);
        Intent intent = getIntent();
        // Auto-login runs at creation only when the launching intent sets this extra to true.
        if (intent != null && intent.getBooleanExtra(AUTO_LOGIN_ENT, false)) {
            autoLogin();
        }
    }

    @Override
    public void directToMainActivity() {
        try {
            hideDialogLoading();
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task, so Back from the main screen
            // does not return to login or the tenant picker.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ẩn dialog
     */
    @Override
    public void hideDialog() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // Returns a new, empty container on each call.
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @OnClick({R.id.tvAmisApp, R.id.btnLogin, R.id.lnClearText, R.id.lnSelectLanguage, R.id.tvTitle, R.id.tvForgotPassword})
    public void onClick(View view) {
        try {
            // The clicked view is passed to disableView before the switch dispatches on its id.
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.tvAmisApp:
                    // Moving focus to the ID field blurs the domain field. Its focus handler then
                    // appends the suffix if the copied text has no dot.
                    edtDomain.setText(tvAmisApp.getText());
                    edtID.requestFocus();
                    break;
                case R.id.tvForgotPassword:
                    if (MISACommon.isNullOrEmpty(edtID.getText().toString())) {
                        ContextCommon.showToast(this, this.getString(R.string.validate_misa_id));
                    } else {
                        // The ID is escaped with Uri.encode before being added to the query. For
                        // example, "a b" becomes "a%20b". This runs only when the ID is not empty.
                        directToWebView("https://id.vendor.example/account/forgotpassword?returnUrl=%2Fconnect&username=" + Uri.encode(edtID.getText().toString()));
                    }
                    break;
                case R.id.tvTitle:
                    directToWebView(MisaService.Service);
                    break;
                case R.id.lnSelectLanguage:
                    selectLanguage(view);
                    break;
                case R.id.btnLogin:
                    onLogin();
                    break;
                case R.id.lnClearText:
                    edtID.setText(null);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public int getFormID() {
        return R.layout.activity_main_login;
    }


    @Override
    public void onDestroy() {
        // The dialog is hidden before super.onDestroy. Pending subscriptions are cleared, and the
        // receiver is unregistered inside a try so that a failure is only logged.
        hideDialogLoading();
        super.onDestroy();
        compositeDisposable.clear();
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Ham clear request api khi can
     */
    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the current subscriptions but leaves the container usable, so work
        // started after the screen returns can still be added.
        compositeDisposable.clear();
    }

    @Override
    public ILoginPresenter getPresenter() {
        // Each call builds a new presenter that shares this activity's compositeDisposable.
        return new LoginPresenter(this, compositeDisposable);
    }

    private void bindView() {
    }
    /**
     * Key of the boolean extra that makes onCreate run autoLogin.
     */
    public static final String AUTO_LOGIN_ENT="AUTO_LOGIN_ENT";
    /**
     * Key under which the login response is passed to the tenant picker.
     */
    public static final String RESPONSE_LOGIN="RESPONSE_LOGIN";
    private LoginReceiver receiver;
    /**
     * Holds the activity through a weak reference, so the registered receiver does not keep a
     * destroyed activity alive. The broadcast's content is ignored and the credentials are read
     * again from the provider.
     */
    public static class LoginReceiver extends BroadcastReceiver{
        public final WeakReference<LoginActivity> activityRef;

        public LoginReceiver(LoginActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the activity has already been collected, the broadcast is ignored.
            LoginActivity activity = activityRef.get();
            if(activity!=null){
                activity.autoLogin();
            }
        }
    }
}
