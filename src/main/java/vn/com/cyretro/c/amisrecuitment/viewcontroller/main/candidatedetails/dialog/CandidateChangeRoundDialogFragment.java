/*
 * Bottom sheet that lists a candidate's recruitment rounds and reports the round the user taps.
 * Callers create it with newInstance, then use the chaining setters to supply the rounds, optional
 * periods, the preselected period id and the current round id; initView reads all of these, so
 * they must be set before the view is built. initView marks each round BEFORE, CURRENT or AFTER
 * relative to the current round and shows them either per period with ChangeRoundPeriodAdapter or
 * as one list with ChangeRoundAdapter. A tap goes to selectRound or selectRoundForPeriod, which
 * look up the full round detail, pass it to the callback and dismiss.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseBottomSheetDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.RoundEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters.ChangeRoundAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters.ChangeRoundPeriodAdapter;

public class CandidateChangeRoundDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.rvRounds)
    public RecyclerView rvRounds;
    /**
     * Filled by initView with one entry per recruitment round and handed to whichever adapter is
     * used.
     */
    public ArrayList<RoundEntity> rounds = new ArrayList<>();
    public ArrayList<RecruitmentRoundDetail> recruitmentRounds = null;
    public ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods = null;
    /**
     * When null, no period is preselected and the period adapter receives 0 instead.
     */
    public Integer recruitmentPeriodsId = null;
    /**
     * Round id the candidate is in now; if no round in recruitmentRounds has this id, initView
     * shows nothing.
     */
    public int candidateRoundID = 0;
    public ChangeRoundAdapter adapter;
    public CandidateChangeRoundCallback callback;
    public RecruitmentRoundDetail recruitmentRoundDetail;
    public RecruitmentPeriodsDetail recruitmentPeriodsDetail;


    /**
     * hàm lấy danh sách các vòng tuyển dụng của ứng viên
     */
    public CandidateChangeRoundDialogFragment setRecruitmentRounds(ArrayList<RecruitmentRoundDetail> recruitmentRounds) {
        this.recruitmentRounds = recruitmentRounds;
        return this;
    }

    public CandidateChangeRoundDialogFragment setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods) {
        this.recruitmentPeriods = recruitmentPeriods;
        return this;
    }

    public CandidateChangeRoundDialogFragment setRecruitmentPeriodsId(Integer recruitmentPeriodsId) {
        this.recruitmentPeriodsId = recruitmentPeriodsId;
        return this;
    }


    /**
     * hàm lấy id vòng tuyển dụng hiện tại của ứng viên
     */
    public CandidateChangeRoundDialogFragment setCandidateRoundID(int candidateRoundID) {
        this.candidateRoundID = candidateRoundID;
        return this;
    }

    /**
     * hàm lấy in stant của class
     */
    public static CandidateChangeRoundDialogFragment newInstance(CandidateChangeRoundCallback callback) {
        // The callback is set only here and is called directly when a round is picked, so it must
        // be non-null.
        CandidateChangeRoundDialogFragment fragment = new CandidateChangeRoundDialogFragment();
        fragment.callback = callback;
        return fragment;
    }

    /**
     * chọn vòng tuyển dụng
     */
    private void selectRound(RoundEntity roundEntity) {
        // Finds the full round detail whose id matches the tapped entry; the break keeps the first
        // match, and if none matches nothing is reported and the sheet stays open.
        for (RecruitmentRoundDetail recruitmentRoundDetail : recruitmentRounds) {
            if (recruitmentRoundDetail.getRecruitmentRoundID() == roundEntity.roundID) {
                this.recruitmentRoundDetail = recruitmentRoundDetail;
                // The period passed is the stored one, which only selectRoundForPeriod assigns, so
                // in the single-list mode it stays null.
                this.callback.onChangeRound(recruitmentRoundDetail, this.recruitmentPeriodsDetail);
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    /**
     * chọn vòng tuyển dụng cho từng đợt
     */
    private void selectRoundForPeriod(RoundEntity roundEntity, RecruitmentPeriodsDetail periodsDetail) {
        for (RecruitmentRoundDetail recruitmentRoundDetail : recruitmentRounds) {
            if (recruitmentRoundDetail.getRecruitmentRoundID() == roundEntity.roundID) {
                this.recruitmentRoundDetail = recruitmentRoundDetail;
                this.recruitmentPeriodsDetail = periodsDetail;
                this.callback.onChangeRound(recruitmentRoundDetail, periodsDetail);
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    /**
     * hàm thực hiện khai báo các view
     */
    @Override
    public void initView(View view) {
        // Any exception is handed to handleException, so a failure part way leaves the list partly
        // set up or without an adapter.
        try {
            // nếu không có vòng thì không hiển thị danh sách
            if (this.recruitmentRounds == null || this.recruitmentRounds.isEmpty()) return;
            RecruitmentRoundDetail candRounds = null;
            // No break here, so if several rounds share the current id the last one wins.
            for (RecruitmentRoundDetail rounds : this.recruitmentRounds) {
                if (this.candidateRoundID == rounds.getRecruitmentRoundID()) {
                    candRounds = rounds;
                }
            }
            if (candRounds == null) return;
            this.rvRounds.setLayoutManager(new LinearLayoutManager(getContext()));
            this.rvRounds.setHasFixedSize(true);
            // Each round is classed by sortOrder against the current round: with current sortOrder
            // 2, rounds ordered 1, 2 and 3 become BEFORE, CURRENT (selected) and AFTER.
            for (RecruitmentRoundDetail recruitmentRoundDetail : this.recruitmentRounds) {
                RoundEntity roundEntity = new RoundEntity(recruitmentRoundDetail.getRecruitmentRoundID(), recruitmentRoundDetail.getRecruitmentRoundName());
                if (recruitmentRoundDetail.getSortOrder() > candRounds.getSortOrder()) {
                    roundEntity.state = RoundEntity.RoundState.AFTER;
                    roundEntity.isSelect = false;
                } else if (recruitmentRoundDetail.getSortOrder() == candRounds.getSortOrder()) {
                    roundEntity.isSelect = true;
                    roundEntity.state = RoundEntity.RoundState.CURRENT;
                } else {
                    roundEntity.isSelect = false;
                    roundEntity.state = RoundEntity.RoundState.BEFORE;
                }
                rounds.add(roundEntity);
            }
            // A non-empty period list switches to the per-period adapter; otherwise the rounds are
            // shown as one flat list.
            if (this.recruitmentPeriods != null && !this.recruitmentPeriods.isEmpty()) {
                if (recruitmentPeriodsId != null) {
                    for (RecruitmentPeriodsDetail recruitmentPeriodsDetail : this.recruitmentPeriods) {
                        // This sets isSelect on the caller's own period objects, and only on the
                        // first one with the matching id.
                        if (recruitmentPeriodsDetail.RecruitmentPeriodID == recruitmentPeriodsId) {
                            recruitmentPeriodsDetail.isSelect = true;
                            break;
                        }
                    }
                }
                ChangeRoundPeriodAdapter adapter = new ChangeRoundPeriodAdapter(getContext());
                adapter.setiClickItem((roundEntity, recruitmentPeriodsDetail) -> selectRoundForPeriod(roundEntity, recruitmentPeriodsDetail));
                adapter.setNewData(this.recruitmentPeriods);
                adapter.setRounds(rounds);
                adapter.setPeriodIt(recruitmentPeriodsId != null ? recruitmentPeriodsId : 0);
                this.rvRounds.setAdapter(adapter);
            } else {
                // Only this flat-list adapter is kept in the adapter field; the period adapter
                // above is a local.
                this.adapter = new ChangeRoundAdapter(getContext());
                this.adapter.setData(rounds);
                this.adapter.setClickCustomize(roundEntity -> {
                    selectRound(roundEntity);
                });
                this.rvRounds.setAdapter(adapter);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_candidate_change_round;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the
        // BottomSheetDialog theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismissAllowingStateLoss();
    }

    @Override
    public String getTAG() {
        return null;
    }

    public interface CandidateChangeRoundCallback {
        void onChangeRound(RecruitmentRoundDetail recruitmentRoundDetail, RecruitmentPeriodsDetail periodsDetail);
    }
}
