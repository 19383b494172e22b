package vn.com.cyretro.c.amisrecuitment.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Activity with a presenter and a fragment stack in frmContainer. Start-up order: the layout of
 * getFormID(), then initCompositeDisposable(), getPresenter() and activityGettingStarted().
 */
public abstract class BaseActivity<P> extends BaseNormalActivity {

    public P presenter;
    public CompositeDisposable compositeDisposable;

    public abstract P getPresenter();

    public abstract CompositeDisposable initCompositeDisposable();

    /**
     * Runs once the layout is set and the presenter exists.
     */
    public abstract void activityGettingStarted();

    /**
     * Called by MISAFragmentActivity.onCreate right after setContentView(getFormID()).
     */
    @Override
    void initView() {
        compositeDisposable = initCompositeDisposable();
        presenter = getPresenter();
        if (presenter != null) {
            ((BasePresenter) presenter).setContext(this);
            if (((BasePresenter) presenter).isUseEventPost())
                EventBus.getDefault().register(presenter);
        }
        activityGettingStarted();
    }

    @Override
    public int getFrameContainerID() {
        return R.id.frmContainer;
    }

    /**
     * The fragment of the last back stack entry (entries are named by the fragment's tag), in
     * whichever container it was added; with an empty back stack, the one in frmContainer.
     */
    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
            if (top != null) {
                return top;
            }
        }
        return super.getCurrentFragment();
    }

    /**
     * Puts the fragment in place of whatever the container holds, with no back stack entry.
     */
    public void replaceFragment(BaseFragment fragment, String tag) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFrameContainerID(), fragment, tag)
                    .commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void addFragment(BaseFragment fragment, boolean addToBackStack, String tag) {
        addFragment(fragment, addToBackStack, getFrameContainerID(), tag);
    }

    public void addFragment(BaseFragment fragment, boolean addToBackStack, int containerViewId) {
        addFragment(fragment, addToBackStack, containerViewId, fragment.getClass().getSimpleName());
    }

    /**
     * Adds the fragment over the current one. With a back stack entry the current fragment is
     * hidden, and a pop shows it again.
     */
    private void addFragment(BaseFragment fragment, boolean addToBackStack, int containerViewId, String tag) {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerViewId);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                ft.addToBackStack(tag);
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
            }
            ft.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void popFragemnt() {
        try {
            popBackFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null && ((BasePresenter) presenter).isUseEventPost())
            EventBus.getDefault().unregister(presenter);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
