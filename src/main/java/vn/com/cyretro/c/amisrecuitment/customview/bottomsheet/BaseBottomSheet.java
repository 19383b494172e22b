/*
 * Bottom sheet dialog that shows a list of BottomSheetModel rows through AdapterBaseBottomSheet
 * and forwards a tapped row to its own ClickItemListener. Its view is inflated and rcvData bound
 * in onCreateView; setData then builds the adapter, so it has to run once that view exists. The
 * adapter's taps pass through the private clickItemListener field, which looks up the outer
 * listener at tap time.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        int theme = R.style.BottomSheetDialog;
        // setStyle has to run in onCreate, before the dialog is created, for the BottomSheetDialog
        // theme to apply.
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_bottom_sheet_layout,container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rcvData through the binder created in onCreateView, so the list view is not held
        // after the view is gone.
        unbinder.unbind();
    }


    public void setClickListener(ClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickItemListener {
        void clickBaseBottomSheet(BottomSheetModel baseBottomSheet);
    }

    private ClickItemListener clickListener;

    private AdapterBaseBottomSheet.ClickItemListener clickItemListener = new AdapterBaseBottomSheet.ClickItemListener() {
        @Override
        public void clickItemListener(BottomSheetModel baseBottomSheet) {
            try {
                if (clickListener != null) {
                    clickListener.clickBaseBottomSheet(baseBottomSheet);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Each call builds a new adapter over the given list and replaces the previous one. If rcvData
     * is not yet bound, the null access is caught and passed to handleException.
     */
    public void setData(List<BottomSheetModel> baseBottomSheets) {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            AdapterBaseBottomSheet adapterBaseBottomSheet = new AdapterBaseBottomSheet(baseBottomSheets, getContext());
            rcvData.setAdapter(adapterBaseBottomSheet);
            adapterBaseBottomSheet.setClickItemListener(clickItemListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}
