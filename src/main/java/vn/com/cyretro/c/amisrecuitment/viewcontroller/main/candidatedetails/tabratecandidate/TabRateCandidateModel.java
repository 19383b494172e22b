/*
 * Runs the network calls that fetch a candidate's evaluations and delete evaluations with Retrofit
 * and RxJava. Work is subscribed on the io scheduler, results are observed on the Android main
 * thread, and each subscription is added to the caller's CompositeDisposable so disposing it
 * cancels the request. A response that is not successful shows its error message and calls
 * iCallbackFail. A thrown error goes to ContextCommon.handleError together with a re-login
 * callback, which repeats the same call with the same arguments.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class TabRateCandidateModel extends BaseModel {

    //region get Evaluation
    public void getCandidateDetail(CompositeDisposable disposable, int CandidateId, int Type, ICallbackResponse<AllEvaluationResponse> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context) || !AmisApplication.isRelogin) {
                return;
            }
            disposable.add(ServiceRetrofit.newInstance()
                    .getAllEvaluation(CandidateId, Type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<AllEvaluationResponse>() {
                        @Override
                        public void accept(AllEvaluationResponse response) {
                            if (response.isSuccess()) {
                                if (response.getData() != null && callback != null) {
                                    callback.iCallbackResponse(response);
                                }
                            } else {
                                showToastError(response.getErrorMessage());
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                            }
                        }
                    }, new CandidateDetailErrorHandler(this, callback, disposable, CandidateId, Type)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Holds the original call's arguments and passes them, by way of
     * CandidateDetailReloginCallback, to ContextCommon.handleError.
     */
    private class CandidateDetailErrorHandler implements Consumer<Throwable> {
        private TabRateCandidateModel model;
        private ICallbackResponse callback;
        private CompositeDisposable disposable;
        private int CandidateId;
        private int Type;

        CandidateDetailErrorHandler(TabRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, int CandidateId, int Type) {
            this.model = model;
            this.callback = callback;
            this.disposable = disposable;
            this.CandidateId = CandidateId;
            this.Type = Type;
        }

        @Override
        public void accept(Throwable e) throws Exception {
            ContextCommon.handleError(context, e, callback, new CandidateDetailReloginCallback(this));
        }
    }

    /**
     * Re-runs getCandidateDetail with the captured arguments; that new call builds its own
     * handler, so a later failure can trigger another re-login.
     */
    private class CandidateDetailReloginCallback implements ICallbackReLogin {
        private CandidateDetailErrorHandler errorHandler;

        CandidateDetailReloginCallback(CandidateDetailErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }

        @Override
        public void onCallbackReLogin() {
            errorHandler.model.getCandidateDetail(errorHandler.disposable, errorHandler.CandidateId, errorHandler.Type, errorHandler.callback);
        }
    }
    //endregion




    //region Xóa đánh giá
    public void deleteEvaluation(CompositeDisposable disposable, EvaluationDeleteParam param, ICallbackResponse<BaseEntityResult<Object>> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context) || !AmisApplication.isRelogin) {
                return;
            }
            disposable.add(ServiceRetrofit.newInstance()
                    .deleteEvaluation(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Object>>() {
                        @Override
                        public void accept(BaseEntityResult<Object> response) {
                            if (response.isSuccess()) {
                                if (callback != null) {
                                    callback.iCallbackResponse(response);
                                }
                            } else {
                                showToastError(response.getErrorMessage());
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                            }
                        }
                    }, new DeleteEvaluationErrorHandler(this, callback, disposable, param)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Captures the delete parameter so a re-login can resend the same entities, each still
     * carrying the state value set by the caller.
     */
    private class DeleteEvaluationErrorHandler implements Consumer<Throwable> {
        private TabRateCandidateModel model;
        private ICallbackResponse callback;
        private CompositeDisposable disposable;
        private EvaluationDeleteParam param;

        DeleteEvaluationErrorHandler(TabRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, EvaluationDeleteParam param) {
            this.model = model;
            this.callback = callback;
            this.disposable = disposable;
            this.param = param;
        }

        @Override
        public void accept(Throwable e) throws Exception {
            ContextCommon.handleError(context, e, callback, new DeleteEvaluationReloginCallback(this));
        }
    }

    /**
     * Sends the same delete request again after a re-login, through the same callback and
     * disposable.
     */
    private class DeleteEvaluationReloginCallback implements ICallbackReLogin {
        private DeleteEvaluationErrorHandler errorHandler;

        DeleteEvaluationReloginCallback(DeleteEvaluationErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }

        @Override
        public void onCallbackReLogin() {
            errorHandler.model.deleteEvaluation(errorHandler.disposable, errorHandler.param, errorHandler.callback);
        }
    }

    //endregion
}
