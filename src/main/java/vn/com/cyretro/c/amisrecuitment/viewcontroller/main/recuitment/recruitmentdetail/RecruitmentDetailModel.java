/*
 * Fetches a recruitment campaign's rounds and periods through ServiceRetrofit as RxJava streams
 * and turns each reply into ICallbackResponse calls. Each public getter runs the request on the io
 * scheduler, delivers on the Android main thread, and adds the subscription to the caller's
 * CompositeDisposable. Successful replies run setUpItem on every round and then reach
 * iCallbackResponse. A server-side failure shows a toast and calls iCallbackFail. A stream error
 * calls iCallbackFail, then passes the throwable to ContextCommon.handleError with a re-login hook
 * that repeats the same request with the same arguments and callback.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentDetailModel extends BaseModel {

  /**
   * A success with null data returns without calling either callback method. A failed result shows
   * the server's error message before iCallbackFail is called.
   */
  private void onCandidateRecruitmentResult(ICallbackResponse callback, BaseEntityResult<List<RecruitmentRoundDetail>> entityBaseResultDataList) throws Exception {
    if (entityBaseResultDataList.isSuccess()) {
      List<RecruitmentRoundDetail> dataRecruitmentDetail = entityBaseResultDataList.getData();
      if (dataRecruitmentDetail == null) return;
      if (callback != null) {
        callback.iCallbackResponse(dataRecruitmentDetail);
      }
    } else {
      showToastError(entityBaseResultDataList.getErrorMessage());

      if (callback != null) {
        callback.iCallbackFail();
      }
    }
  }

  /**
   * hàm xử lý lỗi lúc gọi api
   *
   * @param throwable loi
   * @throws Exception loi
   */
  private void onCandidateRecruitmentError(ICallbackResponse callback, CompositeDisposable compositeDisposable, int id, Throwable throwable) throws Exception {
    // The caller hears of the failure first; if handleError later fires the re-login hook, the
    // request is sent again and the same callback can still receive a success.
    if (callback != null) {
      callback.iCallbackFail();
    }
    ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
      @Override
      public void onCallbackReLogin() {
        // Re-issues the request with the original composite, id and callback, so the retried
        // subscription is also cancelled with the caller's other work.
        getCandidateRecruitment(compositeDisposable, id, callback);
      }
    });

  }

  /**
   * lấy danh sách vòng và ứng viên có trong vòng của chiến dịch
   *
   * @param callback  xử lý dữ liệu trả về
   * @param compositeDisposable Disposable
   * @param recruitmentId id chiến dịch
   */
  public void getCandidateRecruitment(CompositeDisposable compositeDisposable, int recruitmentId, final ICallbackResponse<List<RecruitmentRoundDetail>> callback) {
    // The map step runs setUpItem on every round before delivery. Every result is then passed on
    // to the result handler.
    try {
      // ServiceRetrofit.newInstance is called on every request, and subscribeOn makes the network
      // call run on the io scheduler.
      Disposable disposable = ServiceRetrofit.newInstance().getCandidateRecruitment(recruitmentId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .map((Function<BaseEntityResult<List<RecruitmentRoundDetail>>, BaseEntityResult<List<RecruitmentRoundDetail>>>) entityBaseResultDataList -> {
            if (entityBaseResultDataList.isSuccess()) {
              List<RecruitmentRoundDetail> candidateRoundTypeList = entityBaseResultDataList.getData();
              // Failed results, null data and empty lists pass through unchanged; the result
              // handler decides what to do with them.
              if (candidateRoundTypeList != null && candidateRoundTypeList.size() > 0) {
                for (RecruitmentRoundDetail item : candidateRoundTypeList) {
                  item.setUpItem();
                }
                return entityBaseResultDataList;
              }
            }
            return entityBaseResultDataList;
          })
          .subscribe(
              result -> onCandidateRecruitmentResult(callback, result),
              throwable -> onCandidateRecruitmentError(callback, compositeDisposable, recruitmentId, throwable));
      // Registering the subscription lets the caller cancel a pending request by disposing or
      // clearing its composite.
      compositeDisposable.add(disposable);
    } catch (Exception e) {
      // An exception while building the chain is only logged here; the callback is not called in
      // that case.
      MISACommon.handleException(e);
    }
  }

  /**
   * A success with data prepares every round with setUpItem and hands the whole
   * DataRecruitmentDetail to the callback. A success with null data calls iCallbackFail without a
   * toast. A failed result shows the server message and then calls iCallbackFail.
   */
  private void onRecruitmentDetailResult(ICallbackResponse event, BaseEntityResult<DataRecruitmentDetail> entityBaseResultDataList) throws Exception {
    if (entityBaseResultDataList.isSuccess()) {
      DataRecruitmentDetail dataRecruitmentDetail = entityBaseResultDataList.getData();
      if (dataRecruitmentDetail != null) {
        // Assumes RecruitmentRounds is non-null whenever data is present; an empty list skips the
        // setup loop and is still delivered.
        if (dataRecruitmentDetail != null && !dataRecruitmentDetail.RecruitmentRounds.isEmpty()) {
          for (RecruitmentRoundDetail item : dataRecruitmentDetail.RecruitmentRounds) {
            item.setUpItem();
          }
        }

        if (event != null) {
          event.iCallbackResponse(dataRecruitmentDetail);
        }
      } else {
        if (event != null) {
          event.iCallbackFail();
        }
      }

    } else {
      showToastError(entityBaseResultDataList.getErrorMessage());

      if (event != null) {
        event.iCallbackFail();
      }
    }
  }

  /**
   * hàm xử lý lỗi lúc gọi api
   *
   * @param throwable loi
   * @throws Exception loi
   */
  private void onRecruitmentDetailError(ICallbackResponse callback, CompositeDisposable compositeDisposable, int recruitmentId, Throwable throwable) throws Exception {
    // As in the other error handlers, the caller is failed first, so its loading state ends even
    // when handleError triggers a re-login and retry.
    if (callback != null) {
      callback.iCallbackFail();
    }
    ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
      @Override
      public void onCallbackReLogin() {
        // Retries the same campaign with the same composite and callback.
        getRecruitmentDetail(compositeDisposable, recruitmentId, callback);
      }
    });

  }

  /**
   * Loads the campaign's full detail, both rounds and periods. Unlike getCandidateRecruitment,
   * round setup happens in onRecruitmentDetailResult, not in a map step.
   */
  public void getRecruitmentDetail(CompositeDisposable compositeDisposable, int recruitmentId, final ICallbackResponse<DataRecruitmentDetail> callback) {
    try {

      Disposable disposable = ServiceRetrofit.newInstance().getRecruitmentDetail(recruitmentId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
              result -> onRecruitmentDetailResult(callback, result),
              throwable1 -> onRecruitmentDetailError(callback, compositeDisposable, recruitmentId, throwable1));
      // Tied to the caller's composite so the request can be cancelled with the rest of the
      // caller's subscriptions.
      compositeDisposable.add(disposable);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * Handles results exactly as onRecruitmentDetailResult does: rounds are set up before delivery,
   * null data fails without a toast, and a failed result shows the server message and then fails.
   */
  private void onRecruitmentDetailPeriodResult(ICallbackResponse event, BaseEntityResult<DataRecruitmentDetail> entityBaseResultDataList) throws Exception {
    if (entityBaseResultDataList.isSuccess()) {
      DataRecruitmentDetail dataRecruitmentDetail = entityBaseResultDataList.getData();
      if (dataRecruitmentDetail != null) {
        if (dataRecruitmentDetail != null && !dataRecruitmentDetail.RecruitmentRounds.isEmpty()) {
          for (RecruitmentRoundDetail item : dataRecruitmentDetail.RecruitmentRounds) {
            item.setUpItem();
          }
        }
        if (event != null) {
          event.iCallbackResponse(dataRecruitmentDetail);
        }
      } else {
        if (event != null) {
          event.iCallbackFail();
        }
      }
    } else {
      showToastError(entityBaseResultDataList.getErrorMessage());
      if (event != null) {
        event.iCallbackFail();
      }
    }
  }

  /**
   * hàm xử lý lỗi lúc gọi api
   *
   * @param throwable loi
   * @throws Exception loi
   */
  private void onRecruitmentDetailPeriodError(ICallbackResponse callback, CompositeDisposable compositeDisposable, int recruitmentId, int periodId, Throwable throwable) throws Exception {
    // Fails the caller before error handling, so the caller's loading state ends whether or not a
    // retry follows.
    if (callback != null) {
      callback.iCallbackFail();
    }
    ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
      @Override
      public void onCallbackReLogin() {
        // The retry keeps both the campaign id and the period id, so it asks for the same period
        // again.
        getRecruitmentDetailPeriod(compositeDisposable, recruitmentId, periodId, callback);
      }
    });

  }

  /**
   * lấy danh sách các vòng của 1 kỳ
   * @param compositeDisposable Disposable
   * @param periodId id kỳ
   * @param callback xử lý dữ liệu trả về
   */
  public void getRecruitmentDetailPeriod(CompositeDisposable compositeDisposable, int recruitmentId, int periodId, final ICallbackResponse<DataRecruitmentDetail> callback) {
    try {

      // Requests the rounds of one period of the campaign; results go through
      // onRecruitmentDetailPeriodResult on the main thread.
      Disposable disposable = ServiceRetrofit.newInstance().getRecruitmentDetailPeriod(recruitmentId, periodId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
              result -> onRecruitmentDetailPeriodResult(callback, result),
              throwable1 -> onRecruitmentDetailPeriodError(callback, compositeDisposable, recruitmentId, periodId, throwable1));
      compositeDisposable.add(disposable);

    } catch (Exception e) {
      // Exceptions thrown while setting up the request are logged and no callback is made.
      MISACommon.handleException(e);
    }
  }
}
