/*
 * Fetches and updates candidate-detail data through Retrofit services and returns each outcome
 * through an ICallbackResponse. Every public method has the same shape. It returns silently unless
 * AmisApplication.isRelogin is true, builds the request from ServiceRetrofit.newInstance(), runs
 * it on the io scheduler with results delivered on the Android main thread, and adds the
 * subscription to the caller's CompositeDisposable so the caller can cancel it. Data from a
 * successful response goes to iCallbackResponse. A server-reported failure calls iCallbackFail. A
 * thrown error goes to ContextCommon.handleError with a relogin hook that repeats the same call
 * with the same arguments. What happens on successful but null data differs by method.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.GetUserPagingParam;
import vn.com.cyretro.c.amisrecuitment.entity.UserPaginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

/**
 * The context and showToastError used throughout come from BaseModel; this class adds no state of
 * its own, so one instance can serve several requests at once.
 */
public class CandidateDetailModel extends BaseModel {

    /**
     * Loads one candidate by id. When the server reports success but returns null data, neither
     * callback fires, so a caller waiting for a result hears nothing.
     */
    public void getCandidateDetail(CompositeDisposable disposable, int id, ICallbackResponse<CandidateDetailEntity> iCallbackResponse) {
        try {
            //check relogin
            if (!AmisApplication.isRelogin)
                return;
            // If the caller's CompositeDisposable was already disposed, RxJava disposes this new
            // subscription at once, so the request result is dropped.
            disposable.add(ServiceRetrofit.newInstance().getCandidateDetail(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<CandidateDetailEntity>>() {
                        @Override
                        public void accept(BaseEntityResult<CandidateDetailEntity> result) {
                            if (result.isSuccess()) {
                                CandidateDetailEntity data = result.getData();
                                if (data != null && iCallbackResponse != null)
                                    iCallbackResponse.iCallbackResponse(data);
                            } else {
                                showToastError(result.getErrorMessage());
                                if (iCallbackResponse != null)
                                    iCallbackResponse.iCallbackFail();
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The hook re-enters getCandidateDetail with the same disposable, id
                            // and callback. The repeat passes the isRelogin check again and issues
                            // a fresh request rather than replaying this one.
                            ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getCandidateDetail(disposable, id, iCallbackResponse);
                                }
                            });
                        }
                    }));
        } catch (Exception e) {
            // This catches only exceptions thrown while the request is built or subscribed; errors
            // from the request itself reach the consumer above. Here the exception is logged first
            // and then routed like a request error.
            MISACommon.handleException(e);
            ContextCommon.handleError(context, e, iCallbackResponse, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getCandidateDetail(disposable, id, iCallbackResponse);
                }
            });
        }
    }

    /**
     * Unlike getCandidateDetail, a successful response with null data is reported as a failure, so
     * every server answer produces exactly one callback when a callback is given.
     */
    public void getRecruitmentDetail(CompositeDisposable disposable, int id, ICallbackResponse<DataRecruitmentDetail> iCallbackResponse) {
        try {
            if (!AmisApplication.isRelogin)
                return;
            disposable.add(ServiceRetrofit.newInstance().getRecruitmentDetail(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            DataRecruitmentDetail data = result.getData();
                            if(data != null){
                                if(iCallbackResponse != null)
                                    iCallbackResponse.iCallbackResponse(data);
                            } else if(iCallbackResponse != null) {
                                iCallbackResponse.iCallbackFail();
                            }
                        } else {
                            showToastError(result.getErrorMessage());
                            if(iCallbackResponse != null)
                                iCallbackResponse.iCallbackFail();
                        }
                    }, throwable -> {
                        // The callback is told of the failure before handleError runs, and
                        // handleError then receives that same callback and a hook that re-issues
                        // this request.
                        if(iCallbackResponse != null)
                            iCallbackResponse.iCallbackFail();
                        ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getRecruitmentDetail(disposable, id, iCallbackResponse);
                            }
                        });
                    }));
        } catch (Exception e) {
            // A synchronous exception here is only logged. The callback is not notified, so the
            // caller gets neither a result nor a failure.
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends a round-change request. The Boolean in the response is passed through as is, so false
     * still arrives through iCallbackResponse and not through iCallbackFail.
     */
    public void updateRound(CompositeDisposable disposable, CandidateChangeRoundRequest param, ICallbackResponse<Boolean> iCallbackResponse) {
        try {
            if (!AmisApplication.isRelogin) {
                return;
            }
            disposable.add(ServiceRetrofit.newInstance().updateRound(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                        @Override
                        public void accept(BaseEntityResult<Boolean> listBaseResult) {
                            // The whole success handler, including the error toast, is skipped
                            // when no callback is given, so a call with a null callback shows no
                            // server error message.
                            if (iCallbackResponse != null) {
                                if (listBaseResult.isSuccess()) {
                                    Boolean data = listBaseResult.getData();
                                    if (data != null) {
                                        iCallbackResponse.iCallbackResponse(data);
                                    } else {
                                        iCallbackResponse.iCallbackFail();
                                    }

                                } else {
                                    showToastError(listBaseResult.getErrorMessage());
                                    iCallbackResponse.iCallbackFail();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    updateRound(disposable, param, iCallbackResponse);
                                }
                            });
                        }
                    }));
        } catch (Exception e) {
            // Here handleError runs before the exception is logged, which is the reverse of the
            // order in getCandidateDetail.
            ContextCommon.handleError(context, e, iCallbackResponse, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    updateRound(disposable, param, iCallbackResponse);
                }
            });
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the summary for one candidate. As in getCandidateDetail, successful null data ends
     * without any callback.
     */
    public void getCandidateSummary(CompositeDisposable disposable, int candidateId,
                                    ICallbackResponse<CandidateSummaryResponse> callback) {
        try {
            if (!AmisApplication.isRelogin) {
                return;
            }
            disposable.add(ServiceRetrofit.newInstance().getCandidateSummary(candidateId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<CandidateSummaryResponse>>() {
                        @Override
                        public void accept(BaseEntityResult<CandidateSummaryResponse> result) {
                            if (result.isSuccess()) {
                                CandidateSummaryResponse data = result.getData();
                                if (data != null && callback != null)
                                    callback.iCallbackResponse(data);
                            } else {
                                showToastError(result.getErrorMessage());
                                if (callback != null)
                                    callback.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        // No failure is reported before handleError here. Any notification of the
                        // caller on a thrown error depends on what handleError does with the
                        // callback.
                        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getCandidateSummary(disposable, candidateId, callback);
                            }
                        });
                    }));
        } catch (Exception e) {
            ContextCommon.handleError(context, e, callback, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getCandidateSummary(disposable, candidateId, callback);
                }
            });
            MISACommon.handleException(e);
        }
    }

    public void getRecruitmentBoard(CompositeDisposable disposable, int boardId,
                                    ICallbackResponse<List<CommentMentionEntity>> callback) {
        try {
            if (!AmisApplication.isRelogin) {
                return;
            }

            // The paging parameters are whatever a newly constructed GetUserPagingParam holds.
            GetUserPagingParam param = new GetUserPagingParam();

            disposable.add(ServiceRetrofit.newInstance().getUserPaging(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<UserPaginResponse>>() {
                        @Override
                        public void accept(BaseEntityResult<UserPaginResponse> result) {
                            if (result.isSuccess()) {
                                UserPaginResponse page = result.getData();
                                // A null page and a null pageData are treated alike, and no
                                // callback fires. The ArrayList is handed over as the List the
                                // callback expects.
                                ArrayList<CommentMentionEntity> data = page != null ? page.getPageData() : null;
                                if (data != null && callback != null)
                                    callback.iCallbackResponse(data);
                            } else {
                                showToastError(result.getErrorMessage());
                                if (callback != null)
                                    callback.iCallbackFail();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getRecruitmentBoard(disposable, boardId, callback);
                                }
                            });
                        }
                    })

            );
        } catch (Exception e) {
            ContextCommon.handleError(context, e, callback, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getRecruitmentBoard(disposable, boardId, callback);
                }
            });
            MISACommon.handleException(e);
        }
    }

    /**
     * Result and error handling are delegated to handleListResult and handleRecruitmentError,
     * which behave like the inline consumers in the other methods.
     */
    public void getCandidateRecruitment(CompositeDisposable disposable, int id,
                                        ICallbackResponse<List<RecruitmentRoundDetail>> callback) {
        try {
            if (!AmisApplication.isRelogin) {
                return;
            }
            disposable.add(ServiceRetrofit.newInstance().getCandidateRecruitment(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> handleListResult(callback, result), error -> handleRecruitmentError(callback, disposable, id, error)));
        } catch (Exception e) {
            // As in getRecruitmentDetail, a synchronous exception is only logged and the callback
            // is not told.
            MISACommon.handleException(e);
        }
    }

    /**
     * BaseResult's getData yields a List<Boolean> rather than one value. Only null is checked, so
     * an empty list still goes to iCallbackResponse.
     */
    public void deleteCandidate(CompositeDisposable mDisposable, CandidateDeleteRequest param, ICallbackResponse<List<Boolean>> iCallbackResponse) {
        try {
            if (!AmisApplication.isRelogin) {
                return;
            }
            mDisposable.add(ServiceRetrofit.newInstance().deleteCandidate(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResult<Boolean>>() {
                        @Override
                        public void accept(BaseResult<Boolean> listBaseResult) {
                            // When the data is null on success, neither callback fires.
                            if (listBaseResult.isSuccess()) {
                                List<Boolean> data = listBaseResult.getData();
                                if (data != null)
                                    if (iCallbackResponse != null)
                                        iCallbackResponse.iCallbackResponse(data);
                            } else {
                                showToastError(listBaseResult.getErrorMessage());
                                if (iCallbackResponse != null)
                                    iCallbackResponse.iCallbackFail();
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    deleteCandidate(mDisposable, param, iCallbackResponse);
                                }
                            });
                        }
                    }));
        } catch (Exception e) {
            ContextCommon.handleError(context, e, iCallbackResponse, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    deleteCandidate(mDisposable, param, iCallbackResponse);
                }
            });
            MISACommon.handleException(e);
        }
    }

    /**
     * Request errors go to a GetCandidateRatingErrorHandler that captures this model, the
     * callback, the disposable and the id, so its retry can call this method again with the same
     * arguments. The catch block builds an equivalent hook inline.
     */
    public void getCandidateRating(CompositeDisposable disposable, int id, ICallbackResponse<EvaluationResponse> iCallbackResponse) {
        try {
            if (!AmisApplication.isRelogin)
                return;
            disposable.add(ServiceRetrofit.newInstance().getCandidateRating(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> handleEvaluationResult(iCallbackResponse, result), new GetCandidateRatingErrorHandler(this, iCallbackResponse, disposable, id)));
        } catch (Exception e) {
            ContextCommon.handleError(context, e, iCallbackResponse, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getCandidateRating(disposable, id, iCallbackResponse);
                }
            });
            MISACommon.handleException(e);
        }
    }

    /**
     * On success, non-null data goes to the callback and null data ends silently. On a server
     * failure, the message is toasted and the failure is reported.
     */
    private void handleEvaluationResult(ICallbackResponse<EvaluationResponse> callback, BaseEntityResult<EvaluationResponse> r) throws Exception {
        if (r.isSuccess()) {

            EvaluationResponse data = r.getData();
            if (data != null) {
                if (callback != null)
                    callback.iCallbackResponse(data);
            }
        } else {
            showToastError(r.getErrorMessage());
            if (callback != null)
                callback.iCallbackFail();
        }
    }

    /**
     * Unlike handleEvaluationResult, null data on success counts as a failure. For example,
     * {success, null} and {failure, "msg"} both end in iCallbackFail, and only the second also
     * shows a toast.
     */
    private void handleListResult(ICallbackResponse<List<RecruitmentRoundDetail>> callback, BaseEntityResult<List<RecruitmentRoundDetail>> r) throws Exception {
        if (r.isSuccess()) {
            List<RecruitmentRoundDetail> data = r.getData();
            if (data != null) {
                if (callback != null)
                    callback.iCallbackResponse(data);
            } else {
                if (callback != null)
                    callback.iCallbackFail();
            }
        } else {
            showToastError(r.getErrorMessage());
            if (callback != null)
                callback.iCallbackFail();
        }
    }

    /**
     * The failure is reported first, and then handleError gets a hook that re-runs
     * getCandidateRecruitment for the same id. If that hook is called and the repeated request
     * succeeds, the same callback receives a result after already having been told of a failure.
     */
    private void handleRecruitmentError(ICallbackResponse<List<RecruitmentRoundDetail>> callback, CompositeDisposable disposable, int id, Throwable error) throws Exception {
        if (callback != null)
            callback.iCallbackFail();
        ContextCommon.handleError(context, error, callback, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                getCandidateRecruitment(disposable, id, callback);
            }
        });
    }
}
