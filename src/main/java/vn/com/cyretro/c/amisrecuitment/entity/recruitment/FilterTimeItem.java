/*
 * Filter option tied to an ETimeFilter, whose codeInt becomes the inherited value, so getValue
 * returns the enum's code.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;

public class FilterTimeItem extends FilterItemBase {
    private ETimeFilter mETimeFilter;

    /**
     * A null timeFilter throws NullPointerException when codeInt is read.
     */
    public FilterTimeItem(ETimeFilter timeFilter, String name, boolean selected) {
        this.mETimeFilter = timeFilter;
        this.setValue(timeFilter.codeInt);
        this.setName(name);
        this.setSelected(selected);
    }

    public ETimeFilter getETimeFilter() {
        return mETimeFilter;
    }

    /**
     * Does not update the inherited value, which keeps the code set at construction.
     */
    public void setETimeFilter(ETimeFilter mETimeFilter) {
        this.mETimeFilter = mETimeFilter;
    }
}
