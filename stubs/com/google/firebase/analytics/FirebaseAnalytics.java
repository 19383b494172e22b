// Stand-in for Firebase Analytics (com.google.firebase.analytics): Google's analytics service can't be reached here.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the user properties for the process and logs them; there is no service to send them to.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        FirebaseInstanceId.attachContext(context);
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * A null value removes the property.
     */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.d("FirebaseAnalytics", "user property " + name + " = " + value);
    }
}
