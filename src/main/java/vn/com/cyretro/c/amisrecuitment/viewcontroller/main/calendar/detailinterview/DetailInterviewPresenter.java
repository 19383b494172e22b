/*
 * Presenter for the interview-detail screen. It turns each view request into a
 * DetailInterviewModel call, passing the CompositeDisposable held by BasePresenter, and adapts the
 * model's two-way callback into calls on IDetailInterviewView. Failures reach the view as
 * onFailed. The one exception is a successful schedule detail with no rows, which reaches it as
 * errorData. Callbacks run on the main thread because the model observes there.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class DetailInterviewPresenter extends BasePresenter<IDetailInterviewView, DetailInterviewModel> implements IDetailInterviewPresenter {
    public DetailInterviewPresenter(IDetailInterviewView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public DetailInterviewModel getModel() {
        // Each call builds a new model; the request methods below go through the inherited model
        // field.
        return new DetailInterviewModel();
    }

    @Override
    public void getCandidateEvaluation(int id) {
        try {
            // The anonymous callback maps a single evaluation to onSuccessCandidateEvaluation and
            // any failure to onFailed.
            model.getCandidateEvaluation(compositeDisposable, id, new ICallbackResponse<DataEvaluationEntity>() {
                @Override
                public void iCallbackResponse(DataEvaluationEntity entityResult) {
                    view.onSuccessCandidateEvaluation(entityResult);
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception ex) {
            // Only exceptions raised while starting the request land here; results arrive later
            // through the callback.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onGetDetailCandidate(int id) {
        try {
            model.getCandidateDetail(compositeDisposable, id, new ICallbackResponse<CandidateDetailEntity>() {
                @Override
                public void iCallbackResponse(CandidateDetailEntity entityResult) {
                    // Only the nested Candidate is passed on. entityResult is non-null because the
                    // model invokes this method only when data is present.
                    view.getDetailSuccess(entityResult.Candidate);
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onGetScheduleCouncil(int candidateId) {
        try {
            // The candidate id is passed as the request id for the council schedule.
            model.getScheduleCouncil(compositeDisposable, candidateId, new ICallbackResponse<DataScheduleCouncil>() {
                @Override
                public void iCallbackResponse(DataScheduleCouncil baseEntityResult) {
                    // A result with isSuccess false is shown as a plain failure rather than a
                    // schedule.
                    if (baseEntityResult.isSuccess()) {
                        view.onSuccessGetScheduleCouncil(baseEntityResult);
                    } else {
                        view.onFailed();
                    }
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onGetScheduleDetail(int idCandidate) {
        try {
            model.getScheduleDetail(compositeDisposable, idCandidate,
                    new ICallbackResponse<ScheduleDetailResponse>() {
                        @Override
                        public void iCallbackResponse(ScheduleDetailResponse scheduleDetailResponse) {
                            // Outcomes differ by data. An unsuccessful response calls onFailed. A
                            // successful one with a null or empty list calls errorData. A list of,
                            // say, two rows is passed whole to onSuccessGetScheduleDetail.
                            if (scheduleDetailResponse.isSuccess()) {
                                if (scheduleDetailResponse.getData() != null &&
                                        !scheduleDetailResponse.getData().isEmpty()) {
                                    view.onSuccessGetScheduleDetail(scheduleDetailResponse.getData());
                                } else {
                                    view.errorData();
                                }
                            } else {
                                view.onFailed();
                            }
                        }

                        @Override
                        public void iCallbackFail() {
                            // Covers a null or unsuccessful response reported by the model, and
                            // errors that handleError forwards to the callback.
                            view.onFailed();
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
