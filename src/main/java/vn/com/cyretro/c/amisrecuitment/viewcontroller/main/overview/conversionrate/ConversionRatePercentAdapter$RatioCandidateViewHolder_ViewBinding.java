/*
 * Wires a RatioCandidateViewHolder to its row layout by looking up five views by id in the source
 * view and assigning them to the holder's public fields. unbind reverses this by clearing the
 * fields. Binding happens once in the constructor, and unbind may run only once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;

public class ConversionRatePercentAdapter$RatioCandidateViewHolder_ViewBinding implements Unbinder {
  private ConversionRatePercentAdapter.RatioCandidateViewHolder target;

  @UiThread
  public ConversionRatePercentAdapter$RatioCandidateViewHolder_ViewBinding(ConversionRatePercentAdapter.RatioCandidateViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.ivConversion = Utils.findRequiredViewAsType(source, R.id.ivConversion, "field 'ivConversion'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.ivNextRound = Utils.findRequiredViewAsType(source, R.id.ivNextRound, "field 'ivNextRound'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRatePercentAdapter.RatioCandidateViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.ivConversion = null;
    target.rlTitle = null;
    target.tvRatio = null;
    target.ivNextRound = null;
    target.tvTitle = null;
  }
}
