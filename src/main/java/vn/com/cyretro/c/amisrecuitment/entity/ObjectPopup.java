/*
 * A serializable popup option with display text, a text color int and a key. The three
 * constructors set fewer and fewer fields, and any field left out keeps its Java default, so key
 * is null and textColor is 0.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

public class ObjectPopup implements Serializable {
    private String option;
    private int textColor;
    private String key;
    public ObjectPopup(String option,int textColor, String key) {
        this.option = option;
        this.textColor = textColor;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getOption() {
        return option;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ObjectPopup(String option, int textColor) {
        this.option = option;
        this.textColor = textColor;
    }

    /**
     * Only option is set here, so getKey returns null and getTextColor returns 0.
     */
    public ObjectPopup(String option) {
        this.option = option;
    }
}
