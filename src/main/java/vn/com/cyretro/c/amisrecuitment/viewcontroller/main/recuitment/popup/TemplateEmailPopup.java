/*
 * Drop-down list of email templates anchored to a given view and centred horizontally under it.
 * TemplateEmailAdapter renders the templates and reports a tap through doClickSwitchScreen. That
 * method closes the popup and passes the chosen template and the adapter's list to the
 * ISwitchScreen listener. Setup errors in the constructor go to handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.TemplateEmailAdapter;

public class TemplateEmailPopup extends ListPopupWindow implements TemplateEmailAdapter.IClickScreen {
    public Context context;
    public LayoutInflater inflater;
    private ISwitchScreen iSwitchScreen;
    private TemplateEmailAdapter adapter;

    public TemplateEmailPopup(final Context context, List<TemplateEmail> data, View view, int widthPopup) {
        super(context);
        this.context = context;
        try {
            adapter = new TemplateEmailAdapter(data, context, this);
            setAnimationStyle(R.style.animationPopup);
            Drawable colorDrawable = new AnimationDrawable();
            setBackgroundDrawable(colorDrawable);
            setAdapter(adapter);
            setAnchorView(view);
            setHeight(ListView.LayoutParams.WRAP_CONTENT);
            setWidth(widthPopup);
            setModal(true);
            setDropDownGravity(Gravity.CENTER_HORIZONTAL);
            // getWidth() returns widthPopup, set just above. For example, width 600 and an anchor
            // measured at 400 give -(200/2) = -100, which shifts the list left by half the size
            // difference. The anchor must already be measured; a width of 0 gives an offset of
            // minus half the popup width.
            setHorizontalOffset(-Math.abs((getWidth() - view.getMeasuredWidth()) / 2));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void doClickSwitchScreen(TemplateEmail homeMenu) {
        // A null template is ignored and the popup stays open. Otherwise the popup closes before
        // the listener is told.
        if (homeMenu != null) {
            dismiss();
            if (iSwitchScreen != null) {
                iSwitchScreen.swtichScreen(homeMenu, adapter.getLstHomeMenu());
            }
        }
    }

    public void setiSwitchScreen(ISwitchScreen iSwitchScreen) {
        this.iSwitchScreen = iSwitchScreen;
    }

    public interface ISwitchScreen {
        void swtichScreen(TemplateEmail templateEmail, List<TemplateEmail> listEmailTemplate);
    }
}
