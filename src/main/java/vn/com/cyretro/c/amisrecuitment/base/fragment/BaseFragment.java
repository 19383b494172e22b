/*
 * Shared base for screens driven by a presenter of type P. onCreate asks the subclass for its
 * disposable container and presenter, gives the presenter the context, and registers it with
 * EventBus when it uses event posts. onDestroy undoes that registration under the same condition.
 * The navigation helpers forward to the hosting BaseActivity and do nothing when the host is a
 * different activity. Disposables are cleared when the view is destroyed, and a ReloadEvent
 * delivered through EventBus triggers reloadData.
 */
package vn.com.cyretro.c.amisrecuitment.base.fragment;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.c.amisrecuitment.event.ReloadEvent;

/**
 * các hàm dùng chung cho tất cả các màn
 */
public abstract class BaseFragment<P> extends BaseNormalFragment {
    public P presenter;
    public CompositeDisposable compositeDisposable;
    /**
     * The tab a screen should scroll to. It defaults to the overview tab and is set fluently
     * through setTypeTabToScroll, which returns this for chaining.
     */
    public ETabSelect tabToScroll = ETabSelect.OVERVIEW;

    public void addFragment(BaseFragment fragment, boolean addToBackStack, String tag) {
        try {
            // When the host is not a BaseActivity, the call is silently skipped, and exceptions
            // are only printed.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(fragment, addToBackStack, tag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public abstract CompositeDisposable initCompositeDisposable();

    public abstract P getPresenter();

    public BaseFragment() {
        super();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories are called here, before any view exists, so subclasses must build them
        // without touching views.
        compositeDisposable = initCompositeDisposable();
        presenter = getPresenter();
        if (presenter != null) {
            ((BasePresenter) presenter).setContext(getContext());
            if (((BasePresenter) presenter).isUseEventPost())
                EventBus.getDefault().register(presenter);
        }
    }

    public void popFragment() {
        try {
            if (getActivity() instanceof BaseActivity) {
                // With an empty back stack there is nothing to pop, so the whole activity is
                // finished. Otherwise the activity pops the top entry.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    getActivity().finish();
                } else {
                    ((BaseActivity) getActivity()).popFragemnt();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void replaceFragment(BaseFragment fragment, String tag) {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).replaceFragment(fragment, tag);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void addFragment(BaseFragment fragment, boolean addToBackStack, int containerViewId) {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(fragment, addToBackStack, containerViewId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public BaseFragment<P> setTypeTabToScroll(ETabSelect eTabSelect) {
        this.tabToScroll = eTabSelect;
        return this;
    }

    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            // clear disposes the current subscriptions but keeps the container usable, so it can
            // take new ones if the view is created again while the fragment lives.
            compositeDisposable.clear();
        }
        super.onDestroyView();
    }

    /**
     * EventBus calls this only on an instance registered with it. The event's content is ignored.
     */
    @Subscribe
    public void onReloadData(ReloadEvent param) {
        reloadData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null && ((BasePresenter) presenter).isUseEventPost())
            EventBus.getDefault().unregister(presenter);
        super.onDestroy();
    }

    public abstract void reloadData();


}
