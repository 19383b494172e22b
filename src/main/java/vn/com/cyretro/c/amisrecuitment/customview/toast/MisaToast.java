/*
 * Builds a Toast whose view is inflated from custom_toast and shows the given text near the top of
 * the screen for the given duration. Both constructors go through initView; the shorter one passes
 * ToastType.NORMAL. Any exception while building the view goes to MISACommon.handleException
 * instead of escaping the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.customview.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class MisaToast extends Toast {
    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    public enum ToastType{
        SUCCESS,
        ERROR,
        WARN,
        NORMAL
    }

    public MisaToast(Context context, String text, int duration) {
        super(context);
        initView(context, duration, text, ToastType.NORMAL);
    }
    public MisaToast(Context context, String text, int duration, ToastType type) {
        super(context);
        initView(context, duration, text, type);
    }

    private void initView(Context context, int duration, String text, ToastType type) {
        try {
            // Inflated with no parent because a toast view has none, which is why the lint warning
            // is suppressed.
            @SuppressLint("InflateParams") View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            setView(toastView);
            ButterKnife.bind(this, toastView);

            ContextCompat.getDrawable(context, R.drawable.style_border_toast);

            tvMessage.setText(text);
            // Pixel size of the _5sdp dimension, used as the offset down from the top edge.
            int roundPx = context.getResources().getDimensionPixelOffset(R.dimen._5sdp);
            // Thiết lập thời gian xuất hiện của toast
            this.setDuration(duration);
            this.setGravity(Gravity.TOP, 0, roundPx);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
