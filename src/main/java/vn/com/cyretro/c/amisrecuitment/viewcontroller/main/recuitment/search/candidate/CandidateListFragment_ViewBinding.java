/*
 * Finds the search screen's six views by id in the fragment's root view, checks their types and
 * stores them in the fragment's public fields; unbind sets them all back to null. The constructor
 * runs every lookup at once, so the layout must contain each id. A binding can be unbound only
 * once, and afterwards the fragment's view fields are null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;

public class CandidateListFragment_ViewBinding implements Unbinder {
  private CandidateListFragment target;

  @UiThread
  public CandidateListFragment_ViewBinding(CandidateListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.meSearch = Utils.findRequiredViewAsType(source, R.id.meSearch, "field 'meSearch'", MSEditText.class);
    // The field name differs from the layout id rvCandidate, so the error text names the field
    // rvData.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvCandidate, "field 'rvData'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.lnNodata = Utils.findRequiredViewAsType(source, R.id.lnNodata, "field 'lnNodata'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateListFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.meSearch = null;
    target.rvData = null;
    target.sflShimmer = null;
    target.lnNodata = null;
    target.noDataLayout = null;
  }
}
