/*
 * Connects a RateEvaluationStatus4ViewHolder to the views of its row. The constructor looks up
 * seven views in the given source view by resource ID and stores each one in the matching holder
 * field, and unbind clears those fields again. The binding has to exist before the holder reads
 * its fields, and it can be unbound only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.button.ButtonRate;

public class RateEvaluationAdapter$RateEvaluationStatus4ViewHolder_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationStatus4ViewHolder_ViewBinding(
      RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the view to be present and of the stated class; otherwise it throws, and
    // the error message carries the quoted field name.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tvRequest, "field 'tvRequest'", TextView.class);
    target.tvDateRequest = Utils.findRequiredViewAsType(source, R.id.tvDateRequest, "field 'tvDateRequest'", TextView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", ButtonRate.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvInterview = null;
    target.tvRequest = null;
    target.tvDateRequest = null;
    target.btnRate = null;
    target.ivMore = null;
  }
}
