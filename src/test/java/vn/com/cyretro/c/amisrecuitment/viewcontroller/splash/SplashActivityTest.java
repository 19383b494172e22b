/*
 * Robolectric tests of how SplashActivity routes at start. With no session it starts LoginActivity
 * after a delay, and with a session it starts MainActivity. A candidate link given as the launch
 * intent passes through MainActivity on to a candidate detail screen. setUp calls resetApp before
 * each test so that one test's session does not carry over, and mainScreen is what creates the
 * session.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/** S1 start and route, S2 deep link to a candidate. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    @Test
    public void withoutSessionOpensLoginAfter500ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is advanced in virtual time. Nothing has started at 400 ms, but
        // something has by 550 ms, which pins the delay between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSessionOpensMain() throws Exception {
        mainScreen();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void candidateLinkOpensTheCandidateOnItsTab() throws Exception {
        mainScreen();
        // The link is only built once the earlier main screen has cached the permission details.
        waitFor(() -> MISACache.getInstance().getString("PERMISSION_DETAIL") != null);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://" + Backend.domain() + "/recruit/candidates?id=1&recid=1&tabid=3"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        MainActivity main = open(nextStarted(splash));
        Intent detail = nextStarted(main);
        assertEquals(AloneFragmentActivity.class.getName(), detail.getComponent().getClassName());
        AloneFragmentActivity alone = open(detail);
        CandidateDetailFragment fragment = (CandidateDetailFragment) alone.getSupportFragmentManager()
                .findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        // tabid=3 in the link arrives as default tab index 2, so the link counts tabs from one and
        // the fragment counts them from zero.
        assertEquals(2, fragment.getArguments().getInt(CandidateDetailFragment.EXTRA_DEFAULT_INDEX_TAB));
        // The candidate reaches the fragment as a JSON string whose CandidateID matches id=1 from
        // the link.
        assertEquals(true, fragment.getArguments().getString(CandidateDetailFragment.EXTRA_CANDIDATE).contains("\"CandidateID\":1"));
        // The link is handled once, also when the permissions load afterwards.
        waitFor(() -> MISACache.getInstance().getString("USER_ID") != null);
        // One more second of virtual time after the user id is cached is enough for any late
        // second routing to show up as a started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
