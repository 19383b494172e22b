/*
 * Connects the three view fields of CouncilAdapter.CouncilViewHolder to the inflated council
 * member row and releases them again. The constructor looks up ivAvatar, tvName and tvAvatar by
 * id, and unbind() sets them to null once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;

public class CouncilAdapter$CouncilViewHolder_ViewBinding implements Unbinder {
  private CouncilAdapter.CouncilViewHolder target;

  @UiThread
  public CouncilAdapter$CouncilViewHolder_ViewBinding(
      CouncilAdapter.CouncilViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with a message naming the
    // field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouncilAdapter.CouncilViewHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAvatar = null;
  }
}
