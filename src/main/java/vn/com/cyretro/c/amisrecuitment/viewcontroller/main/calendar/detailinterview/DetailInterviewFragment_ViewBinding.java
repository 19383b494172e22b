/*
 * Connects a DetailInterviewFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the fragment. It also wires four
 * clickable views to the fragment's onClickView through debouncing listeners. Those four views are
 * kept so that unbind can clear the fragment's fields and remove their listeners. A view that is
 * missing or has the wrong type fails in the constructor, with the quoted field name in the error.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;

public class DetailInterviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. The null value marks this binding as released.
   */
  private DetailInterviewFragment target;

  /**
   * Views whose click listeners unbind must remove.
   */
  private View rlLinkCallView;

  private View rlShareView;

  private View rateCandidateView;

  private View cvCandidateView;

  @UiThread
  public DetailInterviewFragment_ViewBinding(final DetailInterviewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since such a view is both stored in a field and given a
    // listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitlePosition, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rcvCouncil = Utils.findRequiredViewAsType(source, R.id.rcvCouncil, "field 'rcvCouncil'", RecyclerView.class);
    target.cvEvaluation = Utils.findRequiredViewAsType(source, R.id.cvEvaluation, "field 'cvEvaluation'", CardView.class);
    target.tvTitleEvaluation = Utils.findRequiredViewAsType(source, R.id.tvTitleEvaluation, "field 'tvTitleEvaluation'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.tvRateCandidate, "field 'tvRateCandidate' and method 'onClickView'");
    target.tvRateCandidate = Utils.castView(view, R.id.tvRateCandidate, "field 'tvRateCandidate'", TextView.class);
    rateCandidateView = view;
    // Debouncing ignores further clicks until the current one has been handled, so a double tap
    // runs onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.rlVideoCall = Utils.findRequiredViewAsType(source, R.id.rlVideoCall, "field 'rlVideoCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClickView'");
    target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLinkCall, "field 'rlLinkCall' and method 'onClickView'");
    target.rlLinkCall = Utils.castView(view, R.id.rlLinkCall, "field 'rlLinkCall'", RelativeLayout.class);
    rlLinkCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // cvCandidate has no field on the fragment, only a click binding. It is therefore looked up
    // without a cast and kept only in this class.
    view = Utils.findRequiredView(source, R.id.cvCandidate, "method 'onClickView'");
    cvCandidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  /**
   * Allowed once per binding. A second call finds target already null and throws, because target
   * is cleared before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailInterviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment holds no views after its view is destroyed.
    target.tvTitle = null;
    target.line = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvRoomName = null;
    target.tvAddress = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTemplateName = null;
    target.toolbar = null;
    target.rcvCouncil = null;
    target.cvEvaluation = null;
    target.tvTitleEvaluation = null;
    target.tvRateCandidate = null;
    target.scrollView = null;
    target.rlAddress = null;
    target.rlVideoCall = null;
    target.rlShare = null;
    target.rlLinkCall = null;

    // Removing each listener drops the reference to the fragment that the listener holds, and then
    // the stored view itself is released.
    rateCandidateView.setOnClickListener(null);
    rateCandidateView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlLinkCallView.setOnClickListener(null);
    rlLinkCallView = null;
    cvCandidateView.setOnClickListener(null);
    cvCandidateView = null;
  }
}
