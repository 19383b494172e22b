/*
 * Looks up the three views of one candidate-resource row in the row's root view and stores them on
 * the holder's public fields. unbind nulls the same three fields and the stored target, so it can
 * succeed only once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class CandidateResourceAdapter$CandidateResourceVH_ViewBinding implements Unbinder {
  private CandidateResourceAdapter.CandidateResourceVH target;

  @UiThread
  public CandidateResourceAdapter$CandidateResourceVH_ViewBinding(
      CandidateResourceAdapter.CandidateResourceVH target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name is
    // used in the error raised when the view is absent.
    target.ivBgCandidateRecruitment = Utils.findRequiredViewAsType(source, R.id.ivBgCandidateRecruitment, "field 'ivBgCandidateRecruitment'", AppCompatImageView.class);
    target.tvCandidateResourceName = Utils.findRequiredViewAsType(source, R.id.tvCandidateResourceName, "field 'tvCandidateResourceName'", TextView.class);
    target.tvResourcePercent = Utils.findRequiredViewAsType(source, R.id.tvResourcePercent, "field 'tvResourcePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateResourceAdapter.CandidateResourceVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgCandidateRecruitment = null;
    target.tvCandidateResourceName = null;
    target.tvResourcePercent = null;
  }
}
