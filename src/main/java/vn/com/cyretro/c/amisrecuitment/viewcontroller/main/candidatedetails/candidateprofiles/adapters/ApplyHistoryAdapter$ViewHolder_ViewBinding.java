/*
 * Binds the nine views of one apply-history row into the fields of ApplyHistoryAdapter.ViewHolder
 * and clears them again on unbind. ButterKnife reaches it through the ButterKnife.bind call in the
 * holder's findViewByID. Seven views are looked up and cast to the field's declared type; line and
 * lineApplyStatus are taken as plain Views.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.processviews.ProcessView;

public class ApplyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyHistoryAdapter.ViewHolder target;

  @UiThread
  public ApplyHistoryAdapter$ViewHolder_ViewBinding(ApplyHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a view of a
    // different type.
    target.tvApplyPosition = Utils.findRequiredViewAsType(source, R.id.tvApplyPosition, "field 'tvApplyPosition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.icCheck = Utils.findRequiredViewAsType(source, R.id.icCheck, "field 'icCheck'", ImageView.class);
    target.tvApplyLevel = Utils.findRequiredViewAsType(source, R.id.tvApplyLevel, "field 'tvApplyLevel'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.ivApplyStatus, "field 'ivApplyStatus'", AppCompatImageView.class);
    target.pvProcess = Utils.findRequiredViewAsType(source, R.id.pvProcess, "field 'pvProcess'", ProcessView.class);
    // findRequiredView does no cast because line and lineApplyStatus are declared as View in the
    // holder.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineApplyStatus = Utils.findRequiredView(source, R.id.lineApplyStatus, "field 'lineApplyStatus'");
  }

  /**
   * A second unbind throws because target is already null. The fields are null afterwards, so
   * binData must not run on an unbound holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyPosition = null;
    target.tvDate = null;
    target.icCheck = null;
    target.tvApplyLevel = null;
    target.tvApplyStatus = null;
    target.ivApplyStatus = null;
    target.pvProcess = null;
    target.line = null;
    target.lineApplyStatus = null;
  }
}
