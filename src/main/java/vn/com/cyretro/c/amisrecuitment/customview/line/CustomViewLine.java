package vn.com.cyretro.c.amisrecuitment.customview.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A divider line; its size and colour come from the layout.
 */
public class CustomViewLine extends View {

    public CustomViewLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
