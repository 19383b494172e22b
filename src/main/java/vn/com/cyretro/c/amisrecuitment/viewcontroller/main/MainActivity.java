/*
 * Hosts the main screen, where a bottom navigation bar drives a non-swiping pager of five
 * fragments, and badge counts on bar items 3 and 4 change in response to EventBus events and
 * presenter callbacks. activityGettingStarted binds views, registers on the EventBus, builds the
 * pager, registers the device for push, settles the cached language, shows the loading dialog, and
 * asks for user info and permissions. A successful PermissionEvent rebuilds the pager and retries
 * the deep link, while a failed one only hides the loading dialog. Tab index i means the same
 * thing for the bar, the pager and fragmentList, so all three must keep one order.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation.NavigationObject;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.c.amisrecuitment.customview.viewpager.NonSwipeViewPager;
import vn.com.cyretro.c.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.c.amisrecuitment.event.ChangeLanguageEvent;
import vn.com.cyretro.c.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.c.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.c.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.c.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.c.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.OverviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.UserFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    /**
     * Intent extra key read in getPermissionSuccessEvent, where its value is parsed as a JSON
     * NotificationEntity.
     */
    public static final String NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA";

    @BindView(R.id.bottomBar)
    public CustomBottomNavigation bottomBar;

    @BindView(R.id.viewPager)
    public NonSwipeViewPager viewPager;

    @BindView(R.id.flCover)
    public FrameLayout flCover;

    /**
     * Public so other code can set it; onDestroy disposes it when it is non-null.
     */
    public Disposable notiDisposable;
    /**
     * Fragment
     */
    private final OverviewFragment overviewFragment = OverviewFragment.newInstance();
    private final RecuitmentFragment recuitmentFragment = RecuitmentFragment.newInstance();
    private final CandidateListFragment candidateFragment = new CandidateListFragment();
    private final RecruitmentListByDateFragment recruitmentListByDateFragment = RecruitmentListByDateFragment.newInstance();
    private final UserFragment userFragment = UserFragment.newInstance();
    /**
     * Pages in tab order, so index i here is bar item i and pager page i; setCurrentTabSelect
     * reads tabToScroll from the entry at the tapped index.
     */
    private final List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Held as a field so one listener object is handed to the bar; it routes every tap, with its
     * position, to setCurrentTabSelect.
     */
    private final CustomBottomNavigation.ClickBottomBar clickBottomBar = this::onBottomBarClick;


    /**
     * A failure while switching tabs goes to handleException instead of propagating back into the
     * bar's click handling.
     */
    private void onBottomBarClick(NavigationObject navigationObject, List navigationObjects,
                                  int position) {
        try {
            setCurrentTabSelect(position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Also called from onResume, so user info and permissions are fetched again each time the
     * screen returns to the foreground.
     */
    private void getData() {
        ContextCommon.getServiceUserInfo();
        ContextCommon.getAllPermission(false);
    }


    /**
     * Ham khoi tao tab bottom
     */
    private List<NavigationObject> getDataDummyTabBottom() {
        // The order must match fragmentList, because index 3 receives the calendar count and index
        // 4 the notification count; only the first item is built with true.
        List<NavigationObject> entities = new ArrayList<>();
        entities.add(new NavigationObject(getString(R.string.tab_overview), R.drawable.ic_tab_dashboard_gray_24, R.drawable.ic_tab_dashboard_24, 0, true));
        entities.add(new NavigationObject(getString(R.string.tab_recuit), R.drawable.ic_tab_job_gray_24, R.drawable.ic_tab_job_24, 0, false));
        entities.add(new NavigationObject(getString(R.string.candidate_title), R.drawable.ic_tab_job_gray_24, R.drawable.ic_tab_job_24, 0, false));
        entities.add(new NavigationObject(getString(R.string.tab_calendar), R.drawable.ic_tab_calendar_gray_24, R.drawable.ic_tab_calendar_24, 0, false));
        entities.add(new NavigationObject(getString(R.string.tab_notification), R.drawable.ic_notifications_24px, R.drawable.ic_notifications_active24px, 0, false));
        return entities;
    }

    private void increaseNotificationCount() {
        try {
            // Index 4 is the notifications item. The count is read, incremented and written back,
            // and then only that position is refreshed, so a badge of 2 becomes 3.
            int notiCount = bottomBar.getAdapter().getItem(4).getCount();
            notiCount++;
            bottomBar.getAdapter().getItem(4).setCount(notiCount);
            bottomBar.getAdapter().notifyItemChanged(4);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Runs from activityGettingStarted and again on each successful PermissionEvent, so the pager
     * is rebuilt and device registration is re-checked each time.
     */
    private void initData() {
        try {
            initViewPager();
            registerDevice();
            // The three company values are read from the cache at call time, so they reflect
            // whatever was stored before this runs.
            FirebaseAnalytics.getInstance(this).setUserProperty("COMPANY_NAME", MISACache.getInstance().getString("COMPANY_NAME"));
            FirebaseAnalytics.getInstance(this).setUserProperty("COMPANY_CODE", MISACache.getInstance().getString("COMPANY_CODE"));
            FirebaseAnalytics.getInstance(this).setUserProperty("COMPANY_TAX_CODE", MISACache.getInstance().getString("COMPANY_TAX_CODE"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm xử lý tab hiển thị
     */
    private void viewTabHandle(int tab) {
    }

    /**
     * clear() comes first, so a repeated call does not append a second set of five fragments. The
     * same final fragment instances are reused, and the pager stays on the page it was on.
     */
    private void initViewPager() {
        try {
            fragmentList.clear();
            fragmentList.add(overviewFragment.setTypeTabToScroll(ETabSelect.OVERVIEW));
            fragmentList.add(recuitmentFragment.setTypeTabToScroll(ETabSelect.RECRUITMENT));
            fragmentList.add(candidateFragment.setTypeTabToScroll(ETabSelect.CANDIDATE));
            fragmentList.add(recruitmentListByDateFragment.setTypeTabToScroll(ETabSelect.RECRUITMENT_LIST_BY_DATE));
            fragmentList.add(userFragment.setTypeTabToScroll(ETabSelect.NOTIFICATION));
            ViewPagerBaseAdapter baseAdapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), fragmentList);
            int currentItem = viewPager.getCurrentItem();
            viewPager.setAdapter(baseAdapter);
            viewPager.setCurrentItem(currentItem, false);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // A limit of 4 keeps four pages on each side of the current one, so with five pages
            // every fragment stays created while the user switches tabs.
            viewPager.setOffscreenPageLimit(4);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * All three callbacks are empty, so tab state is driven from the bar through
     * setCurrentTabSelect and not from page changes.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * The KEY_DEEP_LINK extra is parsed as a DeepLinkEntity, and a non-zero CandidateId opens
     * CandidateDetailFragment in its own activity. For example, CandidateId 12 with RecID 5 opens
     * candidate 12 of recruitment 5 on the given TabID.
     */
    private void processDeepLink() {
        try {
            if (getIntent() != null) {
                String keyDeepLink = getIntent().getStringExtra("KEY_DEEP_LINK");
                if (keyDeepLink != null) {
                    DeepLinkEntity deepLinkEntity = MISACommon.convertJsonToObject(
                            keyDeepLink, DeepLinkEntity.class);
                    Candidate candidate = new Candidate();
                    int candidateId = deepLinkEntity.CandidateId;
                    // Zero counts as no candidate, so no screen opens and the extra stays on the
                    // intent.
                    if (candidateId != 0) {
                        candidate.setCandidateID(candidateId);
                        candidate.setRecruitmentID(deepLinkEntity.RecID);
                        AloneFragmentActivity.with(this)
                                .parameters(CandidateDetailFragment.newBundle(candidate, null, deepLinkEntity.TabID))
                                .start(CandidateDetailFragment.class);
                        // Handled once: the permission success calls this again.
                        getIntent().removeExtra("KEY_DEEP_LINK");
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bar item 3 is the calendar tab; its count is replaced by the event's value rather than added
     * to.
     */
    @Subscribe
    public void CountCalendarEvent(CountCalendarEvent event) {
        try {
            bottomBar.getAdapter().getItem(3).setCount(event.getCount());
            bottomBar.getAdapter().notifyItemChanged(3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDataFailure() {

    }

    /**
     * Views must be bound before initData touches the pager, and EventBus registration comes
     * before getData so that events arriving on the bus afterwards are delivered here.
     */
    @Override
    public void activityGettingStarted() {
        try {
            ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            initData();
            // With no cached language, the device's primary language decides: a code containing
            // "en" stores en, one containing "vi" stores vi, and anything else falls back to en. A
            // cached value is normalised to exactly en or vi, so "en-US" becomes en and "fr"
            // becomes vi.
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
            // Cleared by a failed PermissionEvent, a HideLoadingEvent, or the delayed task in
            // onChangeLanguageEvent.
            showDiloagLoading();
            getData();
            processDeepLink();
            bottomBar.setData(getDataDummyTabBottom());
            bottomBar.setClickBottomBar(clickBottomBar);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * The count never goes below zero: 3 becomes 2, 0 stays 0, and the item is refreshed either
     * way.
     */
    public void decreaseNotificationCount() {
        try {
            int notiCount = bottomBar.getAdapter().getItem(4).getCount();
            if (notiCount >= 1) {
                notiCount--;
            }
            bottomBar.getAdapter().getItem(4).setCount(notiCount);
            bottomBar.getAdapter().notifyItemChanged(4);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getNewNotifyQuantitySuccess(int quantity) {
        try {
            int notiCount = quantity;
            bottomBar.getAdapter().getItem(4).setCount(notiCount);
            bottomBar.getAdapter().notifyItemChanged(4);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * On success, any NOTIFICATION_EXTRA value is parsed and its typeNavigate is logged, with
     * parse errors caught so that initData and processDeepLink still run. On failure, only the
     * loading dialog is hidden.
     */
    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent event) {
        Log.d("NewIntent", "false");
        Log.d("NavigateNotification", "" + event.isSuccess);
        if (event.isSuccess) {
            Intent intent = getIntent();
            Log.d("NavigateNotification", "" + intent.toString());

            // TH click notification
            String notification = intent.getStringExtra(NOTIFICATION_EXTRA);
            if (notification != null) {
                try {
                    NotificationEntity notificationEntity = MISACommon.convertJsonToObject(notification, NotificationEntity.class);
                    if (notificationEntity != null) {
                        Log.d("NavigateNotification", notificationEntity.typeNavigate.name());
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
            initData();

            //deeplink
            processDeepLink();
        } else {
            hideDialogLoading();
        }
    }


    @Subscribe
    public void reloadNotificationEvent(ReloadNotificationEvent notificationEntity) {
        // Each ReloadNotificationEvent adds exactly one to the notifications badge, whatever the
        // event carries.
        increaseNotificationCount();
    }

    @Subscribe
    @MainThread
    public void onRelogin(OnSuccessRelogin onSuccessRelogin) {
        // The same two fetches as getData, repeated after a successful relogin.
        try {
            ContextCommon.getServiceUserInfo();
            ContextCommon.getAllPermission(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Subscribe
    public void hideLoadingEvent(HideLoadingEvent hideLoadingEvent) {
        // A null event is ignored, and any non-null one hides the loading dialog.
        if (hideLoadingEvent == null) {
            return;
        }
        hideDialogLoading();
    }

    /**
     * On API 24 and above, the first entry of the default LocaleList is used, otherwise the
     * default Locale. Both give a language code that activityGettingStarted matches with contains.
     */
    private String getCurrentLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = LocaleList.getDefault();
            return locales.get(0).getLanguage();
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    //handler to quit app
    private int mBackCount = 0;


    public void navigateNotification(NotificationEntity entity) {
        // The presenter's changeNewStatus runs for every notification type, before the switch on
        // typeNavigate.
        presenter.changeNewStatus();
        switch (entity.typeNavigate) {
            case none:
                break;
            case recruitmentDetail:
                break;
            case calendarDetail:
                break;
            case candidateProfile:
                break;
            case candidateEmail:
                break;
            case candidateComment:
                break;
            case candidateEvaluate:
                break;
        }
    }


    @Override
    public int getFormID() {
        return R.layout.activity_main;
    }


    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public MainPresenter getPresenter() {
        // Passes the compositeDisposable field, so the presenter's requests join the same
        // container.
        return new MainPresenter((IMainView) this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void onBackPressed() {
        // Pre-increment makes the second press within the reset window exit. The first press shows
        // a toast and schedules a reset to zero after 2500 ms. For example, presses at 0 ms and
        // 1000 ms exit, but presses at 0 ms and 3000 ms only show the toast twice.
        if (++mBackCount == 2) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.confirm_quit_app, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBackCount = 0;
                }
            }, 2500);
        }
    }


    @Subscribe
    public void onChangeLanguageEvent(ChangeLanguageEvent changeLanguageEvent) {
        try {

            // Applies the cached language to the resources, then shows a toast and the loading
            // dialog. After TIME_DELAY_1500 it hides the dialog and restarts the activity, so
            // every view is inflated again with the new strings.
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
            new MisaToast(this, getString(R.string.updating_language), 1).show();
            showDiloagLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideDialogLoading();
                    refreshLayout();
                }
            }, MISACommon.TIME_DELAY_1500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * When i is already the current page, an EventReselectTab carrying that fragment's tabToScroll
     * is posted before the selection is reapplied. Nothing happens while the bar has no adapter,
     * and only NullPointerException is caught.
     */
    public void setCurrentTabSelect(int i) {
        try {
            if (bottomBar.getAdapter() != null) {
                if (viewPager.getCurrentItem() == i) {
                    if (fragmentList.size() >= i) {
                        EventBus.getDefault().post(new EventReselectTab(fragmentList.get(i).tabToScroll));
                    }
                }
                bottomBar.getAdapter().setSelectedTab(i);
                bottomBar.getAdapter().notifyDataSetChanged();
                viewTabHandle(i);
                viewPager.setCurrentItem(i);
            }
        } catch (NullPointerException exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Restarts this activity with its own intent, with transitions set to 0 and
     * FLAG_ACTIVITY_NO_ANIMATION added so the reload shows no animation. Extras still on the
     * intent carry over to the new instance.
     */
    private void refreshLayout() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }


    /**
     * The first run, when CACHE_REGISTER is false, always sends a registration and sets the flag,
     * whatever the token is. Later runs register only when the token is non-empty and
     * KEY_NEED_REGISTER_DEVICE is true, which is the default. For example, a device already
     * registered with a token present and the key unset registers again.
     */
    private void registerDevice() {
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            boolean isAgainReg = MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true);
            boolean isRegistered = MISACache.getInstance().getBoolean("CACHE_REGISTER", false);
            if (!isRegistered) {
                ParamRegisterDevice param = new ParamRegisterDevice(refreshedToken, 1, null);
                presenter.registerDevice(param);
                MISACache.getInstance().putBoolean("CACHE_REGISTER", true);
            } else {
                if (!MISACommon.isNullOrEmpty(refreshedToken) && isAgainReg) {
                    ParamRegisterDevice paramDeviceEntity = new ParamRegisterDevice(refreshedToken, 1, null);
                    presenter.registerDevice(paramDeviceEntity);
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }


    @Override
    public void onDestroy() {
        // Balances the register call in activityGettingStarted, so the bus stops delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (notiDisposable != null) {
            notiDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void setViewNotifySuccess(boolean success) {
        // Only a true result clears the notifications badge to 0; false leaves it unchanged.
        if (success) {
            bottomBar.getAdapter().getItem(4).setCount(0);
            bottomBar.getAdapter().notifyItemChanged(4);
        }
    }
}
