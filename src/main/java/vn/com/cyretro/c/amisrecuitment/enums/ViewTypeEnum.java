/*
 * Two view kinds, LOADING 0 and CONTENT 1, whose final code equals the ordinal, readable directly
 * or via getCode.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public enum ViewTypeEnum {
    LOADING(0),
    CONTENT(1);


    public final int code;

    ViewTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
