/*
 * Base activity that shows fragments in one container view. Subclasses supply the layout through
 * getFormID and the container through getFrameContainerID, and onCreate inflates the layout and
 * then calls initView. putContentToFragment either stacks or replaces fragments, with slide
 * animations and back-stack entries, and onBackPressed pops that stack before it finishes the
 * activity. Both putContentToFragment overloads share mLastClickTime, so any call within one
 * second of an accepted call from either overload is dropped. requestPermissions stores a
 * callback, and the EasyPermissions result handler runs it when the granted request code matches.
 */
package vn.com.cyretro.c.amisrecuitment.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseNormalFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.event.ICustomRequestPemission;

public abstract class MISAFragmentActivity extends AppCompatActivity {

    public View btnBack;
    /**
     * Elapsed-realtime milliseconds of the last accepted fragment change. It starts at 0, so the
     * first call normally passes the one-second guard.
     */
    private long mLastClickTime = 0;
    /**
     * Set by requestPermissions and read when a permission result arrives. Only the most recent
     * caller's callback is kept.
     */
    public ICustomRequestPemission requestPemissionCallback;

    public abstract String getTrackName();

    /**
     * show activity from down or not. default is right-left
     */
    public boolean isShowActivityFromDown() {
        return false;
    }

    /**
     * Picks the window animation pair. isInit true is for opening (slide up, or in from the right)
     * and false is for closing (slide down, or out to the right); isShowActivityFromDown chooses
     * vertical or horizontal.
     */
    private void setTransition(boolean isInit) {
        if (isInit) {
            if (isShowActivityFromDown()) {
                overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_stay);
            } else {
                overridePendingTransition(R.anim.activity_slide_in_right,
                        R.anim.activity_slide_out_left);
            }

        } else {
            if (isShowActivityFromDown()) {
                overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_down);
            } else {
                overridePendingTransition(R.anim.activity_slide_in_left,
                        R.anim.activity_slide_out_right);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with MISACommon.setLocale before attaching it, so the activity
        // loads resources through the context that call returns.
        Context context = MISACommon.setLocale(base);
        super.attachBaseContext(context);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing animation replaces the default exit transition.
        setTransition(false);
    }

    public void onBack() {
        try {
            onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Listener for a back control that routes to onBack and only prints any exception it catches.
     */
    private View.OnClickListener onBack_Click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                onBack();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public abstract int getFormID();

    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Returns the fragment that sits in the container, or null when the container is empty. On
        // the add-and-hide path this is the most recently added fragment, even when older hidden
        // ones remain.
        Fragment f = fm.findFragmentById(getFrameContainerID());
        return f;
    }

    public abstract int getFrameContainerID();

    abstract void initView();

    @Override
    public void onBackPressed() {
        // With at least one back-stack entry, the top transaction is reversed. Otherwise the press
        // goes to a parent activity if one hosts this activity, or this activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            popBackFragment();
        } else {
            try {
                if (getParent() != null) {
                    getParent().onBackPressed();
                } else {
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The enter animation is set right after super.onCreate so it applies to this
            // activity's opening transition.
            setTransition(true);

            setContentView(getFormID());
            // initView runs after the layout is set, so the views inflated from getFormID can be
            // looked up in it.
            initView();

            String activityName = this.getClass().getSimpleName();
            // Logs the simple class name at error level under the tag CurrenScreen.
            Log.e("CurrenScreen", String.valueOf(activityName));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public void popBackFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous: the reversal runs on a later pass of the main thread, not
        // before this method returns.
        fm.popBackStack();

    }

    /**
     * Adds the fragment on top of the current one. When nobackstack[0] is true, the animation, the
     * back-stack entry and the hiding are all skipped, so the new fragment just overlays the
     * container. Otherwise the current fragment is hidden and the transaction is recorded under
     * the new fragment's simple class name, so pressing back removes the new fragment and shows
     * the old one again.
     */
    public void putContentToFragment(Fragment fragment, boolean... nobackstack) {
        try {
            // ignore repeated calls within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                // A dropped call discards the request and leaves the timer unchanged. For example,
                // a call at 1500 ms after an accepted one at 1000 ms returns here.
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            Fragment currentFragment = getCurrentFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            boolean isNoBackStack = false;
            // Only the first varargs value counts. An absent or empty array means the transaction
            // is kept on the back stack.
            if (nobackstack != null && nobackstack.length > 0) {
                isNoBackStack = nobackstack[0];
            }
            if (!isNoBackStack) {
                if (fragment instanceof BaseNormalFragment) {
                    ((BaseNormalFragment) fragment).setUsingAnimation(true);
                }

                // The four animations are enter, exit, and the pop enter and pop exit that play
                // when back reverses this transaction.
                ft.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in,
                        R.anim.fragment_back_out);
            }
            ft.add(getFrameContainerID(), fragment);

            if (!isNoBackStack) {
                ft.addToBackStack(fragment.getClass().getSimpleName());
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
            }
            // commit is asynchronous and throws if the state has already been saved; the catch
            // below passes that to handleException.
            ft.commit();

        } catch (Exception e) {
            MISACommon.handleException(e);

        }

    }

    /**
     * Uses the same guard and back-stack rules as the other overload. Here replace removes the
     * fragments in the container instead of hiding them, and slideUptoDown swaps in the vertical
     * slide animations.
     */
    public void putContentToFragment(boolean slideUptoDown, Fragment fragment, boolean... nobackstack) {
        try {
            // ignore repeated calls within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Fragment currentFragment = getCurrentFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            boolean isNoBackStack = false;
            if (nobackstack != null && nobackstack.length > 0) {
                isNoBackStack = nobackstack[0];
            }
            if (!isNoBackStack) {
                if (fragment instanceof BaseNormalFragment) {
                    ((BaseNormalFragment) fragment).setUsingAnimation(true);
                }

                if (slideUptoDown) {
                    ft.setCustomAnimations(R.anim.activity_slide_up, R.anim.activity_slide_stay,
                            R.anim.activity_slide_stay,
                            R.anim.activity_slide_down);
                } else {
                    ft.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in,
                            R.anim.fragment_back_out);
                }
            }
            // replace removes the fragments already in the container; when a back-stack entry is
            // added, pressing back restores them.
            ft.replace(getFrameContainerID(), fragment);
            if (!isNoBackStack) {
                ft.addToBackStack(fragment.getClass().getSimpleName());

            }
            ft.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate runs each pop synchronously, so the count drops on every pass and
        // the loop ends at zero entries.
        while (fm.getBackStackEntryCount() >= 1) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into granted and denied lists and calls the matching
        // callback. Only a grant for the stored request code continues the pending action; denials
        // do nothing here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

            }

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                try {
                    // The request-code check stops results from other requests from triggering the
                    // stored callback.
                    if (requestPemissionCallback != null && requestCode == requestPemissionCallback.getRequestCode()) {
                        requestPemissionCallback.onContinuteAfterRequest();
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

            }
        });
    }

    /**
     * request permission
     */
    public void requestPermissions(ICustomRequestPemission requestPemissionCallback) {
        try {
            // The callback is stored before asking, so the later result handler can reach it.
            this.requestPemissionCallback = requestPemissionCallback;
            String notify = requestPemissionCallback.getPermissionNotifyString();
            // A null or empty rationale falls back to the v2_permission_notyfi string resource.
            if (MISACommon.isNullOrEmpty(notify)) {
                notify = getResources().getString(R.string.v2_permission_notyfi);
            }
            String[] permission = requestPemissionCallback.getPermisstion();
            // If the permissions are already granted, the dialog is skipped and the action
            // continues at once. Otherwise the result arrives later through
            // onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(this, permission)) {
                requestPemissionCallback.onContinuteAfterRequest();
            } else {
                EasyPermissions.requestPermissions(
                        this, notify, requestPemissionCallback.getRequestCode(), permission);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything super wrote, including the saved fragment
        // state, so on recreation onCreate receives an empty bundle.
        outState.clear();
    }
}
