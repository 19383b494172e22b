/*
 * Connects TwoFactorAuthActivity to its layout. The constructor finds each required view by ID and
 * casts it into the activity's public fields. It also attaches debounced click listeners to six
 * views, all forwarding to onViewClicked, which switches on the view ID. It keeps its own
 * references to those six views so unbind can detach their listeners before clearing the activity
 * fields. The binding needs the layout already set, and unbind may run only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class TwoFactorAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind throws.
   */
  private TwoFactorAuthActivity target;

  /**
   * Clickable views are held here so their listeners can be removed in unbind.
   */
  private View lnClearTextView;

  private View tvAnotherWayView;

  private View btnLoginView;

  private View tvBackToLoginView;

  private View ivBackView;

  private View lnBackgroundView;

  @UiThread
  public TwoFactorAuthActivity_ViewBinding(TwoFactorAuthActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoFactorAuthActivity_ViewBinding(final TwoFactorAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an ID is absent, naming the field in the message, so a layout
    // missing any of these views fails at bind time.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edtVerificationCode, "field 'edtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lnClearText, "field 'lnClearText' and method 'onViewClicked'");
    target.lnClearText = Utils.castView(view, R.id.lnClearText, "field 'lnClearText'", LinearLayout.class);
    lnClearTextView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has handled the current one, so a fast double tap on btnLogin submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnVerificationCode = Utils.findRequiredViewAsType(source, R.id.lnVerificationCode, "field 'lnVerificationCode'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvAnotherWay, "field 'tvAnotherWay' and method 'onViewClicked'");
    target.tvAnotherWay = Utils.castView(view, R.id.tvAnotherWay, "field 'tvAnotherWay'", TextView.class);
    tvAnotherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackToLogin, "field 'tvBackToLogin' and method 'onViewClicked'");
    target.tvBackToLogin = Utils.castView(view, R.id.tvBackToLogin, "field 'tvBackToLogin'", TextView.class);
    tvBackToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnMainContent = Utils.findRequiredViewAsType(source, R.id.lnMainContent, "field 'lnMainContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lnBackground is bound only for its click; the activity has no field for it, so this
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.lnBackground, "method 'onViewClicked'");
    lnBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFactorAuthActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tvTitle = null;
    target.edtVerificationCode = null;
    target.lnClearText = null;
    target.lnVerificationCode = null;
    target.tvError = null;
    target.cbCheck = null;
    target.tvAnotherWay = null;
    target.btnLogin = null;
    target.tvBackToLogin = null;
    target.lnMainContent = null;
    target.scrollView = null;
    target.ivBack = null;

    // Removing the listeners stops the views from keeping the destroyed activity reachable through
    // them.
    lnClearTextView.setOnClickListener(null);
    lnClearTextView = null;
    tvAnotherWayView.setOnClickListener(null);
    tvAnotherWayView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvBackToLoginView.setOnClickListener(null);
    tvBackToLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lnBackgroundView.setOnClickListener(null);
    lnBackgroundView = null;
  }
}
