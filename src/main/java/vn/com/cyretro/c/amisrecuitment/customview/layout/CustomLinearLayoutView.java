package vn.com.cyretro.c.amisrecuitment.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A LinearLayout whose background colour can be set from a colour resource.
 */
public class CustomLinearLayoutView extends LinearLayout {

    public CustomLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colorRes a colour resource id such as R.color.white
     */
    public void setBackgroundColorInt(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
