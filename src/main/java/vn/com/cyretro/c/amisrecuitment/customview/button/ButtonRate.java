package vn.com.cyretro.c.amisrecuitment.customview.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The rate / enter-points button of the evaluation rows.
 */
public class ButtonRate extends AppCompatButton {

    public ButtonRate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
