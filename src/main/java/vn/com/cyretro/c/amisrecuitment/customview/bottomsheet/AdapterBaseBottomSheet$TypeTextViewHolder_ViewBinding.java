/*
 * Does the same view lookup and release for the text-only row holder as for the image-and-text
 * one: the three row views are assigned to the holder's fields at construction and set to null by
 * unbind.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class AdapterBaseBottomSheet$TypeTextViewHolder_ViewBinding implements Unbinder {
  private AdapterBaseBottomSheet.TypeTextViewHolder target;

  @UiThread
  public AdapterBaseBottomSheet$TypeTextViewHolder_ViewBinding(
      AdapterBaseBottomSheet.TypeTextViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.lnBackground = Utils.findRequiredViewAsType(source, R.id.lnBackground, "field 'lnBackground'", CustomLinearLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binder may be released only
    // once; clearing the fields lets the holder stop holding the row's views.
    AdapterBaseBottomSheet.TypeTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.lnBackground = null;
    target.tvText = null;
  }
}
