/*
 * Wires a RecruitmentEfficiencyViewHolder to its row layout by looking up two text views, two
 * progress bars and two linear layouts by id. It assigns them to the holder's public fields, which
 * unbind clears again. Binding happens once in the constructor, and unbind is allowed only once
 * per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.efficiency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruitmentEfficiencyAdapter$RecruitmentEfficiencyViewHolder_ViewBinding implements Unbinder {
  private RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target;

  @UiThread
  public RecruitmentEfficiencyAdapter$RecruitmentEfficiencyViewHolder_ViewBinding(RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted field name
    // appears in that error message.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.progressNeedRecruited = Utils.findRequiredViewAsType(source, R.id.progressNeedRecruited, "field 'progressNeedRecruited'", ProgressBar.class);
    target.lnOne = Utils.findRequiredViewAsType(source, R.id.lnOne, "field 'lnOne'", LinearLayout.class);
    target.progressRecruited = Utils.findRequiredViewAsType(source, R.id.progressRecruited, "field 'progressRecruited'", ProgressBar.class);
    target.lnTwo = Utils.findRequiredViewAsType(source, R.id.lnTwo, "field 'lnTwo'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target = this.target;
    // Calling unbind twice throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are nulled so it no longer references the row's views.
    target.tvUser = null;
    target.progressNeedRecruited = null;
    target.lnOne = null;
    target.progressRecruited = null;
    target.lnTwo = null;
    target.tvTotalCount = null;
  }
}
