/*
 * Lists recruitment periods as expandable rows, and each row nests a ChangeRoundAdapter showing
 * the shared rounds list. The rounds, the highlighted period id and the click listener should be
 * set before the list is bound, since binding reads them. onBindViewHolder sets each round's
 * isSelect for the row's period and builds a fresh inner adapter. That adapter's round clicks
 * reach IClickItem together with the owning period. Tapping a row header flips the period's
 * isSelect and redraws the list, which shows or hides the inner list.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.RoundEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

public class ChangeRoundPeriodAdapter extends BaseListAdapter<RecruitmentPeriodsDetail, ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder> {
    /**
     * Holds the RecruitmentPeriodID whose CURRENT round is highlighted. It stays 0 until
     * setPeriodIt is called.
     */
    private int periodIt;
    /**
     * Every row passes these same RoundEntity objects to its inner adapter. Binding each row
     * rewrites their isSelect flags for that row's period.
     */
    private ArrayList<RoundEntity> rounds = new ArrayList<>();
    private IClickItem iClickItem;

    public ChangeRoundPeriodAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ChangeRoundPeriodViewHolder holder, final int position) {
        try {
            RecruitmentPeriodsDetail period = mData.get(position);
            holder.binData(period, position);
            // For any period except periodIt, no round is selected, so its CURRENT round keeps the
            // grey look. For the matching period, only the CURRENT round is selected and
            // highlighted blue. For example, with periodIt 5, binding period 7 clears every flag.
            if (period.RecruitmentPeriodID != periodIt){
                for (RoundEntity round: rounds
                     ) {
                    round.isSelect = false;
                }
            }else{
                for (RoundEntity round: rounds
                     ) {
                    round.isSelect = (round.state == RoundEntity.RoundState.CURRENT);
                }
            }
            // A new inner adapter is made on each bind so that its click lambda captures this
            // row's period rather than a recycled one.
            ChangeRoundAdapter roundAdapter = new ChangeRoundAdapter(context);
            roundAdapter.setNewData(rounds);
            roundAdapter.setClickCustomize(round -> {
                dispatchClickEvent(period, round);
            });
            holder.rcvData.setAdapter(roundAdapter);
            // The period's isSelect flag is its expanded state. It decides both the inner list's
            // visibility and the arrow icon.
            holder.rcvData.setVisibility(period.isSelect? View.VISIBLE: View.GONE);
            holder.ivExpand.setImageResource(period.isSelect? R.drawable.ic_baseline_keyboard_arrow_up_24 : R.drawable.ic_nav_down);
            holder.rlExpand.setOnClickListener(v -> {
                toggleSelect(period, v);
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void dispatchClickEvent(RecruitmentPeriodsDetail period, RoundEntity round) {
        if (iClickItem != null) {
            iClickItem.onClickEvent(round, period);
        }
    }

    private void toggleSelect(RecruitmentPeriodsDetail period, View v) {
        // Flipping the flag and redrawing every row recomputes visibility and the arrow from the
        // new value. The unused view argument plays no part.
        period.isSelect = !period.isSelect;
        notifyDataSetChanged();
    }

    public void setPeriodIt(int periodIt) {
        this.periodIt = periodIt;
    }

    public void setRounds(ArrayList<RoundEntity> rounds) {
        this.rounds = rounds;
    }

    public void setiClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }

    @NonNull
    @Override
    public ChangeRoundPeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeRoundPeriodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_round_period, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public static class ChangeRoundPeriodViewHolder extends BaseViewHolder<RecruitmentPeriodsDetail> {
        @BindView(R.id.tvPeriodName)
        public AppCompatTextView tvPeriodName;

        @BindView(R.id.rcvData)
        public RecyclerView rcvData;

        @BindView(R.id.rlExpand)
        public RelativeLayout rlExpand;

        @BindView(R.id.ivExpand)
        public AppCompatImageView ivExpand;

        public ChangeRoundPeriodViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(RecruitmentPeriodsDetail period, int position) {
            try {

                tvPeriodName.setText(MISACommon.getStringData(period.PeriodName));
                // A fresh LinearLayoutManager is set on every bind, so a recycled holder never
                // reuses an old one.
                rcvData.setLayoutManager(new LinearLayoutManager(context));
                rcvData.setHasFixedSize(true);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void findViewByID(View parent) {
            try {
                ButterKnife.bind(this, parent);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface IClickItem {
        /**
         * Receives the clicked round together with the period whose row contains it.
         */
        void onClickEvent(RoundEntity round, RecruitmentPeriodsDetail period);
    }
}
