// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.data;

/**
 * The data a PieChart draws: a single data set.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
