/*
 * Copies four views from the inflated layout into the fragment's bound fields and clears them
 * again on unbind, in the form ButterKnife.bind uses for this fragment.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;

public class RecruitmentListByDateFragment_ViewBinding implements Unbinder {
  private RecruitmentListByDateFragment target;

  @UiThread
  public RecruitmentListByDateFragment_ViewBinding(RecruitmentListByDateFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw
    // here, before the fragment uses the field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.icCalendar = Utils.findRequiredViewAsType(source, R.id.icCalendar, "field 'icCalendar'", ImageView.class);
    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentListByDateFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.icCalendar = null;
    target.swSwipeRefreshLayout = null;
    target.noDataLayout = null;
  }
}
