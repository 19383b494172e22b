package vn.com.cyretro.c.amisrecuitment.customview.floatingaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * A column of action buttons (the children from the layout) above the menu's own button. Closed,
 * the action buttons are INVISIBLE; opening shows them, closing makes them INVISIBLE again. A
 * child set GONE stays hidden either way. The menu button (its word from app:word) toggles the
 * menu unless a menu button click listener is set, which then gets the click instead; a menu with
 * action buttons shows its own button only while open.
 */
public class FloatingActionsMenu extends LinearLayout {

    private static final long OPEN_DURATION = 150;

    private FloatingActionButton menuButton;
    private boolean opened = false;
    private OnMenuToggleListener onMenuToggleListener;
    private OnMenuOpenedListener onMenuOpenedListener;
    private View.OnClickListener onMenuButtonClickListener;

    public FloatingActionsMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionsMenu);
        menuButton.setText(typedArray.getString(R.styleable.FloatingActionsMenu_word));
        typedArray.recycle();
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (onMenuButtonClickListener != null) {
                        onMenuButtonClickListener.onClick(v);
                    } else if (opened) {
                        close(true);
                    } else {
                        open(true);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button goes below the action buttons; the menu starts closed.
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showMenuButton();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton && child.getVisibility() == VISIBLE) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Shows the action buttons that are INVISIBLE; with animate they fade in.
     */
    public void open(boolean animate) {
        if (opened) {
            return;
        }
        opened = true;
        showMenuButton();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton && child.getVisibility() == INVISIBLE) {
                child.setVisibility(VISIBLE);
                if (animate) {
                    child.setAlpha(0f);
                    child.animate().alpha(1f).setDuration(OPEN_DURATION);
                }
            }
        }
        notifyListeners();
    }

    /**
     * Hides the shown action buttons at once (INVISIBLE).
     */
    public void close(boolean animate) {
        if (!opened) {
            return;
        }
        opened = false;
        showMenuButton();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton && child.getVisibility() == VISIBLE) {
                child.animate().cancel();
                child.setAlpha(1f);
                child.setVisibility(INVISIBLE);
            }
        }
        notifyListeners();
    }

    private void showMenuButton() {
        menuButton.setVisibility(opened || getChildCount() == 1 ? VISIBLE : INVISIBLE);
    }

    private void notifyListeners() {
        if (onMenuToggleListener != null) {
            onMenuToggleListener.onMenuToggle(opened);
        }
        if (onMenuOpenedListener != null) {
            onMenuOpenedListener.onMenuOpened(opened);
        }
    }

    public void setImageButtonResource(@DrawableRes int resId) {
        menuButton.setIconResource(resId);
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.onMenuToggleListener = listener;
    }

    public void setOnMenuOpenedListener(OnMenuOpenedListener listener) {
        this.onMenuOpenedListener = listener;
    }

    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        this.onMenuButtonClickListener = listener;
    }

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    public interface OnMenuOpenedListener {
        void onMenuOpened(boolean isOpen);
    }
}
