/*
 * Shows one row per tenant, highlighting the item whose select flag is set, and reports row taps
 * through OnItemClick. The inherited mData list backs both binding and clicks. After the callback
 * runs, the whole list is redrawn, so the old highlight disappears and the new one appears.
 * Selection state lives on the ListTenantItem objects, not in the adapter.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.c.amisrecuitment.entity.login.ListTenantItem;

public class ChooseCompanyAdapter extends BaseListAdapter<ListTenantItem, ChooseCompanyAdapter.ChooseCompanyViewHolder> {


    /**
     * May be null, in which case a tap only triggers the redraw.
     */
    private OnItemClick onItemClick;

    public ChooseCompanyAdapter(Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ChooseCompanyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false with the parent lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tenant, viewGroup, false);
        return new ChooseCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCompanyViewHolder holder, int position) {
        try {
            ListTenantItem companyItem = mData.get(position);
            holder.binData(companyItem, position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered; this always returns null.
        return null;
    }


    public class ChooseCompanyViewHolder extends BaseViewHolder<ListTenantItem> implements View.OnClickListener {

        @BindView(R.id.tvCompanyName)
        public TextView tvCompanyName;
        @BindView(R.id.ivCheck)
        public ImageView ivCheck;
        @BindView(R.id.lnBackground)
        public CustomLinearLayoutView lnBackground;

        public ChooseCompanyViewHolder(View itemView) {
            super(itemView);
            try {
                itemView.setOnClickListener(this);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void binData(ListTenantItem obj, int position) {
            try {
                tvCompanyName.setText(obj.getTenantName());
                // A selected row gets the hover background, a visible check mark and blue text.
                // Any other row gets white, no check and black text.
                lnBackground.setBackgroundColorInt(obj.isSelect() ? R.color.colorPrimaryHover : R.color.white);
                ivCheck.setVisibility(obj.isSelect() ? View.VISIBLE : View.GONE);
                tvCompanyName.setTextColor(obj.isSelect() ? context.getResources().getColor(R.color.colorPrimaryBlue) : context.getResources().getColor(R.color.black));
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition is -1 when the row has no current position. mData.get then
                // throws, the catch logs it, and neither the callback nor the redraw runs.
                int itemPosition = this.getAdapterPosition();
                ListTenantItem itemCompany = mData.get(itemPosition);
                if (onItemClick != null) {
                    onItemClick.onItemClick(itemCompany, getAdapterPosition());
                }
                // Rebinds every row, because the callback changed flags on rows other than this
                // one.
                notifyDataSetChanged();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(ListTenantItem tenantItem, int index);
    }
}
