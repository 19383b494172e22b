/*
 * Connects a RequestEvaluationViewHolder to its row layout. The constructor looks up each required
 * view by ID, casts it and stores it in the holder's public fields. It also routes arrow clicks to
 * clickExpand. unbind undoes this exactly once, clearing the fields and the click listener so the
 * holder no longer refers to the views.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.button.ButtonRate;

public class RequestEvaluationViewHolder_ViewBinding implements Unbinder {
  private RequestEvaluationViewHolder target;

  /**
   * Kept only so unbind can remove the arrow's click listener.
   */
  private View viewImvArrow;

  @UiThread
  public RequestEvaluationViewHolder_ViewBinding(final RequestEvaluationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the ID is absent or the view
    // has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imvArrow, "field 'imvArrow' and method 'clickExpand'");
    target.imvArrow = Utils.castView(view, R.id.imvArrow, "field 'imvArrow'", AppCompatImageView.class);
    viewImvArrow = view;
    // The debouncing listener filters clicks that arrive together, so one tap gives a single
    // toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExpand();
      }
    });
    target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    target.tvRoundName = Utils.findRequiredViewAsType(source, R.id.tvRoundName, "field 'tvRoundName'", TextView.class);
    target.tvRequestUser = Utils.findRequiredViewAsType(source, R.id.tvRequestUser, "field 'tvRequestUser'", TextView.class);
    target.tvDateRequest = Utils.findRequiredViewAsType(source, R.id.tvDateRequest, "field 'tvDateRequest'", TextView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", ButtonRate.class);
    target.lnDetail = Utils.findRequiredViewAsType(source, R.id.lnDetail, "field 'lnDetail'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestEvaluationViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.imvArrow = null;
    target.imvState = null;
    target.tvJobPositionName = null;
    target.tvRoundName = null;
    target.tvRequestUser = null;
    target.tvDateRequest = null;
    target.btnRate = null;
    target.lnDetail = null;
    target.tvDesc = null;

    // Detaching the listener drops the anonymous class's reference to the holder.
    viewImvArrow.setOnClickListener(null);
    viewImvArrow = null;
  }
}
