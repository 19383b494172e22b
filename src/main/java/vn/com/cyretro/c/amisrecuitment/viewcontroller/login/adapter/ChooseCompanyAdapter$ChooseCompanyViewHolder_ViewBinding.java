/*
 * Fills a ChooseCompanyViewHolder's three view fields from a row view and clears them again on
 * unbind. unbind fails if it is called a second time.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class ChooseCompanyAdapter$ChooseCompanyViewHolder_ViewBinding implements Unbinder {
    private ChooseCompanyAdapter.ChooseCompanyViewHolder target;

    @UiThread
    public ChooseCompanyAdapter$ChooseCompanyViewHolder_ViewBinding(ChooseCompanyAdapter.ChooseCompanyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout, so a layout without one of
        // these views fails here rather than at bind time.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.lnBackground = Utils.findRequiredViewAsType(source, R.id.lnBackground, "field 'lnBackground'", CustomLinearLayoutView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCompanyAdapter.ChooseCompanyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject a repeat call.
        this.target = null;

        target.tvCompanyName = null;
        target.ivCheck = null;
        target.lnBackground = null;
    }
}
