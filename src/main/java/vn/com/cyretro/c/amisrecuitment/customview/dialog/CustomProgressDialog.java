/*
 * A progress dialog that swaps ProgressDialog's own content for the progress_dialog layout,
 * showing either a spinner (rlProgress) or a done icon (ivDone) with a text. The five-argument
 * constructor styles the window, shows it, then picks spinner or icon by whether a message was
 * given. Later, setMessage with non-empty text switches to the animated done icon. showDoneStatus
 * uses setMessage, then one second later cancels the dialog and calls the DoneListener. setMessage
 * needs the layout set by that constructor and the mContext it stores.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class CustomProgressDialog extends ProgressDialog {

    /**
     * Called from showDoneStatus after the delayed cancel; may be null, in which case only the
     * cancel happens.
     */
    private DoneListener doneListener;
    private Context mContext;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public DoneListener getDoneListener() {
        return doneListener;
    }

    public void setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public void setMessage(CharSequence message) {

        // A null or empty message is ignored, so the spinner stays visible; the text is never
        // passed to ProgressDialog's own setMessage.
        if (message != null && message.length() > 0) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_done);
            findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
            findViewById(R.id.rlProgress).setVisibility(View.GONE);
            findViewById(R.id.ivDone).startAnimation(anim);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * Hiển thị trạng thái thành công.
     */
    public void showDoneStatus() {
        try {
            this.setMessage("Thành công");
            // The Handler posts to the calling thread's looper; the 1000 ms wait lets the done
            // animation play before the dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the dialog was already closed during the delay, nothing is cancelled
                        // and onDone is not called.
                        if (isShowing()) {
                            // cancel rather than dismiss, so the OnCancelListener given to the
                            // constructor also runs, before onDone.
                            cancel();
                            if (doneListener != null) {
                                doneListener.onDone();
                            }
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }, 1000);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomProgressDialog(Context context,
                                CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        try {
            mContext = context;

            // A transparent window background lets only the layout's own shape show; dimAmount 0.2
            // below keeps the screen behind lightly dimmed.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window features must be requested before any content exists, so this comes ahead of
            // show() and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(cancelable);
            setOnCancelListener(cancelListener);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);
            // show() builds ProgressDialog's default content first; setContentView afterwards
            // replaces it, so findViewById below finds views in progress_dialog.
            show();
            setContentView(R.layout.progress_dialog);
            // Example: null or "" shows the spinner and hides the icon; a text such as "Thành
            // công" hides the spinner and shows the icon with that text.
            if (message == null || message.length() == 0) {
                findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
                findViewById(R.id.ivDone).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
                TextView txt = (TextView) findViewById(R.id.message);
                txt.setText(message);
            }
        } catch (Exception ex) {
            // Any failure is handed to handleException, leaving the dialog shown in whatever state
            // it had reached.
            MISACommon.handleException(ex);
        }
    }

    //----------------------------------------------------------------------------------------------
    // INTERFACE
    //----------------------------------------------------------------------------------------------

    /**
     * Interface xử lý khi hoàn thành.
     */
    public interface DoneListener {
        void onDone();
    }
}
