package vn.com.cyretro.c.amisrecuitment.base;

import android.content.Context;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;

/**
 * Base of the models: holds the context the presenter hands over in setContext.
 */
public class BaseModel {

    public Context context;

    public void showToastError(String msg) {
        try {
            // A null or empty message shows no toast.
            if (MISACommon.isNullOrEmpty(msg)) {
                return;
            }
            new MisaToast(context, msg, 0, MisaToast.ToastType.ERROR).show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
