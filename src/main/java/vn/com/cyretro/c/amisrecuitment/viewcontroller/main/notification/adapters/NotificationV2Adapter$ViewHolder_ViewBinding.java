/*
 * Binds the four view fields of a notification row holder to child views inside the item layout,
 * and clears them again on unbind. The constructor looks up each id under the given source view
 * through Utils.findRequiredViewAsType, which checks both that the view exists and that it has the
 * expected type. unbind then nulls every field and the stored target.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;

public class NotificationV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationV2Adapter.ViewHolder target;

  @UiThread
  public NotificationV2Adapter$ViewHolder_ViewBinding(NotificationV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationV2Adapter.ViewHolder target = this.target;
    // A null target marks a binding that was already released, so unbind is a one-shot call and a
    // second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
