/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up each view
 * by id, checks its type and assigns it to the target. For the five clickable views it also
 * installs a debouncing listener that forwards to onViewClicked, and it keeps those views so the
 * listeners can be removed later. unbind reverses this once: it drops the target, nulls its nine
 * view fields and detaches the five listeners.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;

public class DialogTwoStepVerification_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then serves as the already-unbound marker.
     */
    private DialogTwoStepVerification target;

    /**
     * Held only so unbind can detach their listeners after the target's fields are cleared.
     */
    private View lnVerificationAppView;
    private View lnVerificationMailView;
    private View lnVerificationSMSView;
    private View tvReturnLoginView;
    private View tvCancelView;

    @UiThread
    public DialogTwoStepVerification_ViewBinding(DialogTwoStepVerification target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the source
        // view, so each bound view must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.lnVerificationApp, "field 'lnVerificationApp' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and reports the description if it
        // is not.
        target.lnVerificationApp = Utils.castView(view, R.id.lnVerificationApp, "field 'lnVerificationApp'", LinearLayout.class);
        lnVerificationAppView = view;
        // The debouncing listener drops clicks that arrive before it is re-enabled on the main
        // thread, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // listener.
        target.lineApp = Utils.findRequiredViewAsType(source, R.id.lineApp, "field 'lineApp'", CustomViewLine.class);
        target.tvVerificationEmail = Utils.findRequiredViewAsType(source, R.id.tvVerificationEmail, "field 'tvVerificationEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lnVerificationMail, "field 'lnVerificationMail' and method 'onViewClicked'");
        target.lnVerificationMail = Utils.castView(view, R.id.lnVerificationMail, "field 'lnVerificationMail'", LinearLayout.class);
        lnVerificationMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lineEmail = Utils.findRequiredViewAsType(source, R.id.lineEmail, "field 'lineEmail'", CustomViewLine.class);
        target.tvVerificationPhone = Utils.findRequiredViewAsType(source, R.id.tvVerificationPhone, "field 'tvVerificationPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lnVerificationSMS, "field 'lnVerificationSMS' and method 'onViewClicked'");
        target.lnVerificationSMS = Utils.castView(view, R.id.lnVerificationSMS, "field 'lnVerificationSMS'", LinearLayout.class);
        lnVerificationSMSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReturnLogin, "field 'tvReturnLogin' and method 'onViewClicked'");
        target.tvReturnLogin = Utils.castView(view, R.id.tvReturnLogin, "field 'tvReturnLogin'", TextView.class);
        tvReturnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTwoStepVerification target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above rejects any later call.
        this.target = null;

        target.lnVerificationApp = null;
        target.lineApp = null;
        target.tvVerificationEmail = null;
        target.lnVerificationMail = null;
        target.lineEmail = null;
        target.tvVerificationPhone = null;
        target.lnVerificationSMS = null;
        target.tvReturnLogin = null;
        target.tvCancel = null;

        // Removing each listener ends the hold the anonymous listener has on the dialog through
        // its captured target.
        lnVerificationAppView.setOnClickListener(null);
        lnVerificationAppView = null;
        lnVerificationMailView.setOnClickListener(null);
        lnVerificationMailView = null;
        lnVerificationSMSView.setOnClickListener(null);
        lnVerificationSMSView = null;
        tvReturnLoginView.setOnClickListener(null);
        tvReturnLoginView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
