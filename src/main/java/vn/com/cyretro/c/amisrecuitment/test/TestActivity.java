/*
 * A minimal BaseActivity subclass that shows the activity_none layout and returns null for the
 * track name, disposable container and presenter. Its start-up hook is empty, so it does no work
 * of its own.
 */
package vn.com.cyretro.c.amisrecuitment.test;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;

public class TestActivity extends BaseActivity {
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

    }
}
