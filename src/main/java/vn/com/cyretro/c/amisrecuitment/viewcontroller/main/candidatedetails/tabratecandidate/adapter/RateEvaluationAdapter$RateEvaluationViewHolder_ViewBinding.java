/*
 * Fills the twelve view fields of a RateEvaluationViewHolder from its row view by resource ID, and
 * empties them again on unbind. The holder reads these fields while binding, so the lookup has to
 * run first; after unbind, every field access finds null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateEvaluationAdapter$RateEvaluationViewHolder_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationViewHolder target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationViewHolder_ViewBinding(RateEvaluationAdapter.RateEvaluationViewHolder target, View source) {
    this.target = target;

    // These are required lookups: a missing ID or a view of another class raises an exception
    // naming the field. The layout must therefore contain all twelve views, including
    // imgOnlineExam and lnPass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.ivPass, "field 'ivPass'", CustomImageView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tvPass, "field 'tvPass'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.lnPass = Utils.findRequiredViewAsType(source, R.id.lnPass, "field 'lnPass'", LinearLayout.class);
    target.imgOnlineExam = Utils.findRequiredViewAsType(source, R.id.imgOnlineExam, "field 'imgOnlineExam'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationAdapter.RateEvaluationViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvInterview = null;
    target.ratingBar = null;
    target.tvRate = null;
    target.tvDescription = null;
    target.ivPass = null;
    target.tvPass = null;
    target.tvDate = null;
    target.ivMore = null;
    target.lnPass = null;
    target.imgOnlineExam = null;
  }
}
