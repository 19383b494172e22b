/*
 * Connects a TypingEmailActivity to its layout. The constructor looks up each required view by id,
 * stores some of them in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick method. The View fields declared here keep the clicked
 * views so that unbind can later detach their listeners. unbind clears the activity's view fields
 * and the listeners; a second call throws.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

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

import com.chinalwb.are.AREditor;
import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.c.amisrecuitment.R;

public class TypingEmailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TypingEmailActivity target;

  /**
   * Kept only so unbind can remove its click listener. ivArrowExtends is both an activity field
   * and a click source, while the other seven views below are click sources only.
   */
  private View viewArrowExtends;

  private View viewCancel;

  private View viewAttack;

  private View viewSend;

  private View viewChooseTemplate;

  private View viewCC;

  private View viewBCC;

  private View viewRecipientEmail;

  @UiThread
  public TypingEmailActivity_ViewBinding(TypingEmailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypingEmailActivity_ViewBinding(final TypingEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivArrowExtends, "field 'ivArrowExtends' and method 'onClick'");
    target.ivArrowExtends = Utils.castView(view, R.id.ivArrowExtends, "field 'ivArrowExtends'", ImageView.class);
    viewArrowExtends = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the single onClick can tell the eight sources
        // apart by id.
        target.onClick(clicked);
      }
    });
    // These views are only stored on the activity and get no listener here.
    target.lnExpand = Utils.findRequiredViewAsType(source, R.id.lnExpand, "field 'lnExpand'", LinearLayout.class);
    target.flbContainerCC = Utils.findRequiredViewAsType(source, R.id.flbContainerCC, "field 'flbContainerCC'", FlexboxLayout.class);
    target.flbContainerBCC = Utils.findRequiredViewAsType(source, R.id.flbContainerBCC, "field 'flbContainerBCC'", FlexboxLayout.class);
    target.flbContainerTo = Utils.findRequiredViewAsType(source, R.id.flbContainerTo, "field 'flbContainerTo'", FlexboxLayout.class);
    target.edtCC = Utils.findRequiredViewAsType(source, R.id.edtCC, "field 'edtCC'", EditText.class);
    target.edtBCC = Utils.findRequiredViewAsType(source, R.id.edtBCC, "field 'edtBCC'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
    target.edtTo = Utils.findRequiredViewAsType(source, R.id.edtTo, "field 'edtTo'", EditText.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", AREditor.class);
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.lnContainer, "field 'lnContainer'", LinearLayout.class);
    // The views from here on have no activity field; only their listener and the reference used by
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttack, "method 'onClick'");
    viewAttack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSend, "method 'onClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnChooseTemplate, "method 'onClick'");
    viewChooseTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCC, "method 'onClick'");
    viewCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBCC, "method 'onClick'");
    viewBCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnRecipientEmail, "method 'onClick'");
    viewRecipientEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before doing anything else, so a second call fails at the guard
    // instead of touching fields that are already null.
    TypingEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the old view tree reachable after
    // unbinding.
    target.ivArrowExtends = null;
    target.lnExpand = null;
    target.flbContainerCC = null;
    target.flbContainerBCC = null;
    target.flbContainerTo = null;
    target.edtCC = null;
    target.edtBCC = null;
    target.edtContent = null;
    target.edtSubject = null;
    target.edtTo = null;
    target.tvTemplate = null;
    target.editor = null;
    target.lnContainer = null;

    // Removing each listener breaks the link from the views back to the activity, because every
    // anonymous listener captures target.
    viewArrowExtends.setOnClickListener(null);
    viewArrowExtends = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAttack.setOnClickListener(null);
    viewAttack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewChooseTemplate.setOnClickListener(null);
    viewChooseTemplate = null;
    viewCC.setOnClickListener(null);
    viewCC = null;
    viewBCC.setOnClickListener(null);
    viewBCC = null;
    viewRecipientEmail.setOnClickListener(null);
    viewRecipientEmail = null;
  }
}
