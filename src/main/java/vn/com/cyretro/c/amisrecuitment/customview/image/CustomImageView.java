package vn.com.cyretro.c.amisrecuitment.customview.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * The app's plain image view. With app:word, the word shows below its image (a button whose art is
 * a placeholder still says what it does); the image moves up to leave the word its line.
 */
public class CustomImageView extends AppCompatImageView {

    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word;

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
        word = typedArray.getString(R.styleable.CustomImageView_word);
        wordPaint.setColor(typedArray.getColor(R.styleable.CustomImageView_wordColor, getResources().getColor(R.color.textGray)));
        typedArray.recycle();
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(getResources().getDimension(R.dimen._10ssp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (word == null || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(0, -wordPaint.getFontSpacing() / 2);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawText(word, getWidth() / 2f, getHeight() - wordPaint.descent(), wordPaint);
    }
}
