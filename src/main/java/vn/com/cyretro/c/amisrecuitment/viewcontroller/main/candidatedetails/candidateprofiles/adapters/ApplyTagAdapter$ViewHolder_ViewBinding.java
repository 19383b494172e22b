/*
 * Binds the one tvTag text view of an ApplyTagAdapter row into its ViewHolder and sets it back to
 * null on unbind. A second unbind throws IllegalStateException because target is already cleared.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ApplyTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyTagAdapter.ViewHolder target;

  @UiThread
  public ApplyTagAdapter$ViewHolder_ViewBinding(ApplyTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no tvTag or it is not a TextView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
