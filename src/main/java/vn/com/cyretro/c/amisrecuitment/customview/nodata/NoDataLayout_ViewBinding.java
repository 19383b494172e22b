/*
 * Wires NoDataLayout to its inflated views. The constructor looks up each required id in the
 * source view, casts it to the field's type and stores it on the target, and it attaches a
 * DebouncingOnClickListener on layoutTabDetail that calls onViewClicked. The one-argument
 * constructor uses the target itself as the source. unbind clears the fields and the listener, and
 * it may run only once.
 */
package vn.com.cyretro.c.amisrecuitment.customview.nodata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class NoDataLayout_ViewBinding implements Unbinder {
  private NoDataLayout target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been set
   * to null.
   */
  private View layoutTabDetailView;

  @UiThread
  public NoDataLayout_ViewBinding(NoDataLayout target) {
    this(target, target);
  }

  @UiThread
  public NoDataLayout_ViewBinding(final NoDataLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in the error message; NoDataLayout.initView catches this.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", CustomImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    // The view is looked up once and kept, so the same instance gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutTabDetail, "field 'layoutTabDetail' and method 'onViewClicked'");
    target.layoutTabDetail = Utils.castView(view, R.id.layoutTabDetail, "field 'layoutTabDetail'", CustomLinearLayoutView.class);
    layoutTabDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", CustomImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataLayout target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutTabDetail = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.rlAdd = null;
    target.rlNoData = null;

    // Removing the listener drops its hold on the target, so taps no longer call onViewClicked.
    layoutTabDetailView.setOnClickListener(null);
    layoutTabDetailView = null;
  }
}
