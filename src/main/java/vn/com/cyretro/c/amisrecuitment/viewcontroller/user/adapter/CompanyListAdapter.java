/*
 * Shows the tenant list as RecyclerView rows, each with a fixed default company image, the tenant
 * name and a switch that mirrors the item's isSelect flag. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the shared mData list through binData. Tapping a tenant that is
 * not selected passes it to the caller's listener and then rebinds every row. The adapter never
 * changes isSelect itself, so after a tap the switches show whatever the listener left in the
 * data.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.entity.login.ListTenantItem;

public class CompanyListAdapter extends BaseListAdapter<ListTenantItem, CompanyListAdapter.CompanyListViewHolder> {
    private OnClickItemListener onClickItemListener;


    public CompanyListAdapter(Context context, OnClickItemListener OnClickItemListener) {
        super(context);
        this.onClickItemListener = OnClickItemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyListViewHolder holder, int position) {
        try {
            // An exception while binding one row goes to MISACommon.handleException, so one bad
            // item does not stop the list from drawing.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CompanyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CompanyListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class CompanyListViewHolder extends BaseViewHolder<ListTenantItem> implements View.OnClickListener {
        @BindView(R.id.ivCompany)
        public CustomImageView ivCompany;

        @BindView(R.id.tvCompanyName)
        public TextView tvCompanyName;

        @BindView(R.id.ivSwitch)
        public SwitchCompat ivSwitch;

        public CompanyListViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and onClick below handles every tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(ListTenantItem data, int pos) {
            try {
                ivCompany.setImageResource(R.drawable.ic_avatar_congty_macdinh);
                tvCompanyName.setText(data.getTenantName());
                ivSwitch.setChecked(data.isSelect());
                // Because the switch is not clickable, touching it does not flip it locally, and
                // its state changes only when the row is bound again.
                ivSwitch.setClickable(false);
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
                // getAdapterPosition can be -1 while the layout is changing; mData.get then
                // throws, and the catch below absorbs the tap.
                ListTenantItem data = mData.get(getAdapterPosition());
                // Tapping the tenant that is already selected does nothing: no callback and no
                // refresh.
                if (!data.isSelect()) {
                    if (onClickItemListener != null) {
                        onClickItemListener.clickItemListener(data, getAdapterPosition());
                    }
                    // A full refresh rebinds every switch, so moving the selection from row 0 to
                    // row 2 redraws both rows from their current isSelect values.
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Receives the tapped tenant and its adapter position.
     */
    public interface OnClickItemListener {
        void clickItemListener(ListTenantItem listTenantItem, int pos);
    }
}
