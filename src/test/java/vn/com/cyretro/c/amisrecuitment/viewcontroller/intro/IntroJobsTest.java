/*
 * Builds IntroActivity through its whole lifecycle and checks that its five-page carousel turns by
 * itself on the main looper's clock and goes back to the first page after the last. The test then
 * checks that the login button starts LoginActivity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;

/** S17 intro carousel. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    @Test
    public void fivePagesTurnByThemselvesAndLoginOpensTheLoginScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The adapter has five pages, which fixes how many 2 s turns lead back to page 0.
        assertEquals(5, intro.viewPager.getAdapter().getCount());
        IntroChildFragment first = (IntroChildFragment) intro.getSupportFragmentManager().getFragments().get(0);
        assertEquals(intro.getString(R.string.intro_title_1), first.tvTitle.getText().toString());

        // A page every 2 s, its indicator checked; after the fifth, the first again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertTrue(intro.indicator2.isChecked());
        // Eight more seconds (10.1 s in total) gives four more turns: pages 2, 3 and 4, then back
        // to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, intro.viewPager.getCurrentItem());
        assertTrue(intro.indicator1.isChecked());

        tap(intro.btnLogin);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opening the started intent confirms that LoginActivity can actually be built from it.
        open(next);
    }
}
