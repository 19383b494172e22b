/*
 * Drives a candidate detail screen by calling the model for each request and reporting each result
 * back to the view. Every request except getRecruitmentBoard first checks the network and does
 * nothing when offline. Requests pass the shared CompositeDisposable and a callback to the model.
 * Calls that read candidateDetail.Candidate need it set before they run. getCandidateDetail
 * replaces that entity with the server copy and sets isLoadSuccess, and only after that do
 * updateRound and removeCandidateSuccess patch ListRecruitmentDetails in place and post it on
 * EventBus. Round fetches replace recruitmentDetails wholesale and sort it ascending by SortOrder.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailPresenter extends BasePresenter<ICandidateDetailView, CandidateDetailModel> {

    public CandidateDetailPresenter(ICandidateDetailView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * Starts as an empty entity. Candidate must be set before calling any method that reads
     * getCandidateID(); otherwise the resulting exception is caught and passed to
     * MISACommon.handleException.
     */
    public CandidateDetailEntity candidateDetail = new CandidateDetailEntity();
    /**
     * Replaced, never merged, by getCandidateRecruitment or getRecruitmentDetail, so it holds
     * whichever response arrived last.
     */
    public ArrayList<RecruitmentRoundDetail> recruitmentDetails = new ArrayList<>();
    /**
     * Filled only by getRecruitmentDetail and, unlike the rounds, left in server order.
     */
    public ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods = new ArrayList<>();
    /**
     * Set true only by a successful getCandidateDetail. It stops removeCandidateSuccess and
     * updateRound from editing and broadcasting the empty placeholder entity.
     */
    public boolean isLoadSuccess = false;

    public void deleteCandidate() {
        try {
            // When this returns false, no dialog is shown and no request is sent.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                CandidateDeleteRequest entity = new CandidateDeleteRequest();
                // The request carries exactly one candidate, the one currently shown.
                entity.ListObject.add(candidateDetail.Candidate);
                model.deleteCandidate(compositeDisposable, entity, new ICallbackResponse<List<Boolean>>() {
                    @Override
                    public void iCallbackResponse(List<Boolean> result) {
                        // The returned list is not inspected, so any successful response counts as
                        // deleted.
                        view.deleteCandidateSuccess();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.deleteCandidateFail();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            view.hideDialogLoading();
        }
    }

    /**
     * Passing false refreshes without showing the dialog, though both callbacks still call
     * hideDialogLoading.
     */
    public void getCandidateDetail(boolean isLoading) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                if (isLoading) {
                    view.showDiloagLoading();
                }
                model.getCandidateDetail(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<CandidateDetailEntity>() {
                    @Override
                    public void iCallbackResponse(CandidateDetailEntity entity) {
                        // Replaces the whole entity, so later calls use the Candidate and
                        // ListRecruitmentDetails from the server.
                        candidateDetail = entity;
                        view.getDetailSuccess(candidateDetail.Candidate);
                        // Other subscribers get the fresh entity before isLoadSuccess is set on
                        // the next line.
                        EventBus.getDefault().post(new CandidateLoadingEvent(entity));
                        isLoadSuccess = true;
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("candidate_debug", "fail2");
                        view.getDetailFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getCandidateRating() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getCandidateRating(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<EvaluationResponse>() {
                    @Override
                    public void iCallbackResponse(EvaluationResponse entity) {
                        // Only EvaluationInfo is passed on; the rest of the response is dropped.
                        view.getRatingSuccess(entity.EvaluationInfo);
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("candidate_debug", "fail3");
                        // Reuses the detail failure callback, so the view cannot tell which
                        // request failed.
                        view.getDetailFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes the ID as an argument rather than reading it from candidateDetail, so it can run
     * before the candidate is loaded.
     */
    public void getCandidateRecruitment(int candidateID) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getCandidateRecruitment(compositeDisposable, candidateID, new ICallbackResponse<List<RecruitmentRoundDetail>>() {
                    @Override
                    public void iCallbackResponse(List<RecruitmentRoundDetail> result) {
                        // A null result leaves the previous list in place and gives the view no
                        // callback.
                        if (result != null) {
                            // Copying the result means the sort below does not reorder the model's
                            // list.
                            recruitmentDetails = new ArrayList<>(result);
                            // Sorts ascending by SortOrder, so rounds with orders 3, 1, 2 become
                            // 1, 2, 3. Collections.sort is stable, so rounds with equal SortOrder
                            // keep their server order.
                            Collections.sort(recruitmentDetails, new Comparator<RecruitmentRoundDetail>() {
                                @Override
                                public int compare(RecruitmentRoundDetail aEntity, RecruitmentRoundDetail bEntity) {
                                    return Integer.compare(aEntity.getSortOrder(), bEntity.getSortOrder());
                                }
                            });
                            view.getRoundSuccess();
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("candidate_debug", "fail4");
                        view.getDetailFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Never shows the dialog itself, but hides it on every path, including a loading dialog left
     * open by an earlier call.
     */
    public void getCandidateSummary() {
        try{
            if (ContextCommon.checkNetworkWithToast(context)){
                model.getCandidateSummary(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<CandidateSummaryResponse>() {
                    @Override
                    public void iCallbackResponse(CandidateSummaryResponse result) {
                        view.hideDialogLoading();
                        view.getSummarySuccess(result);
                    }

                    @Override
                    public void iCallbackFail() {
                        // Failure only hides the dialog; the view gets no failure callback.
                        view.hideDialogLoading();

                    }
                });
            }
        }
        catch (Exception e){
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs without a network check, and failures are ignored.
     */
    public void getRecruitmentBoard(int recruitmentID) {
        try {
            model.getRecruitmentBoard(compositeDisposable, recruitmentID, new ICallbackResponse<List<CommentMentionEntity>>() {
                @Override
                public void iCallbackResponse(List<CommentMentionEntity> result) {
                    // An empty list is treated like null, so the view is only called when there is
                    // at least one item.
                    if (view != null && (result != null && result.size() > 0)) {
                        view.loadRecruitmentBoardSuccess(result);
                    }
                }

                @Override
                public void iCallbackFail() {
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void getRecruitmentDetail(int recruitmentId) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getRecruitmentDetail(compositeDisposable, recruitmentId, new ICallbackResponse<DataRecruitmentDetail>() {
                    @Override
                    public void iCallbackResponse(DataRecruitmentDetail result) {
                        if (result != null) {
                            // Rounds and periods are both replaced from the one response.
                            recruitmentDetails = new ArrayList<>(result.RecruitmentRounds);
                            recruitmentPeriods = new ArrayList<>(result.RecruitmentPeriods);

                            Collections.sort(recruitmentDetails, new Comparator<RecruitmentRoundDetail>() {
                                @Override
                                public int compare(RecruitmentRoundDetail aEntity, RecruitmentRoundDetail bEntity) {
                                    return Integer.compare(aEntity.getSortOrder(), bEntity.getSortOrder());
                                }
                            });
                            view.getRoundSuccess();
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("candidate_debug", "fail1");
                        view.getDetailFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks the removed recruitment in the loaded history with Status 0 and the given reason. It
     * only runs after a successful load.
     */
    public void removeCandidateSuccess(String reason, int iD) {
        if (!isLoadSuccess)
            return;
        for (CandidateApplyHistoryEntity item : candidateDetail.ListRecruitmentDetails) {
            if (item.RecruitmentID == iD) {
                // Only the first entry with a matching RecruitmentID is changed because of the
                // break below. If nothing matches, no event is posted.
                item.Status = 0;
                item.ReasonRemoved = reason;
                EventBus.getDefault().post(new CandidateLoadingEvent(candidateDetail));
                break;
            }
        }
    }

    /**
     * The period ID is a boxed Integer and is copied into the request unchanged.
     */
    public void updateRound(RecruitmentRoundDetail roundDetail, Integer RecuitmentPeriodID) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                CandidateChangeRoundRequest request = new CandidateChangeRoundRequest();
                request.RecruitmentID = roundDetail.getRecruitmentID();
                request.RecruitmentRoundID = roundDetail.getRecruitmentRoundID();
                // CandidateIDs is given this one candidate's ID.
                request.CandidateIDs = candidateDetail.Candidate.getCandidateID();
                request.RecruitmentPeriodID = RecuitmentPeriodID;
                model.updateRound(compositeDisposable, request, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean result) {
                        view.hideDialogLoading();
                        // The view is told about the new round before the local history is
                        // patched.
                        view.updateRoundSuccess(roundDetail);
                        if (candidateDetail != null && isLoadSuccess) {
                            // Unlike removeCandidateSuccess, every entry for this recruitment is
                            // updated. The event below is posted even when no entry matched.
                            for (CandidateApplyHistoryEntity item : candidateDetail.ListRecruitmentDetails) {
                                if (item.RecruitmentID == request.RecruitmentID) {
                                    item.RecruitmentRoundID = roundDetail.getRecruitmentRoundID();
                                    item.RecruitmentRoundName = roundDetail.getRecruitmentRoundName();
                                    item.SortOrder = roundDetail.getSortOrder();
                                }
                            }
                            EventBus.getDefault().post(new CandidateLoadingEvent(candidateDetail));
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        view.hideDialogLoading();
                        view.updateRoundFail();
                    }
                });
            }
        } catch (Exception e) {
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }
    }

    @Override
    public CandidateDetailModel getModel() {
        // Returns a fresh CandidateDetailModel on each call.
        return new CandidateDetailModel();
    }

}
