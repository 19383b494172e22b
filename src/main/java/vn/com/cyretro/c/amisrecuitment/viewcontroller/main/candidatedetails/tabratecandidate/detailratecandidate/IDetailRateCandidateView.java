/*
 * Callbacks the evaluation-detail presenter uses to report results. onFail covers failed candidate
 * loads and failed inserts; onLoadFail covers failed list loads and failed deletes.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public interface IDetailRateCandidateView {
    void getDetailSuccess(Candidate candidate);

    void onFail();

    void onSuccessSendRate();

    void onLoadListRate(List<DataEvaluationEntity> data);

    void onLoadFail();

    void onSuccessDeleteRate();
}
