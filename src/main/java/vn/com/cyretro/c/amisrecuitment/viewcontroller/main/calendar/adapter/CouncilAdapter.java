/*
 * Lists the staff of a council, one row per ScheduleCouncilItem. onCreateViewHolder inflates
 * item_recuitment_council_layout into a CouncilViewHolder, and onBindViewHolder hands the mData
 * item at that position to binData. binData shows the full name and a circular avatar, tinted with
 * a random color and labelled with a short form of the name.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Random;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.ScheduleCouncilItem;

/**
 * Adapter hiển thị cán bộ trong hội đồng
 */
public class CouncilAdapter extends BaseListAdapter<ScheduleCouncilItem, CouncilAdapter.CouncilViewHolder> {

    public CouncilAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CouncilViewHolder holder, int position) {
        try {
            // Exceptions are caught and passed to MISACommon.handleException rather than escaping
            // the bind call.
            holder.binData(mData.get(position),position);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CouncilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouncilViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recuitment_council_layout,parent,false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class CouncilViewHolder extends BaseViewHolder<ScheduleCouncilItem> {

        @BindView(R.id.ivAvatar)
        public CircleImageView ivAvatar;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvAvatar)
        public TextView tvAvatar;

        public CouncilViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(ScheduleCouncilItem item, int position) {
            try {
                tvName.setText(item.getFullName());

                // A fully opaque color is built with red, green and blue each drawn from 0 to 255.
                // It is chosen again on every bind and is not stored with the item, so the same
                // person's row can show a different color when it is bound again.
                Random rnd = new Random();
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                ivAvatar.setColorFilter(color);
                // The circle's label is ContextCommon.getShortName of the same full name shown in
                // tvName.
                tvAvatar.setText(ContextCommon.getShortName(item.getFullName()));
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                // Unlike CalendarAdapter, a binding failure here is caught and reported, and the
                // view fields are left unset.
                ButterKnife.bind(this,view);
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
