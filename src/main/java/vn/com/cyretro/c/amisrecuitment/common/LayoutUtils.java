/*
 * Sets a LinearLayout background to a color resource read through the application instance. Any
 * exception, such as an unknown resource id, goes to MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.widget.LinearLayout;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;

public class LayoutUtils {
    public static void setBackgroundColorLinear(LinearLayout linearLayout, int resId) {
        try {
            linearLayout.setBackgroundColor(AmisApplication.getInstance().getResources().getColor(resId));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
