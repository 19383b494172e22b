/*
 * Binds the rate-candidate fragment's layout views to its fields and wires five clickable views to
 * its onViewClicked handler, and unbind undoes both. The constructor looks up each view in source
 * by resource id and stores it on the fragment. It also keeps the five clickable views in the
 * Bound fields here so unbind can detach their listeners. Each instance binds once, and unbind may
 * be called only once after that.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class DetailRateCandidateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and also uses it to detect that bindings were
   * already cleared.
   */
  private DetailRateCandidateFragment target;

  /**
   * This field and the following Bound fields hold the five click-wired views apart from the
   * fragment's fields. That lets unbind clear their listeners after setting those fields to null.
   */
  private View lnActiveBound;

  private View lnUnActiveBound;

  private View btnSendRateBound;

  private View tvWatchCvBound;

  private View rlRateBound;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source or the
   * view has another type, ButterKnife throws, and the quoted description names the field in the
   * message.
   */
  @UiThread
  public DetailRateCandidateFragment_ViewBinding(final DetailRateCandidateFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found, cast into the fragment field, saved in its
    // Bound field and given a listener.
    View view;
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.viewInputPoint = Utils.findRequiredViewAsType(source, R.id.viewInputPoint, "field 'viewInputPoint'", LinearLayout.class);
    target.tvAvgPoint = Utils.findRequiredViewAsType(source, R.id.tvAvgPoint, "field 'tvAvgPoint'", TextView.class);
    target.rcvInputPoint = Utils.findRequiredViewAsType(source, R.id.rcvInputPoint, "field 'rcvInputPoint'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.edInputConclude = Utils.findRequiredViewAsType(source, R.id.edInputConclude, "field 'edInputConclude'", EditText.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    // Clickable views use two steps, findRequiredView then castView, because the untyped view is
    // also the one kept for unbinding.
    view = Utils.findRequiredView(source, R.id.lnActive, "field 'lnActive' and method 'onViewClicked'");
    target.lnActive = Utils.castView(view, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
    lnActiveBound = view;
    // All five listeners forward to the same target.onViewClicked, so that method must tell the
    // views apart by the View it receives. Each anonymous listener captures target, which links
    // the view back to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnLike = Utils.findRequiredViewAsType(source, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
    target.tvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnUnActive, "field 'lnUnActive' and method 'onViewClicked'");
    target.lnUnActive = Utils.castView(view, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
    lnUnActiveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSendRate, "field 'btnSendRate' and method 'onViewClicked'");
    target.btnSendRate = Utils.castView(view, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
    btnSendRateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatchCv, "field 'tvWatchCv' and method 'onViewClicked'");
    target.tvWatchCv = Utils.castView(view, R.id.tvWatchCv, "field 'tvWatchCv'", TextView.class);
    tvWatchCvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvConclude = Utils.findRequiredViewAsType(source, R.id.tvConclude, "field 'tvConclude'", TextView.class);
    // The cast is to CustomRelativeLayoutView, so a view of another class under this id fails
    // here.
    view = Utils.findRequiredView(source, R.id.rlRate, "field 'rlRate' and method 'onViewClicked'");
    target.rlRate = Utils.castView(view, R.id.rlRate, "field 'rlRate'", CustomRelativeLayoutView.class);
    rlRateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRateCandidateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any field is cleared, so the guard above trips on every later call.
    this.target = null;

    // Clears each view field on the fragment so it no longer holds these views after unbinding.
    target.nested = null;
    target.viewInputPoint = null;
    target.tvAvgPoint = null;
    target.rcvInputPoint = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvInterview = null;
    target.tvTime = null;
    target.edInputConclude = null;
    target.ivLike = null;
    target.tvLike = null;
    target.lnActive = null;
    target.ivUnLike = null;
    target.tvUnLike = null;
    target.lnUnActive = null;
    target.rcvData = null;
    target.btnSendRate = null;
    target.tvWatchCv = null;
    target.webView = null;
    target.tvConclude = null;
    target.rlRate = null;

    // Listeners are removed through the saved views because the fragment fields were just nulled.
    // Removing them breaks the view-to-listener-to-fragment reference that each listener captured.
    lnActiveBound.setOnClickListener(null);
    lnActiveBound = null;
    lnUnActiveBound.setOnClickListener(null);
    lnUnActiveBound = null;
    btnSendRateBound.setOnClickListener(null);
    btnSendRateBound = null;
    tvWatchCvBound.setOnClickListener(null);
    tvWatchCvBound = null;
    rlRateBound.setOnClickListener(null);
    rlRateBound = null;
  }
}
