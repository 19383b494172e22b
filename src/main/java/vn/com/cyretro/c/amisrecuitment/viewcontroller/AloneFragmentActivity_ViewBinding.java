/*
 * Connects and clears AloneFragmentActivity's frmContainer field. The constructors look the frame
 * up by id in the window's decor view or in a given root, and fail if it is missing or of another
 * type; unbind sets the field back to null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class AloneFragmentActivity_ViewBinding implements Unbinder {
    private AloneFragmentActivity target;

    @UiThread
    public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target, View source) {
        this.target = target;

        target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AloneFragmentActivity target = this.target;
        // A second unbind call is rejected, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmContainer = null;
    }
}
