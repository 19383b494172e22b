/*
 * Copies the three view references of an image-and-text row holder from an inflated row view into
 * the holder's public fields, and clears them again on unbind. ButterKnife creates this binder
 * when the holder calls ButterKnife.bind in its constructor.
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

public class AdapterBaseBottomSheet$TypeImageTextViewHolder_ViewBinding implements Unbinder {
  private AdapterBaseBottomSheet.TypeImageTextViewHolder target;

  @UiThread
  public AdapterBaseBottomSheet$TypeImageTextViewHolder_ViewBinding(
      AdapterBaseBottomSheet.TypeImageTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the row layout must contain all three ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.lnBackground = Utils.findRequiredViewAsType(source, R.id.lnBackground, "field 'lnBackground'", CustomLinearLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBaseBottomSheet.TypeImageTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.lnBackground = null;
    target.tvText = null;
  }
}
