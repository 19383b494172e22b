/*
 * Connects a TabDetailRateAdapter.TabDetailViewHolder to its icon, text and row container. The
 * constructor looks each view up by id in the row, and unbind clears these references.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class TabDetailRateAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
  private TabDetailRateAdapter.TabDetailViewHolder target;

  @UiThread
  public TabDetailRateAdapter$TabDetailViewHolder_ViewBinding(TabDetailRateAdapter.TabDetailViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup checks both that the view exists and that it has the stated type. The
    // string is the field name used in the error message.
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDetailRateAdapter.TabDetailViewHolder target = this.target;
    // Unbinding twice throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
