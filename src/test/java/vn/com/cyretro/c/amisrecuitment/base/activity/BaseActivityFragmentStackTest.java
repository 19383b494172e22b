package vn.com.cyretro.c.amisrecuitment.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.test.TestActivity;

/**
 * The screens hosted by DirectionalActivity and AloneFragmentActivity (R5, C1, E3, K3, ...) open
 * their detail screens on BaseActivity's fragment stack: the root goes in by replaceFragment, a
 * detail is added over it with a back stack entry, and a pop (or Back) shows the root again;
 * with nothing left to pop the screen closes. A fragment added into another container (the
 * schedule page's calendar) is the current one until popped.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityFragmentStackTest {

    /**
     * A plain page: its view is an empty FrameLayout.
     */
    public static class PageFragment extends BaseFragment<Object> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = new FrameLayout(requireContext());
            return rootview;
        }

        @Override
        public int getFormID() {
            return 0;
        }

        @Override
        public void fragmentGettingStarted(View view) {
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
        public void reloadData() {
        }
    }

    @Test
    public void detailAddedOverRootIsPoppedBackToRootThenScreenCloses() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        PageFragment root = new PageFragment();
        activity.replaceFragment(root, "root");
        fm.executePendingTransactions();
        assertSame(root, activity.getCurrentFragment());
        assertEquals(0, fm.getBackStackEntryCount());

        // A screen opens its detail through BaseFragment, which hands it to the activity.
        PageFragment detail = new PageFragment();
        root.addFragment(detail, true, "detail");
        fm.executePendingTransactions();
        assertSame(detail, activity.getCurrentFragment());
        assertTrue(root.isHidden());
        assertEquals(1, fm.getBackStackEntryCount());

        detail.popFragment();
        fm.executePendingTransactions();
        assertSame(root, activity.getCurrentFragment());
        assertFalse(root.isHidden());
        assertFalse(detail.isAdded());
        assertFalse(activity.isFinishing());

        // Nothing left to pop: the screen itself closes.
        root.popFragment();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentAddedIntoAnotherContainerIsCurrentUntilBackPopsIt() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        PageFragment root = new PageFragment();
        activity.replaceFragment(root, "root");
        // As the schedule page opens its calendar over itself in a container of its own.
        PageFragment overlay = new PageFragment();
        activity.addFragment(overlay, true, R.id.flCover);
        fm.executePendingTransactions();
        assertSame(overlay, activity.getCurrentFragment());
        assertFalse(root.isHidden());

        activity.onBackPressed();
        fm.executePendingTransactions();
        assertSame(root, activity.getCurrentFragment());
        assertFalse(overlay.isAdded());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
