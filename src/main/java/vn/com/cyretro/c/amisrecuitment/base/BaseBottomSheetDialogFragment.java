/*
 * Base bottom sheet. onCreateView inflates getLayout() without attaching it to the container.
 * onViewCreated binds the subclass's ButterKnife fields and then calls initView, and onDestroyView
 * releases those bindings. show(manager) uses getTAG() as the fragment tag.
 */
package vn.com.cyretro.c.amisrecuitment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet showing getLayout(); its views are bound before initView runs.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public Unbinder unbinder;

    public abstract int getLayout();

    public abstract String getTAG();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so initView can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This depends on onViewCreated having run, since that is where unbinder is set.
        unbinder.unbind();
    }

    public void show(FragmentManager manager) {
        show(manager, getTAG());
    }
}
