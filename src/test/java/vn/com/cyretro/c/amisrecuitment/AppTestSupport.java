package vn.com.cyretro.c.amisrecuitment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/** Runs the app as a user does: from the splash, against the backend stand-in on loopback. */
public final class AppTestSupport {

    public static final String PASSWORD = "Secret@123";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in with fresh seed data; returns the domain a user types. */
    public static String startBackend() throws Exception {
        Backend.start(0);
        return Backend.domain();
    }

    /** Lets the main looper run (and background calls answer) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launches the splash and follows it to the login screen. */
    public static LoginActivity loginScreen() throws Exception {
        resetApp();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return open(nextStarted(splash));
    }

    /** Types the domain, ID and password into the login screen and taps the login button. */
    public static void typeAndLogin(LoginActivity login, String domain, String user, String password) {
        login.edtDomain.setText(domain);
        login.edtID.setText(user);
        login.edtPassword.setText(password);
        login.btnLogin.performClick();
    }

    /** Starts the backend, signs in as the single-company user and returns the main screen. */
    public static MainActivity mainScreen() throws Exception {
        String domain = startBackend();
        LoginActivity login = loginScreen();
        typeAndLogin(login, domain, "hr.single@example.com", PASSWORD);
        return open(nextStarted(login));
    }

    /** Taps the main screen's bottom bar item and returns the page fragment it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T showPage(MainActivity main, int index) {
        waitFor(() -> main.bottomBar.findViewHolderForAdapterPosition(index) != null);
        main.bottomBar.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ((ViewPagerBaseAdapter) main.viewPager.getAdapter()).getItem(index);
    }

    /** The popup window shown last. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The holder of a list's row, scrolling to it and laying the list out first when needed. */
    @SuppressWarnings("unchecked")
    public static <VH extends RecyclerView.ViewHolder> VH row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        }
        return (VH) list.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls the list to the row and lays it out until the row is bound; returns its view. */
    public static View itemAt(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            list.requestLayout();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && row(list, position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at the position of a list. */
    public static void clickItem(RecyclerView list, int position) {
        tap(itemAt(list, position));
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a browser, so that links the app opens with ACTION_VIEW find an activity. */
    public static void installBrowser() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /**
     * Forgets what earlier tests left in the app's static state (tests share one JVM), so the app starts
     * as a fresh install: the preference singletons, the session flag, the page size and the EventBus
     * subscribers.
     */
    public static void resetApp() throws Exception {
        for (Class<?> c : new Class<?>[]{MISACache.class, ExtraCache.class, MISALanguageCache.class, EventBus.class}) {
            Field f = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "_Cache");
            f.setAccessible(true);
            f.set(null, null);
        }
        AmisApplication.isRelogin = false;
        ExtRecyclerView.numberPerPage = 0;
    }

    /** Text of the latest toast, the app's MisaToast included. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast instanceof MisaToast) {
            return ((MisaToast) toast).tvMessage.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Forgets the session of an earlier test in the same class: MISACache is a singleton kept over
     * the preferences of the first test's application.
     */
    public static void forgetSession() throws Exception {
        java.lang.reflect.Field cache = MISACache.class.getDeclaredField("_Cache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    /** Waits for a row of the list showing the text and taps it. */
    public static void tapRow(RecyclerView list, String text) {
        View[] row = {null};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        tap(row[0]);
    }

    /** Whether the view or one of its descendants shows the text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The fragment of that type the activity shows. */
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The app's string resource. */
    public static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Whether one of the app's toasts (MisaToast) showed the string. */
    public static boolean toastShown(int id, Object... args) {
        return ShadowToast.showedCustomToast(text(id, args), R.id.tvMessage);
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                found.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    found.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return found;
    }

    /** The visible texts of every row of the list, joined with " | ", one string per row. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", texts(itemAt(list, i))));
        }
        return rows;
    }

    /** Taps the row of the open popup window that shows the text. */
    public static void popupItem(String text) {
        PopupWindow popup = latestPopup();
        assertNotNull(popup);
        RecyclerView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = itemAt(list, i);
            if (texts(item).stream().anyMatch(t -> t.trim().equals(text))) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + text);
    }

    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Taps the accept button (tvAccept) of the confirmation dialog on screen. */
    public static void acceptDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, finds the candidate on the candidate search page and opens its detail screen. */
    public static CandidateDetailFragment candidateDetail(String name) throws Exception {
        MainActivity main = mainScreen();
        main.bottomBar.getChildAt(CustomBottomNavigation.CANDIDATE_INDEX).performClick();
        CandidateListFragment list = shownFragment(main, CandidateListFragment.class);
        waitFor(() -> list.adapter.getItemCount() > 0);
        list.meSearch.setText(name);
        waitFor(() -> list.adapter.getItemCount() == 1 && name.equals(list.listCandidate.get(0).getCandidateName()));
        itemAt(list.rvData, 0).performClick();
        AloneFragmentActivity detail = open(nextStarted(main));
        CandidateDetailFragment fragment = (CandidateDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        waitFor(() -> fragment.adapter != null);
        return fragment;
    }

    /** Pulls the list down: the layout calls its refresh listener, as at the end of a pull. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The round button of a floating action menu (its last child), the one a user taps. */
    public static View menuButton(ViewGroup menu) {
        return menu.getChildAt(menu.getChildCount() - 1);
    }
}
