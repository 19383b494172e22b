// Stand-in for the helpers of the points module (vn.com.cyretro.misapoint), a separate module not served
// by any registry here.
package vn.com.cyretro.misapoint.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class MISACommon {

    public static boolean isNullOrEmpty(String data) {
        return data == null || data.isEmpty();
    }

    public static void handleException(Exception ex) {
        Log.e("MISAPoint", String.valueOf(ex.getMessage()), ex);
    }

    /**
     * Hides the soft keyboard of the activity's focused view (context must be an Activity).
     */
    public static void hideKeyBoard(Context context) {
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                hideSoftKeyboard(focused, context);
            }
        }
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
