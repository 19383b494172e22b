package vn.com.cyretro.c.amisrecuitment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/** Runs the app as a user does: from the splash, against the backend stand-in on loopback. */
public final class AppTestSupport {

    public static final String PASSWORD = "Amis@123";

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

    /** Scrolls the list to the row and lays it out until the row is bound; returns its view. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            list.requestLayout();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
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
            rows.add(String.join(" | ", texts(row(list, i))));
        }
        return rows;
    }

    /** Taps the row of the open popup window that shows the text. */
    public static void popupItem(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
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
        CandidateListFragment list = (CandidateListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CandidateListFragment).findFirst().get();
        waitFor(() -> list.adapter.getItemCount() > 0);
        list.meSearch.setText(name);
        waitFor(() -> list.adapter.getItemCount() == 1 && name.equals(list.listCandidate.get(0).getCandidateName()));
        row(list.rvData, 0).performClick();
        AloneFragmentActivity detail = open(nextStarted(main));
        CandidateDetailFragment fragment = (CandidateDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        waitFor(() -> fragment.adapter != null);
        return fragment;
    }

    /** Text of the latest toast: a plain one, or the app's MisaToast (its tvMessage). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View message = toast.getView() == null ? null : toast.getView().findViewById(R.id.tvMessage);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and lets the main looper run (ButterKnife drops a second tap until it does). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drops what a previous test left in static singletons (the preference caches, EventBus), so
     * each test starts the app as a fresh process would.
     */
    public static void resetApp() throws Exception {
        for (Class<?> c : new Class<?>[]{MISACache.class, MISALanguageCache.class, ExtraCache.class}) {
            Field f = c.getDeclaredField("_Cache");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AmisApplication.isRelogin = false;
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
