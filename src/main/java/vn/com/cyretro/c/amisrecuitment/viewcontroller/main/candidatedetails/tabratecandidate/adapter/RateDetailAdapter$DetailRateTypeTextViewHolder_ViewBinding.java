/*
 * Connects a DetailRateTypeTextViewHolder to the six views of its item layout and later releases
 * them. The constructor looks each view up by id inside source and stores it in the matching
 * public field of the holder. unbind first drops its own reference to the holder and then nulls
 * those fields, so the holder no longer keeps the views alive.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDetailAdapter$DetailRateTypeTextViewHolder_ViewBinding implements Unbinder {
  private RateDetailAdapter.DetailRateTypeTextViewHolder target;

  @UiThread
  public RateDetailAdapter$DetailRateTypeTextViewHolder_ViewBinding(
      RateDetailAdapter.DetailRateTypeTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has a different type;
    // the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.edInputRate = Utils.findRequiredViewAsType(source, R.id.edInputRate, "field 'edInputRate'", EditText.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rlRate, "field 'rlRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDetailAdapter.DetailRateTypeTextViewHolder target = this.target;
    // A second call to unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ratingBar = null;
    target.edInputRate = null;
    target.tvRequired = null;
    target.rlRate = null;
  }
}
