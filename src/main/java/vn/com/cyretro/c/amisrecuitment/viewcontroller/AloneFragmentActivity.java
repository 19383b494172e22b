/*
 * Hosts one Fragment whose class is chosen at launch. Callers chain with(context), optionally
 * parameters(bundle), then start(fragmentClass). The Builder puts the class name under
 * FRAGMENT_NAME and the arguments bundle under ARGS in an intent for this activity. On start-up
 * those extras are read back, and getFragmentForOpen instantiates the named class by reflection,
 * with the ARGS bundle as its arguments, and places it in frmContainer.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class AloneFragmentActivity extends BaseActivity {
    /**
     * Key for the fragment arguments; intents built by Builder always carry a bundle here, which
     * is empty when none was given.
     */
    public static String ARGS = "ARGS";
    @BindView(R.id.frmContainer)
    public FrameLayout frmContainer;
    /**
     * Key for the fully qualified class name that Fragment.instantiate loads.
     */
    private static String FRAGMENT_NAME = "FRAGMENT_NAME";
    private static String TRANSLUCENT = "TRANSLUCENT";

    @Override
    public int getFormID() {
        return R.layout.activity_none;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void activityGettingStarted() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ButterKnife.bind(AloneFragmentActivity.this);
            // An intent without extras gives a null bundle, and the lookup in getFragmentForOpen
            // then throws into the catch below, leaving the container empty.
            Bundle bundle = getIntent().getExtras();
            getFragmentForOpen(bundle);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private Bundle getArgsForFragment(Bundle bundle) {
        return bundle.getBundle(ARGS);
    }

    public void getFragmentForOpen(Bundle bundle) {
        String fragmentName = bundle.getString(FRAGMENT_NAME);
        // instantiate throws if the name is null or does not load as a Fragment; that call is
        // outside this method's try, so the exception reaches the caller's catch. The simple class
        // name becomes the fragment tag, and commitAllowingStateLoss commits even after state has
        // been saved.
        Fragment fragment = Fragment.instantiate(this.getApplicationContext(),
                fragmentName, getArgsForFragment(bundle));
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer,
                    fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context contextForOpen;
        private Bundle params = null;

        public Builder(Context context) {
            this.contextForOpen = context;
        }

        /**
         * nhận dữ liệu bỏ vào parameters trước
         */
        public Builder parameters(@Nullable Bundle parameters) {
            this.params = parameters;
            return this;
        }

        private Intent createIntentForStart(Class<? extends Fragment> fragmentForOpen) {
            Intent intent = getIntent(contextForOpen, params);
            intent.putExtra(FRAGMENT_NAME, fragmentForOpen.getName());
            return intent;
        }

        private Intent getIntent(Context context, @Nullable Bundle extras) {
            Intent intent = new Intent(context, AloneFragmentActivity.class);
            if (extras != null) {
                intent.putExtra(ARGS, extras);
            } else {
                intent.putExtra(ARGS, new Bundle());
            }
            return intent;
        }


        /**
         * Exceptions thrown while building or launching the intent go to
         * MISACommon.handleException instead of the caller.
         */
        public void start(Class<? extends Fragment> fragmentForOpen) {
            try {
                Intent intent = createIntentForStart(fragmentForOpen);
                contextForOpen.startActivity(intent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }
}
