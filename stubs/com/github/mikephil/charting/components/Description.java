// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * The chart's description text, shown while enabled. No caller sets a text, so there is nothing
 * to draw: only the switch is kept.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
