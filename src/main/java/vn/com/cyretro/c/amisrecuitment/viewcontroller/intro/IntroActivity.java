/*
 * Shows a five-page intro carousel and opens the login screen. onCreate registers an
 * AutoLoginReceiver for the action "misa.ent.login/" plus the package name, and such a broadcast
 * goes through autoLogin. activityGettingStarted fills radioButtonList, attaches the pages, starts
 * the repeating timeTask and normalizes the cached language. timeTask and pageChangeListener share
 * currentIntro and the page order, so the indicator for page i is radioButtonList entry i.
 * checkDialogShowAccount gathers accounts into mLoginList and shows them through
 * LoginAccountOptionDialog, using getUserValid to merge duplicates and sort by name.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.btnLogin)
    public TextView btnLogin;
    @BindView(R.id.indicator1)
    public RadioButton indicator1;
    @BindView(R.id.indicator2)
    public RadioButton indicator2;
    @BindView(R.id.indicator3)
    public RadioButton indicator3;
    @BindView(R.id.indicator4)
    public RadioButton indicator4;
    @BindView(R.id.indicator5)
    public RadioButton indicator5;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    /**
     * Milliseconds between automatic page changes, and also the delay before the first change
     * after setup.
     */
    private final long TIME_REFRESH = 2000;
    /**
     * Indicators in page order; onPageSelected looks up the entry at the selected page position,
     * so this order must match the fragment order in initViewPager.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>();
    /**
     * A no-argument Handler binds to the looper of the creating thread, here the UI thread, so
     * timeTask can safely touch viewPager.
     */
    private Handler handler = new Handler();
    /**
     * Page the timer last moved to, kept in the range 0 to 4 by timeTask.
     */
    private int currentIntro = 0;
    private List<String> providerName = new ArrayList<>();
    /**
     * Accounts added by checkDialogShowAccount in arrival order, including duplicates;
     * getUserValid filters them before they go to an already shown dialog.
     */
    private ArrayList<User> mLoginList = new ArrayList<>();
    public static final String EXTRAS_DONT_SHOW_ACCOUNT_SUGGEST = "DONT_SHOW_ACCOUNT_SUGGEST";
    private CursorLoader cursorLoader;
    /**
     * Created by showLoginAccountOption once the list is non-empty; later calls to
     * checkDialogShowAccount reuse it.
     */
    public LoginAccountOptionDialog dialogAccount;
    /**
     * Held so onDestroy can unregister the same instance that onCreate registered.
     */
    private AutoLoginReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isDataScreen = false;

        // The filter matches only the action built from this app's package name; each matching
        // broadcast ends in autoLogin.
        receiver = new AutoLoginReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("misa.ent.login/" + getPackageName());
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting timer; without this, timeTask would keep firing and moving
        // viewPager after the activity is destroyed.
        handler.removeCallbacks(timeTask);
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception ex) {

            // unregisterReceiver throws when the receiver is not registered; such an error goes to
            // the shared handler so teardown still completes.
            MISACommon.handleException(ex);
        }
        finish();
    }

    @Override
    public int getFormID() {
        return R.layout.activity_intro;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void activityGettingStarted() {
        /**
         * init view
         */

        try {
            ButterKnife.bind(this);
            MISACommon.setFullStatusBarLight(this);
            // The order of these adds fixes which indicator belongs to which page, starting at
            // page 0.
            radioButtonList.add(indicator1);
            radioButtonList.add(indicator2);
            radioButtonList.add(indicator3);
            radioButtonList.add(indicator4);
            radioButtonList.add(indicator5);

            // Pages are attached before the timer starts, so the first setCurrentItem call has
            // items to move to.
            initViewPager();

            // The first auto-advance comes TIME_REFRESH ms after setup, and timeTask keeps
            // rescheduling itself after that.
            handler.postDelayed(timeTask, TIME_REFRESH);

            //get language current and set default
            if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") == null) {
                if (getCurrentLanguage().contains("en")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                } else if (getCurrentLanguage().contains("vi")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                } else {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                }
            } else {
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("en")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                } else {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * btn click login
     */
    @OnClick(R.id.btnLogin)
    public void onClickLogin() {
        try {
            // The button is disabled first so that nothing more happens from it while the login
            // screen starts.
            MISACommon.disableView(btnLogin);

            // The AUTO_LOGIN_ENT flag from the intent that launched this screen is passed on, and
            // is false when the intent or the extra is absent.
            Intent intent = getIntent();
            boolean autoLogin = false;
            if (intent != null)
                autoLogin = intent.getBooleanExtra("AUTO_LOGIN_ENT", false);

            Intent intentLogin = new Intent(IntroActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK replaces the current task, so pressing back on the
            // login screen does not return to the intro.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intentLogin.putExtra("AUTO_LOGIN_ENT", autoLogin);
            startActivity(intentLogin);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * tu dong chuyen trang gioi thieu
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Wraps after the last page: from page 4, currentIntro becomes 5, is reset to 0, and
            // the carousel returns to the first page.
            currentIntro++;
            if (currentIntro > 4) {
                currentIntro = 0;
            }
            viewPager.setCurrentItem(currentIntro);
            // Each run schedules the next one, and the chain ends only when onDestroy removes the
            // callback.
            handler.postDelayed(timeTask, TIME_REFRESH);
        }
    };

    /**
     * khoi tao view pager
     */
    private void initViewPager() {
        try {
            // Five pages, each pairing an image with a title and a description; their number must
            // equal the indicator count and the wrap limit of 4 in timeTask.
            IntroChildFragment introChildFragment_1 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_01, getString(R.string.intro_title_1), getString(R.string.intro_description_1));
            IntroChildFragment introChildFragment_2 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_02, getString(R.string.intro_title_2), getString(R.string.intro_description_2));
            IntroChildFragment introChildFragment_3 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_03, getString(R.string.intro_title_3), getString(R.string.intro_description_3));
            IntroChildFragment introChildFragment_4 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_04, getString(R.string.intro_title_4), getString(R.string.intro_description_4));
            IntroChildFragment introChildFragment_5 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_05, getString(R.string.intro_title_5), getString(R.string.intro_description_5));

            ArrayList<BaseFragment> listFragment = new ArrayList<>();
            listFragment.add(introChildFragment_1);
            listFragment.add(introChildFragment_2);
            listFragment.add(introChildFragment_3);
            listFragment.add(introChildFragment_4);
            listFragment.add(introChildFragment_5);

            ViewPagerBaseAdapter viewPagerBaseAdapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), listFragment);
            viewPager.setAdapter(viewPagerBaseAdapter);
            // Fires for timer-driven page changes and for manual swipes alike, so the indicators
            // follow both.
            viewPager.addOnPageChangeListener(pageChangeListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * hien thi dialog login account
     */
    private synchronized void showLoginAccountOption() {
        // Synchronized on the activity. Each call with a non-empty list builds and shows a new
        // dialog holding the whole list, and an empty list shows nothing.
        try {
            //hien thi dialog chon tai khoan
            if (mLoginList.size() > 0) {
                dialogAccount = LoginAccountOptionDialog.newInstance(mLoginList);
                dialogAccount.show(getSupportFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * thay doi indicator neu keo viewpager
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                // A position with no matching indicator throws IndexOutOfBoundsException, which is
                // caught and handed to the shared handler.
                radioButtonList.get(position).setChecked(true);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * dangky nhan broacast dang nhap tu dong
     */
    public static class AutoLoginReceiver extends BroadcastReceiver {
        /**
         * A weak reference lets the activity be collected while the receiver still exists; once it
         * is cleared, onReceive does nothing.
         */
        public final WeakReference<IntroActivity> activityRef;

        public AutoLoginReceiver(IntroActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            IntroActivity activity = activityRef.get();
            if (activity != null) {
                activity.autoLogin();
            }
        }
    }

    /*
     * Mo man hinh dang nhap voi che do dang nhap tu dong
     */
    private void autoLogin() {
        // Same navigation as onClickLogin, but auto login is always requested instead of being
        // read from the launch intent.
        Intent intentLogin = new Intent(IntroActivity.this, LoginActivity.class);
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intentLogin.putExtra("AUTO_LOGIN_ENT", true);
        startActivity(intentLogin);
    }

    private void checkDialogShowAccount(User user) {
        // On the first account, the list holds exactly one entry, so the loop marks only index 0
        // as selected before onResume runs. On later accounts, the else branch relies on the
        // dialog created by that first call and gives its adapter the merged, sorted list.
        if (mLoginList.size() == 0) {
            //Neu chua dang nhap bao gio thi hien thi dialog de chon tai khoan khi dang nhap
            mLoginList.add(user);
            showLoginAccountOption();
            for (int i = 0; i < mLoginList.size(); i++) {
                if (i == 0) {
                    mLoginList.get(i).setSelected(true);
                } else {
                    mLoginList.get(i).setSelected(false);
                }
            }
            onResume();
        } else {
            //Neu da tung dang nhap thi them tai khoan moi vao ds khi dang nhap
            mLoginList.add(user);
            dialogAccount.setDataForLoginAccountAdapter(getUserValid(mLoginList));
        }
    }

    private String getCurrentLanguage() {
        // From API 24, the first entry of the user's preferred-language list is used; older
        // versions read the default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0).getLanguage();
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Keeps the first user for each group that matches on email or on mobile, ignoring case; a
     * null or empty value on the incoming user never counts as a match. For example, emails "Ann"
     * and "ann" keep only the earlier user, and users with empty emails and different mobiles are
     * both kept.
     */
    private ArrayList<User> getUserValid(ArrayList<User> listUsers) {
        ArrayList<User> listValidUser = new ArrayList<>();

        //foreach each item using loop
        for (User user : listUsers) {
            boolean isDuplicate = false;
            for (User userValid : listValidUser) {
                if ((user.getEmail() != null && !user.getEmail().isEmpty() && userValid.getEmail() != null && user.getEmail().equalsIgnoreCase(userValid.getEmail())) ||
                        (user.getMobile() != null && !user.getMobile().isEmpty() && userValid.getMobile() != null && user.getMobile().equalsIgnoreCase(userValid.getMobile()))) {
                    isDuplicate = true;
                    break;
                }
            }

            //Add user to list valid if user is not same
            if (!isDuplicate) {
                listValidUser.add(user);
            }
        }
        // String.compareTo is case-sensitive, so uppercase initials sort before lowercase ones:
        // "Zed" comes before "adam".
        Collections.sort(listValidUser, (User o1, User o2) -> (o1.getFullName().compareTo(o2.getFullName())));
        return listValidUser;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }
}
