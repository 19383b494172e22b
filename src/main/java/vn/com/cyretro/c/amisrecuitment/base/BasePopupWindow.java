/*
 * Base popup window. The constructor runs the subclass hooks in a fixed order. onCreate runs
 * first, before any view exists. The inflated layout then becomes the content, sized to wrap on a
 * transparent background. Finally it is bound with ButterKnife and handed to initView and then
 * onViewCreated.
 */
package vn.com.cyretro.c.amisrecuitment.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Popup built from getLayout(): the view is inflated and bound in the constructor, so setData may
 * be called right after it. A touch outside closes the popup.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    public Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        try {
            // This runs inside the superclass constructor, so the subclass's own field
            // initializers have not run yet, and no view exists.
            onCreate();
            View view = LayoutInflater.from(context).inflate(getLayout(), null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Being focusable lets the popup take key input, and Back dismisses it.
            setFocusable(true);
            setOutsideTouchable(true);
            ButterKnife.bind(this, view);
            initView(view);
            onViewCreated(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public abstract int getLayout();

    public abstract void onCreate();

    public abstract void initView(View view);

    public abstract void onViewCreated(View view);

    @Override
    public abstract void onClick(View v);
}
