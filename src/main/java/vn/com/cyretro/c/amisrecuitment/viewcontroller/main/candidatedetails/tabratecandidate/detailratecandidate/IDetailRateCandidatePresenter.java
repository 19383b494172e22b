/*
 * Contract for the evaluation-detail presenter: load a candidate, insert an evaluation, list
 * evaluations for a rate and candidate, and delete one. Results arrive through
 * IDetailRateCandidateView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;

public interface IDetailRateCandidatePresenter {
    void onGetDetailCandidate(int candidateId);

    void insertCandidateEvaluation(DataEvaluationEntity dataDetail);

    void getAllEvaluation(int rateId, int candidateId);

    void deleteEvaluation(EvaluationDeleteParam param);
}
