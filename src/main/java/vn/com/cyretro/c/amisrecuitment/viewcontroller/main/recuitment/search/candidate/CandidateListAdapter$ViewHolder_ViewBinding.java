/*
 * Copies the row's views, looked up by id in the inflated item view, into the public fields of a
 * candidate list ViewHolder, and clears them again on unbind. The constructor does every lookup at
 * once, and unbind may be called at most once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;

public class CandidateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateListAdapter.ViewHolder target;

  @UiThread
  public CandidateListAdapter$ViewHolder_ViewBinding(CandidateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imvAvatar, "field 'imvAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    // The status marker is held as a plain View, so no type check is made for it.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAvatar = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvJobPositionName = null;
    target.viewStatus = null;
  }
}
