/*
 * Binds the fragment's rvConversionRate from its root view by id and RecyclerView type. unbind
 * clears that field and the stored target, so a second unbind throws IllegalStateException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class ConversionRateFragment_ViewBinding implements Unbinder {
  private ConversionRateFragment target;

  @UiThread
  public ConversionRateFragment_ViewBinding(ConversionRateFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if the layout lacks that id.
    target.rvConversionRate = Utils.findRequiredViewAsType(source, R.id.rvConversionRate, "field 'rvConversionRate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConversionRate = null;
  }
}
