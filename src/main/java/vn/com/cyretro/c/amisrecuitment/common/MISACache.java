/*
 * Wraps one app-wide SharedPreferences file in a lazily created singleton that offers typed
 * getters with fixed fallbacks and putters that commit each change at once. Some values pass
 * through MISACommon.encrypt when written and MISACommon.decrypt when read. setCacheUser stores
 * the user as JSON, then rebuilds a single login record in the SharedProvider content provider
 * from the encrypted password and user name already in preferences, so those two must be saved
 * first. clearAll wipes both the preferences and that provider record.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.application.SharedProvider;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;

public class MISACache {

    private static final String FREF_NAME = "vn.com.cyretro.c.amisrecuitment";
    public static final String KEYPERMISSION = "Key permission";
    public static final String KEY_LOGIN_ACCOUNT = "KEY_LOGIN_ACCOUNT";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MISACache _Cache;
    private SharedPreferences _sharedPreferences;
    /**
     * One editor is kept for the instance's whole life, and every write method commits through it
     * right away.
     */
    private SharedPreferences.Editor _editor;

    private MISACache() {
        _sharedPreferences = AmisApplication.getInstance().getSharedPreferences(FREF_NAME, Context.MODE_PRIVATE);
        _editor = _sharedPreferences.edit();
    }

    public static void deleteUserLogin() {
        try {
            // Removes the provider login record; any failure goes to MISACommon.handleException
            // instead of being thrown, so callers carry on.
            AmisApplication.getInstance().getContentResolver().delete(SharedProvider.CONTENT_URI, " 'data' = ?", new String[]{"data"});
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //region "Public"
    public static synchronized MISACache getInstance() {
        // Synchronized so two threads making the first call cannot each build an instance with its
        // own editor.
        if (_Cache == null) {
            _Cache = new MISACache();
        }
        return _Cache;
    }

    private void saveUserLogin(User user) {
        try {
            // The old record is removed before the check below, so when either credential is empty
            // no record remains afterwards.
            deleteUserLogin();
            // Read back through the decrypting getter, which yields an empty string when
            // decryption throws, so the isEmpty checks also cover that case.
            final String password = MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD");
            String userName = MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID");
            if (password != null && !password.isEmpty() && userName != null && !userName.isEmpty()) {
                user.setPassword(password);
                user.setLoginName(userName);
                ContentValues cv = new ContentValues();
                // The user, now carrying the cached credentials, is serialized to JSON and
                // encrypted as a whole before insertion under the LoginAccount column.
                cv.put("LoginAccount", MISACommon.encrypt(MISACommon.convertObjectToJsonString(user)));
                AmisApplication.getInstance().getContentResolver().insert(SharedProvider.CONTENT_URI, cv);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void clearAll() {
        _editor.clear();
        // commit() writes the cleared file synchronously before the provider record is also
        // deleted.
        _editor.commit();
        deleteUserLogin();
    }

    public void clear(String key) {
        _editor.remove(key);
        _editor.commit();
    }

    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    //region "Get data"
    public boolean getBoolean(String key, boolean defaultValue) {
        return _sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return _sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return _sharedPreferences.getString(key, defaultValue);
    }

    public int getInt(String key) {
        // -1 stands for a missing key, so a stored -1 cannot be told apart from absence without
        // contains().
        return _sharedPreferences.getInt(key, -1);
    }

    public long getLong(String key) {
        return _sharedPreferences.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return _sharedPreferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // Returns null when the key is absent, while getStringDecrypt reads with an empty-string
        // default instead.
        return _sharedPreferences.getString(key, null);
    }

    public String getStringDecrypt(String key) {
        // Stays empty if decryption throws, so callers get an empty string rather than an
        // exception.
        String result = "";
        String encryptString = _sharedPreferences.getString(key, "");
        try {
            result = MISACommon.decrypt(encryptString);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    public List<CommentMentionEntity> getPreferenceRecruitmentBoard() {
        try {
            // Parses the JSON saved by setPreferenceRecruitmentBoard; an absent key hands Gson a
            // null string, which gives null, and a parse failure also ends in the null return
            // below.
            final String json = getString("CACHE_RECRUITMENT_BOARD");
            final Type type = new TypeToken<List<CommentMentionEntity>>() {
			}.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    public String getPermissionToken() {
        return getStringDecrypt("PERMISSION_TOKEN");
    }

    public void putBoolean(String key, boolean value) {
        if (key == null) {
            return;
        }
        _editor.putBoolean(key, value);
        _editor.commit();
    }

    public void putInt(String key, int value) {
        if (key == null) {
            return;
        }
        _editor.putInt(key, value);
        _editor.commit();
    }

    public void putString(String key, String value) {
        if (key == null) {
            return;
        }
        // With a null value the key is removed before the put, and both changes go out in the
        // single commit below.
        if (value == null) {
            _editor.remove(key);
        }
        _editor.putString(key, value);
        _editor.commit();
    }

    public void putStringEncrypt(String key, String value) {
        String encryptString = "";
        try {
            // If encryption throws, the empty string is what gets stored, replacing any earlier
            // value.
            encryptString = MISACommon.encrypt(value);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Removal is committed on its own before the new value is written and committed, so each
        // call makes two synchronous writes.
        _editor.remove(key);
        _editor.commit();
        _editor.putString(key, encryptString);
        _editor.commit();
    }
    //endregion

    public void setCacheUser(User user) {
        // Stored as plain JSON here, then copied encrypted to the provider, but only if a password
        // and user name were cached before this call.
        putString("CACHE_USER", new Gson().toJson(user));
        saveUserLogin(user);
    }

    public void setPreferencePassword(String value) {
        putStringEncrypt("CACHE_PASSWORD", value);
    }

    public void setPreferenceUsername(String value) {
        putStringEncrypt("CACHE_MISA_ID", value);
    }

    public void setPreferenceTenantID(String value) {
        putString("CACHE_TENANT_ID", value);
    }

    public void setPreferenceRecruitmentBoard(String value) {
        putString("CACHE_RECRUITMENT_BOARD", value);
    }

    public void setListAppToken(String token) {
        putString("APP_JSON_TOKEN", token);
    }

    public void setListAppEnable(List<String> appList) {
        // Kept as a JSON array string; a null list is saved as the JSON text null.
        putString("LIST_APP_ENABLE", new Gson().toJson(appList));
    }

    public void putLong(String key, long value) {
        if (key == null) {
            return;
        }
        _editor.putLong(key, value);
        _editor.commit();
    }
}
