/*
 * Butter Knife binding for the rating tab. The constructor looks up each required view by ID,
 * stores it in the fragment's public fields and routes clicks on lnFilter to OnClickFilter. unbind
 * nulls those fields, detaches the click listener, and refuses to run twice.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;

public class TabRateCandidateFragment_ViewBinding implements Unbinder {
  private TabRateCandidateFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's lnFilter
   * field has been cleared.
   */
  private View lnFilterView;

  @UiThread
  public TabRateCandidateFragment_ViewBinding(final TabRateCandidateFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the layout lacks that ID
    // or the view has the wrong type.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lnFilter, "field 'lnFilter' and method 'OnClickFilter'");
    target.lnFilter = Utils.castView(view, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    lnFilterView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens at most one filter
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFilter();
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", NoDataLayout.class);
    target.swFreshLayout = Utils.findRequiredViewAsType(source, R.id.swFreshLayout, "field 'swFreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRateCandidateFragment target = this.target;
    // Nulling target first turns any later call into the IllegalStateException above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.lnFilter = null;
    target.tvTotalCount = null;
    target.noData = null;
    target.swFreshLayout = null;

    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
  }
}
