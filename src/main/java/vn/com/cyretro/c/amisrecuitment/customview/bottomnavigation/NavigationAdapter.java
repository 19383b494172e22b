/*
 * Supplies the tab rows for CustomBottomNavigation from the NavigationObject list held in
 * BaseListAdapter. Each row is sized to a fifth of the parent's width, bound from its item's text,
 * selected flag and count, and given a click handler that passes the item itself to
 * ClickItemListener. Selection is stored on the items: setSelectedTab flips the flags, and the
 * views change only after a later notify.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;

public class NavigationAdapter extends BaseListAdapter<NavigationObject, NavigationAdapter.NavigationViewHolder> {

    private ClickItemListener clickItemListener;

    public NavigationAdapter(Context context, ClickItemListener clickItemListener) {
        super(context);
        this.clickItemListener = clickItemListener;
    }

    /**
     * Clears every flag and then selects the given position, so at most one tab is selected; an
     * out-of-range position throws after the clearing, which handleException absorbs, leaving no
     * tab selected. Nothing is redrawn here, so the caller must notify.
     */
    public void setSelectedTab(int selectedPosition) {
        try {
            for (NavigationObject item : mData) {
                item.setSelect(false);
            }
            mData.get(selectedPosition).setSelect(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        try {
            NavigationObject navigationObject = mData.get(position);
            if (navigationObject != null) {
                holder.bindData(navigationObject);
                // The listener captures the item rather than the position, so the receiver looks
                // up the index itself.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onClickItemListener(navigationObject);
                        }
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_navigation_bottom, parent, false);
        // Integer division: a 1080 px parent gives 216 px per row, and 1083 px also gives 216,
        // leaving 3 px unused.
        int width = (parent.getMeasuredWidth() / 5);
        rowView.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new NavigationViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Inner rather than static so bindData can read the adapter's context for colours.
     */
    public class NavigationViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.image)
        public CustomImageView image;

        @BindView(R.id.tvCount)
        public TextView tvCount;

        @BindView(R.id.tvContent)
        public TextView tvContent;


        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bindData(NavigationObject navigationObject) {
            try {
                tvContent.setText(MISACommon.getStringData(navigationObject.getText()));
                // The selected flag chooses both the icon and the label colour, color_button_blue
                // for the selected tab and text_description otherwise.
                image.setImageResource(navigationObject.isSelect() ? navigationObject.getImageSelect() : navigationObject.getImageUnSelect());
                tvContent.setTextColor(navigationObject.isSelect() ? NavigationAdapter.this.context.getResources().getColor(R.color.color_button_blue) : NavigationAdapter.this.context.getResources().getColor(R.color.text_description));
                tvCount.setText(String.valueOf(navigationObject.getCount()));
                // A count of 0 hides the badge with GONE so it takes no space; any other value,
                // negative ones included, is shown as its number.
                tvCount.setVisibility(navigationObject.getCount() == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface ClickItemListener {
        void onClickItemListener(NavigationObject item);
    }
}
