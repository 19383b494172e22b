/*
 * Binds the swipe-refresh layout, the RecyclerView and the message container found in a view to
 * the matching fields of an ExtRecyclerView, and clears them again on unbind. The one-argument
 * constructor searches the target itself. Each lookup is required, so a missing id or a wrong view
 * type fails during construction.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ExtRecyclerView_ViewBinding implements Unbinder {
  private ExtRecyclerView target;

  @UiThread
  public ExtRecyclerView_ViewBinding(ExtRecyclerView target) {
    this(target, target);
  }

  @UiThread
  public ExtRecyclerView_ViewBinding(ExtRecyclerView target, View source) {
    this.target = target;

    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtRecyclerView target = this.target;
    // Nulling target on the first unbind makes any second call throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwipeRefreshLayout = null;
    target.rvRecyclerView = null;
    target.flMessage = null;
  }
}
