/*
 * Wires CandidateChangeRoundDialogFragment to its layout: rvRounds is looked up under the source
 * view and assigned to the fragment, and the ivClose view gets a listener that calls onClickClose.
 * Both views are required, so a missing id throws during binding. unbind clears the field and
 * removes the listener.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class CandidateChangeRoundDialogFragment_ViewBinding implements Unbinder {
  private CandidateChangeRoundDialogFragment target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View ivClose;

  @UiThread
  public CandidateChangeRoundDialogFragment_ViewBinding(final CandidateChangeRoundDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvRounds = Utils.findRequiredViewAsType(source, R.id.rvRounds, "field 'rvRounds'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    ivClose = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateChangeRoundDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRounds = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
