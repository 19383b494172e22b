/*
 * Looks up each view of an overview email row by its id and stores it in the matching public field
 * of OverviewEmailViewHolder. It sets those fields back to null on unbind. findRequiredViewAsType
 * fails with an error naming the field when an id is missing from the layout or the view has
 * another type, so the layout must contain all thirteen ids. The binding holds a reference to its
 * holder until unbind, which can be called only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;

public class OverviewEmailViewHolder_ViewBinding implements Unbinder {
  private OverviewEmailViewHolder target;

  @UiThread
  public OverviewEmailViewHolder_ViewBinding(OverviewEmailViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message for a missing or mistyped
    // view.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.lnTo = Utils.findRequiredViewAsType(source, R.id.lnTo, "field 'lnTo'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.lnSender = Utils.findRequiredViewAsType(source, R.id.lnSender, "field 'lnSender'", LinearLayout.class);
    target.tvFromEmail = Utils.findRequiredViewAsType(source, R.id.tvFromEmail, "field 'tvFromEmail'", TextView.class);
    target.tvToEmail = Utils.findRequiredViewAsType(source, R.id.tvToEmail, "field 'tvToEmail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewEmailViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.ivAvatar = null;
    target.tvSender = null;
    target.tvDesc = null;
    target.lnTo = null;
    target.tvTo = null;
    target.ivArrow = null;
    target.ivMore = null;
    target.tvCreateDate = null;
    target.lnSender = null;
    target.tvFromEmail = null;
    target.tvToEmail = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
