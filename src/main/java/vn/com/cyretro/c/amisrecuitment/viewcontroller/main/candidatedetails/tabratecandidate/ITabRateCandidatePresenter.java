package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;

/**
 * Actions for the candidate evaluation tab.
 */
public interface ITabRateCandidatePresenter {


    /**
     * 
     * Hàm thể hiện xoá đánh giá
     *
     */
    void deleteEvaluation(EvaluationDeleteParam evaluationDeleteParam);

    /**
     * 
     * Hàm thể hiện gọi master app lấy tất cả đánh giá
     *
     */
    void getAllEvaluation(int pageIndex, int pageSize);
}
