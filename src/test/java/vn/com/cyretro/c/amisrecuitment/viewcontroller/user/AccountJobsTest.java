/*
 * Robolectric tests of the main screen's five-page shell and back-to-exit behaviour, and of
 * registering push tokens with the stub backend. They also cover the account page at bottom-bar
 * item 4, with its company switch and its menu of language, product info and log out. setUp resets
 * the app before each test. mainWithCompany signs in a user who has several companies and picks
 * one in the chooser, while switchTo goes from the account page's company card to the company list
 * and taps a row. Results are checked through MISACache keys, Backend.devices, toasts and the next
 * started activity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.entity.firebase.FCMInstanceIDListenerService;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.TernantCompanyActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.OverviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;

/** S7 (account page), S10 main shell, S11 push registration, S12-S15 the account page and its menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The account that mainScreen signs in as; the account page shows it as the mail, and
     * Backend.devices is looked up by it.
     */
    private static final String SINGLE = "hr.single@example.com";

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    /** Opens the account page (bottom bar item 4) of the main screen. */
    private static UserFragment accountPage(MainActivity main) {
        // The assertion on the pager makes a tap that did not land fail here rather than in a
        // later lookup.
        clickItem(main.bottomBar, 4);
        assertEquals(4, main.viewPager.getCurrentItem());
        return shownFragment(main, UserFragment.class);
    }

    /** Signs in with several companies, picks the one at the row and returns the main screen. */
    private static MainActivity mainWithCompany(String user, int row) throws Exception {
        // startBackend returns the domain that is typed into the login form along with the user
        // and password.
        String domain = startBackend();
        LoginActivity login = loginScreen();
        typeAndLogin(login, domain, user, PASSWORD);
        // A user with several companies goes to the company chooser. A row is selected before
        // Continue, and the main screen that follows is returned.
        TernantCompanyActivity company = open(nextStarted(login));
        clickItem(company.rcvData, row);
        tap(company.btnContinue);
        return open(nextStarted(company));
    }

    /** From the account page's company card to the company list; taps the row. */
    private static DirectionalActivity switchTo(MainActivity main, int row) throws Exception {
        UserFragment page = accountPage(main);
        // The card is asserted visible first, because for a one-company user it is GONE and could
        // not be tapped.
        assertEquals(View.VISIBLE, page.rlCompany.getVisibility());
        tap(page.rlCompany);
        DirectionalActivity companies = open(nextStarted(main));
        ListCompanyFragment list = shownFragment(companies, ListCompanyFragment.class);
        // Returns right after the tap without waiting. Callers check what the company list starts,
        // or that it starts nothing.
        clickItem(list.rcvData, row);
        return companies;
    }

    @Test
    public void mainShowsFivePagesLoadsUserAndPermissionsAndBackTwiceExits() throws Exception {
        MainActivity main = mainScreen();
        assertEquals(5, main.bottomBar.getAdapter().getItemCount());
        assertEquals(5, main.viewPager.getAdapter().getCount());
        Class<?>[] pages = {OverviewFragment.class, RecuitmentFragment.class, CandidateListFragment.class,
                RecruitmentListByDateFragment.class, UserFragment.class};
        for (Class<?> page : pages) {
            // shownFragment must find every one of the five page fragment classes attached to
            // main.
            assertTrue(page.getSimpleName(), shownFragment(main, page.asSubclass(Fragment.class)) != null);
        }
        clickItem(main.bottomBar, 3);
        assertEquals(3, main.viewPager.getCurrentItem());
        // The user id and permissions arrive asynchronously after main starts, so both keys are
        // polled together.
        waitFor(() -> MISACache.getInstance().getString("USER_ID") != null
                && MISACache.getInstance().getString("PERMISSION_DETAIL") != null);
        assertTrue(MISACache.getInstance().getString("PERMISSION_DETAIL").contains("View;Add;Edit;Delete"));

        // The first back press only shows the confirm_quit_app toast and leaves main running. A
        // second press then finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.confirm_quit_app), toastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signInRegistersThePushTokenAndARefreshedTokenToo() throws Exception {
        mainScreen();
        String first = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> Backend.devices(SINGLE).contains(first));

        // The host hands out a new token and tells the app.
        Field token = FirebaseInstanceId.class.getDeclaredField("token");
        token.setAccessible(true);
        String second = UUID.randomUUID().toString();
        token.set(FirebaseInstanceId.getInstance(), second);
        Robolectric.buildService(FCMInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        waitFor(() -> Backend.devices(SINGLE).contains(second));
    }

    @Test
    public void accountPageShowsTheUserAndItsMenu() throws Exception {
        UserFragment page = accountPage(mainScreen());
        assertEquals("Trần Thu Hà", page.tvFullName.getText().toString());
        assertEquals(SINGLE, page.tvMail.getText().toString());
        // One company: no company card.
        assertEquals(View.GONE, page.rlCompany.getVisibility());
        // The menu rows appear in this order, so the other tests use row 0 for language, row 1 for
        // product info and row 2 for log out.
        String[] menu = {page.getString(R.string.language), page.getString(R.string.user_info_product),
                page.getString(R.string.user_log_out)};
        assertEquals(menu.length, page.rcvData.getAdapter().getItemCount());
        for (int i = 0; i < menu.length; i++) {
            assertEquals(menu[i], ((TextView) itemAt(page.rcvData, i).findViewById(R.id.tvItem)).getText().toString());
        }
    }

    @Test
    public void switchCompanyLogsInAgainToTheChosenOne() throws Exception {
        MainActivity main = mainWithCompany("hr.multi@example.com", 0);
        // The card's tvItem shows the company chosen in row 0 at sign-in.
        assertEquals("Công ty Cổ phần Alpha", accountPage(main).tvItem.getText().toString());
        DirectionalActivity companies = switchTo(main, 1);
        MainActivity again = open(nextStarted(companies));
        assertEquals("Công ty TNHH Beta", MISACache.getInstance().getString("COMPANY_NAME"));
        // String.valueOf turns a still-missing CACHE_USER into "null", so the poll keeps waiting
        // instead of throwing.
        waitFor(() -> String.valueOf(MISACache.getInstance().getString("CACHE_USER")).contains("\"beta\""));
        assertEquals("Công ty TNHH Beta", accountPage(again).tvItem.getText().toString());
    }

    @Test
    public void failedSwitchKeepsTheCompanyAndSession() throws Exception {
        MainActivity main = mainWithCompany("hr.multi@example.com", 0);
        // The cookie is kept from before the switch so the test can prove a failed switch leaves
        // the session untouched.
        String cookie = MISACache.getInstance().getString("COOKIE");
        // Row 2 is a company this user may not enter. The switch only shows the
        // company_no_permission_access toast and starts no activity.
        DirectionalActivity companies = switchTo(main, 2);
        waitFor(() -> main.getString(R.string.company_no_permission_access).equals(toastText()));
        assertNull(shadowOf(companies).getNextStartedActivity());
        assertEquals(cookie, MISACache.getInstance().getString("COOKIE"));
        assertEquals("Công ty Cổ phần Alpha", MISACache.getInstance().getString("COMPANY_NAME"));
    }

    @Test
    public void switchAsksForTheCodeWhenTwoFactorIsOn() throws Exception {
        String domain = startBackend();
        LoginActivity login = loginScreen();
        // This user has two-factor sign-in, so the login first leads to the code screen and only
        // then to the company chooser.
        typeAndLogin(login, domain, "hr.otp.multi@example.com", PASSWORD);
        TwoFactorAuthActivity code = open(nextStarted(login));
        code.edtVerificationCode.setText("654321");
        tap(code.btnLogin);
        TernantCompanyActivity company = open(nextStarted(code));
        // Continue is tapped without picking a row, so the chooser's default selection is used.
        tap(company.btnContinue);
        MainActivity main = open(nextStarted(company));

        DirectionalActivity companies = switchTo(main, 1);
        TwoFactorAuthActivity again = open(nextStarted(companies));
        // The code screen's title is filled in after it opens, so the test waits for it to show
        // the masked number.
        waitFor(() -> again.tvTitle.getText().toString().contains("091****677"));
        again.edtVerificationCode.setText("654321");
        tap(again.btnLogin);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals("Công ty Cổ phần Delta", MISACache.getInstance().getString("COMPANY_NAME"));
    }

    @Test
    public void appInfoShowsTheVersionAndOpensThePolicy() throws Exception {
        MainActivity main = mainScreen();
        // Row 1 is product info. The version label is checked against the version string formatted
        // with R2.
        clickItem(accountPage(main).rcvData, 1);
        DirectionalActivity info = open(nextStarted(main));
        InfoProductFragment fragment = shownFragment(info, InfoProductFragment.class);
        assertEquals(info.getString(R.string.version, "R2"), fragment.tvVersion.getText().toString());
        tap(fragment.getView().findViewById(R.id.tvPolicy));
        Intent policy = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy link leaves the app as an ACTION_VIEW intent with an http scheme.
        assertEquals("http", policy.getData().getScheme());
    }

    @Test
    public void logOutUnregistersTheDeviceAndKeepsTheId() throws Exception {
        MainActivity main = mainScreen();
        String device = FirebaseInstanceId.getInstance().getToken();
        // Main registers the device on start and again once the permissions are in.
        waitFor(() -> Backend.devices(SINGLE).contains(device) && MISACache.getInstance().getString("PERMISSION_DETAIL") != null);
        // Another second of real time passes so the registration made after the permissions arrive
        // is not still pending when the device is removed.
        long loaded = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - loaded > 1000);
        clickItem(accountPage(main).rcvData, 2);
        DialogLogout dialog = shownFragment(main, DialogLogout.class);
        assertEquals(main.getString(R.string.are_you_sure_log_out), dialog.tvMessage.getText().toString());
        // Accepting the dialog starts the login screen. The decrypted cookie is emptied, while the
        // ID field keeps the signed-in mail.
        tap(dialog.tvAccept);
        LoginActivity login = open(nextStarted(main));
        assertEquals("", MISACache.getInstance().getStringDecrypt("COOKIE"));
        assertEquals(SINGLE, login.edtID.getText().toString());
        // Removing the device from the backend happens asynchronously after the login screen has
        // opened.
        waitFor(() -> !Backend.devices(SINGLE).contains(device));
    }

    @Test
    public void languageRowSwitchesTheLanguage() throws Exception {
        MainActivity main = mainScreen();
        assertEquals("Overview", ((TextView) itemAt(main.bottomBar, 0).findViewById(R.id.tvContent)).getText().toString());
        // Row 0 opens the language popup. Its row 0 restarts main, and the new instance shows the
        // first tab label in the other language.
        clickItem(accountPage(main).rcvData, 0);
        ListPopupLanguage popup = (ListPopupLanguage) latestPopup();
        clickItem(popup.rvPopupList, 0);
        MainActivity vietnamese = open(nextStarted(main));
        assertEquals("Tổng quan", ((TextView) itemAt(vietnamese.bottomBar, 0).findViewById(R.id.tvContent)).getText().toString());
    }
}
