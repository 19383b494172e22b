/*
 * Drives the login screen and its follow-ups through the UI: typing, taps, and the activities that
 * nextStarted reports, opened one after another. Every test resets the app, starts the Backend
 * (startBackend returns the domain to type) and opens the login screen first. Refusals are read
 * from toasts. Successes are read from the next activity and from values kept in MISACache, such
 * as USER_ID, COMPANY_NAME and the encrypted COOKIE. The auto-login tests register AccountProvider
 * with a seeded account before the app asks for it. The session tests restart the Backend on the
 * same port, so the cookie saved at login gets 401 and the silent re-login runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import example.vendor.provider.AccountProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.OverviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/**
 * S3 log in, S4 choose a company, S6 licence check, S7 language (login screen), S8 the login
 * screen's small actions, S9 auto-login from the companion app, S16 silent re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Host that startBackend returned; every login types it into edtDomain.
     */
    private String domain;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        resetApp();
        domain = startBackend();
        // Each test gets a fresh LoginActivity built after resetApp and startBackend.
        login = loginScreen();
    }

    private String text(int id) {
        return login.getString(id);
    }

    /** Types the credentials, taps login and waits for the error toast. */
    private String loginFails(String user, String password) {
        // Clears earlier toasts so that the wait below can only be satisfied by this attempt's
        // error.
        ShadowToast.reset();
        typeAndLogin(login, domain, user, password);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused login must start no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        return toastText();
    }

    /** Opens the language list of the login screen, picks a row and returns the reloaded screen. */
    private static LoginActivity pickLanguage(LoginActivity screen, int row) throws Exception {
        // Tapping the language row shows ListPopupLanguage, which latestPopup returns.
        tap(screen.findViewById(R.id.lnSelectLanguage));
        ListPopupLanguage popup = (ListPopupLanguage) latestPopup();
        clickItem(popup.rvPopupList, row);
        // Picking a language finishes this screen and starts a new one, so the returned instance
        // (not this one) shows the new texts.
        assertTrue(screen.isFinishing());
        return open(nextStarted(screen));
    }

    /** The companion app, signed in as the one-company user, answers on its provider. */
    private void companionSignedIn() {
        // Seeds the account that AccountProvider answers with: the one-company user and the shared
        // test password.
        AccountProvider.setAccount(domain, "hr.single@example.com", PASSWORD);
        // Registers the provider so the app's queries reach AccountProvider during the test.
        Robolectric.buildContentProvider(AccountProvider.class).create("provider.vendor.example");
    }

    @Test
    public void loginWithOneCompanyOpensMain() throws Exception {
        // A user with one company goes straight to main, with no company screen.
        typeAndLogin(login, domain, "hr.single@example.com", PASSWORD);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        open(next);
        // The session the login opened serves the main screen's calls.
        waitFor(() -> MISACache.getInstance().getString("USER_ID") != null);
        // The value is the seeded user's ID, which shows that main's calls were answered for this
        // login's user.
        assertEquals("a1f3c2d4-0001-4c1e-9a10-1f2e3d4c5b01", MISACache.getInstance().getString("USER_ID"));
    }

    @Test
    public void loginChecksDomainNetworkIdAndPasswordInOrder() {
        // Both fields are empty, yet the domain is checked first and its message is the one shown.
        login.edtDomain.setText("");
        login.edtID.setText("");
        tap(login.btnLogin);
        assertEquals(text(R.string.validate_domain), toastText());

        login.edtDomain.setText(domain);
        ConnectivityManager cm = login.getSystemService(ConnectivityManager.class);
        // Keeps the current network info so it can be put back after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the next tap shows need_network, and the ID check is not reached.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(login.btnLogin);
        assertEquals(text(R.string.need_network), toastText());

        // Back online with ID still empty: now the ID check gives validate_misa_id.
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(login.btnLogin);
        assertEquals(text(R.string.validate_misa_id), toastText());

        // With domain and ID filled, an empty password is the last check; none of these steps
        // starts an activity.
        login.edtID.setText("hr.single@example.com");
        tap(login.btnLogin);
        assertEquals(text(R.string.validate_password), toastText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerText() {
        // The text of the server's refusal is shown as it is.
        assertEquals("Incorrect user name or password", loginFails("hr.single@example.com", "wrong"));
    }

    @Test
    public void otherRefusalShowsApplicationError() {
        // A seeded colleague without a sign-in of their own: the stand-in answers SubCode 3.
        assertEquals(text(R.string.ApplicationError), loginFails("hung.dv@example.com", PASSWORD));
    }

    @Test
    public void domainWithoutDotGetsVendorSuffixOnFocusLoss() {
        // The domain field has to have focus first so that moving focus to edtID fires its
        // focus-loss handling.
        login.edtDomain.requestFocus();
        login.edtDomain.setText("acme");
        login.edtID.requestFocus();
        // "acme" has no dot, so the suffix is appended when the field loses focus.
        assertEquals("acme.vendor.example", login.edtDomain.getText().toString());
    }

    @Test
    public void chooseCompanyLogsInToThatCompany() throws Exception {
        // A user with several companies goes to TernantCompanyActivity instead of main.
        typeAndLogin(login, domain, "hr.multi@example.com", PASSWORD);
        TernantCompanyActivity company = open(nextStarted(login));
        // Three companies are listed; row 1 is the one selected below.
        assertEquals(3, company.rcvData.getAdapter().getItemCount());
        clickItem(company.rcvData, 1);
        tap(company.btnContinue);
        Intent next = nextStarted(company);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // COMPANY_NAME is stored when Continue is tapped, before main is opened.
        assertEquals("Công ty TNHH Beta", MISACache.getInstance().getString("COMPANY_NAME"));
        open(next);
        // getuserinfor answers for the session's company.
        waitFor(() -> String.valueOf(MISACache.getInstance().getString("CACHE_USER")).contains("\"beta\""));
    }

    @Test
    public void companyWithoutRecruitmentIsRefused() throws Exception {
        typeAndLogin(login, domain, "hr.multi@example.com", PASSWORD);
        TernantCompanyActivity company = open(nextStarted(login));
        // Row 2 is the company without recruitment access: Continue shows
        // company_no_permission_access and starts nothing.
        clickItem(company.rcvData, 2);
        ShadowToast.reset();
        tap(company.btnContinue);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.company_no_permission_access), toastText());
        assertNull(shadowOf(company).getNextStartedActivity());
    }

    @Test
    public void smallActionsOfTheLoginScreen() {
        login.edtID.setText("");
        tap(login.tvForgotPassword);
        // An empty ID blocks the forgot-password link with the same message the login check uses.
        assertEquals(text(R.string.validate_misa_id), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.edtID.setText("hr.single@example.com");
        tap(login.tvForgotPassword);
        // With an ID, the link starts an ACTION_VIEW intent whose URI carries the ID as the
        // username query parameter.
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        assertEquals("hr.single@example.com", forgot.getData().getQueryParameter("username"));

        tap(login.findViewById(R.id.tvTitle));
        // The title opens the MisaService.Service address in a view intent.
        assertEquals(Uri.parse(MisaService.Service), shadowOf(login).getNextStartedActivity().getData());

        tap(login.tvAmisApp);
        // Tapping tvAmisApp copies its own text into the domain field.
        assertEquals(login.tvAmisApp.getText().toString(), login.edtDomain.getText().toString());

        // lnClearText empties the ID field.
        tap(login.findViewById(R.id.lnClearText));
        assertEquals("", login.edtID.getText().toString());
    }

    @Test
    public void languageSwitchChangesTheTexts() throws Exception {
        assertEquals("Log in", login.btnLogin.getText().toString());
        // Row 0 switches to Vietnamese and row 1 back to English; each pick returns the newly
        // started screen.
        LoginActivity vietnamese = pickLanguage(login, 0);
        assertEquals("Đăng nhập", vietnamese.btnLogin.getText().toString());
        assertEquals("Tuyển dụng", ((TextView) vietnamese.findViewById(R.id.tvTitle)).getText().toString());
        LoginActivity english = pickLanguage(vietnamese, 1);
        assertEquals("Log in", english.btnLogin.getText().toString());
        assertEquals("Forgot password?", english.tvForgotPassword.getText().toString());
    }

    @Test
    public void autoLoginTakesTheCompanionAppsAccount() throws Exception {
        companionSignedIn();
        // AUTO_LOGIN_ENT on the splash intent makes it open LoginActivity in auto-login mode.
        Intent start = new Intent().putExtra(LoginActivity.AUTO_LOGIN_ENT, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        LoginActivity auto = open(nextStarted(splash));
        // The ID comes from the provider's account, not from typing, and the screen goes on to
        // main by itself.
        assertEquals("hr.single@example.com", auto.edtID.getText().toString());
        assertEquals(MainActivity.class.getName(), nextStarted(auto).getComponent().getClassName());
    }

    @Test
    public void companionBroadcastStartsTheAutoLogin() throws Exception {
        companionSignedIn();
        // The broadcast action is built from the app's package name; the open login screen reacts
        // by signing in with the provider's account.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("misa.ent.login/" + login.getPackageName()));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void expiredSessionLogsInAgainSilentlyAndRetries() throws Exception {
        typeAndLogin(login, domain, "hr.single@example.com", PASSWORD);
        MainActivity main = open(nextStarted(login));
        // PERMISSION_DETAIL being stored shows that main's first calls were answered with the
        // original session.
        waitFor(() -> MISACache.getInstance().getString("PERMISSION_DETAIL") != null);
        // Keeps the decrypted cookie so it can be compared after the re-login.
        String cookie = MISACache.getInstance().getStringDecrypt("COOKIE");
        // The backend restarts: every session it gave out is gone.
        Backend.start(Backend.port());
        // A candidate screen opens (as from a list or a link): its first call gets 401.
        Candidate candidate = new Candidate();
        // Only the candidate and recruitment IDs are set; the detail screen fetches the rest
        // itself.
        candidate.setCandidateID(1);
        candidate.setRecruitmentID(1);
        AloneFragmentActivity.with(main).parameters(CandidateDetailFragment.newBundle(candidate, null, 0))
                .start(CandidateDetailFragment.class);
        AloneFragmentActivity screen = open(nextStarted(main));
        CandidateDetailFragment detail = (CandidateDetailFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        // The name shows only if the call that got 401 was repeated after the re-login and
        // succeeded.
        waitFor(() -> "Nguyễn Văn An".equals(String.valueOf(detail.tvName.getText())));
        // A different cookie shows that the re-login stored a new session.
        assertNotEquals(cookie, MISACache.getInstance().getStringDecrypt("COOKIE"));
    }

    @Test
    public void expiredSessionWithRefusedReloginOpensTheLoginScreen() throws Exception {
        typeAndLogin(login, domain, "hr.single@example.com", PASSWORD);
        MainActivity main = open(nextStarted(login));
        OverviewFragment overview = shownFragment(main, OverviewFragment.class);
        // Waits for the overview figure so that main has finished loading with the old session
        // before the password and the Backend change.
        waitFor(() -> "22".contentEquals(overview.tvRecruitmentAmount.getText()));
        // The password was changed elsewhere: the one the app keeps no longer signs in.
        MISACache.getInstance().setPreferencePassword("Changed@456");
        // The backend restarts: every session it gave out is gone.
        Backend.start(Backend.port());
        // Pulling the overview down asks for the permissions again: 401, the silent re-login (run
        // with the application's context) is refused and the login screen opens.
        pullToRefresh(overview.swSwipeRefreshLayout);
        // The refused re-login leads to LoginActivity, started from main.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
