/*
 * Loads and deletes a candidate's evaluations by handing each request to TabRateCandidateModel,
 * together with the shared CompositeDisposable and a callback, and then reports the outcome to
 * ITabRateCandidateView. Both operations follow the same path: success goes to a view method
 * specific to the operation, and any failure goes to onLoadFail. If an exception is thrown while a
 * request is being started, it is passed to MISACommon.handleException instead, so the view gets
 * no callback at all in that case.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class TabRateCandidatePresenter extends BasePresenter<ITabRateCandidateView, TabRateCandidateModel> implements ITabRateCandidatePresenter {
    public TabRateCandidatePresenter(ITabRateCandidateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public void deleteEvaluation(EvaluationDeleteParam param) {
        try {
            // The response body is never read; a successful delete only tells the view to call
            // onSuccessDeleteRate.
            model.deleteEvaluation(compositeDisposable, param, new ICallbackResponse<BaseEntityResult<Object>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Object> baseEntityResult) {
                    view.onSuccessDeleteRate();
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
    public void getAllEvaluation(int recruitmentCandicateId, int memberRankType) {
        try {
            model.getCandidateDetail(compositeDisposable, recruitmentCandicateId, memberRankType, new ICallbackResponse<AllEvaluationResponse>() {
                @Override
                public void iCallbackResponse(AllEvaluationResponse evaluationResponse) {
                    // Only the data part of the response reaches the view; the wrapper around it
                    // is dropped.
                    view.onLoadListRate(evaluationResponse.getData());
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
    public TabRateCandidateModel getModel() {
        // Each call builds a new model instance rather than returning a cached one.
        return new TabRateCandidateModel();
    }
}
