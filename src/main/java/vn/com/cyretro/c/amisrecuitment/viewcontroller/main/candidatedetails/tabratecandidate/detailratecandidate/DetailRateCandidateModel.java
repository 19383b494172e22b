package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

/**
 * Sends the candidate-detail and evaluation API calls. Each call subscribes on the io scheduler
 * and delivers results on the main thread. Each is added to the caller's CompositeDisposable, so
 * clearing it cancels pending requests.
 */
public class DetailRateCandidateModel extends BaseModel {

    /**
     * Phương thức lấy ra thông tin ứng viên
     *
     * @param disposable Danh sách các đối tượng đăng ký nhận giá trị tới từ API(tránh bị leak memory)
     * @param id         Id của ứng viên
     * @param callback   Callback trả về của api
     */
    public void getCandidateDetail(CompositeDisposable disposable, int id, final ICallbackResponse<CandidateDetailEntity> callback) {
        try {
            // With no network, nothing is requested and the callback is never called. Only the
            // helper's toast tells the user.
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The error consumer keeps id, callback and disposable, so the same request can be
                // sent again unchanged after re-login.
                disposable.add(ServiceRetrofit.newInstance().getCandidateDetail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<CandidateDetailEntity>>() {
                            @Override
                            public void accept(BaseEntityResult<CandidateDetailEntity> entityResult) {
                                // A successful result with null data calls neither
                                // iCallbackResponse nor iCallbackFail, so the caller hears
                                // nothing.
                                if (entityResult.isSuccess()) {
                                    CandidateDetailEntity entity = entityResult.getData();
                                    if (entity != null && callback != null) {
                                        callback.iCallbackResponse(entity);
                                    }
                                } else {
                                    // A failure reported in the response body shows its message
                                    // and calls iCallbackFail. Stream errors go to the error
                                    // consumer instead.
                                    showToastError(entityResult.getErrorMessage());
                                    if (callback != null) {
                                        callback.iCallbackFail();
                                    }
                                }
                            }
                        }, new CandidateDetailErrorConsumer(this, callback, disposable, id)));
            }
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are only logged here. The callback
            // is not told.
            MISACommon.handleException(e);
        }
    }

    /**
     * Phương thức thêm mới đánh giá ứng viên
     *
     * @param disposable Danh sách các đối tượng đăng ký nhận giá trị tới từ API(tránh bị leak memory)
     * @param entity     Đối tượng truyền vào để thêm mới đánh giá ứng viên
     * @param callback   Callback trả về của api
     */
    public void insertCandidateEvaluation(CompositeDisposable disposable, DataEvaluationEntity entity, final ICallbackResponse<BaseResponse> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                disposable.add(ServiceRetrofit.newInstance().insertCandidateEvaluation(entity)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse response) {
                                // Unlike the other three methods, success calls the callback even
                                // when the response carries no data.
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
                        }, new InsertEvaluationErrorConsumer(this, callback, disposable, entity)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Phương thức lấy ra danh sách đánh giá ứng viên
     *
     * @param disposable Danh sách các đối tượng đăng ký nhận giá trị tới từ API(tránh bị leak memory)
     * @param id         Id của ứng viên
     * @param callback   Callback trả về của api
     */
    public void getCandidateDetail(CompositeDisposable disposable, int id, int pageCount, final ICallbackResponse<AllEvaluationResponse> callback) {
        // This overload fetches a page of evaluations, not the candidate detail. pageCount goes
        // straight to getAllEvaluation, and a re-login retry sends the same value again.
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                disposable.add(ServiceRetrofit.newInstance().getAllEvaluation(id, pageCount)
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
                        }, new AllEvaluationErrorConsumer(this, callback, disposable, id, pageCount)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Phương thức xoá bỏ đánh giá
     *
     * @param disposable Danh sách các đối tượng đăng ký nhận giá trị tới từ API(tránh bị leak memory)
     * @param param      tham số truyền vào để xoá bỏ đánh giá
     * @param callback   Callback trả về của api
     */
    public void deleteEvaluation(CompositeDisposable disposable, EvaluationDeleteParam param, final ICallbackResponse<BaseEntityResult<Object>> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                disposable.add(ServiceRetrofit.newInstance().deleteEvaluation(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Object>>() {
                            @Override
                            public void accept(BaseEntityResult<Object> response) throws Exception {
                                // Any success response counts as a completed delete, with or
                                // without data.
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
                        }, new DeleteEvaluationErrorConsumer(this, callback, disposable, param)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
