/*
 * Binds the four views of a period row into a
 * ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder. The constructor finds each view by id in
 * the inflated source and stores it in the holder's public fields. unbind then nulls those fields
 * and the holder reference.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ChangeRoundPeriodAdapter$ChangeRoundPeriodViewHolder_ViewBinding implements Unbinder {
  private ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target;

  @UiThread
  public ChangeRoundPeriodAdapter$ChangeRoundPeriodViewHolder_ViewBinding(
      ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from item_round_period or the view type differs, so
    // all four views are required.
    target.tvPeriodName = Utils.findRequiredViewAsType(source, R.id.tvPeriodName, "field 'tvPeriodName'", AppCompatTextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rlExpand, "field 'rlExpand'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriodName = null;
    target.rcvData = null;
    target.rlExpand = null;
    target.ivExpand = null;
  }
}
