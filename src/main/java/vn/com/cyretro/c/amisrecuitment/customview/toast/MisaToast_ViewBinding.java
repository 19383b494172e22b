/*
 * Writes the message TextView found in the root view into the toast's tvMessage field, and unbind
 * sets that field back to null.
 */
package vn.com.cyretro.c.amisrecuitment.customview.toast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Binds the message view of MisaToast's custom layout.
 */
public class MisaToast_ViewBinding implements Unbinder {
  private MisaToast target;

  @UiThread
  public MisaToast_ViewBinding(MisaToast target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisaToast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.tvMessage = null;
  }
}
