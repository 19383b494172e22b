/*
 * Repeats the general cache's design on its own preferences file: a synchronized lazy singleton
 * holding one editor, typed getters with fixed defaults, putters that commit immediately, and
 * encrypt and decrypt wrappers. It keeps its own copies of credential, tenant and app-list values.
 * Its setCacheUser rebuilds the login record at the same SharedProvider URI that the general cache
 * uses, reading credentials from this file. Because clearAll here also deletes that provider
 * record, clearing either cache removes the stored login.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.application.SharedProvider;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;

public class MISALanguageCache {

	/**
	 * A separate file name keeps these entries apart from the general cache, so the same key names
	 * can hold different values in each.
	 */
	private static final String FREF_NAME = "CACHE_LANGUAGE_RECRUITMENT";
	private static MISALanguageCache _Cache;
	private SharedPreferences _sharedPreferences;
	private SharedPreferences.Editor _editor;

	private MISALanguageCache() {
		_sharedPreferences = AmisApplication.getInstance().getSharedPreferences(FREF_NAME, Context.MODE_PRIVATE);
		_editor = _sharedPreferences.edit();
	}

	public static void deleteUserLogin() {
		try {
			// Same provider URI and selection as the general cache, so this deletes the record
			// that both caches write.
			AmisApplication.getInstance().getContentResolver().delete(SharedProvider.CONTENT_URI, " 'data' = ?", new String[] { "data" });
		}
		catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
	//region "Public"
	public static synchronized MISALanguageCache getInstance() {
		if (_Cache == null) {
			_Cache = new MISALanguageCache();
		}
		return _Cache;
	}

	private void saveUserLogin(User user) {
		try {
			deleteUserLogin();
			// Credentials are read from this file, so only values saved through this class's
			// setters count here.
			final String password = MISALanguageCache.getInstance().getStringDecrypt("CACHE_PASSWORD");
			String userName = MISALanguageCache.getInstance().getStringDecrypt("CACHE_MISA_ID");
			if (password != null && !password.isEmpty() && userName != null && !userName.isEmpty()) {
				user.setPassword(password);
				user.setLoginName(userName);
				ContentValues cv = new ContentValues();
				cv.put("LoginAccount", MISACommon.encrypt(MISACommon.convertObjectToJsonString(user)));
				AmisApplication.getInstance().getContentResolver().insert(SharedProvider.CONTENT_URI, cv);
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	public void clearAll() {
		_editor.clear();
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

	/**
	 * Falls back to -1 when the key is missing, as the general cache does.
	 */
	public int getInt(String key) {
		return _sharedPreferences.getInt(key, -1);
	}

	public long getLong(String key) {
		return _sharedPreferences.getLong(key, -1L);
	}

	public boolean getBoolean(String key) {
		return _sharedPreferences.getBoolean(key, false);
	}

	public String getString(String key) {
		return _sharedPreferences.getString(key, null);
	}

	public String getStringDecrypt(String key) {
		String result = "";
		// Empty default when the key is absent; the result stays empty if decryption throws.
		String encryptString = _sharedPreferences.getString(key, "");
		try {
			result = MISACommon.decrypt(encryptString);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return result;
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

	public void putLong(String key, long value) {
		if (key == null) {
			return;
		}
		_editor.putLong(key, value);
		_editor.commit();
	}

	public void putString(String key, String value) {
		if (key == null) {
			return;
		}
		// With a null value the key is removed and the put is applied, both in one commit.
		if (value == null) {
			_editor.remove(key);
		}
		_editor.putString(key, value);
		_editor.commit();
	}

	public void putStringEncrypt(String key, String value) {
		String encryptString = "";
		try {
			// On an encryption failure an empty string is stored in place of the old value.
			encryptString = MISACommon.encrypt(value);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		_editor.remove(key);
		_editor.commit();
		_editor.putString(key, encryptString);
		_editor.commit();
	}
	//endregion

	public void setCacheUser(User user) {
		// Call setPreferencePassword and setPreferenceUsername on this instance first; otherwise
		// the old provider record is deleted and no new one is written.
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

	public void setListAppToken(String token) {
		putString("APP_JSON_TOKEN", token);
	}

	public void setListAppEnable(List<String> appList) {
		putString("LIST_APP_ENABLE", new Gson().toJson(appList));
	}
}
