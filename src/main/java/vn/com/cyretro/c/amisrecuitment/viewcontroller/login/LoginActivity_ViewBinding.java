/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id under a root
 * view, puts typed references into the activity's fields and attaches click listeners. unbind
 * later reverses both steps. Six views send their clicks to the activity's single onClick, and
 * three of them are bound only for the listener, with no field on the activity. The binding keeps
 * its own reference to each of those six views so unbind can detach the listeners. unbind may run
 * once per binding, and afterwards the activity's bound fields are null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import vn.com.cyretro.c.amisrecuitment.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view field here keeps a clicked view so unbind can remove its listener, including views
   * the activity itself does not hold.
   */
  private View viewBtnLogin;

  private View viewLnClearText;

  private View viewTvTitle;

  private View viewTvForgotPassword;

  private View viewTvAmisApp;

  private View viewLnSelectLanguage;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws, and the quoted
    // description names the field in the message, so layout ids and activity fields must stay in
    // step.
    target.edtID = Utils.findRequiredViewAsType(source, R.id.edtID, "field 'edtID'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same instance serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // The debouncing listener drops clicks that come before the previous one is handled, so a
    // quick double tap sends one call; the activity's onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lnMainContent = Utils.findRequiredViewAsType(source, R.id.lnMainContent, "field 'lnMainContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tilDomain = Utils.findRequiredViewAsType(source, R.id.tilDomain, "field 'tilDomain'", TextInputLayout.class);
    target.edtDomain = Utils.findRequiredViewAsType(source, R.id.edtDomain, "field 'edtDomain'", EditText.class);
    target.ivNationalFlag = Utils.findRequiredViewAsType(source, R.id.ivNationalFlag, "field 'ivNationalFlag'", AppCompatImageView.class);
    target.lnBottom = Utils.findRequiredViewAsType(source, R.id.lnBottom, "field 'lnBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAmisApp, "field 'tvAmisApp' and method 'onClick'");
    target.tvAmisApp = Utils.castView(view, R.id.tvAmisApp, "field 'tvAmisApp'", TextView.class);
    viewTvAmisApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for the click alone: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.lnClearText, "method 'onClick'");
    viewLnClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'onClick'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSelectLanguage, "method 'onClick'");
    viewLnSelectLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it first makes a second unbind fail at once with
    // IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtID = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.tvForgotPassword = null;
    target.lnMainContent = null;
    target.scrollView = null;
    target.tilDomain = null;
    target.edtDomain = null;
    target.ivNationalFlag = null;
    target.lnBottom = null;
    target.tvAmisApp = null;

    // Listeners are removed because each anonymous listener captures the activity; if they stayed
    // set, these views would keep the activity reachable.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewTvAmisApp.setOnClickListener(null);
    viewTvAmisApp = null;
    viewLnClearText.setOnClickListener(null);
    viewLnClearText = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewLnSelectLanguage.setOnClickListener(null);
    viewLnSelectLanguage = null;
  }
}
