/*
 * Binds TabDetailRatePopup's rvPopupList to the RecyclerView with that id. unbind clears the
 * reference again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class TabDetailRatePopup_ViewBinding implements Unbinder {
  private TabDetailRatePopup target;

  @UiThread
  public TabDetailRatePopup_ViewBinding(TabDetailRatePopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDetailRatePopup target = this.target;
    // The second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
