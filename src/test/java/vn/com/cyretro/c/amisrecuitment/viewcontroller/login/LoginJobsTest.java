package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import static org.junit.Assert.assertEquals;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void singleTenantLoginOpensMain() throws Exception {
        String domain = startBackend();
        LoginActivity login = loginScreen();
        typeAndLogin(login, domain, "hr.single@example.com", PASSWORD);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = open(next);
    }
}
