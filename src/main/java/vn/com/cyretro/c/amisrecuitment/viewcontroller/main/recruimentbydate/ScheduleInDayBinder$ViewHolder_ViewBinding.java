/*
 * Wires the ten view fields of a ScheduleInDayBinder.ViewHolder to children of one item view, and
 * clears them again. The constructor finds each child by resource id and casts it to the field's
 * type. unbind then sets every field back to null, so the holder no longer references the views.
 * The two calls pair up: one construction, then at most one unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class ScheduleInDayBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; its null value afterwards marks the bindings as
   * cleared.
   */
  private ScheduleInDayBinder.ViewHolder target;

  @UiThread
  public ScheduleInDayBinder$ViewHolder_ViewBinding(ScheduleInDayBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the item view or
    // the view has another class. The item layout must therefore contain all ten ids with matching
    // types.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTypeInterview = Utils.findRequiredViewAsType(source, R.id.tvTypeInterview, "field 'tvTypeInterview'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.lnDetailCalendar = Utils.findRequiredViewAsType(source, R.id.lnDetailCalendar, "field 'lnDetailCalendar'", CustomLinearLayoutView.class);
    target.rlDetailCandidate = Utils.findRequiredViewAsType(source, R.id.rlDetailCandidate, "field 'rlDetailCandidate'", RelativeLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", CustomLinearLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInDayBinder.ViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvTypeInterview = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
    target.lnDetailCalendar = null;
    target.rlDetailCandidate = null;
    target.lnContent = null;
  }
}
