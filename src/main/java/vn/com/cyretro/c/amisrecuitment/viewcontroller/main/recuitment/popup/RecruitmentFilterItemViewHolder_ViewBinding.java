/*
 * Binds tvContent and lnFilterItem on RecruitmentFilterItemViewHolder from the row view and clears
 * both in unbind. A missing id or a wrong view type makes findRequiredViewAsType fail at
 * construction.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruitmentFilterItemViewHolder_ViewBinding implements Unbinder {
  private RecruitmentFilterItemViewHolder target;

  @UiThread
  public RecruitmentFilterItemViewHolder_ViewBinding(RecruitmentFilterItemViewHolder target,
      View source) {
    this.target = target;

    // The string names the field for the error message when the lookup fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentFilterItemViewHolder target = this.target;
    // The target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
