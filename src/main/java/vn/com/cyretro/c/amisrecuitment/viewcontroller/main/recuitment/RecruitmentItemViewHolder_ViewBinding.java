/*
 * Connects the seven view fields of a RecruitmentItemViewHolder to children of its item view, and
 * releases them. The constructor finds each child by id and casts all but the separator to its
 * declared type. unbind nulls the fields and rejects a second call.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruitmentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the repeated-call check tests for its null value.
   */
  private RecruitmentItemViewHolder target;

  @UiThread
  public RecruitmentItemViewHolder_ViewBinding(RecruitmentItemViewHolder target, View source) {
    this.target = target;

    target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
    target.tvDivisionName = Utils.findRequiredViewAsType(source, R.id.tvDivisionName, "field 'tvDivisionName'", TextView.class);
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvCandidateTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvCandidateTotalAmount, "field 'tvCandidateTotalAmount'", TextView.class);
    target.tvCandidateAmountNew = Utils.findRequiredViewAsType(source, R.id.tvCandidateAmountNew, "field 'tvCandidateAmountNew'", TextView.class);
    // The separator is typed as plain View, so no class check applies, but a missing id still
    // throws.
    target.vSeparator = Utils.findRequiredView(source, R.id.vSeparator, "field 'vSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentItemViewHolder target = this.target;
    // Calling unbind twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvState = null;
    target.tvDivisionName = null;
    target.tvJobPositionName = null;
    target.tvDepartmentName = null;
    target.tvCandidateTotalAmount = null;
    target.tvCandidateAmountNew = null;
    target.vSeparator = null;
  }
}
