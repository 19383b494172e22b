/*
 * Connects DirectionalActivity's frmContainer and flCover frames. The one-argument constructor
 * searches the window's decor view and the two-argument one searches the given root; each lookup
 * fails if the id is missing or is not a FrameLayout. unbind clears both fields once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class DirectionalActivity_ViewBinding implements Unbinder {
    private DirectionalActivity target;

    @UiThread
    public DirectionalActivity_ViewBinding(DirectionalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectionalActivity_ViewBinding(DirectionalActivity target, View source) {
        this.target = target;

        target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
        target.flCover = Utils.findRequiredViewAsType(source, R.id.flCover, "field 'flCover'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectionalActivity target = this.target;
        // A second unbind call throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmContainer = null;
        target.flCover = null;
    }
}
