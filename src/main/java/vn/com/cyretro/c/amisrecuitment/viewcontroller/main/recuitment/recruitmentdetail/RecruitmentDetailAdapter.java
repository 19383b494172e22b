/*
 * Backs a list of recruitment rounds, each holding candidates, and filters it by search text and
 * candidate status. The full, unfiltered data is kept as a Gson JSON string. Every filter call
 * deserializes that string into fresh objects, trims each round's candidates and hands the result
 * to the base adapter's setNewData, so filtering never alters the snapshot. Rows are bound by
 * RecruitmentDetailViewHolder, which also receives the candidate listener. Row taps toggle expand
 * and view-more flags stored on the displayed item.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruitmentDetailAdapter extends BaseListAdapter<RecruitmentRoundDetail, RecruitmentDetailViewHolder>{
    private IEventCallbackCustomize<Candidate> mCandidateListener;

    public RecruitmentDetailAdapter(Context pContext, IEventCallbackCustomize<Candidate> candidateListener) {
        super(pContext);
        mCandidateListener = candidateListener;
    }

    /**
     * JSON snapshot of the full round list, set through setListRootData and null until then; the
     * fragment also reads it directly when it opens a candidate's detail screen.
     */
    public String listRootData;

    /**
     * Rebuilds the displayed rows from the snapshot and returns match counts. A statusID of 0
     * keeps every status, 2 keeps candidates whose getStatus() is 0, and any other value keeps
     * those whose status is not 0. The query is compared as given against lower-cased fields, so
     * callers must pass it already lower-cased. With an empty query the result is an empty list.
     * Otherwise it is [total matches, matches with non-zero status, matches with status 0],
     * whatever the statusID.
     */
    public List<Integer> filter(String query, int statusID) {
        try {
            // Yields fresh objects on each call, so the setCandidates calls below never touch the
            // snapshot.
            List<RecruitmentRoundDetail> roundList = getRootList();
            // No text filter here: only status decides which candidates stay, and no counts are
            // returned.
            if (MISACommon.isNullOrEmpty(query)) {
                List<RecruitmentRoundDetail> roundDetails = new ArrayList<>();
                if (statusID == 0) {
                    // A statusID of 0 with no query shows the snapshot unchanged.
                    setNewData(roundList);
                    return new ArrayList<>();
                } else {
                    if (statusID == 2) {
                        for (RecruitmentRoundDetail item : roundList) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate it : item.getCandidates()) {
                                if (it.getStatus() == 0){
                                    listCandidate.add(it);
                                }
                            }
                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            // Rounds are kept even when none of their candidates pass, leaving
                            // them with an empty candidate list.
                            roundDetails.add(item);
                        }
                        setNewData(roundDetails);
                        return new ArrayList<>();
                    } else {
                        // Any statusID other than 0 and 2, such as the fragment's starting value
                        // 1, lands here.
                        for (RecruitmentRoundDetail item : roundList) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate it : item.getCandidates()) {
                                if (it.getStatus() != 0){
                                    listCandidate.add(it);
                                }
                            }
                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            roundDetails.add(item);
                        }
                        setNewData(roundDetails);
                        return new ArrayList<>();
                    }
                }
            } else {
                List<Integer> listCount = new ArrayList<>();
                List<RecruitmentRoundDetail> filterList = new ArrayList<>();
                int numberTotal = 0;
                if (statusID == 0) {
                    int numberSelect = 0;
                    for (RecruitmentRoundDetail item : roundList) {
                        List<Candidate> listCandidate = new ArrayList<>();
                        for (Candidate candidate : item.getCandidates()) {
                            // The else-if chain counts a candidate once even when its name, mobile
                            // and email all contain the query, so numberTotal goes up by 1 for
                            // that candidate.
                            if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(query)) {
                                numberTotal++;
                                if (candidate.getStatus() == 0)
                                    numberSelect++;
                                listCandidate.add(candidate);
                            } else if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(query)) {
                                numberTotal++;
                                if (candidate.getStatus() == 0)
                                    numberSelect++;
                                listCandidate.add(candidate);
                            } else if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(query)) {
                                numberTotal++;
                                if (candidate.getStatus() == 0)
                                    numberSelect++;
                                listCandidate.add(candidate);
                            }
                        }
                        item.setCandidates(listCandidate);
                        // setUpItem runs after setCandidates in every branch, so whatever it
                        // computes reflects the filtered candidate list.
                        item.setUpItem();
                        filterList.add(item);
                    }
                    setNewData(filterList);
                    // Order is total, then non-zero status, then status 0. For example, 5 matches
                    // with 2 of status 0 give [5, 3, 2].
                    listCount.add(numberTotal);
                    listCount.add(numberTotal - numberSelect);
                    listCount.add(numberSelect);
                    return listCount;


                } else {
                    if (statusID == 2) {
                        int numberSelect = 0;
                        for (RecruitmentRoundDetail item : roundList) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate candidate : item.getCandidates()) {
                                // numberTotal counts every text match regardless of status, while
                                // only status-0 matches are added to the row and to numberSelect.
                                if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() == 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }
                                } else if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() == 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }
                                } else if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() == 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }
                                }
                            }
                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            filterList.add(item);
                        }
                        setNewData(filterList);
                        // Here numberSelect is the status-0 count, so subtracting it keeps the
                        // same order as the statusID 0 branch.
                        listCount.add(numberTotal);
                        listCount.add(numberTotal - numberSelect);
                        listCount.add(numberSelect);
                        return listCount;


                    } else {
                        int numberSelect = 0;
                        for (RecruitmentRoundDetail item : roundList) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate candidate : item.getCandidates()) {
                                // In this branch numberSelect counts matches whose status is not
                                // 0, which are the only ones kept.
                                if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() != 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }


                                } else if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() != 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }
                                } else if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(query)) {
                                    numberTotal++;
                                    if (candidate.getStatus() != 0) {
                                        numberSelect++;
                                        listCandidate.add(candidate);
                                    }
                                }
                            }
                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            filterList.add(item);
                        }
                        setNewData(filterList);
                        // numberSelect goes second and the remainder third, so the order again
                        // matches the other branches. For example, 5 matches with 3 of non-zero
                        // status give [5, 3, 2].
                        listCount.add(numberTotal);
                        listCount.add(numberSelect);
                        listCount.add(numberTotal - numberSelect);
                        return listCount;

                    }
                }

            }
        } catch (Exception ex) {
            // Any failure, such as a null snapshot or a round whose candidate list is null, is
            // logged and yields an empty count list.
            MISACommon.handleException(ex);
            return new ArrayList<>();
        }
    }

    /**
     * Deserializes listRootData with Gson on each call; when the string is null, fromJson returns
     * null.
     */
    public List<RecruitmentRoundDetail> getRootList(){
        Type type = new TypeToken<ArrayList<RecruitmentRoundDetail>>(){}.getType();
        return new Gson().fromJson(listRootData, type);
    }

    public void setListRootData(String listRootData) {
        this.listRootData = listRootData;
    }

    @Override
    public void setNewData(List<RecruitmentRoundDetail> newData) {
        super.setNewData(newData);
    }


    @Override
    public void onBindViewHolder(@NonNull RecruitmentDetailViewHolder holder, int position) {
        try {
            // mData holds the rows last passed to setNewData, which are the filtered copies.
            RecruitmentRoundDetail recruitmentRoundDetail = mData.get(position);
            holder.bindData(recruitmentRoundDetail, position);
            // Listeners are reassigned on every bind so a recycled holder acts on its current
            // item. The toggled flags live on the displayed copies, so the next filter, which
            // rebuilds rows from the unchanged snapshot, does not carry them over.
            holder.tvViewMore.setOnClickListener(v -> {
                recruitmentRoundDetail.setViewMore(!recruitmentRoundDetail.getViewMore());
                holder.setUpViewMore();
            });
            holder.lnSection.setOnClickListener(v -> {
                recruitmentRoundDetail.setExpanded(!recruitmentRoundDetail.getExpanded());
                holder.setUpExpand();

            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RecruitmentDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_section_recruitment_detail, parent, false);
        // Each holder gets the candidate listener so that taps on candidates inside a round reach
        // the fragment.
        RecruitmentDetailViewHolder holder = new RecruitmentDetailViewHolder(view, mCandidateListener);
        return holder;
    }
}
