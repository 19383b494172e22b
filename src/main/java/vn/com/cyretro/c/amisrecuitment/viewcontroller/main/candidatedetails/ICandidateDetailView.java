/*
 * Defines the callbacks through which CandidateDetailPresenter reports results to the screen. The
 * loading-dialog methods the presenter calls on the view are not declared here, so they come from
 * IBaseView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface ICandidateDetailView extends IBaseView {
    void getRatingSuccess(CandidateEvaluationEntity entity);
    void getDetailSuccess(Candidate candidateDetail);
    /**
     * Shared failure callback for the detail, rating, round-list and recruitment-detail requests.
     */
    void getDetailFailure();
    /**
     * Carries no data; the view reads the sorted rounds from the presenter's recruitmentDetails.
     */
    void getRoundSuccess();
    void getSummarySuccess(CandidateSummaryResponse entity);
    void updateRoundSuccess(RecruitmentRoundDetail roundDetail);
    void updateRoundFail();
    void deleteCandidateSuccess();
    void deleteCandidateFail();
    void loadRecruitmentBoardSuccess(List<CommentMentionEntity> entity);
}
