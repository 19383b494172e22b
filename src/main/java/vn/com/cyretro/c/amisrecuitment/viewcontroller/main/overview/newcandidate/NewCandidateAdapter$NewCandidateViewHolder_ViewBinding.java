/*
 * Binds the four views of a new-candidate row (avatar, name, status dot and position) into the
 * public fields of NewCandidateAdapter.NewCandidateViewHolder, matched by id and type. It sets
 * them back to null on unbind. A missing id or a view of another type makes the lookup fail with
 * the field named. Unbind works only once: a second call throws IllegalStateException because
 * target is cleared first.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.newcandidate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;

public class NewCandidateAdapter$NewCandidateViewHolder_ViewBinding implements Unbinder {
  private NewCandidateAdapter.NewCandidateViewHolder target;

  @UiThread
  public NewCandidateAdapter$NewCandidateViewHolder_ViewBinding(
      NewCandidateAdapter.NewCandidateViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCandidateAdapter.NewCandidateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references the row's views.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
  }
}
