/*
 * Integer codes that identify the actions of a bottom sheet; each constant has a distinct value
 * from 0 to 5.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

public class EnumTypeBottomSheet {

    /**
     * loại chức năng lightBottomSheet
     */
    public static final int LANGUAGE = 0;
    public static final int RATE_APP = 1;
    public static final int FEED_BACK = 2;
    public static final int MISA_POINT = 3;
    public static final int PRODUCT_INFORMATION = 4;
    public static final int LOG_OUT = 5;

}
