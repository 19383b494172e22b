/*
 * Keeps a circle path sized to the view and clips the whole draw pass to it, so the background,
 * the image and the foreground all share one circle centred in the view.
 */
package vn.com.cyretro.c.amisrecuitment.customview.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn inside the largest circle that fits it; the background is clipped too.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // A 200 by 120 view gets radius 60 centred at (100, 60); reset above stops an old circle
        // from widening the clip.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        // Restoring to the saved count keeps the clip from reaching anything the canvas draws
        // later.
        canvas.restoreToCount(save);
    }
}
