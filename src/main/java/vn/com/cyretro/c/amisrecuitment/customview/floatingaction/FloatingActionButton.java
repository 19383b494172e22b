package vn.com.cyretro.c.amisrecuitment.customview.floatingaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * An action button of a FloatingActionsMenu (or the menu's own button): its icon, in the icon's own
 * colours, and its word.
 */
public class FloatingActionButton extends ExtendedFloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
        setIconTint(null);
    }

    public FloatingActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIconTint(null);
    }
}
