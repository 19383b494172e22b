package vn.com.cyretro.c.amisrecuitment.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The application: gives static access to itself and keeps the activity on screen (or last
 * shown) in currentActivity.
 */
public class AmisApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static AmisApplication instance;

    /**
     * True once a session exists; models send no request while it is false.
     */
    public static boolean isRelogin;

    /**
     * The last created or resumed activity; null once it is destroyed.
     */
    public FragmentActivity currentActivity;

    public static AmisApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    private void setCurrentActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            currentActivity = (FragmentActivity) activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A later activity may already have replaced it; only the current one is cleared.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
