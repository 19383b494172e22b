/*
 * Connects the six views of a user-menu row to the public fields of a UserViewHolder, then clears
 * them again on unbind. Each field is found by id inside the row view and cast to its expected
 * type. After unbind the holder's fields are null, and a second unbind throws
 * IllegalStateException because the target was already cleared.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;

public class UserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserViewHolder target;

  @UiThread
  public UserAdapter$UserViewHolder_ViewBinding(UserAdapter.UserViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a type other than the one asked for, makes the binding throw with
    // the quoted field name in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CustomImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", CustomImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvItemMisaPoint = Utils.findRequiredViewAsType(source, R.id.tvItemMisaPoint, "field 'tvItemMisaPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so once a call has started, any further unbind fails
    // instead of running again.
    this.target = null;

    target.ivIcon = null;
    target.tvItem = null;
    target.ivRight = null;
    target.line = null;
    target.tvLanguage = null;
    target.tvItemMisaPoint = null;
  }
}
