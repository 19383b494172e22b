/*
 * Lists conversion-rate entries as rows with a colored icon, a quantity, a round name and a
 * horizontal bar whose width is the quantity's share of max. Binding sets the text and colors at
 * once, then half a second later resizes progressDone from the width it was laid out with. setMax
 * stores the scale and redraws every row. While max is zero or below, each bar fills its full
 * width.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;

public class ConversionRateAdapter extends BaseListAdapter<ConversionRateEntity, ConversionRateAdapter.RatioCandidateViewHolder> {
    private int max = 0;

    public ConversionRateAdapter(Context context) {
        super(context);
    }

    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RatioCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversion_rate_layout, parent, false);
        return new RatioCandidateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatioCandidateViewHolder holder, int position) {
        try {
            ConversionRateEntity item = mData.get(position);
            // Holders are kept out of reuse so that the delayed resize below cannot land on a
            // holder that was rebound to another row in the meantime.
            holder.setIsRecyclable(false);
            holder.binData(item, position);
            // The layout params object is read once, changed inside the runnable, and then set
            // back so that the new width takes effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.progressDone.getLayoutParams();
            // The delay gives progressDone time to be laid out, since its width reads as 0 before
            // layout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int maxWidth = holder.progressDone.getWidth();
                    // Quantity is multiplied before the integer division. For example, quantity
                    // 30, a bar width of 600 and max 120 give 30 * 600 / 120 = 150 pixels.
                    if (max > 0) params.width = item.getQuantity() * maxWidth / max;
                    else params.width = maxWidth;
                    holder.progressDone.setLayoutParams(params);
                }
            }, MISACommon.TIME_DELAY_500);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static class RatioCandidateViewHolder extends BaseViewHolder<ConversionRateEntity> {
        @BindView(R.id.ivConversion)
        public CircleImageView ivConversion;
        @BindView(R.id.rlTitle)
        public RelativeLayout rlTitle;
        @BindView(R.id.tvRatio)
        public TextView tvRatio;
        @BindView(R.id.progressDone)
        public RelativeLayout progressDone;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public RatioCandidateViewHolder(View itemView) {
            super(itemView);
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
        public void binData(ConversionRateEntity model, int position) {
            try {
                // The entity's color string, parsed by MISACommon.parseColor, both tints the icon
                // and fills the bar, so each row uses one color for both.
                ivConversion.setColorFilter(MISACommon.parseColor(model.getColor()));
                tvRatio.setText(String.valueOf(model.getQuantity()));
                tvTitle.setText(model.getRoundTypeName());
                progressDone.setBackgroundColor(MISACommon.parseColor(model.getColor()));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
