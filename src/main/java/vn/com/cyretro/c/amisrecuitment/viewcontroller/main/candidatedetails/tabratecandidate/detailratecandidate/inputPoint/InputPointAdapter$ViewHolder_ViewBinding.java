/*
 * Connects the three views of an InputPointAdapter.ViewHolder to its fields. The constructor looks
 * each one up by id in the row view, and unbind clears them.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class InputPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputPointAdapter.ViewHolder target;

  @UiThread
  public InputPointAdapter$ViewHolder_ViewBinding(InputPointAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout has no view with that id or the view is of
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPointAdapter.ViewHolder target = this.target;
    // A second unbind is refused, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvWeight = null;
    target.etScore = null;
  }
}
