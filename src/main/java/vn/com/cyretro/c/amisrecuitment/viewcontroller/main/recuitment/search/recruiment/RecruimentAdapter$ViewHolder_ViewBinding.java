/*
 * Binds the six views of one recruitment list row into the fields of a
 * RecruimentAdapter.ViewHolder, and clears them again. The constructor looks up each view by id in
 * the row's root view and assigns it to the matching holder field. unbind nulls the same fields
 * and drops the holder reference, so it can succeed only once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruimentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecruimentAdapter.ViewHolder target;

  @UiThread
  public RecruimentAdapter$ViewHolder_ViewBinding(RecruimentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted string names the field in that error.
    target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
    target.tvDivisionName = Utils.findRequiredViewAsType(source, R.id.tvDivisionName, "field 'tvDivisionName'", TextView.class);
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvCandidateTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvCandidateTotalAmount, "field 'tvCandidateTotalAmount'", TextView.class);
    target.tvCandidateAmountNew = Utils.findRequiredViewAsType(source, R.id.tvCandidateAmountNew, "field 'tvCandidateAmountNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruimentAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvState = null;
    target.tvDivisionName = null;
    target.tvJobPositionName = null;
    target.tvDepartmentName = null;
    target.tvCandidateTotalAmount = null;
    target.tvCandidateAmountNew = null;
  }
}
