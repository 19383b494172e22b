/*
 * Hosts the content of one tab as a child fragment stack inside the container given by
 * getFrameContainerID. putContentToFragment adds screens to that container. Unless told not to, it
 * hides the current screen and pushes a back stack entry, and it drops calls that come within a
 * second of the last accepted one. onBackPressed pops that child stack and hands the press to the
 * activity once the stack is empty. When the tab itself is loaded, a registered
 * IReceiverLocalNotify callback is told.
 */
package vn.com.cyretro.c.amisrecuitment.base.fragment;

import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.event.IReceiverLocalNotify;

/**
 * hiển thị Fragment của 1 Tab trong Activity
 * <p>
 * Các Fragment con của Tab sẽ sử dụng FrameLayout riêng
 */
public abstract class BaseFragmentTabMain extends BaseNormalFragment {
    /**
     * Elapsed-realtime time of the last accepted add, used for the one-second debounce.
     */
    private long mLastClickTime = 0;
    private IReceiverLocalNotify receiverLocalNotifyCallBack;

    public abstract int getFrameContainerID();
    /**
     * trả về Fragment hiện đang hiển thị
     */
    public Fragment getCurrentFragment() {
        // Returns null when the tab is not attached, since its child fragment manager cannot be
        // used then.
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            Fragment currentFrag = fm.findFragmentById(getFrameContainerID());
            return currentFrag;
        }
        return null;
    }

    public boolean isCanBack() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() >= 1) {
            return true;
        } else {
            return false;
        }
    }

    public void onBackPressed() {

        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            // Pops only while the child stack has entries. At the root, the press is passed on to
            // the activity instead.
            if (isCanBack()) {
                fm.popBackStack();
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null)
                    Log.e("currentFragment", currentFragment.getClass().getSimpleName());
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }


    @Override
    public void onFragmentLoaded() {
        try {
            super.onFragmentLoaded();
            if (receiverLocalNotifyCallBack != null)
                receiverLocalNotifyCallBack.onReceiverLocalNotify();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }


    public void putContentFragmentNoTimeDelay(Fragment fragment, boolean... noSave) {
        try {
            // Setting -1000 makes the next check pass: elapsedRealtime() minus -1000 is at least
            // 1000, which is never below the limit.
            mLastClickTime = -1000;
            putContentToFragment(fragment, noSave);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void putContentToFragment(Fragment fragment, boolean... noSave) {
        try {
            // Debounce example: with the last accept at 5000 ms, a call at 5600 ms (600 ms later)
            // is dropped, and one at 6100 ms goes through and becomes the new reference.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Fragment currentFrag = getCurrentFragment();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            boolean flag = false;
            // noSave[0] true means the fragment is added without animation, without hiding the
            // current screen and without a back stack entry, so back navigation will not remove
            // it.
            if (noSave != null && noSave.length > 0)
                flag = noSave[0];
            if (!flag) {
                // Marks the new fragment so BaseNormalFragment waits for its enter animation
                // before calling onFragmentLoaded.
                if (fragment instanceof BaseNormalFragment)
                    ((BaseNormalFragment) fragment).setUsingAnimation(true);

                ft.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in,
                        R.anim.fragment_back_out);

                if (currentFrag != null) {
                    ft.hide(currentFrag);
                }
            }

            ft.add(getFrameContainerID(), fragment);

            if (!flag) {
                // The entry is named after the fragment's simple class name.
                ft.addToBackStack(fragment.getClass().getSimpleName());
            }
            ft.commit();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void removeAllFragments() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();

            while (fm.getBackStackEntryCount() >= 1) {
                // popBackStackImmediate removes one entry synchronously, so the count drops on
                // each pass. Fragments added with noSave have no entry and remain.
                fm.popBackStackImmediate();
            }
        }
    }

    public void setReceiverLocalNotifyCallBack(IReceiverLocalNotify receiverLocalNotifyCallBack) {
        this.receiverLocalNotifyCallBack = receiverLocalNotifyCallBack;
    }


}
