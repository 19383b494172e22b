/*
 * Launch screen that waits briefly and then opens either the login screen or the main screen.
 * activityGettingStarted reads the decrypted COOKIE value from MISACache. An empty value schedules
 * LoginActivity after MISACommon.TIME_DELAY_500 and passes on the AUTO_LOGIN_ENT flag when the
 * launching intent set it. Any other value schedules startMainActivity after 100 ms.
 * startMainActivity calls getDeepLink on the launching intent and, when its query parameters
 * parse, hands them to MainActivity as JSON under KEY_DEEP_LINK.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;

public class SplashActivity extends BaseActivity {

    //region View
    @BindView(R.id.tvCopyRight)
    public TextView tvCopyRight;
    //endregion

    //region Override
    @Override
    public int getFormID() {
        // Layout resource id for this screen; it must contain tvCopyRight or
        // SplashActivity_ViewBinding fails when binding.
        return R.layout.activity_splash;
    }

    /**
     * This screen has no presenter, track name or disposable container, so these three overrides
     * return null.
     */
    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void activityGettingStarted() {
        try {
            // Binds tvCopyRight through SplashActivity_ViewBinding, and must run before any view
            // is touched.
            ButterKnife.bind(this);
            MISACommon.setFullStatusBarLight(this);
            // Copies the environment held in ExtraCache into MISACommon before the cache is read
            // below.
            MISACommon.setEnvironment(ExtraCache.getInstance().getEnvironment());
            MISACache instance = MISACache.getInstance();
            //nếu có cookie rồi thì chuyển sang màn Main
            if (instance.getStringDecrypt("COOKIE").equalsIgnoreCase("") || instance == null) {
                // The Handler is created on the main thread here, so the Runnable also runs on the
                // main thread after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean isNeedAutoLogin = false;
                        Intent intent = getIntent();
                        if (intent != null) {
                            // The extra defaults to false when the launching intent does not carry
                            // AUTO_LOGIN_ENT.
                            isNeedAutoLogin = intent.getBooleanExtra("AUTO_LOGIN_ENT", false);
                        }
                        Intent intentLogin = new Intent(SplashActivity.this, LoginActivity.class);
                        if (isNeedAutoLogin) {
                            // With auto-login, LoginActivity replaces the whole task so Back
                            // cannot return here, and the flag is forwarded so LoginActivity sees
                            // it too.
                            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intentLogin.putExtra("AUTO_LOGIN_ENT", true);
                        }
                        // Without auto-login no flags are added, so this activity stays in the
                        // task beneath LoginActivity.
                        startActivity(intentLogin);
                    }
                }, MISACommon.TIME_DELAY_500);
            } else {
                new Handler().postDelayed(this::startMainActivity, 100);
            }
        } catch (Exception e) {
            // Any exception from binding, the cache read or scheduling ends up here, and then no
            // screen is scheduled.
            MISACommon.handleException(e);
        }

    }
    //endregion

    //region Function

    /**
     * Hàm xử lý nếu có cookie chuyển sang màn main
     */

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK | CLEAR_TASK removes this splash screen from the back stack before MainActivity
        // starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // getDeepLink is evaluated twice, for the check and for the payload; both parses read the
        // same intent data.
        if (getDeepLink(getIntent()) != null) {
            intent.putExtra("KEY_DEEP_LINK", MISACommon.convertObjectToJson(getDeepLink(getIntent())));
        }
        startActivity(intent);
    }

    /**
     * Xử lý nhận deeplink
     *
     * @param intent -Truyền intent cần data từ deeplink
     * @return -trả về entity chứa data deeplink
     */
    private DeepLinkEntity getDeepLink(Intent intent) {
        // Returns null when the activity was not opened with a data URI.
        if (intent != null && intent.getData() != null) {
            Uri link = intent.getData();
            // getQueryParameter matches names case-sensitively, so both spellings of the tab
            // parameter are read.
            String tabIdLowerCase = link.getQueryParameter("tabid");
            String tabIdUpperCase = link.getQueryParameter("tabID");
            String candidateId = link.getQueryParameter("id");
            String recID = link.getQueryParameter("recid");
            DeepLinkEntity deepLinkEntity = new DeepLinkEntity();
            try {
                if (candidateId != null) {
                    deepLinkEntity.CandidateId = Integer.parseInt(candidateId);
                }
                if (tabIdUpperCase != null) {
                    // Link tab numbers start at 1 and TabID starts at 0, so tabID=3 becomes TabID
                    // 2.
                    deepLinkEntity.TabID = Integer.parseInt(tabIdUpperCase) - 1;
                }
                // Runs after the tabID branch, so when both spellings are present the lowercase
                // tabid wins.
                if (tabIdLowerCase != null) {
                    deepLinkEntity.TabID = Integer.parseInt(tabIdLowerCase) - 1;
                }
                if (recID != null) {
                    deepLinkEntity.RecID = Integer.parseInt(recID);
                }
            } catch (NumberFormatException e) {
                MISACommon.handleException(e);
                // One non-numeric parameter, such as id=abc, drops the whole link, even when the
                // other parameters are valid.
                return null;
            }
            // An entity is returned even when none of the four parameters is present, so a bare
            // URI still produces a KEY_DEEP_LINK extra.
            return deepLinkEntity;
        }
        return null;
    }
    //endregion
}
