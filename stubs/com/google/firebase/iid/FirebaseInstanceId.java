// Stand-in for Firebase Instance ID (com.google.firebase.iid): Google's push service can't be reached here.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's push token: made once (a random UUID) and kept for the process, and in the app's
 * preferences once a context is known, so later runs get the same token.
 */
public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private static Context appContext;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The Firebase stand-ins that get a context (the services, FirebaseAnalytics) hand it here.
     */
    public static synchronized void attachContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public synchronized String getToken() {
        SharedPreferences prefs = appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (token == null && prefs != null) {
            token = prefs.getString(KEY_TOKEN, null);
        }
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        // A token made before any context was known is stored as soon as one is.
        if (prefs != null && !token.equals(prefs.getString(KEY_TOKEN, null))) {
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
