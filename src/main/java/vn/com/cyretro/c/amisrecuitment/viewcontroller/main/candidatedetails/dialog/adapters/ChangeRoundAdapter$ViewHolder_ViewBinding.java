/*
 * Binds the three views of a round row into a ChangeRoundAdapter.ViewHolder and later clears them.
 * The constructor looks each view up by id in the source view and stores it in the holder's public
 * field, and unbind releases those fields once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ChangeRoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRoundAdapter.ViewHolder target;

  @UiThread
  public ChangeRoundAdapter$ViewHolder_ViewBinding(ChangeRoundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These required lookups throw if an id is missing from the layout or the view has another
    // type, so item_candidate_change_round must contain all three ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.tvRoundName = Utils.findRequiredViewAsType(source, R.id.tvRoundName, "field 'tvRoundName'", TextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.lnItem, "field 'lnItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRoundAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvRoundName = null;
    target.lnItem = null;
  }
}
