/*
 * Connects UserFragment's annotated fields to views in the inflated layout and wires the company
 * card's click to onClickView. The constructor does all lookups at bind time and fails if a
 * required id is missing or has the wrong type. unbind reverses this by clearing the fields and
 * the listener, and it may run only once per binding.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.AvatarWidget;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewRlCompany;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarWidget.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
    view = Utils.findRequiredView(source, R.id.rlCompany, "field 'rlCompany' and method 'onClickView'");
    target.rlCompany = Utils.castView(view, R.id.rlCompany, "field 'rlCompany'", CardView.class);
    viewRlCompany = view;
    // The debouncing listener drops rapid repeated clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvMail = null;
    target.rlToolbar = null;
    target.rcvData = null;
    target.tvItem = null;
    target.line = null;
    target.rlCompany = null;

    viewRlCompany.setOnClickListener(null);
    viewRlCompany = null;
  }
}
