/*
 * Adds nothing to RelativeLayout; its two-argument constructor is the one layout inflation calls,
 * and it passes the XML attributes straight through.
 */
package vn.com.cyretro.c.amisrecuitment.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * The app's plain RelativeLayout.
 */
public class CustomRelativeLayoutView extends RelativeLayout {

    public CustomRelativeLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
