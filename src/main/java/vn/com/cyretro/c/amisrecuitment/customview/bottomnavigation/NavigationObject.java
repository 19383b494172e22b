/*
 * Holds one bottom-bar tab: its label, an icon resource for each selection state, a badge count
 * and a selected flag. NavigationAdapter reads these to draw the row, and setSelectedTab changes
 * the flag in place on the same instances the bar shows.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation;

public class NavigationObject {

    private String text;
    /**
     * Drawable resource ids; bindData shows imageSelect when isSelect is true and imageUnSelect
     * otherwise.
     */
    private int imageUnSelect;
    private int imageSelect;
    /**
     * Badge number; 0 hides the badge.
     */
    private int count;
    private boolean isSelect;

    public NavigationObject(String text, int imageUnSelect, int imageSelect, int count, boolean isSelect) {
        this.text = text;
        this.imageUnSelect = imageUnSelect;
        this.imageSelect = imageSelect;
        this.count = count;
        this.isSelect = isSelect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImageUnSelect() {
        return imageUnSelect;
    }

    public void setImageUnSelect(int imageUnSelect) {
        this.imageUnSelect = imageUnSelect;
    }

    public int getImageSelect() {
        return imageSelect;
    }

    public void setImageSelect(int imageSelect) {
        this.imageSelect = imageSelect;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
