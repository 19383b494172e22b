package vn.com.cyretro.c.amisrecuitment.base.activity;

import android.os.Bundle;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.Navigator;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

/**
 * Activity with the shared parts that need no presenter: the fragment container, transitions and
 * permission requests of MISAFragmentActivity, plus the loading dialog, toasts and navigator.
 */
public abstract class BaseNormalActivity extends MISAFragmentActivity implements IBaseView {

    /**
     * False on the screens shown before a session exists (splash, intro, login).
     */
    public boolean isDataScreen = true;
    public Navigator mNavigator;
    private CustomProgressDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs the subclass's start-up code.
        mNavigator = new Navigator(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showDiloagLoading() {
        try {
            // The dialog is created once and reused.
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(this);
            }
            if (!mDialog.isShowing())
                mDialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public void showToastError(String msg) {
        // A null or empty message shows no toast.
        if (MISACommon.isNullOrEmpty(msg)) {
            return;
        }
        new MisaToast(this, msg, 0, MisaToast.ToastType.ERROR).show();
    }
}
