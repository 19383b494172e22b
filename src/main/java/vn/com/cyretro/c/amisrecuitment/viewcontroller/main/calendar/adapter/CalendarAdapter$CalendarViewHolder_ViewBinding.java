/*
 * Fills each view field of a CalendarAdapter.CalendarViewHolder from its inflated row and clears
 * those fields again. The constructor looks up eight views by resource id and assigns them to the
 * holder's public fields. unbind() undoes that once, and afterwards the holder's view fields stay
 * null until a new binding is made.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter;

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

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets this to null, which is how a second call to unbind() is
   * detected.
   */
  private CalendarAdapter.CalendarViewHolder target;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(
      CalendarAdapter.CalendarViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of a different type, and
    // the message names the field. The layout ids and the field types in the holder must therefore
    // stay in step.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTypeInterview = Utils.findRequiredViewAsType(source, R.id.tvTypeInterview, "field 'tvTypeInterview'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.lnDetailCalendar = Utils.findRequiredViewAsType(source, R.id.lnDetailCalendar, "field 'lnDetailCalendar'", CustomLinearLayoutView.class);
    target.rlDetailCandidate = Utils.findRequiredViewAsType(source, R.id.rlDetailCandidate, "field 'rlDetailCandidate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // Clearing the reference right after the check makes unbind() a one-time call: any later call
    // finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTypeInterview = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
    target.lnDetailCalendar = null;
    target.rlDetailCandidate = null;
  }
}
