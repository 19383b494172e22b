package vn.com.cyretro.c.amisrecuitment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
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

    /** Drops what a previous test left in static singletons (caches over the old preferences, the event bus, the session flag). */
    public static void resetApp() throws Exception {
        for (Class<?> c : new Class<?>[]{MISACache.class, ExtraCache.class, MISALanguageCache.class, EventBus.class}) {
            Field f = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "_Cache");
            f.setAccessible(true);
            f.set(null, null);
        }
        AmisApplication.isRelogin = false;
    }
}
