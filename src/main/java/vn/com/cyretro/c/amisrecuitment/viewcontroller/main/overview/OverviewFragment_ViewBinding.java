/*
 * Connects the views and click handlers of the overview screen to OverviewFragment. The
 * constructor looks up each view by id, stores it in the fragment's matching field, and gives four
 * views debounced click listeners that call the fragment's handler methods. References to those
 * four clickable views are kept in this object, so unbind can later remove their listeners even
 * for the two views the fragment itself does not hold. unbind nulls every fragment field and then
 * clears the listeners. It must be called at most once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.AvatarWidget;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.viewpager.WrapContentViewPager;

public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what detects a second call.
   */
  private OverviewFragment target;

  /**
   * rlInterviewScheduleView, rlRequestEvaluationView, rlNewCandidateView and ivNotificationView
   * are held here only so unbind can detach their click listeners.
   */
  private View rlInterviewScheduleView;

  private View rlRequestEvaluationView;

  private View rlNewCandidateView;

  private View ivNotificationView;

  /**
   * Must run on the UI thread, after the layout holding every referenced id has been inflated into
   * source. Any id that is absent makes the lookup throw, using the quoted description in its
   * message.
   */
  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler, so the view can be stored
    // and given its listener without a second lookup.
    View view;
    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvInterViewScheduleNumber = Utils.findRequiredViewAsType(source, R.id.tvInterViewScheduleNumber, "field 'tvInterViewScheduleNumber'", TextView.class);
    target.tvRequestEvaluationNumber = Utils.findRequiredViewAsType(source, R.id.tvRequestEvaluationNumber, "field 'tvRequestEvaluationNumber'", TextView.class);
    target.tvNewCandidateNumber = Utils.findRequiredViewAsType(source, R.id.tvNewCandidateNumber, "field 'tvNewCandidateNumber'", TextView.class);
    target.tvRecruitmentAmount = Utils.findRequiredViewAsType(source, R.id.tvRecruitmentAmount, "field 'tvRecruitmentAmount'", TextView.class);
    target.tvRecruitmentNeeded = Utils.findRequiredViewAsType(source, R.id.tvRecruitmentNeeded, "field 'tvRecruitmentNeeded'", TextView.class);
    target.tvRecruited = Utils.findRequiredViewAsType(source, R.id.tvRecruited, "field 'tvRecruited'", TextView.class);
    // This view both fills a fragment field and gets a click handler, as the description string
    // says.
    view = Utils.findRequiredView(source, R.id.rlInterviewSchedule, "field 'rlInterviewSchedule' and method 'onClickInterviewSchedule'");
    target.rlInterviewSchedule = view;
    rlInterviewScheduleView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls
    // onClickInterviewSchedule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInterviewSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRequestEvaluation, "field 'rlRequestEvaluation' and method 'onClickRequestEvaluation'");
    target.rlRequestEvaluation = view;
    rlRequestEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestEvaluation();
      }
    });
    target.ivBackgroundHeader = Utils.findRequiredViewAsType(source, R.id.ivBackgroundHeader, "field 'ivBackgroundHeader'", ImageView.class);
    // cvGeneralInfo, cvRecruitmentInfo, cvRecruitmentEfficiency, cvRatioCandidate and
    // cvCandidateResource are looked up untyped, so their fields are plain View references.
    target.cvGeneralInfo = Utils.findRequiredView(source, R.id.cvGeneralInfo, "field 'cvGeneralInfo'");
    target.cvRecruitmentInfo = Utils.findRequiredView(source, R.id.cvRecruitmentInfo, "field 'cvRecruitmentInfo'");
    target.rcvRecruitmentEfficiency = Utils.findRequiredViewAsType(source, R.id.rcvRecruitmentEfficiency, "field 'rcvRecruitmentEfficiency'", RecyclerView.class);
    target.nsvOverview = Utils.findRequiredViewAsType(source, R.id.nsvOverview, "field 'nsvOverview'", NestedScrollView.class);
    target.pcCandidateResource = Utils.findRequiredViewAsType(source, R.id.pcCandidateResource, "field 'pcCandidateResource'", PieChart.class);
    target.rvCandidateResourceLeft = Utils.findRequiredViewAsType(source, R.id.rvCandidateResourceLeft, "field 'rvCandidateResourceLeft'", RecyclerView.class);
    target.lnFilterCandidateResourceSelect = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidateResourceSelect, "field 'lnFilterCandidateResourceSelect'", LinearLayout.class);
    target.tvFilterCandidateResourceValue = Utils.findRequiredViewAsType(source, R.id.tvFilterCandidateResourceValue, "field 'tvFilterCandidateResourceValue'", TextView.class);
    target.lnFilterRecruitmentEfficiencySelect = Utils.findRequiredViewAsType(source, R.id.lnFilterRecruitmentEfficiencySelect, "field 'lnFilterRecruitmentEfficiencySelect'", LinearLayout.class);
    target.tvFilterRecruitmentEfficiencyValue = Utils.findRequiredViewAsType(source, R.id.tvFilterRecruitmentEfficiencyValue, "field 'tvFilterRecruitmentEfficiencyValue'", TextView.class);
    target.lnFilterRatioCandidateSelect = Utils.findRequiredViewAsType(source, R.id.lnFilterRatioCandidateSelect, "field 'lnFilterRatioCandidateSelect'", LinearLayout.class);
    target.tvFilterRatioCandidateValue = Utils.findRequiredViewAsType(source, R.id.tvFilterRatioCandidateValue, "field 'tvFilterRatioCandidateValue'", TextView.class);
    target.lnFilterRecruitmentEfficiency = Utils.findRequiredViewAsType(source, R.id.lnFilterRecruitmentEfficiency, "field 'lnFilterRecruitmentEfficiency'", LinearLayout.class);
    // Each of the efficiency, conversion and channel sections gets a no-data image and a no-data
    // container here. These are separate from the card views bound further down.
    target.ivNoDataEfficiency = Utils.findRequiredViewAsType(source, R.id.ivNoDataEfficiency, "field 'ivNoDataEfficiency'", CustomImageView.class);
    target.vNoDataEfficiency = Utils.findRequiredViewAsType(source, R.id.vNoDataEfficiency, "field 'vNoDataEfficiency'", LinearLayout.class);
    target.cvRecruitmentEfficiency = Utils.findRequiredView(source, R.id.cvRecruitmentEfficiency, "field 'cvRecruitmentEfficiency'");
    target.lnFilterRatioCandidate = Utils.findRequiredViewAsType(source, R.id.lnFilterRatioCandidate, "field 'lnFilterRatioCandidate'", LinearLayout.class);
    target.ivNoDataConversion = Utils.findRequiredViewAsType(source, R.id.ivNoDataConversion, "field 'ivNoDataConversion'", CustomImageView.class);
    target.vNoDataConversion = Utils.findRequiredViewAsType(source, R.id.vNoDataConversion, "field 'vNoDataConversion'", LinearLayout.class);
    target.cvRatioCandidate = Utils.findRequiredView(source, R.id.cvRatioCandidate, "field 'cvRatioCandidate'");
    target.lnFilterCandidateResource = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidateResource, "field 'lnFilterCandidateResource'", LinearLayout.class);
    target.ivNoDataChannel = Utils.findRequiredViewAsType(source, R.id.ivNoDataChannel, "field 'ivNoDataChannel'", CustomImageView.class);
    target.vNoDataChannel = Utils.findRequiredViewAsType(source, R.id.vNoDataChannel, "field 'vNoDataChannel'", LinearLayout.class);
    target.cvCandidateResource = Utils.findRequiredView(source, R.id.cvCandidateResource, "field 'cvCandidateResource'");
    target.lnEfficiency = Utils.findRequiredViewAsType(source, R.id.lnEfficiency, "field 'lnEfficiency'", LinearLayout.class);
    target.lnChannel = Utils.findRequiredViewAsType(source, R.id.lnChannel, "field 'lnChannel'", LinearLayout.class);
    target.vpRatio = Utils.findRequiredViewAsType(source, R.id.vpRatio, "field 'vpRatio'", WrapContentViewPager.class);
    target.tlTabRatio = Utils.findRequiredViewAsType(source, R.id.tlTabRatio, "field 'tlTabRatio'", TabLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarWidget.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    // Only the click handler is bound here, so the fragment has no field for this view.
    // rlNewCandidateView is the only reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.rlNewCandidate, "method 'onClickNewCandidate'");
    rlNewCandidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewCandidate();
      }
    });
    // Handler only, as with rlNewCandidate, so this view is reachable for unbinding only through
    // ivNotificationView.
    view = Utils.findRequiredView(source, R.id.ivNotification, "method 'onClickNotification'");
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the fragment keeps no views after
    // unbind. Any code that reads these fields after unbind will see null.
    target.swSwipeRefreshLayout = null;
    target.tvInterViewScheduleNumber = null;
    target.tvRequestEvaluationNumber = null;
    target.tvNewCandidateNumber = null;
    target.tvRecruitmentAmount = null;
    target.tvRecruitmentNeeded = null;
    target.tvRecruited = null;
    target.rlInterviewSchedule = null;
    target.rlRequestEvaluation = null;
    target.ivBackgroundHeader = null;
    target.cvGeneralInfo = null;
    target.cvRecruitmentInfo = null;
    target.rcvRecruitmentEfficiency = null;
    target.nsvOverview = null;
    target.pcCandidateResource = null;
    target.rvCandidateResourceLeft = null;
    target.lnFilterCandidateResourceSelect = null;
    target.tvFilterCandidateResourceValue = null;
    target.lnFilterRecruitmentEfficiencySelect = null;
    target.tvFilterRecruitmentEfficiencyValue = null;
    target.lnFilterRatioCandidateSelect = null;
    target.tvFilterRatioCandidateValue = null;
    target.lnFilterRecruitmentEfficiency = null;
    target.ivNoDataEfficiency = null;
    target.vNoDataEfficiency = null;
    target.cvRecruitmentEfficiency = null;
    target.lnFilterRatioCandidate = null;
    target.ivNoDataConversion = null;
    target.vNoDataConversion = null;
    target.cvRatioCandidate = null;
    target.lnFilterCandidateResource = null;
    target.ivNoDataChannel = null;
    target.vNoDataChannel = null;
    target.cvCandidateResource = null;
    target.lnEfficiency = null;
    target.lnChannel = null;
    target.vpRatio = null;
    target.tlTabRatio = null;
    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvMail = null;

    // Listeners are cleared after the fragment fields are nulled. This still works because these
    // locally held references are untouched by that step. Dropping them lets the handlers, and
    // through them the fragment, be released.
    rlInterviewScheduleView.setOnClickListener(null);
    rlInterviewScheduleView = null;
    rlRequestEvaluationView.setOnClickListener(null);
    rlRequestEvaluationView = null;
    rlNewCandidateView.setOnClickListener(null);
    rlNewCandidateView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
  }
}
