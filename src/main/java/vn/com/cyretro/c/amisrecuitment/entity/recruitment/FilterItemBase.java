/*
 * Selectable filter option holding an integer value, a display name, an icon id and a selected
 * flag, with plain accessors, a no-argument constructor and one that sets all four.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public class FilterItemBase {
    private int mValue;
    private String mName;
    private int iconID;
    /**
     * The explicit false matches the default; the no-argument constructor leaves the option
     * unselected, value and iconID at 0 and name null.
     */
    private boolean isSelected = false ;

    public FilterItemBase() {
    }

    public int getIconID() {
        return iconID;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setValue(int value) {
        this.mValue = value;
    }

    public FilterItemBase(int value, String name, int iconID, boolean selected) {
        this.mValue = value;
        this.mName = name;
        this.iconID = iconID;
        this.isSelected = selected;
    }

}
