/*
 * Binder for ListCompanyFragment. The constructor finds toolbar and rcvData in the inflated view
 * and assigns them to the fragment's fields. unbind clears both fields and its own target, and
 * throws IllegalStateException if it is called a second time.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;

public class ListCompanyFragment_ViewBinding implements Unbinder {
  private ListCompanyFragment target;

  @UiThread
  public ListCompanyFragment_ViewBinding(ListCompanyFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // rcvData must be a RecyclerView in the layout, or findRequiredViewAsType fails.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvData = null;
  }
}
