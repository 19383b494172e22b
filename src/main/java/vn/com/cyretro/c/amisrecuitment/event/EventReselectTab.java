/*
 * Wraps one ETabSelect value, which can be replaced after construction, so a receiver can read
 * which tab was selected again. The value is null if null was passed.
 */
package vn.com.cyretro.c.amisrecuitment.event;

import vn.com.cyretro.c.amisrecuitment.enums.ETabSelect;

public class EventReselectTab {

    private ETabSelect typeTab;

    public EventReselectTab(ETabSelect typeTab) {
        this.typeTab = typeTab;
    }

    public ETabSelect getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(ETabSelect typeTab) {
        this.typeTab = typeTab;
    }
}
