/*
 * Binds the fragment's toolbar, shimmer and list view fields from a root view, and clears them
 * again on unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        this.target = target;

        // Each Butterknife lookup throws if the id is missing or the view has another type, so the
        // layout must hold all three views.
        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
        target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", ExtRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        // A second unbind throws here, because target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so later calls see the bindings as already
        // gone.
        this.target = null;

        target.tbToolbar = null;
        target.sflShimmer = null;
        target.rvNotification = null;
    }
}
