package vn.com.cyretro.c.amisrecuitment.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;

/**
 * Singleton over the private SharedPreferences file "ExtraCache".
 */
@SuppressWarnings("ALL")
public class ExtraCache {
    public static final String KEY_SELECT_ENVIRONMENT = "KEY_SELECT_ENVIRONMENT";
    public static final String KEY_ENVIRONMENT = "KEY_ENVIRONMENT";
    private static ExtraCache _Cache;
    private static final String FREF_NAME = "ExtraCache";
    private SharedPreferences _sharedPreferences;
    private SharedPreferences.Editor _editor;

    @SuppressLint("CommitPrefEdits")
    private ExtraCache() {
        if (AmisApplication.getInstance() != null) {
            _sharedPreferences = AmisApplication.getInstance().getSharedPreferences(FREF_NAME, Context.MODE_PRIVATE);
            // A single editor is shared by all writes. Each commit writes synchronously on the
            // calling thread.
            _editor = _sharedPreferences.edit();
        }
    }

    /**
     * Hàm lấy về đối tượng ExtraCache, đồng bộ giữa các luồng
     */
    public static synchronized ExtraCache getInstance() {
        if (_Cache == null)
            _Cache = new ExtraCache();
        return _Cache;
    }

    /**
     * Xoá cache
     */
    public void clear(String key) {
        _editor.remove(key);
        _editor.commit();
    }

    /**
     * Xoá all cache
     */
    public void clearAll() {
        _editor.clear();
        _editor.commit();
    }

    /**
     * Kiểm tra có tồn tại key hay chưa
     */
    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    /**
     * Get giá trị boolean từ cache
     */
    public boolean getBoolean(String key) {
        return _sharedPreferences.getBoolean(key, false);
    }

    /**
     * Get giá trị boolean từ cache
     */
    public boolean getBoolean(String key, boolean def) {
        return _sharedPreferences.getBoolean(key, def);
    }

    /**
     * Lấy key môi trường hiện tại trên máy
     */
    public String getEnvironment() {
        try {
            return getString(KEY_ENVIRONMENT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get giá trị float từ cache
     */
    public float getFloat(String key) {
        return _sharedPreferences.getFloat(key, 0);
    }

    /**
     * Get giá trị int từ cache
     */
    public int getInt(String key) {
        // Absent keys read as -1, so a stored -1 looks the same as a missing key. Check contains()
        // when that matters.
        return _sharedPreferences.getInt(key, -1);
    }

    /**
     * Get giá trị long từ cache
     */
    public long getLong(String key) {
        // Absent keys read as -1, as in getInt.
        return _sharedPreferences.getLong(key, -1);
    }

    /**
     * Get giá trị String từ cache
     */
    public String getString(String key) {
        return _sharedPreferences.getString(key, null);
    }

    /**
     * Get giá trị String từ cache
     */
    public String getString(String key, String def) {
        return _sharedPreferences.getString(key, def);
    }

    /**
     * Get giá trị chuỗi đã giải mã
     */
    public String getStringDecrypt(String key) {
        String value = "";
        String valueEncrypt = _sharedPreferences.getString(key, "");
        try {
            // An absent key is passed to decrypt as an empty string. If decryption throws, an
            // empty string is returned.
            value = MISACommon.decrypt(valueEncrypt);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * Put giá trị logic vào cache theo key
     */
    public void putBoolean(String key, boolean value) {
        // The remove and the put are committed separately. A reader between the two commits sees
        // the key as absent.
        _editor.remove(key);
        _editor.commit();
        _editor.putBoolean(key, value);
        _editor.commit();
    }

    /**
     * Put giá trị float vào cache theo key
     */
    public void putFloat(String key, float value) {
        _editor.remove(key);
        _editor.commit();
        _editor.putFloat(key, value);
        _editor.commit();
    }

    /**
     * Put giá trị int vào cache theo key
     */
    public void putInt(String key, int value) {
        _editor.remove(key);
        _editor.commit();
        _editor.putInt(key, value);
        _editor.commit();
    }

    /**
     * Put giá trị long vào cache theo key
     */
    public void putLong(String key, long value) {
        _editor.remove(key);
        _editor.commit();
        _editor.putLong(key, value);
        _editor.commit();
    }

    /**
     * Put giá trị chuỗi vào cache theo key
     */
    public void putString(String key, String value) {
        _editor.remove(key);
        _editor.commit();
        _editor.putString(key, value);
        _editor.commit();
    }

    /**
     * Put giá trị chuỗi đã mã hoá
     */
    public void putStringEncrypt(String key, String value) {
        String valueEncrypt = "";
        try {
            valueEncrypt = MISACommon.encrypt(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // If encryption throws, an empty string is stored and replaces any earlier value.
        _editor.putString(key, valueEncrypt);
        _editor.commit();
    }

    /**
     * Set môi trường hiện tại trên máy
     */
    public void setEnvironment(String environment) {
        putString(KEY_ENVIRONMENT, environment);
    }
}
