/*
 * Assigns the sheet's RecyclerView from the inflated sheet view to BaseBottomSheet.rcvData and
 * sets it back to null on unbind; it throws if rcvData is missing or is not a RecyclerView, and a
 * second unbind throws because the target was already cleared.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class BaseBottomSheet_ViewBinding implements Unbinder {
  private BaseBottomSheet target;

  @UiThread
  public BaseBottomSheet_ViewBinding(BaseBottomSheet target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
  }
}
