package vn.com.cyretro.c.amisrecuitment.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;

/**
 * After a login (S3, S4) MISACache keeps one login entry, the user with the cached ID and
 * password, in SharedProvider; saving again replaces it, and log out (S15, clearAll) removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedProviderTest {

    private Cursor queryLoginEntries() {
        Cursor cursor = AmisApplication.getInstance().getContentResolver()
                .query(SharedProvider.CONTENT_URI, null, null, null, null);
        assertNotNull("SharedProvider is not reachable through its CONTENT_URI", cursor);
        return cursor;
    }

    @Test
    public void cachedUserKeepsOneLoginEntryAndClearAllRemovesIt() {
        MISACache cache = MISACache.getInstance();
        cache.setPreferenceUsername("hr.manager");
        cache.setPreferencePassword("secret-1");
        User user = new User();
        user.setFullName("HR Manager");
        cache.setCacheUser(user);
        cache.setCacheUser(user);

        Cursor cursor = queryLoginEntries();
        try {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            String json = MISACommon.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("LoginAccount")));
            User saved = new Gson().fromJson(json, User.class);
            assertEquals("hr.manager", saved.getLoginName());
            assertEquals("HR Manager", saved.getFullName());
        } finally {
            cursor.close();
        }

        cache.clearAll();
        Cursor afterClear = queryLoginEntries();
        try {
            assertEquals(0, afterClear.getCount());
        } finally {
            afterClear.close();
        }
    }
}
