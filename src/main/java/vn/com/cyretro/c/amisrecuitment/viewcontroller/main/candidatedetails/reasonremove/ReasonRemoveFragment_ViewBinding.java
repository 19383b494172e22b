/*
 * Links the reject screen's fields to the views in its layout by ID and routes submit clicks to
 * onClickSubmit. The required lookups fail immediately if a view is missing or of the wrong type.
 * unbind nulls the fields and removes the click listener; it may run once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;

public class ReasonRemoveFragment_ViewBinding implements Unbinder {
  private ReasonRemoveFragment target;

  /**
   * The submit view is kept so unbind can remove its click listener.
   */
  private View view7f0a03e0;

  @UiThread
  public ReasonRemoveFragment_ViewBinding(final ReasonRemoveFragment target, View source) {
    this.target = target;

    View view;
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.swSendEmail = Utils.findRequiredViewAsType(source, R.id.swSendEmail, "field 'swSendEmail'", SwitchCompat.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f0a03e0 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonRemoveFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.rvReason = null;
    target.edtReason = null;
    target.swSendEmail = null;
    target.rvTime = null;
    target.tvSubmit = null;

    // Removing the listener stops a late click from reaching the fragment after unbinding.
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
