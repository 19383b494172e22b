/*
 * ButterKnife binding for the dialog. The constructor finds three TextViews in the source view by
 * id and assigns them to the target's fields, failing if a view is missing or of another type.
 * unbind clears those fields and the stored target, so calling it a second time throws.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Binds the close, title and body views of DialogMessageAlertLicense.
 */
public class DialogMessageAlertLicense_ViewBinding implements Unbinder {
  private DialogMessageAlertLicense target;

  @UiThread
  public DialogMessageAlertLicense_ViewBinding(DialogMessageAlertLicense target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMessageAlertLicense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what marks these bindings as released.
    this.target = null;

    target.tvClose = null;
    target.tvTitle = null;
    target.tvBody = null;
  }
}
