/*
 * Presenter for the candidate-evaluation detail screen. It sends four kinds of request through a
 * DetailRateCandidateModel: load the candidate, add an evaluation, list evaluations and delete
 * one. Each call passes the shared compositeDisposable and an anonymous ICallbackResponse to the
 * model. The model later calls back with either a result or a failure, and the presenter turns
 * that into a single view call. An exception thrown while the request is being set up goes to
 * MISACommon.handleException, and the view is not told about it.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class DetailRateCandidatePresenter extends BasePresenter<IDetailRateCandidateView, DetailRateCandidateModel> implements IDetailRateCandidatePresenter {

    public DetailRateCandidatePresenter(IDetailRateCandidateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public DetailRateCandidateModel getModel() {
        // Each call builds a new model, which holds no state of the presenter's.
        return new DetailRateCandidateModel();
    }

    @Override
    public void onGetDetailCandidate(int candidateId) {
        try {
            model.getCandidateDetail(compositeDisposable, candidateId, new ICallbackResponse<CandidateDetailEntity>() {
                @Override
                public void iCallbackResponse(CandidateDetailEntity data) {
                    // Only the Candidate part of the response goes to the view, so the rest of
                    // CandidateDetailEntity is dropped here.
                    view.getDetailSuccess(data.Candidate);
                }

                @Override
                public void iCallbackFail() {
                    view.onFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void insertCandidateEvaluation(DataEvaluationEntity dataDetail) {
        try {
            model.insertCandidateEvaluation(compositeDisposable, dataDetail, new ICallbackResponse<BaseResponse>() {
                @Override
                public void iCallbackResponse(BaseResponse data) {
                    // The response body is ignored, so the view learns only that the insert
                    // succeeded.
                    view.onSuccessSendRate();
                }

                @Override
                public void iCallbackFail() {
                    view.onFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getAllEvaluation(int rateId, int candidateId) {
        try {
            // This uses the getCandidateDetail overload that takes both a rate id and a candidate
            // id and returns an AllEvaluationResponse. It is not the single-id candidate lookup
            // used above.
            model.getCandidateDetail(compositeDisposable, rateId, candidateId, new ICallbackResponse<AllEvaluationResponse>() {
                @Override
                public void iCallbackResponse(AllEvaluationResponse data) {
                    view.onLoadListRate(data.getData());
                }

                @Override
                public void iCallbackFail() {
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteEvaluation(EvaluationDeleteParam param) {
        try {
            model.deleteEvaluation(compositeDisposable, param, new ICallbackResponse<BaseEntityResult<Object>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Object> data) {
                    view.onSuccessDeleteRate();
                }

                @Override
                public void iCallbackFail() {
                    // A failed delete is reported through onLoadFail, the same view method a
                    // failed list load uses, not through onFail.
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
