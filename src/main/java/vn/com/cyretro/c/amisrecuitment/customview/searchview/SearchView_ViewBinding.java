/*
 * Connects a SearchView's annotated fields and click handlers to views found under a source view,
 * and undoes this in unbind. The constructor looks up each required id, casts it to the field's
 * type, and attaches listeners that call onClickClear and onClickFillter. The two clickable views
 * are kept so unbind can detach their listeners. unbind may run only once; it releases the target
 * and the views.
 */
package vn.com.cyretro.c.amisrecuitment.customview.searchview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View ivClearView;

  private View ivFilterView;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails with an error whose text names the field and
    // method given here.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClickClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", AppCompatImageView.class);
    ivClearView = view;
    // The debouncing listener guards against rapid repeat clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onClickFillter'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFillter();
      }
    });
    target.lnRootView = Utils.findRequiredViewAsType(source, R.id.lnRootView, "field 'lnRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivClear = null;
    target.ivFilter = null;
    target.lnRootView = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
