/*
 * Fills DialogUpdateNewVersion's four TextView fields from the inflated view and throws if an id
 * is missing or has the wrong type. No click handling is attached here; the dialog sets its own
 * listeners after binding. unbind clears the fields and may run only once.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class DialogUpdateNewVersion_ViewBinding implements Unbinder {
  private DialogUpdateNewVersion target;

  @UiThread
  public DialogUpdateNewVersion_ViewBinding(DialogUpdateNewVersion target, View source) {
    this.target = target;

    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvNewVersion'", TextView.class);
    target.tvWhatNews = Utils.findRequiredViewAsType(source, R.id.tvWhatNews, "field 'tvWhatNews'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpdateNewVersion target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewVersion = null;
    target.tvWhatNews = null;
    target.tvSkip = null;
    target.tvUpdate = null;
  }
}
