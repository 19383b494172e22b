/*
 * Binds the three views of a ProcessViewAdapter.ViewHolder from its item layout and clears them
 * again on unbind. The constructor must run on the UI thread, and each binding can be unbound only
 * once.
 */
package vn.com.cyretro.c.amisrecuitment.customview.processviews.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ProcessViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProcessViewAdapter.ViewHolder target;

  @UiThread
  public ProcessViewAdapter$ViewHolder_ViewBinding(ProcessViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.ivNormal, "field 'ivNormal'", AppCompatImageView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.ivActive, "field 'ivActive'", AppCompatImageView.class);
    // vLine is looked up as a plain View, so no type is checked for it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNormal = null;
    target.ivActive = null;
    target.vLine = null;
  }
}
