/*
 * Base dialog fragment. Before inflating getLayout(), it removes the dialog's title bar and makes
 * the window background transparent, so the layout draws its own background. Once the view exists,
 * initView runs. On each onStart, the window is sized to getDialogWidth() pixels wide, with its
 * height following the content. Unlike the bottom sheet base, it binds no views itself.
 */
package vn.com.cyretro.c.amisrecuitment.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Dialog showing getLayout() at getDialogWidth() pixels wide; subclasses bind their views in
 * initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayout();

    public abstract String getTAG();

    public abstract int getDialogWidth();

    public abstract void initView(View view);

    public abstract void onClick(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens here, ahead of the inflate.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                // The window only exists and is about to show by onStart, so the size is applied
                // here rather than earlier.
                getDialog().getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            // If getDialogWidth throws, the error is logged and the dialog keeps its default size.
            MISACommon.handleException(e);
        }
    }

    public void show(FragmentManager manager) {
        show(manager, getTAG());
    }
}
