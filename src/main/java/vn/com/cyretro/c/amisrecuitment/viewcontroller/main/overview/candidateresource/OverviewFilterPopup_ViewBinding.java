/*
 * Binds the popup's rvPopupList from its root view by id and type. unbind sets it back to null and
 * clears the stored target, so a second unbind throws IllegalStateException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class OverviewFilterPopup_ViewBinding implements Unbinder {
  private OverviewFilterPopup target;

  @UiThread
  public OverviewFilterPopup_ViewBinding(OverviewFilterPopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFilterPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
