// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * The chart's legend (a colour square and label per slice), drawn by PieChart while enabled.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
