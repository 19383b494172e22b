/*
 * Connects a NavigationViewHolder to the views of its row layout and later disconnects it, by
 * assigning and then clearing the holder's image, tvCount and tvContent fields.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;

public class NavigationAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.NavigationViewHolder target;

  @UiThread
  public NavigationAdapter$NavigationViewHolder_ViewBinding(
      NavigationAdapter.NavigationViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists with the expected type and throws, naming the field,
    // otherwise.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CustomImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.NavigationViewHolder target = this.target;
    // Clearing twice is an error; the holder reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCount = null;
    target.tvContent = null;
  }
}
