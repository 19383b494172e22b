/*
 * Shows recruitment items as rows of a RecyclerView and reports row taps to a callback.
 * onCreateViewHolder inflates one row layout, and its ViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder fills those views from the item at the position: it highlights the
 * current search value in the title and adds up the candidate counts of the item's rounds. The
 * adapter reads the list it was given on every count and bind, so whoever changes that list must
 * then call a notify method.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinalwb.are.android.inner.Html;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruimentAdapter extends RecyclerView.Adapter<RecruimentAdapter.ViewHolder> {

    /**
     * This is the list object passed to the constructor and is read directly by getItemCount and
     * onBindViewHolder, so a null list makes getItemCount throw.
     */
    public ArrayList<RecruitmentItem> list;
    public String searchValue;
    public ItemClickCallback callback;

    public interface ItemClickCallback {
        void onItemClick(RecruitmentItem item);
    }
    public RecruimentAdapter(ArrayList<RecruitmentItem> list, ItemClickCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their old highlight
     * until they are rebound.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            RecruitmentItem item = list.get(position);
            // The listener is set again on every bind because holders are reused for other
            // positions; it captures this item, so a tap reports the item shown at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(item);
                }
            });
            // The item's status picks a drawable id through ContextCommon, and the row's state
            // icon uses that drawable as its background.
            holder.imvState.setBackground(holder.itemView.getContext().getResources().getDrawable(ContextCommon.getImageIDByStatus(item.getStatus())));
            if (searchValue != null && !searchValue.isEmpty()) {
                // Highlight the first case-insensitive match of the search value in the title
                String title = item.getTitle();
                // Pattern.quote makes regex characters in the search text literal. The match
                // keeps the title's own casing: searching "java" in "Senior JAVA dev" matches
                // "JAVA".
                Matcher matcherValue = Pattern.compile("(?i)" + Pattern.quote(searchValue)).matcher(title);
                if (matcherValue.find()) {
                    String strMatcher = matcherValue.group();
                    // Each part of the title is HTML-encoded so it is shown as text, and the
                    // highlight is placed at the match's own position.
                    title = TextUtils.htmlEncode(title.substring(0, matcherValue.start())) + "<font color='#2680EB'>" + TextUtils.htmlEncode(strMatcher) + "</font>" + TextUtils.htmlEncode(title.substring(matcherValue.end()));
                } else {
                    title = TextUtils.htmlEncode(title);
                }
                // The title text is encoded before parsing, so only the highlight is read as
                // markup.
                holder.tvDivisionName.setText(Html.fromHtml(title));
            } else {
                holder.tvDivisionName.setText(item.getTitle());
            }
            // Total candidates across all rounds: rounds with 3, 5 and 0 candidates show 8, and a
            // null or empty round list shows 0.
            int sum = 0;
            ArrayList<RecruitmentRoundDetail> listRound = item.getRecruitmentRounds();
            if (!ContextCommon.isNullOrEmpty(listRound)) {
                for (RecruitmentRoundDetail round : listRound) {
                    sum += round.getCountCandidate();
                }
            }

            holder.tvCandidateTotalAmount.setText(String.valueOf(sum));
            holder.tvCandidateAmountNew.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.recruitment_new_candidate), String.valueOf(0)));
            holder.tvJobPositionName.setText(item.getJobPositionName());
            holder.tvDepartmentName.setText(item.getDepartmentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recruitment, parent, false);
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvState)
        public ImageView imvState;
        @BindView(R.id.tvDivisionName)
        public TextView tvDivisionName;
        @BindView(R.id.tvJobPositionName)
        public TextView tvJobPositionName;
        @BindView(R.id.tvDepartmentName)
        public TextView tvDepartmentName;
        @BindView(R.id.tvCandidateTotalAmount)
        public TextView tvCandidateTotalAmount;
        @BindView(R.id.tvCandidateAmountNew)
        public TextView tvCandidateAmountNew;

        public ViewHolder(@NonNull View view) {
            super(view);
            // ButterKnife.bind finds the generated RecruimentAdapter$ViewHolder_ViewBinding for
            // this class and fills the annotated fields from the row view; the returned Unbinder
            // is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
