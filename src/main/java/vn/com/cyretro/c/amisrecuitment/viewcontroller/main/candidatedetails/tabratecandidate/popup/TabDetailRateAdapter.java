/*
 * Lists strings in a popup, one row per string, using BaseListAdapter's mData. A tap anywhere on a
 * row passes that row's string and position to the OnClickItem given at construction. Rows show
 * their text through MISACommon.getStringData; the icon and container views are bound but not set
 * here. Errors in binding or clicks go to MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class TabDetailRateAdapter extends BaseListAdapter<String, TabDetailRateAdapter.TabDetailViewHolder> {
    private OnClickItem onClickItem;

    public TabDetailRateAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabDetailViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_popup_normal, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull TabDetailViewHolder holder, int position) {
        try {
            // mData is the list held by BaseListAdapter; position indexes into it directly.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        // No filter is supplied, so any caller of getFilter gets null.
        return null;
    }

    public interface OnClickItem {
        void onClickItem(String data, int pos);
    }

    public class TabDetailViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
        @BindView(R.id.lnFilterItem)
        public LinearLayout lnFilterItem;
        @BindView(R.id.imvIcon)
        public AppCompatImageView imvIcon;
        @BindView(R.id.tvContent)
        public TextView tvContent;

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            // The listener is on the whole row view, so a tap on any part of the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(String data, int position) {
            try {
                tvContent.setText(MISACommon.getStringData(data));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // getAdapterPosition gives the row's current place in the adapter. If the row was
                // removed it returns -1, so get throws and the catch below handles it.
                String data = mData.get(getAdapterPosition());
                // A null onClickItem means the tap is ignored.
                if (onClickItem != null) {
                    onClickItem.onClickItem(data, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
