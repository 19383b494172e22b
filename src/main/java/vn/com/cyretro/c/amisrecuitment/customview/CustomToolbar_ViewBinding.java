/*
 * Fills and clears the view fields of a CustomToolbar. The constructor looks up each child by id
 * in a source view and assigns it to the matching field, and unbind later sets every field back to
 * null. Each instance can be unbound once, after which its target reference is dropped.
 */
package vn.com.cyretro.c.amisrecuitment.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class CustomToolbar_ViewBinding implements Unbinder {
  private CustomToolbar target;

  @UiThread
  public CustomToolbar_ViewBinding(CustomToolbar target) {
    // With no separate source view, the toolbar itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public CustomToolbar_ViewBinding(CustomToolbar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", CircleImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvNoAvatar = Utils.findRequiredViewAsType(source, R.id.tvNoAvatar, "field 'tvNoAvatar'", TextView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", CustomRelativeLayoutView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tvToolbarLeft, "field 'tvToolbarLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToolbar target = this.target;
    // Clearing target before the fields makes a second unbind call fail with this exception
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rlBackground = null;
    target.ivCircle = null;
    target.tvRight = null;
    target.tvNoAvatar = null;
    target.rlAvatar = null;
    target.tvToolbarLeft = null;
  }
}
