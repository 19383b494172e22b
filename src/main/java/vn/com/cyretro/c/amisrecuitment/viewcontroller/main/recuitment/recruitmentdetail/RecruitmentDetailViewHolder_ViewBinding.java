/*
 * Binds the seven views of one recruitment round row onto RecruitmentDetailViewHolder's fields by
 * resource id, and clears them again in unbind. The constructor throws if a required id is missing
 * or a view has the wrong type. unbind nulls the same fields and throws if it is called a second
 * time.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruitmentDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private RecruitmentDetailViewHolder target;

  @UiThread
  public RecruitmentDetailViewHolder_ViewBinding(RecruitmentDetailViewHolder target, View source) {
    this.target = target;

    target.lnSection = Utils.findRequiredViewAsType(source, R.id.lnSection, "field 'lnSection'", LinearLayout.class);
    target.imvDecorate = Utils.findRequiredViewAsType(source, R.id.imvDecorate, "field 'imvDecorate'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imvArrow = Utils.findRequiredViewAsType(source, R.id.imvArrow, "field 'imvArrow'", AppCompatImageView.class);
    target.rvCandidate = Utils.findRequiredViewAsType(source, R.id.rvCandidate, "field 'rvCandidate'", RecyclerView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    // Uses the untyped lookup because the field is a plain View, so no type check is needed.
    target.vSeparatorTitle = Utils.findRequiredView(source, R.id.vSeparatorTitle, "field 'vSeparatorTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentDetailViewHolder target = this.target;
    // Stops a second unbind from silently nulling the fields of a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSection = null;
    target.imvDecorate = null;
    target.tvTitle = null;
    target.imvArrow = null;
    target.rvCandidate = null;
    target.tvViewMore = null;
    target.vSeparatorTitle = null;
  }
}
