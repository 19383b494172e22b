/*
 * Assigns ListPopupLanguage's rvPopupList field to the RecyclerView with id rvPopupList under the
 * source view. unbind sets that field back to null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ListPopupLanguage_ViewBinding implements Unbinder {
  private ListPopupLanguage target;

  @UiThread
  public ListPopupLanguage_ViewBinding(ListPopupLanguage target, View source) {
    this.target = target;

    // Throws if popup_list_select lacks this id or holds a view of another type.
    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPopupLanguage target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
