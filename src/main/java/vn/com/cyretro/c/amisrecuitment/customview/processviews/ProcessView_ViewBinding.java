/*
 * Binds ProcessView's single RecyclerView field from the source view by id, throwing if the id is
 * missing or has another type, and sets the field back to null on unbind, which may run only once.
 */
package vn.com.cyretro.c.amisrecuitment.customview.processviews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ProcessView_ViewBinding implements Unbinder {
  private ProcessView target;

  @UiThread
  public ProcessView_ViewBinding(ProcessView target) {
    this(target, target);
  }

  @UiThread
  public ProcessView_ViewBinding(ProcessView target, View source) {
    this.target = target;

    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rvProcess, "field 'rvProcess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessView target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcess = null;
  }
}
