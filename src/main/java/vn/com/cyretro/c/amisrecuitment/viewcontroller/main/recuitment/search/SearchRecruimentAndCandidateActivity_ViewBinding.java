/*
 * Wires SearchRecruimentAndCandidateActivity's pager, tabs and search box to its layout and routes
 * back-icon taps to onFinish; unbind undoes both.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;

public class SearchRecruimentAndCandidateActivity_ViewBinding implements Unbinder {
  private SearchRecruimentAndCandidateActivity target;

  private View icBackView;

  @UiThread
  public SearchRecruimentAndCandidateActivity_ViewBinding(
      SearchRecruimentAndCandidateActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRecruimentAndCandidateActivity_ViewBinding(
      final SearchRecruimentAndCandidateActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // The back icon only gets a listener and is not stored on the activity, so it is kept in
    // icBackView for unbind.
    view = Utils.findRequiredView(source, R.id.icBack, "method 'onFinish'");
    icBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, which keeps
    // a quick double tap from calling onFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecruimentAndCandidateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchView = null;

    // The listener is removed so that the view no longer holds a reference to the activity through
    // it.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
