/*
 * A RecyclerView adapter that displays ObjectPopup entries as text rows inflated from
 * item_popup_normal. onBindViewHolder hands each item to its holder's binData, which sets the
 * option text and, if one is given, a colour. Clicks are handled by the holder itself: it reads
 * the current item from mData and reports the option text and position to the OnClickItem supplied
 * to the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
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

public class ListPopupAdapter extends BaseListAdapter<ObjectPopup, ListPopupAdapter.TabDetailViewHolder>
{
    /**
     * May be null. In that case clicks are read but not reported.
     */
    private OnClickItem onClickItem;

    public ListPopupAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull TabDetailViewHolder holder, int position) {
        try {
            // Any exception during binding is passed to handleException, which leaves the row
            // showing whatever it held before.
            holder.binData(mData.get(position),position);
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_normal,parent,false));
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

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, not only the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(ObjectPopup item, int position) {
            try {
                tvContent.setText(MISACommon.getStringData(item.getOption()));
                // Zero or less leaves the current colour in place. A positive value is a colour
                // resource id that is resolved against context, so getTextColor 0 keeps the
                // layout's colour.
                if (item.getTextColor() > 0) {
                    tvContent.setTextColor(ContextCompat.getColor(context, item.getTextColor()));
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }

        }

        @Override
        public void findViewByID(View view) {
            try {
                // Fills imvIcon, tvContent and lnFilterItem, which binData reads.
                ButterKnife.bind(this,view);
            }catch (Exception e){
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                // If the row is not at an adapter position, getAdapterPosition returns -1, and
                // mData.get throws into the catch block, so no click is reported.
                ObjectPopup item = mData.get(getAdapterPosition());
                if(onClickItem != null) {
                    // Passes the option string, not the ObjectPopup, so callers receive only the
                    // displayed text and the index.
                    onClickItem.onClickItem(item.getOption(),getAdapterPosition());
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
    public interface OnClickItem {
        void onClickItem(String item,int position);
    }
}
