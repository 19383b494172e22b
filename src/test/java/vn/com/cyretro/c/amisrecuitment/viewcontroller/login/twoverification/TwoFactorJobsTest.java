/*
 * Signs a two-factor user in through the login screen until TwoFactorAuthActivity shows, then
 * types codes and reads tvError or the next started activity. upToTwoFactor waits until the title
 * shows the channel in use (an e-mail address or a masked phone number), so the first code request
 * has been answered. The tests use 123456 and 654321 as the accepted codes. The expiry test
 * shortens the code's lifetime through a system property, which its finally block clears so later
 * tests keep the default.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.TernantCompanyActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.dialog.DialogTwoStepVerification;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;

/** S5 two-factor login: channels, the six-character rule, wrong and expired codes, another way. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorJobsTest {

    /**
     * Set by upToTwoFactor, which each test calls before it touches the screen.
     */
    private TwoFactorAuthActivity twoFactor;

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    /** Signs in as the user up to the two-factor screen and waits for its channels. */
    private void upToTwoFactor(String user, String shownAddress) throws Exception {
        // setUp only resets the app, so each test starts the Backend here and gets the domain to
        // type.
        String domain = startBackend();
        LoginActivity login = loginScreen();
        typeAndLogin(login, domain, user, PASSWORD);
        twoFactor = open(nextStarted(login));
        waitFor(() -> twoFactor.tvTitle.getText().toString().contains(shownAddress));
    }

    /** Types a code, taps confirm and waits for the error line to show the given text. */
    private void enterCode(String code) {
        // Clears the error line first, so the wait sees this attempt's answer even when it repeats
        // the previous text.
        twoFactor.tvError.setText("");
        twoFactor.edtVerificationCode.setText(code);
        tap(twoFactor.btnLogin);
        waitFor(() -> twoFactor.tvError.getText().length() > 0);
    }

    private String error() {
        // Trims the text so spaces around the error do not affect the comparisons.
        return twoFactor.tvError.getText().toString().trim();
    }

    @Test
    public void rightCodeOpensMain() throws Exception {
        upToTwoFactor("hr.otp@example.com", "hr.otp@example.com");
        // Confirm stays disabled until the code has six characters: five leave it off, six turn it
        // on.
        assertFalse(twoFactor.btnLogin.isEnabled());
        twoFactor.edtVerificationCode.setText("12345");
        assertFalse(twoFactor.btnLogin.isEnabled());
        twoFactor.edtVerificationCode.setText("123456");
        assertTrue(twoFactor.btnLogin.isEnabled());
        tap(twoFactor.btnLogin);
        Intent next = nextStarted(twoFactor);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful check stores a non-empty session cookie.
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").isEmpty());
    }

    @Test
    public void wrongCodesThenAnotherWayGivesAFreshCode() throws Exception {
        upToTwoFactor("hr.otp@example.com", "hr.otp@example.com");
        enterCode("000000");
        // The first wrong code shows the server's own message.
        assertEquals("The verification code is not correct", error());
        // Four more wrong codes make five in total, after which error_145 shows and Confirm is
        // disabled.
        for (int i = 0; i < 4; i++) {
            enterCode("000000");
        }
        assertEquals(twoFactor.getString(R.string.error_145), error());
        assertFalse(twoFactor.btnLogin.isEnabled());

        tap(twoFactor.tvAnotherWay);
        DialogTwoStepVerification dialog = shownFragment(twoFactor, DialogTwoStepVerification.class);
        // The dialog offers the SMS channel, and picking it switches the title to the masked phone
        // number.
        assertEquals(View.VISIBLE, dialog.lnVerificationSMS.getVisibility());
        tap(dialog.lnVerificationSMS);
        assertTrue(twoFactor.tvTitle.getText().toString().contains("091****673"));
        // resendotp (no answer shown) gave a new code: the right one is taken again.
        long sent = System.currentTimeMillis();
        // Waits more than a second of real time, not looper time, before the accepted code is
        // typed for the new channel.
        waitFor(() -> System.currentTimeMillis() - sent > 1000);
        twoFactor.edtVerificationCode.setText("123456");
        tap(twoFactor.btnLogin);
        assertEquals(MainActivity.class.getName(), nextStarted(twoFactor).getComponent().getClassName());
    }

    @Test
    public void expiredCodeShowsError111() throws Exception {
        upToTwoFactor("hr.otp@example.com", "hr.otp@example.com");
        // A lifetime of zero seconds plus a 5 ms sleep makes the code issued earlier already
        // expired when 123456 is checked.
        System.setProperty("backend.otpSeconds", "0");
        try {
            Thread.sleep(5);
            enterCode("123456");
        } finally {
            System.clearProperty("backend.otpSeconds");
        }
        assertEquals(twoFactor.getString(R.string.error_111), error());
    }

    @Test
    public void twoFactorWithSeveralCompaniesGoesOnToTheCompanyChoice() throws Exception {
        // This user's channel is a masked phone number, so the title is awaited on that.
        upToTwoFactor("hr.otp.multi@example.com", "091****677");
        twoFactor.edtVerificationCode.setText("654321");
        tap(twoFactor.btnLogin);
        TernantCompanyActivity company = open(nextStarted(twoFactor));
        // Two companies are listed; Continue with no row picked takes the row selected by default,
        // whose name is then stored.
        assertEquals(2, company.rcvData.getAdapter().getItemCount());
        tap(company.btnContinue);
        assertEquals(MainActivity.class.getName(), nextStarted(company).getComponent().getClassName());
        assertEquals("Công ty TNHH Beta", MISACache.getInstance().getString("COMPANY_NAME"));
    }
}
