/*
 * Binder that connects InfoProductFragment to its inflated view. The constructor looks up toolbar,
 * rlImage and tvVersion and stores them in the fragment's fields. It also attaches listeners to
 * rlLayout and tvPolicy that forward taps to the fragment's onClick. The two clickable views are
 * kept in fields so unbind can detach their listeners before dropping the references.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class InfoProductFragment_ViewBinding implements Unbinder {
  private InfoProductFragment target;

  private View rlLayoutView;

  private View tvPolicyView;

  @UiThread
  public InfoProductFragment_ViewBinding(final InfoProductFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", CustomRelativeLayoutView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLayout, "method 'onClick'");
    rlLayoutView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share one handler, and onClick tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPolicy, "method 'onClick'");
    tvPolicyView = view;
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
    InfoProductFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlImage = null;
    target.tvVersion = null;

    // The listeners are removed so these views no longer call into the fragment after unbind.
    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
