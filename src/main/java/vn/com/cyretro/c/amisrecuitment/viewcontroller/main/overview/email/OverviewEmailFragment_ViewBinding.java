/*
 * Binds the fragment's three annotated views (toolbar, sflShimmer and recyclerView) by looking
 * each one up in the inflated layout and casting it to its field type. The constructor fails if
 * any id is absent or has the wrong type. unbind clears the target first and then the fields, so a
 * second unbind throws IllegalStateException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class OverviewEmailFragment_ViewBinding implements Unbinder {
    private OverviewEmailFragment target;

    @UiThread
    public OverviewEmailFragment_ViewBinding(OverviewEmailFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverviewEmailFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.sflShimmer = null;
        target.recyclerView = null;
    }
}
