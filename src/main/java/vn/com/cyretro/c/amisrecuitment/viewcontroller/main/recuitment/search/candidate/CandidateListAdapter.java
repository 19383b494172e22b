/*
 * Shows candidates in a RecyclerView, one row per Candidate, with an avatar, the name, a contact
 * line, the job position and a status marker. When a search term is set through setSearchValue,
 * onBindViewHolder runs each text through getMatcher and replaceWithResult to wrap the first
 * case-insensitive match in a colored HTML font tag, then renders it with Html.fromHtml; otherwise
 * it sets plain text. The adapter holds the caller's list instance, so the owner changes that list
 * and sends the notify calls. Tapping a row hands its Candidate to the CandidateClickListener.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateListAdapter extends RecyclerView.Adapter<CandidateListAdapter.ViewHolder> {

    /**
     * Null or empty means no highlighting. The value is read on every bind, so a new term only
     * shows as rows are rebound.
     */
    public String searchValue;
    /**
     * Same list object the owner passes in; the adapter only reads it.
     */
    public ArrayList<Candidate> listCandidate;
    public CandidateClickListener mCallback;

    public CandidateListAdapter(ArrayList<Candidate> listCandidate, CandidateClickListener listener) {
        this.listCandidate = listCandidate;
        mCallback = listener;
    }

    /**
     * Pattern.quote makes the term literal, so characters like "." or "+" match only themselves.
     * The (?i) flag makes the match case-insensitive, and the first match keeps the item's own
     * case.
     */
    private Matcher getMatcher(String item) {
        // A new Pattern is compiled on each call, which can happen up to four times per bound row.
        Pattern patten = Pattern.compile("(?i)" + Pattern.quote(searchValue));
        return patten.matcher(item);
    }

    /**
     * Each part is HTML-encoded so it is shown as text. Only the first exact-case occurrence is
     * wrapped. For example, "Tran Van A" with "Van" becomes "Tran <font color='#2680EB'>Van</font> A".
     */
    private String replaceWithResult(String item, String substring) {
        // substring comes from a match inside item, so indexOf finds it at or before that match
        // and never returns -1.
        int start = item.indexOf(substring);
        return TextUtils.htmlEncode(item.substring(0, start)) + "<font color='" + "#2680EB" + "'>" + TextUtils.htmlEncode(substring) + "</font>"
                + TextUtils.htmlEncode(item.substring(start + substring.length()));
    }

    @Override
    public int getItemCount() {
        return listCandidate.size();
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateListAdapter.ViewHolder holder, int position) {
        try {
            Candidate candidate = listCandidate.get(position);
            final String name;
            String phoneNumber;
            String email;
            final String jobPositionName;
            // Missing fields become empty strings, so the matchers and String.format below never
            // receive null.
            name = MISACommon.isNullOrEmpty(candidate.getCandidateName()) ? "" : candidate.getCandidateName();
            jobPositionName = MISACommon.isNullOrEmpty(candidate.getJobPositionName()) ? "" : candidate.getJobPositionName();
            phoneNumber = MISACommon.isNullOrEmpty(candidate.getMobile()) ? "" : candidate.getMobile();
            email = MISACommon.isNullOrEmpty(candidate.getEmail()) ? "" : candidate.getEmail();
            holder.imvAvatar.setTextAvatar(name, candidate.getAvatarColor()).setAvatarFromId(candidate.getAvatar()).setImageCheck(0);
            holder.imvAvatar.setImageCheck(0);
            // Status 0 gives the blue background and any other non-null value the green one; a
            // null status hides the marker.
            if (candidate.getStatus() != null) {
                holder.viewStatus.setVisibility(View.VISIBLE);
                holder.viewStatus.setBackgroundResource(candidate.getStatus() == 0 ? R.drawable.bg_blue_tiny_radius : R.drawable.bg_green_tiny_radius);
            } else {
                holder.viewStatus.setVisibility(View.GONE);
            }

            // Every branch sets visibility explicitly because a recycled holder keeps the state of
            // the row it showed before.
            if (searchValue != null && !searchValue.isEmpty()) {
                Matcher match = getMatcher(name);
                // Encoding the text when nothing matches keeps characters like < or & from being
                // read as markup by Html.fromHtml.
                String resultName = TextUtils.htmlEncode(name);
                if (match.find()) {
                    resultName = replaceWithResult(name, match.group());
                }
                // With both contact values empty the contact line is hidden; otherwise phone and
                // email are matched separately, so each can carry its own highlight.
                if (MISACommon.isNullOrEmpty(phoneNumber) && MISACommon.isNullOrEmpty(email)) {
                    holder.tvPhoneNumber.setVisibility(View.GONE);
                } else {
                    Matcher emailMatcher = getMatcher(email);
                    if (emailMatcher.find()) {
                        email = replaceWithResult(email, emailMatcher.group());
                    } else email = TextUtils.htmlEncode(email);

                    Matcher mobileMatcher = getMatcher(phoneNumber);
                    if (mobileMatcher.find()) {
                        phoneNumber = replaceWithResult(phoneNumber, mobileMatcher.group());
                    } else phoneNumber = TextUtils.htmlEncode(phoneNumber);

                    holder.tvPhoneNumber.setVisibility(View.VISIBLE);
                    // Shows only the email when there is no phone, else both joined as "%s - %s";
                    // for example "0901" and "mail" give "0901 - mail".
                    holder.tvPhoneNumber.setText(Html.fromHtml(MISACommon.isNullOrEmpty(phoneNumber) ? email : String.format("%s - %s", phoneNumber, email)));
                }

                Matcher jobPositionMatcher = getMatcher(jobPositionName);
                String resultJob = TextUtils.htmlEncode(jobPositionName);
                if (jobPositionMatcher.find()) {
                    resultJob = replaceWithResult(jobPositionName, jobPositionMatcher.group());
                }

                holder.tvName.setText(Html.fromHtml(resultName));
                holder.tvJobPositionName.setText(Html.fromHtml(resultJob));
                holder.tvJobPositionName.setVisibility(MISACommon.isNullOrEmpty(jobPositionName) ? View.GONE : View.VISIBLE);
            } else {
                holder.tvName.setText(name);
                // Outside search the contact line is always made visible, even with both values
                // empty, which undoes a hide left by an earlier search-mode bind.
                holder.tvPhoneNumber.setVisibility(View.VISIBLE);
                holder.tvPhoneNumber.setText(MISACommon.isNullOrEmpty(phoneNumber) ? email : String.format("%s - %s", phoneNumber, email));
                holder.tvJobPositionName.setText(jobPositionName);
                holder.tvJobPositionName.setVisibility(MISACommon.isNullOrEmpty(jobPositionName) ? View.GONE : View.VISIBLE);
            }
            // The listener is replaced on each bind, so it captures this row's candidate and not
            // the one from the holder's previous use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCandidateClick(candidate);
                }
            });

        } catch (Exception e) {
            // Any failure leaves the row partly filled, possibly with values from its previous
            // use, and is only logged.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CandidateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate_2, parent, false);
        ButterKnife.bind(this, view);
        return new CandidateListAdapter.ViewHolder(view);
    }

    public interface CandidateClickListener {
        void onCandidateClick(Candidate candidate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvAvatar)
        public AvatarView imvAvatar;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvJobPositionName)
        public TextView tvJobPositionName;
        @BindView(R.id.tvPhoneNumber)
        public TextView tvPhoneNumber;
        @BindView(R.id.viewStatus)
        public View viewStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
