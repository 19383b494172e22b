/*
 * Connects a CandidateProfileFragment to the views of its inflated layout with ButterKnife. The
 * constructor looks up each view by resource id, casts it and stores it in a field of the
 * fragment, and unbind later sets those fields back to null. Three row layouts, for phone, email
 * and profile, also get click listeners that all forward to the fragment's single onClick, so that
 * method has to tell them apart by the view it receives. The binding must exist before the
 * fragment reads these fields, and it can be unbound only once; after that the fields are null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Holds the fragment and the clickable views from construction until unbind; a null target marks
 * the bindings as already cleared.
 */
public class CandidateProfileFragment_ViewBinding implements Unbinder {
  private CandidateProfileFragment target;

  /**
   * Kept only so unbind can detach the listener set on the phone row; rlEmailClickView and
   * rlProfileClickView play the same role for the other two clickable rows.
   */
  private View rlPhoneClickView;

  private View rlEmailClickView;

  private View rlProfileClickView;

  /**
   * Must run on the UI thread, with source being the fragment's root view. Each
   * findRequiredViewAsType fails with an exception naming the field if the id is missing from the
   * layout or the view has another type. So a layout change that drops or retypes any of these ids
   * breaks the fragment when it is bound, not later when the field is used.
   */
  @UiThread
  public CandidateProfileFragment_ViewBinding(final CandidateProfileFragment target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable rows: each is found once, cast into the fragment
    // field, and kept for listener removal.
    View view;
    target.swRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swRefreshLayout, "field 'swRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvApplyPlatform = Utils.findRequiredViewAsType(source, R.id.tvApplyPlatform, "field 'tvApplyPlatform'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvFaceBook = Utils.findRequiredViewAsType(source, R.id.tvFaceBook, "field 'tvFaceBook'", TextView.class);
    // The lookup and the cast are split so that the same View object can be stored in the
    // fragment, kept in rlPhoneClickView and given the listener.
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been dispatched, so a quick double tap calls onClick once. The anonymous class captures the
    // final target parameter, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rlAddress, rlFacebook, rlSkype and rlZalo are bound as fields only and get no listener here,
    // so tapping them does not reach onClick.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    rlEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlFacebook = Utils.findRequiredViewAsType(source, R.id.rlFacebook, "field 'rlFacebook'", RelativeLayout.class);
    target.tvTitleTags = Utils.findRequiredViewAsType(source, R.id.tvTitleTags, "field 'tvTitleTags'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvTitleInfo, "field 'tvTitleInfo'", TextView.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.flTag, "field 'flTag'", FlexboxLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    // Same pattern as the phone and email rows; all three listeners call the same target.onClick
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.rlProfile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = Utils.castView(view, R.id.rlProfile, "field 'rlProfile'", RelativeLayout.class);
    rlProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", AppCompatImageView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'ivEmail'", AppCompatImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", AppCompatImageView.class);
    target.ivSkype = Utils.findRequiredViewAsType(source, R.id.ivSkype, "field 'ivSkype'", AppCompatImageView.class);
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.tvSkype, "field 'tvSkype'", TextView.class);
    target.rlSkype = Utils.findRequiredViewAsType(source, R.id.rlSkype, "field 'rlSkype'", RelativeLayout.class);
    target.ivFaceBook = Utils.findRequiredViewAsType(source, R.id.ivFaceBook, "field 'ivFaceBook'", AppCompatImageView.class);
    target.ivZalo = Utils.findRequiredViewAsType(source, R.id.ivZalo, "field 'ivZalo'", AppCompatImageView.class);
    target.tvZalo = Utils.findRequiredViewAsType(source, R.id.tvZalo, "field 'tvZalo'", TextView.class);
    target.rlZalo = Utils.findRequiredViewAsType(source, R.id.rlZalo, "field 'rlZalo'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", AppCompatImageView.class);
    target.ivVideoSkype = Utils.findRequiredViewAsType(source, R.id.ivVideoSkype, "field 'ivVideoSkype'", AppCompatImageView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", AppCompatImageView.class);
    target.ivLinkZalo = Utils.findRequiredViewAsType(source, R.id.ivLinkZalo, "field 'ivLinkZalo'", AppCompatImageView.class);
    target.tvAcademicLevel = Utils.findRequiredViewAsType(source, R.id.tvAcademicLevel, "field 'tvAcademicLevel'", TextView.class);
    target.tvDegreeTraining = Utils.findRequiredViewAsType(source, R.id.tvDegreeTraining, "field 'tvDegreeTraining'", TextView.class);
    target.lnDegreeTraining = Utils.findRequiredViewAsType(source, R.id.lnDegreeTraining, "field 'lnDegreeTraining'", LinearLayout.class);
    target.tvTrainingPlaces = Utils.findRequiredViewAsType(source, R.id.tvTrainingPlaces, "field 'tvTrainingPlaces'", TextView.class);
    target.lnTrainingPlaces = Utils.findRequiredViewAsType(source, R.id.lnTrainingPlaces, "field 'lnTrainingPlaces'", LinearLayout.class);
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.lnSpecialized = Utils.findRequiredViewAsType(source, R.id.lnSpecialized, "field 'lnSpecialized'", LinearLayout.class);
    target.tvTheCompanyWorkedBefore = Utils.findRequiredViewAsType(source, R.id.tvTheCompanyWorkedBefore, "field 'tvTheCompanyWorkedBefore'", TextView.class);
    target.lnTheCompanyWorkedBefore = Utils.findRequiredViewAsType(source, R.id.lnTheCompanyWorkedBefore, "field 'lnTheCompanyWorkedBefore'", LinearLayout.class);
  }

  /**
   * Reads and clears target before anything else, so a second call throws IllegalStateException
   * instead of running twice. Every field bound in the constructor is then set to null, so the
   * fragment must not touch them after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    CandidateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swRefreshLayout = null;
    target.tvDocumentType = null;
    target.tvName = null;
    target.tvApplyPlatform = null;
    target.rvHistory = null;
    target.tvPhoneNumber = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvFaceBook = null;
    target.rlPhone = null;
    target.rlAddress = null;
    target.rlEmail = null;
    target.rlFacebook = null;
    target.tvTitleTags = null;
    target.tvTitleInfo = null;
    target.flTag = null;
    target.lnContent = null;
    target.rlProfile = null;
    target.ivCall = null;
    target.ivEmail = null;
    target.ivAddress = null;
    target.ivSkype = null;
    target.tvSkype = null;
    target.rlSkype = null;
    target.ivFaceBook = null;
    target.ivZalo = null;
    target.tvZalo = null;
    target.rlZalo = null;
    target.ivPhone = null;
    target.ivVideoSkype = null;
    target.ivLink = null;
    target.ivLinkZalo = null;
    target.tvAcademicLevel = null;
    target.tvDegreeTraining = null;
    target.lnDegreeTraining = null;
    target.tvTrainingPlaces = null;
    target.lnTrainingPlaces = null;
    target.tvSpecialized = null;
    target.lnSpecialized = null;
    target.tvTheCompanyWorkedBefore = null;
    target.lnTheCompanyWorkedBefore = null;

    // Removing the listeners releases the fragment reference held by each anonymous listener, and
    // nulling the kept views releases the views themselves.
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlEmailClickView.setOnClickListener(null);
    rlEmailClickView = null;
    rlProfileClickView.setOnClickListener(null);
    rlProfileClickView = null;
  }
}
