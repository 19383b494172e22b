package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.APIService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

/**
 * Wraps the comment endpoints. Each request runs on the io scheduler and delivers its result on
 * the Android main thread. Its disposable joins the caller's composite, so disposing that
 * composite cancels the request.
 */
public class CommentModel extends BaseModel {
    /**
     * lấy danh sách comment
     *
     * @param compositeDisposable composite Disposable
     * @param candidateID         id ứng viên
     * @param onResponse          callback callbackResponse
     */
    public void loadListComment(CompositeDisposable compositeDisposable, int candidateID, ICallbackResponse<List<Comment>> onResponse) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            // The position of subscribeOn in the chain does not matter. observeOn only moves the
            // callbacks to the main thread.
            compositeDisposable.add(apiService.getAllComment(candidateID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResult -> {
                                handleListResult(onResponse, baseResult);
                            },
                            throwable -> {
                                handleListFailure(onResponse, compositeDisposable, candidateID, throwable);
                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm xử lý list kết quả
     *
     * @param onResponse callback response
     * @param baseResult base result
     * @throws Exception exception
     */
    private void handleListResult(ICallbackResponse<List<Comment>> onResponse, BaseResult<Comment> baseResult) throws Exception {
        // A successful result with null data calls neither callback.
        if (baseResult.isSuccess()) {
            List<Comment> listData = baseResult.getData();
            if (listData != null && onResponse != null) {
                onResponse.iCallbackResponse(listData);
            }
        } else {
            // A server-side failure shows a toast first, then calls iCallbackFail.
            showToastError(baseResult.getErrorMessage());
            if (onResponse != null) {
                onResponse.iCallbackFail();
            }
        }
    }

    /**
     * hàm xử lý list thất bại
     *
     * @param onResponse          callback response
     * @param compositeDisposable rx manager
     * @param candidateID         id ứng viên
     * @param throwable           throable
     * @throws Exception exception
     */
    private void handleListFailure(ICallbackResponse<List<Comment>> onResponse, CompositeDisposable compositeDisposable, int candidateID, Throwable throwable) throws Exception {
        // The re-login callback repeats the same request with the same candidate and callback,
        // adding a new disposable to the same composite.
        ContextCommon.handleError(context, throwable, onResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                loadListComment(compositeDisposable, candidateID, onResponse);
            }
        });
    }


    /**
     * thêm mới comment
     *
     * @param compositeDisposable composite Disposable
     * @param onResponse          callback callbackResponse
     */
    public void newComment(CompositeDisposable compositeDisposable, NewComment newComment, ICallbackResponse<ResponseComment> onResponse) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            compositeDisposable.add(apiService.addNewComment(newComment)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResult -> {
                                handleNewCommentResult(onResponse, baseResult);
                            },
                            throwable -> {
                                handleNewCommentFailure(onResponse, compositeDisposable, newComment, throwable);
                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm xử lý kết quả
     *
     * @param onResponse callback response
     * @param baseResult base result
     * @throws Exception exception
     */
    private void handleNewCommentResult(ICallbackResponse<ResponseComment> onResponse, BaseEntityResult<ResponseComment> baseResult) throws Exception {
        if (baseResult.isSuccess()) {
            ResponseComment responseComment = baseResult.getData();
            if (responseComment != null && onResponse != null) {
                onResponse.iCallbackResponse(responseComment);
            }
        } else {
            showToastError(baseResult.getErrorMessage());
            if (onResponse != null) {
                onResponse.iCallbackFail();
            }
        }
    }

    /**
     * hàm xử lý thất bại
     *
     * @param onResponse          callback response
     * @param compositeDisposable rx manager
     * @param newComment          newComment
     * @param throwable           throable
     * @throws Exception exception
     */
    private void handleNewCommentFailure(ICallbackResponse<ResponseComment> onResponse, CompositeDisposable compositeDisposable, NewComment newComment, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, onResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                // After re-login, the same payload is sent again.
                newComment(compositeDisposable, newComment, onResponse);
            }
        });
    }

    /**
     * xóa comment
     *
     * @param compositeDisposable composite Disposable
     * @param onResponse          callback callbackResponse
     */
    public void deleteComment(CompositeDisposable compositeDisposable, Comment comment, ICallbackResponse<List> onResponse) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            // The delete endpoint takes a list, so the single comment is wrapped in a one-element
            // list.
            List<Comment> listComment = new ArrayList<>();
            listComment.add(comment);
            compositeDisposable.add(apiService.deleteComment(listComment)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResult -> {
                                handleDeleteResult(onResponse, baseResult);
                            },
                            throwable -> {
                                handleDeleteFailure(onResponse, compositeDisposable, comment, throwable);
                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm xử lý kết quả xóa
     *
     * @param onResponse callback response
     * @param baseResult base result
     * @throws Exception exception
     */
    private void handleDeleteResult(ICallbackResponse<List> onResponse, BaseResult<List> baseResult) throws Exception {
        // A successful result with null data calls neither callback.
        if (baseResult != null && baseResult.isSuccess()) {
            if (baseResult.getData() != null && onResponse != null) {
                onResponse.iCallbackResponse(baseResult.getData());
            }
        } else {
            showToastError(baseResult.getErrorMessage());
            if (onResponse != null) {
                onResponse.iCallbackFail();
            }
        }
    }

    /**
     * hàm xử lý xóa thất bại
     *
     * @param onResponse          callback response
     * @param compositeDisposable rx manager
     * @param comment             comment
     * @param throwable           throable
     * @throws Exception exception
     */
    private void handleDeleteFailure(ICallbackResponse<List> onResponse, CompositeDisposable compositeDisposable, Comment comment, Throwable throwable) throws Exception {
        ContextCommon.handleError(context, throwable, onResponse, new ICallbackReLogin() {
            @Override
            public void onCallbackReLogin() {
                // After re-login, the delete is repeated for the same comment.
                deleteComment(compositeDisposable, comment, onResponse);
            }
        });
    }
}
