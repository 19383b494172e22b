/*
 * Assigns the fragment's toolbar, search field, empty-state container, empty-state view and list
 * from a source view by id, and clears all five on unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;

public class NewCandidatesFragment_ViewBinding implements Unbinder {
  private NewCandidatesFragment target;

  @UiThread
  public NewCandidatesFragment_ViewBinding(NewCandidatesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.meSearch = Utils.findRequiredViewAsType(source, R.id.meSearch, "field 'meSearch'", MSEditText.class);
    target.lnNodata = Utils.findRequiredViewAsType(source, R.id.lnNodata, "field 'lnNodata'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCandidatesFragment target = this.target;
    // A second unbind throws because target is already cleared. After unbind the fragment's view
    // fields are null, so calls that read them, such as loadData reading meSearch, end in their
    // catch blocks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.meSearch = null;
    target.lnNodata = null;
    target.noDataLayout = null;
    target.recyclerView = null;
  }
}
