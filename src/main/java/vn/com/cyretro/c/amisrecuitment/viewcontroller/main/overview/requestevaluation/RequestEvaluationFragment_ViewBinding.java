/*
 * Binds RequestEvaluationFragment's toolbar, shimmer and list fields to views found by id under
 * the given root view, and clears them again on unbind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class RequestEvaluationFragment_ViewBinding implements Unbinder {
    private RequestEvaluationFragment target;

    @UiThread
    public RequestEvaluationFragment_ViewBinding(RequestEvaluationFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type;
        // ExtRecyclerView is checked only as a raw type, so its generic arguments are unchecked.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestEvaluationFragment target = this.target;
        // Nulling target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.sflShimmer = null;
        target.recyclerView = null;
    }
}
