/*
 * Connects the three views of a company-list row to the public fields of a CompanyListViewHolder,
 * then clears them again on unbind. The constructor looks up each view by id inside the given row
 * view and assigns it to the holder. Unbind works only once: it clears the stored target first, so
 * a second call throws IllegalStateException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;

public class CompanyListAdapter$CompanyListViewHolder_ViewBinding implements Unbinder {
  private CompanyListAdapter.CompanyListViewHolder target;

  @UiThread
  public CompanyListAdapter$CompanyListViewHolder_ViewBinding(
      CompanyListAdapter.CompanyListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the quoted field name
    // appears in the error message.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", CustomImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.CompanyListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail fast instead of
    // nulling the fields twice.
    this.target = null;

    target.ivCompany = null;
    target.tvCompanyName = null;
    target.ivSwitch = null;
  }
}
