/*
 * Assigns the icon, text and container fields of a ListPopupLanguageAdapter row holder from the
 * views under the row's root view. unbind sets those fields back to null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ListPopupLanguageAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
  private ListPopupLanguageAdapter.TabDetailViewHolder target;

  @UiThread
  public ListPopupLanguageAdapter$TabDetailViewHolder_ViewBinding(
      ListPopupLanguageAdapter.TabDetailViewHolder target, View source) {
    this.target = target;

    // Throws if item_popup_normal lacks this id or holds a view of another type, so all three
    // views must be present.
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPopupLanguageAdapter.TabDetailViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
