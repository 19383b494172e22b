/*
 * Lists RoundEntity rows, each drawing its icon, background and name color from the round's state
 * and isSelect flag. onBindViewHolder renders a row through the holder's binData and wires its
 * click. A click marks the whole list, makes the clicked round CURRENT, redraws every row and
 * hands that round to mClickCustomize. Rows are inflated from item_candidate_change_round, and
 * findViewByID binds their views through ButterKnife.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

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
import vn.com.cyretro.c.amisrecuitment.entity.candidate.RoundEntity;

public class ChangeRoundAdapter extends BaseListAdapter<RoundEntity, ChangeRoundAdapter.ViewHolder> {

    public ChangeRoundAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            RoundEntity round = mData.get(position);
            holder.binData(round, position);
            holder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every round is reset to AFTER with isSelect true before the clicked one
                    // becomes CURRENT. After the redraw, the clicked row alone shows the CURRENT
                    // icon with the blue background and text, and all other rows show the AFTER
                    // icon.
                    for (RoundEntity roundEntity: mData
                         ) {
                        roundEntity.state = RoundEntity.RoundState.AFTER;
                        roundEntity.isSelect = true;
                    }
                    round.state = RoundEntity.RoundState.CURRENT;
                    // The whole list is redrawn, not just the clicked row, because the loop above
                    // changed the state of every entry.
                    notifyDataSetChanged();
                    // The listener is optional, so a click with no listener set still updates the
                    // selection without a callback.
                    if (mClickCustomize != null){
                        mClickCustomize.eventCallback(round);
                    }

                }
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_change_round, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<RoundEntity> {
        @BindView(R.id.ivImage)
        public AppCompatImageView ivImage;

        @BindView(R.id.tvRoundName)
        public TextView tvRoundName;

        @BindView(R.id.lnItem)
        public LinearLayout lnItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(RoundEntity roundEntity, int position) {
            try {
                // Defaults are reset on every bind because RecyclerView reuses holders. Without
                // this, a row that was once drawn as selected CURRENT would keep its blue look
                // after being rebound as BEFORE or AFTER.
                lnItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                tvRoundName.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
                // A null state makes this switch throw NullPointerException, which the catch below
                // hands to handleException, so the row name is never set.
                switch (roundEntity.state) {
                    case BEFORE:
                        // For BEFORE, a selected round gets ic_chuyenvong_truoc, and an unselected
                        // one gets the same icon as AFTER.
                        ivImage.setImageResource(roundEntity.isSelect ? R.drawable.ic_chuyenvong_truoc : R.drawable.ic_chuyenvong_sau);
                        break;
                    case CURRENT:
                        ivImage.setImageResource(R.drawable.ic_chuyenvong_hientai);
                        // Only the CURRENT case may replace the default background and text color.
                        lnItem.setBackgroundResource(roundEntity.isSelect? R.drawable.bg_blue_light_selector : R.drawable.bg_null_gray_selector);
                        tvRoundName.setTextColor(ContextCompat.getColor(context, roundEntity.isSelect? R.color.colorPrimaryBlue : R.color.textBlack));
                        break;
                    case AFTER:
                        ivImage.setImageResource(R.drawable.ic_chuyenvong_sau);
                        break;
                }
                tvRoundName.setText(roundEntity.roundName);
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View parent) {
            ButterKnife.bind(this, parent);
        }
    }
}
