/*
 * A RecyclerView adapter for a language list. Each ObjectPopup row shows a flag-style icon chosen
 * from its key, together with its option text and an optional colour. onBindViewHolder passes each
 * item to the holder's binData. The holder's click handler reads the current item from mData and
 * reports its option text and position to the OnClickItem given to the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;

public class ListPopupLanguageAdapter extends BaseListAdapter<ObjectPopup, ListPopupLanguageAdapter.TabDetailViewHolder> {
    /**
     * May be null. In that case taps are read but not forwarded.
     */
    private OnClickItem onClickItem;

    public ListPopupLanguageAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull TabDetailViewHolder holder, int position) {
        try {
            // An exception here is caught, so the row keeps whatever content it held before.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_normal, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    public class TabDetailViewHolder extends BaseViewHolder<ObjectPopup> implements View.OnClickListener {
        @BindView(R.id.imvIcon)
        public AppCompatImageView imvIcon;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.lnFilterItem)
        public LinearLayout lnFilterItem;
        /**
         * The row's original text colours. They are captured once per holder so a recycled row can
         * return to them after a coloured item.
         */
        private ColorStateList defaultTextColors;

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(ObjectPopup item, int position) {
            try {
                // Set on every bind because the shared row layout is also used by adapters that do
                // not show the icon.
                imvIcon.setVisibility(View.VISIBLE);
                // This is a substring test. A key such as "en-US" gets ic_en, and any key without
                // "en" gets ic_vn. A null key throws into the catch block.
                imvIcon.setImageResource(item.getKey().contains("en") ? R.drawable.ic_en : R.drawable.ic_vn);
                tvContent.setText(MISACommon.getStringData(item.getOption()));
                // Values of 0 or less restore the layout's text colour. Positive values are colour
                // resource ids.
                if (defaultTextColors == null) {
                    // Captured before this holder ever applies a custom colour, so it keeps the
                    // layout's colours even after the holder is reused.
                    defaultTextColors = tvContent.getTextColors();
                }
                if (item.getTextColor() > 0) {
                    // For example, a positive getTextColor is treated as a colour resource id, and
                    // ContextCompat resolves it to an actual colour.
                    tvContent.setTextColor(ContextCompat.getColor(context, item.getTextColor()));
                } else {
                    // Without this reset, a row reused after a coloured item would keep that
                    // colour.
                    tvContent.setTextColor(defaultTextColors);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void findViewByID(View view) {
            try {
                // Fills the annotated fields that binData reads.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // If the row has no adapter position, getAdapterPosition returns -1, so mData.get
                // throws and no click is reported.
                ObjectPopup item = mData.get(getAdapterPosition());
                if (onClickItem != null) {
                    // Only the option string and the index reach the listener, not the ObjectPopup
                    // with its key.
                    onClickItem.onClickItem(item.getOption(), getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface OnClickItem {
        void onClickItem(String item, int position);
    }
}
