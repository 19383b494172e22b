/*
 * Wires the popup's RecyclerView field from the inflated layout. The constructor looks up
 * rvPopupList under R.id.rvPopupList and fails if it is missing. unbind clears that field and
 * drops the target, so it can run only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class MarkAllAsReadNotifyPopup_ViewBinding implements Unbinder {
  private MarkAllAsReadNotifyPopup target;

  @UiThread
  public MarkAllAsReadNotifyPopup_ViewBinding(MarkAllAsReadNotifyPopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkAllAsReadNotifyPopup target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
