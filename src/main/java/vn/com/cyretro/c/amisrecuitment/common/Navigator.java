package vn.com.cyretro.c.amisrecuitment.common;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Opens activities and fragments on behalf of one activity.
 */
public class Navigator {

    /**
     * animType value that plays the fragment slide set (as MISAFragmentActivity.putContentToFragment).
     */
    public static final int ANIM_SLIDE = 1;

    private final AppCompatActivity activity;

    public Navigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the activity as the root of a new task, so Back does not return to earlier screens.
     */
    public void startActivityAtRoot(Class<?> activityClass) {
        try {
            Intent intent = new Intent(activity, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Adds the fragment to the container over what it shows; animType ANIM_SLIDE animates it.
     */
    public void addFragment(int containerViewId, Fragment fragment, boolean addToBackStack, int animType, String tag) {
        try {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (animType == ANIM_SLIDE) {
                ft.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in,
                        R.anim.fragment_back_out);
            }
            ft.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                ft.addToBackStack(tag);
            }
            ft.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
