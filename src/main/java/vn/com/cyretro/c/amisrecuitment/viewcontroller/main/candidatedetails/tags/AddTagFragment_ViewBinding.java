/*
 * Connects an AddTagFragment to its inflated layout. The constructor looks up each view by ID,
 * casts it and stores it in the fragment's fields, failing if one is missing. It also routes
 * clicks on the submit view to onClickSubmit. unbind reverses this and works only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;

public class AddTagFragment_ViewBinding implements Unbinder {
  private AddTagFragment target;

  /**
   * Kept so unbind can detach the submit click listener.
   */
  private View view7f0a03e0;

  @UiThread
  public AddTagFragment_ViewBinding(final AddTagFragment target, View source) {
    this.target = target;

    View view;
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.flTag, "field 'flTag'", FlexboxLayout.class);
    target.rvTagUnSelect = Utils.findRequiredViewAsType(source, R.id.rvTagUnSelect, "field 'rvTagUnSelect'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClickSubmit'");
    view7f0a03e0 = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores rapid repeat clicks
    // before calling onClickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.flTag = null;
    target.rvTagUnSelect = null;
    target.svSearch = null;
    target.vLine = null;

    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
