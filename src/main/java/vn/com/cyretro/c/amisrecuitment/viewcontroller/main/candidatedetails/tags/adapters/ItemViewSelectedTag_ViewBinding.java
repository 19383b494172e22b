/*
 * Looks up the three child views of an ItemViewSelectedTag by id, assigns them to its public
 * fields, and clears them again on unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ItemViewSelectedTag_ViewBinding implements Unbinder {
  private ItemViewSelectedTag target;

  @UiThread
  public ItemViewSelectedTag_ViewBinding(ItemViewSelectedTag target) {
    // Uses the target itself as the root to search, which fits because the layout is inflated into
    // the target.
    this(target, target);
  }

  @UiThread
  public ItemViewSelectedTag_ViewBinding(ItemViewSelectedTag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnTag = Utils.findRequiredViewAsType(source, R.id.lnTag, "field 'lnTag'", LinearLayout.class);
    target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.ivUnSelect, "field 'ivUnSelect'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewSelectedTag target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's view fields are null, so any later use of them throws
    // NullPointerException.
    target.tvContent = null;
    target.lnTag = null;
    target.ivUnSelect = null;
  }
}
