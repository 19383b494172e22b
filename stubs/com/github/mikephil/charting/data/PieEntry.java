// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.data;

/**
 * One slice: its value (the slice size), its label (not drawn) and the caller's data.
 */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
