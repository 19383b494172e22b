/*
 * Finds the tvCopy and tvDelete views under the popup's root and routes their clicks to
 * CandidatePopupMenu.onClick through debouncing listeners. It keeps both views so unbind can
 * detach those listeners later.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class CandidatePopupMenu_ViewBinding implements Unbinder {
  private CandidatePopupMenu target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View tvCopyView;

  private View tvDeleteView;

  @UiThread
  public CandidatePopupMenu_ViewBinding(CandidatePopupMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the menu layout must
    // contain both rows.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onClick'");
    tvCopyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fields on the popup are written here, so only the listeners and the view references need
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
