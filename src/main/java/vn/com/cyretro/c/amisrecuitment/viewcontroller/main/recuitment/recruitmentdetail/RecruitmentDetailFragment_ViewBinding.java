/*
 * Binds eight views of the recruitment detail fragment's layout onto the fragment's fields by
 * resource id, and clears them again in unbind. The constructor looks up each view in the source
 * hierarchy with ButterKnife's findRequiredViewAsType, which throws if the id is absent or the
 * view has another type. Bind once per source view, and call unbind only once: the second call
 * throws.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;

public class RecruitmentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private RecruitmentDetailFragment target;

  @UiThread
  public RecruitmentDetailFragment_ViewBinding(RecruitmentDetailFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view can't be found.
    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchView.class);
    target.lnFilterCandidate = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidate, "field 'lnFilterCandidate'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvRound, "field 'tvRound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentDetailFragment target = this.target;
    // Makes a repeated unbind fail loudly instead of silently nulling fields of a fragment that
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulls the same eight fields the constructor set, so the fragment keeps no references to the
    // destroyed view hierarchy.
    target.swSwipeRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.sflShimmer = null;
    target.vSearch = null;
    target.lnFilterCandidate = null;
    target.tvTotalCount = null;
    target.tvRound = null;
  }
}
