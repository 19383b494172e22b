package vn.com.cyretro.c.amisrecuitment.customview.floatingaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * An action button of a FloatingActionsMenu (or the menu's own button).
 */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
