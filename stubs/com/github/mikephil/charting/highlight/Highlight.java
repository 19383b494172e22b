// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.highlight;

/**
 * A selected value: its x (for a pie, the slice index) and its data set.
 */
public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
