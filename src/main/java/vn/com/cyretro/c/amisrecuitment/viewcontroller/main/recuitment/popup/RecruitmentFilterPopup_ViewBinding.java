/*
 * Binds RecruitmentFilterPopup's rvPopupList from the source view and clears it in unbind.
 * findRequiredViewAsType fails if the view is missing or has the wrong type.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class RecruitmentFilterPopup_ViewBinding implements Unbinder {
  private RecruitmentFilterPopup target;

  @UiThread
  public RecruitmentFilterPopup_ViewBinding(RecruitmentFilterPopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentFilterPopup target = this.target;
    // Throws on a second unbind, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
