/*
 * Draws the avatar whenever the view holds no drawable: a primary-coloured circle with white bold
 * initials centred on it. Once a drawable is set, normal image drawing takes over. setFullName
 * works out the initials through ContextCommon.getShortName and asks for a redraw. onDraw sizes
 * the circle and the text from the view's current size.
 */
package vn.com.cyretro.c.amisrecuitment.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * The user's avatar. Until an image is set (Glide loads one into it), it shows the initials of
 * the full name on a coloured circle.
 */
public class AvatarWidget extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";

    public AvatarWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setFullName(String fullName) {
        try {
            // A null or empty name leaves a blank circle.
            initials = MISACommon.isNullOrEmpty(fullName) ? "" : ContextCommon.getShortName(fullName).toUpperCase();
            invalidate();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Any drawable at all, even a transparent one, replaces the circle and initials.
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 100 by 60 view gives a centre of (50, 30), a radius of 30, and a text size of
        // 24.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The text size tracks the circle, at 0.8 of its radius.
        textPaint.setTextSize(radius * 0.8f);
        // Centres the text vertically on the circle.
        canvas.drawText(initials, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
