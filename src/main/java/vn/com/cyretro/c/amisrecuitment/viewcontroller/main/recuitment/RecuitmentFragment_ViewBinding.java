/*
 * Connects RecuitmentFragment's annotated fields to views in the inflated layout, and undoes that
 * with unbind. Butterknife's Utils look up each view by ID and throw when a required view is
 * missing or has the wrong type. The filter bar's click goes to onClickFilter through a
 * DebouncingOnClickListener.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class RecuitmentFragment_ViewBinding implements Unbinder {
  private RecuitmentFragment target;

  /**
   * Stored so that unbind can remove the click listener after the target's fields have been
   * cleared.
   */
  private View lnFilterView;

  @UiThread
  public RecuitmentFragment_ViewBinding(RecuitmentFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
    target.meSearch = Utils.findRequiredViewAsType(source, R.id.meSearch, "field 'meSearch'", MSEditText.class);
    View view;
    // Found once and used for both the lnFilter field and the click handler, so the two refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.lnFilter, "field 'lnFilter' and method 'onClickFilter'");
    target.lnFilter = Utils.castView(view, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    lnFilterView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has already
    // handled, so quick taps do not open several filter popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecuitmentFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vSearch = null;
    target.meSearch = null;
    target.lnFilter = null;
    target.tvTotalCount = null;
    target.sflShimmer = null;
    target.recyclerView = null;

    // Removing the listener means the view no longer holds the anonymous handler that keeps a
    // reference to the fragment.
    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
  }
}
