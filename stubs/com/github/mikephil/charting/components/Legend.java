// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * The chart's legend, shown while enabled. The app switches it off and PieChart draws none: only
 * the switch is kept.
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
