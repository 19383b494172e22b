/*
 * Finds the five views of one conversion-rate row in the row's root view and stores them on the
 * holder: the circular icon, the title container, the ratio text, the progress bar and the title
 * text. unbind nulls the same five fields. The binding keeps its target only until the first
 * unbind, and a second call throws IllegalStateException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;

public class ConversionRateAdapter$RatioCandidateViewHolder_ViewBinding implements Unbinder {
  private ConversionRateAdapter.RatioCandidateViewHolder target;

  @UiThread
  public ConversionRateAdapter$RatioCandidateViewHolder_ViewBinding(
      ConversionRateAdapter.RatioCandidateViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the stated class. The quoted field name appears in the error raised
    // when the id is missing from the layout.
    target.ivConversion = Utils.findRequiredViewAsType(source, R.id.ivConversion, "field 'ivConversion'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.progressDone = Utils.findRequiredViewAsType(source, R.id.progressDone, "field 'progressDone'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRateAdapter.RatioCandidateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConversion = null;
    target.rlTitle = null;
    target.tvRatio = null;
    target.progressDone = null;
    target.tvTitle = null;
  }
}
