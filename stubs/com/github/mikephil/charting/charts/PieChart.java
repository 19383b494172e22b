// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A pie (or ring, with a hole) drawn from its PieData: one slice per entry, sized by the entry's
 * value, clockwise from the top. A highlighted slice is pulled out from the centre; the centre
 * text is drawn in the hole. No legend, labels, values or translucent band around the hole are
 * drawn: the app switches them all off.
 */
public class PieChart extends View {
    private final float density;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private CharSequence centerText = "";
    // Radius in percent of the pie's radius.
    private float holeRadius = 50f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * density);
    }

    public void setData(PieData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /**
     * Redraws from the data as it is now (the slice sizes are worked out while drawing).
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the slice at index x of the data set and tells the listener; an index with no
     * slice clears the highlight and reports that nothing is selected.
     */
    public void highlightValue(float x, int dataSetIndex) {
        int index = (int) x;
        if (data == null || dataSetIndex != 0 || index < 0 || index >= data.getDataSet().getEntryCount()) {
            highlight = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(x, dataSetIndex);
            if (listener != null) {
                listener.onValueSelected(data.getDataSet().getEntryForIndex(index), highlight);
            }
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The stand-in has no touch handling, so the pie never turns whatever this says.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /**
     * The translucent band around the hole is not drawn (the app switches it off with 0).
     */
    public void setTransparentCircleRadius(float percent) {
    }

    /**
     * Slice labels are not drawn (the app switches them off).
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float shift = 8f * density;
        float radius = Math.min(width, height) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float sum = set.getYValueSum();
        float holeR = radius * holeRadius / 100f;

        float angle = 270f;
        for (int i = 0; sum > 0 && i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getY()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = 0f;
            float dy = 0f;
            if (highlight != null && (int) highlight.getX() == i) {
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            oval.set(cx + dx - radius, cy + dy - radius, cx + dx + radius, cy + dy + radius);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }

        if (holeRadius > 0f) {
            canvas.drawCircle(cx, cy, holeR, holePaint);
        }

        if (centerText.length() > 0) {
            int textWidth = (int) Math.max(1f, (holeRadius > 0f ? holeR : radius) * 2f * 0.9f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
