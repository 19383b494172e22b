/*
 * Assigns the text and remove-icon views found under a source view to a
 * TagSelectedAdapter.ViewHolder's fields, and nulls them on unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class TagSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagSelectedAdapter.ViewHolder target;

  /**
   * source is the item view passed by the holder; a missing id or a wrong view type fails here,
   * with the field name in the message.
   */
  @UiThread
  public TagSelectedAdapter$ViewHolder_ViewBinding(TagSelectedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.ivUnSelect, "field 'ivUnSelect'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectedAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds: target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivUnSelect = null;
  }
}
