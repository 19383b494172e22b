/*
 * Shows a list of BottomSheetModel entries as rows of a RecyclerView, choosing one of two holders
 * from each model's typeBottom. Both holders inflate the same row layout and bind image, text and
 * a selection background; the text-only holder also hides the image. A tap on a row hands the
 * model at that position to the single ClickItemListener, then redraws every row. The list
 * reference is kept as given, so later changes to it appear only after a notify call.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class AdapterBaseBottomSheet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BottomSheetModel> baseBottomSheets;
    private Context context;
    /**
     * View type values, matched against BottomSheetModel.getTypeBottom(); a model built with the
     * two-argument constructor has typeBottom 0 and so takes the image-and-text row.
     */
    public static final int TYPE_IMAGE_TEXT = 0;
    public static final int TYPE_TEXT = 1;

    public AdapterBaseBottomSheet(List<BottomSheetModel> baseBottomSheets, Context context) {
        this.baseBottomSheets = baseBottomSheets;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return baseBottomSheets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type is the view type, so RecyclerView asks onCreateViewHolder for a
        // holder of that type.
        return baseBottomSheets.get(position).getTypeBottom();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BottomSheetModel bottomSheetModel = baseBottomSheets.get(position);
            int type = bottomSheetModel.getTypeBottom();
            // A type other than 0 or 1 matches no case, and the row is left unbound.
            switch (type) {
                case TYPE_IMAGE_TEXT:
                    ((TypeImageTextViewHolder) holder).bindModel(bottomSheetModel);
                    break;
                case TYPE_TEXT:
                    ((TypeTextViewHolder) holder).bindModel(bottomSheetModel);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            int type = viewType;
            // For an unknown type, or if inflation throws, control falls through to the
            // image-and-text holder below, so a holder is still returned.
            switch (type) {
                case TYPE_IMAGE_TEXT:
                    return new TypeImageTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, parent, false));
                case TYPE_TEXT:
                    return new TypeTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, parent, false));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new TypeImageTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, parent, false));
    }

    public class TypeImageTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivImage)
        public CustomImageView ivImage;
        @BindView(R.id.lnBackground)
        public CustomLinearLayoutView lnBackground;
        @BindView(R.id.tvText)
        public TextView tvText;

        public TypeImageTextViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                lnBackground.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bindModel(BottomSheetModel baseBottomSheet) {
            try {
                ivImage.setImageResource(baseBottomSheet.getImage());
                tvText.setText(MISACommon.getStringData(baseBottomSheet.getText()));
                // Passes a color resource id, colorPrimaryHover for a selected model and white
                // otherwise.
                lnBackground.setBackgroundColorInt(baseBottomSheet.isSelect() ? R.color.colorPrimaryHover : R.color.white);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (clickItemListener != null) {
                    // getAdapterPosition() is the row's current index in the list; a tap on a row
                    // no longer in the adapter gives -1, and the resulting list exception goes to
                    // handleException.
                    clickItemListener.clickItemListener(baseBottomSheets.get(getAdapterPosition()));
                    // Redraws all rows after the listener runs, so any selection change it made on
                    // the models shows up.
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public class TypeTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivImage)
        public CustomImageView ivImage;
        @BindView(R.id.lnBackground)
        public CustomLinearLayoutView lnBackground;
        @BindView(R.id.tvText)
        public TextView tvText;

        public TypeTextViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                lnBackground.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bindModel(BottomSheetModel baseBottomSheet) {
            try {
                ivImage.setImageResource(baseBottomSheet.getImage());
                tvText.setText(MISACommon.getStringData(baseBottomSheet.getText()));
                lnBackground.setBackgroundColorInt(baseBottomSheet.isSelect() ? R.color.colorPrimaryHover : R.color.white);
                // Set on every bind because this holder only ever shows text; holders are reused
                // within their own view type, so the image-and-text rows are not affected.
                ivImage.setVisibility(View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (clickItemListener != null) {
                    clickItemListener.clickItemListener(baseBottomSheets.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Shared by every holder and read at tap time, so it may be set before or after rows are
     * shown; when null, taps do nothing.
     */
    private ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ClickItemListener {
        void clickItemListener(BottomSheetModel bottomSheetModel);
    }
}
