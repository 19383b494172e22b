/*
 * Shows the user menu as RecyclerView rows built from BottomSheetModel items, each row with an
 * icon and a text. The row's position and its image id decide which extra pieces show: the first
 * row shows the current language, the last row shows a separator line, and the gift-box row shows
 * a point label. Each tap is passed to the caller's listener along with the view, the item and its
 * position. Every visibility is set on each bind, so recycled rows do not keep settings from an
 * earlier position.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;

public class UserAdapter extends BaseListAdapter<BottomSheetModel, UserAdapter.UserViewHolder> {

    private IClickItemListener iClickItemListener;

    public UserAdapter(Context context, IClickItemListener iClickItemListener) {
        super(context);
        this.iClickItemListener = iClickItemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        try {
            // Any exception while binding one row goes to MISACommon.handleException rather than
            // crashing the list.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class UserViewHolder extends BaseViewHolder<BottomSheetModel> implements View.OnClickListener {

        @BindView(R.id.tvItem)
        public TextView tvItem;

        @BindView(R.id.tvLanguage)
        public TextView tvLanguage;

        @BindView(R.id.ivIcon)
        public CustomImageView ivIcon;

        @BindView(R.id.ivRight)
        public CustomImageView ivRight;

        @BindView(R.id.line)
        public CustomViewLine line;

        @BindView(R.id.tvItemMisaPoint)
        public TextView tvItemMisaPoint;

        public UserViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(BottomSheetModel data, int pos) {
            try {
                // Only position 0 shows the language label; in a five-item list, row 0 is VISIBLE
                // and rows 1 to 4 are GONE.
                tvLanguage.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                // The language comes from the cache key "CACHE_LANGUAGE" and defaults to "vi";
                // "vi" in any case gives the Vietnamese string, and any other value, such as "en",
                // gives the English one.
                tvLanguage.setText(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi").equalsIgnoreCase("vi")?context.getString(R.string.vietnamese):context.getString(R.string.english));
                itemView.setBackgroundResource(R.drawable.select_item_hover);
                tvItem.setText(data.getText());
                ivIcon.setImageResource(data.getImage());
                // The right-hand icon is hidden on every row.
                ivRight.setVisibility(View.GONE);

                // The line shows only on the last row; in a five-item list, only pos 4 shows it.
                line.setVisibility(pos == mData.size() - 1 ? View.VISIBLE : View.GONE);

                // The point label depends on the item's drawable resource id, not its text, so
                // only the item whose image is ic_giftbox shows it.
                if (data.getImage() == R.drawable.ic_giftbox) {
                    tvItemMisaPoint.setVisibility(View.VISIBLE);
                } else {
                    tvItemMisaPoint.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View itemView) {
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // If the position is -1 during a layout change, get throws and the catch below
                // swallows the tap.
                BottomSheetModel data = mData.get(getAdapterPosition());
                // Unlike the company list, every tap is sent on, including repeated taps on the
                // same row, and the adapter does not refresh itself afterwards.
                if (iClickItemListener != null) {
                    iClickItemListener.onClickItem(v, data, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Receives the tapped view, its item and its adapter position.
     */
    public interface IClickItemListener {
        void onClickItem(View v, BottomSheetModel data, int pos);
    }
}
