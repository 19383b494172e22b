/*
 * Root of the fragment hierarchy. It inflates the layout from getFormID, binds views with
 * ButterKnife, hands the root view to fragmentGettingStarted, and later calls onFragmentLoaded
 * once the screen is ready. Readiness comes from one of two paths: without isUsingAnimation it
 * follows onActivityCreated, and with it, it follows the end of the fragment_in enter animation;
 * both post the call through a Handler with a 5 ms delay. The host activity is captured in
 * onAttach and used for the Navigator built in onCreate. It also keeps a lazily created progress
 * dialog, error and success toasts, and a reload hook that runs when isReloadByNotify is set.
 */
package vn.com.cyretro.c.amisrecuitment.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.common.Navigator;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

/**
 * hiển thị Fragment cơ sở kế thừa từ Fragment
 * <p>
 * cung cấp các chức năng như
 * <p>
 * hiển thị màn chờ
 * <p>
 * cung cấp animation
 */
public abstract class BaseNormalFragment extends Fragment implements IBaseView {

    public View rootview;
    /**
     * Set in onAttach. It stays null when the host is not an AppCompatActivity, because the failed
     * cast is handled there.
     */
    public AppCompatActivity activity;
    public abstract int getFormID();
    /**
     * When true, reloadDataByNotify runs executeReloadDataByNotify; false by default.
     */
    private boolean isReloadByNotify;
    public Unbinder unbinder;
    private CustomProgressDialog mDialog;
    private AppBarLayout appBarToolbar;
    /**
     * Set by BaseFragmentTabMain for animated adds. It moves the onFragmentLoaded call from
     * onActivityCreated to the end of the enter animation.
     */
    public boolean isUsingAnimation = false;
    public Navigator mNavigator;

    public void setUsingAnimation(boolean usingAnimation) {
        isUsingAnimation = usingAnimation;
    }


    public abstract void fragmentGettingStarted(View view);


    public boolean getDialogLoadingCancelable() {
        return true;
    }


    public void onFragmentLoaded() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Animated fragments skip this path so onFragmentLoaded is not called twice.
            if (!isUsingAnimation) {
                preFragmentLoaded();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void preFragmentLoaded() {
        // Handler() binds to the current thread's Looper, which is the main thread in lifecycle
        // callbacks, so onFragmentLoaded runs there on a later pass of the message loop, after the
        // current callback returns.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onFragmentLoaded();
            }
        }, 5);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (AppCompatActivity) context;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    public void clearFocusView() {
        View loginRoot = getActivity().getCurrentFocus();
        if (loginRoot != null) {
            loginRoot.clearFocus();
        }
    }

    public void onBack() {
        if (getActivity() != null) {
            ContextCommon.hideKeyBoard(getActivity());
            getActivity().onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework calls onAttach before onCreate, so activity already holds the host here
        // unless the cast there failed.
        mNavigator = new Navigator(activity);
        Log.e("CurrenScreen", String.valueOf(this.getClass().getSimpleName()));
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, final int animId) {

        // A zero or negative id means no custom animation was set, so the default behaviour is
        // kept.
        if (animId <= 0) {
            return super.onCreateAnimation(transit, enter, animId);
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), animId);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Only a forward add's enter animation triggers loading. The exit and back
                    // animations do not, so a screen shown again by back navigation is not
                    // reloaded through this path.
                    if (animId == R.anim.fragment_in) {
                        preFragmentLoaded();
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });
        return animation;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // get ngon ngữ từ cache
        // update ngôn ngữ cho ứng dụng
        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") != null)
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());

        // The cached language, when present, is applied above, before this inflation, so the
        // layout's resources are looked up after the locale call.
        rootview = inflater.inflate(getFormID(), container, false);

        return rootview;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootview from onCreateView. This must happen before fragmentGettingStarted
        // so subclasses find their bound views ready.
        unbinder = ButterKnife.bind(this, rootview);
        fragmentGettingStarted(rootview);
        ContextCommon.hideKeyboard(activity, rootview, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so views of the destroyed layout are no longer
        // referenced.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called on both hiding and showing, so a flagged fragment reloads in both cases.
        // BaseFragmentTabMain hides the current screen when it adds another, and the back pop
        // shows it again.
        reloadDataByNotify();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void reloadDataByNotify() {
        if (isReloadByNotify) {
            executeReloadDataByNotify();
        }
    }

    public void executeReloadDataByNotify() {

    }

    public abstract String getTrackName();

    public boolean isReloadByNotify() {
        return isReloadByNotify;
    }

    public void setReloadByNotify(Boolean reloadByNotify) {
        this.isReloadByNotify = reloadByNotify;
    }

    public void scrollViewToTop() {
        // Expands the app bar with animation when one is set; otherwise does nothing.
        if (appBarToolbar != null) {
            appBarToolbar.setExpanded(true, true);
        }
    }

    public void showToastError(String msg) {
        // Null or empty messages show nothing.
        if (MISACommon.isNullOrEmpty(msg)) {
            return;
        }
        MisaToast msgConfirmDialog = new MisaToast(getContext(), msg, 0, MisaToast.ToastType.ERROR);
        msgConfirmDialog.show();
    }

    public void showToastSuccess(String msg) {
        if (MISACommon.isNullOrEmpty(msg)) {
            return;
        }
        MisaToast msgConfirmDialog = new MisaToast(getContext(), msg, 0, MisaToast.ToastType.SUCCESS);
        msgConfirmDialog.show();
    }

    @Override
    public void showDiloagLoading() {
        try {
            // The dialog is created once and reused. Its cancelable flag is read only at creation,
            // so later changes to getDialogLoadingCancelable do not affect it.
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(getActivity());
                mDialog.setCancelable(getDialogLoadingCancelable());
            }
            if (mDialog.isShowing() == false)
                mDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideDialogLoading() {
        // Uses cancel rather than dismiss. With no dialog yet, or one not showing, nothing
        // happens.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }


}
