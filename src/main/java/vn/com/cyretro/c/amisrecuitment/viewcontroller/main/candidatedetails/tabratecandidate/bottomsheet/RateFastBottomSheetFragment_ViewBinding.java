/*
 * Connects the fragment's view fields and click handling to an inflated layout, and clears them
 * again. The constructor looks up each required view by ID and casts it into the matching public
 * field on the target. For the five clickable views it also installs a debouncing listener that
 * forwards to onViewClicked, and it remembers each of those views. unbind reverses this by nulling
 * the fields and removing the listeners, and it may succeed only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class RateFastBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RateFastBottomSheetFragment target;

  /**
   * The clickable views are kept separately so their listeners can still be removed after the
   * target's fields are nulled.
   */
  private View viewIvCancel;

  private View viewBtnSendRate;

  private View viewLnActive;

  private View viewLnRate;

  private View viewLnUnActive;

  @UiThread
  public RateFastBottomSheetFragment_ViewBinding(final RateFastBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the layout lacks the ID, so a missing
    // view fails at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", CustomImageView.class);
    viewIvCancel = view;
    // The debouncing listener lets a rapid double tap through only once, so, for example, two
    // quick taps on send do not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single call, and no reference to them
    // is kept beyond the target field.
    target.edInputRate = Utils.findRequiredViewAsType(source, R.id.edInputRate, "field 'edInputRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lnActive, "field 'lnActive' and method 'onViewClicked'");
    target.lnActive = Utils.castView(view, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
    viewLnActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnUnActive, "field 'lnUnActive' and method 'onViewClicked'");
    target.lnUnActive = Utils.castView(view, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
    viewLnUnActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendRate, "field 'btnSendRate' and method 'onViewClicked'");
    target.btnSendRate = Utils.castView(view, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
    viewBtnSendRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.ivUnLike = Utils.findRequiredViewAsType(source, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
    target.tvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnRate, "field 'lnRate' and method 'onViewClicked'");
    target.lnRate = Utils.castView(view, R.id.lnRate, "field 'lnRate'", CustomLinearLayoutView.class);
    viewLnRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateFastBottomSheetFragment target = this.target;
    // Calling unbind a second time throws, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.edInputRate = null;
    target.lnActive = null;
    target.lnUnActive = null;
    target.btnSendRate = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivUnLike = null;
    target.tvUnLike = null;
    target.lnRate = null;

    // Detaching the listeners stops the views from holding a reference to the fragment through
    // them.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewLnActive.setOnClickListener(null);
    viewLnActive = null;
    viewLnUnActive.setOnClickListener(null);
    viewLnUnActive = null;
    viewBtnSendRate.setOnClickListener(null);
    viewBtnSendRate = null;
    viewLnRate.setOnClickListener(null);
    viewLnRate = null;
  }
}
