/*
 * Binds the fragment's list, shimmer placeholder, empty-state container and no-data view from its
 * inflated layout, and clears those four fields on unbind. The fragment's code reads these fields,
 * so they are usable only between this constructor and unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;

public class RecruimentListFragment_ViewBinding implements Unbinder {
  private RecruimentListFragment target;

  @UiThread
  public RecruimentListFragment_ViewBinding(RecruimentListFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.lnNodata = Utils.findRequiredViewAsType(source, R.id.lnNodata, "field 'lnNodata'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruimentListFragment target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.sflShimmer = null;
    target.lnNodata = null;
    target.noDataLayout = null;
  }
}
