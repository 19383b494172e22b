/*
 * Looks up the view with id tvTag under a source view and assigns it to ItemViewTag.tvTag, failing
 * if it is absent; unbind clears that field. The one-argument constructor searches the ItemViewTag
 * itself.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ItemViewTag_ViewBinding implements Unbinder {
  private ItemViewTag target;

  @UiThread
  public ItemViewTag_ViewBinding(ItemViewTag target) {
    this(target, target);
  }

  @UiThread
  public ItemViewTag_ViewBinding(ItemViewTag target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewTag target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
