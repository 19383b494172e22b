/*
 * Connects TernantCompanyActivity's rcvData and btnContinue fields to views found under a root
 * view. It routes clicks on btnContinue and ivBack to the activity's onClick. Both listeners are
 * ButterKnife DebouncingOnClickListener instances, which drop rapid repeat taps. unbind reverses
 * every assignment and may run only once.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

public class TernantCompanyActivity_ViewBinding implements Unbinder {
    private TernantCompanyActivity target;

    private View btnContinueView;
    private View ivBackView;

    @UiThread
    public TernantCompanyActivity_ViewBinding(TernantCompanyActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TernantCompanyActivity_ViewBinding(final TernantCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        // findRequiredView throws if the id is absent, naming both the field and the click method
        // in its message.
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
        // The view is kept so unbind can remove its listener later.
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TernantCompanyActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvData = null;
        target.btnContinue = null;

        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
