/*
 * Shows one row per conversion round, tinting a circle icon with the round's colour and showing
 * its name through the holder. Each row's ratio compares its quantity with the row before, so row
 * order in mData drives every percentage. The first row is fixed at 100%, and the last row hides
 * its next-round arrow.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;

public class ConversionRatePercentAdapter extends BaseListAdapter<ConversionRateEntity, ConversionRatePercentAdapter.RatioCandidateViewHolder> {
    public ConversionRatePercentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RatioCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioCandidateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversion_rate_percent_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatioCandidateViewHolder holder, int position) {
        try {
            ConversionRateEntity conversionRateEntity = mData.get(position);
            holder.binData(conversionRateEntity, position);
            // Hides the next-round arrow on the last row only.
            holder.ivNextRound.setVisibility(mData.size() - 1 == position ? View.GONE : View.VISIBLE);
            // The first row has no earlier round to compare with, so it always shows 100%.
            if (position == 0) {
                holder.tvRatio.setText("100%");
            } else {
                // A previous quantity of 0 or less yields 0 and avoids dividing by zero. The float
                // cast keeps the fraction, for example 10 of 40 gives 25.0.
                float percent = mData.get(position - 1).getQuantity() > 0
                        ? (float) (conversionRateEntity.getQuantity()) / mData.get(position - 1).getQuantity() * 100 : 0;
                if (percent > 0) {
                    // DecimalFormat follows the default locale. Where the decimal separator is a
                    // comma, whole values lose their ",00" (25.0 becomes "25,00", then "25%"),
                    // while 1 of 3 keeps "33,33%". With a dot separator nothing is stripped, so
                    // "25.00%" is shown.
                    NumberFormat df = new DecimalFormat("#0.00");
                    holder.tvRatio.setText((new StringBuilder(df.format(percent).replace(",00", "")).append("%")));
                } else {
                    // Reached when the current quantity is 0 or the previous quantity is not
                    // positive.
                    holder.tvRatio.setText("0%");
                }
            }
        } catch (Exception ex) {
            // Any failure is passed to handleException, so the row may stay partly bound, for
            // example with the title set but a stale ratio.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public static class RatioCandidateViewHolder extends BaseViewHolder<ConversionRateEntity> {

        @BindView(R.id.ivConversion)
        public CircleImageView ivConversion;
        @BindView(R.id.rlTitle)
        public RelativeLayout rlTitle;
        @BindView(R.id.tvRatio)
        public TextView tvRatio;
        @BindView(R.id.ivNextRound)
        public AppCompatImageView ivNextRound;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public RatioCandidateViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View itemView) {
            try {
                // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding
                // class. If it fails, the error is handled here and the fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void binData(ConversionRateEntity obj, int position) {
            try {
                // The entity's colour is parsed by parseColor and applied as a colour filter on
                // the circle image.
                ivConversion.setColorFilter(MISACommon.parseColor(obj.getColor()));
                tvTitle.setText(obj.getRoundTypeName());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
