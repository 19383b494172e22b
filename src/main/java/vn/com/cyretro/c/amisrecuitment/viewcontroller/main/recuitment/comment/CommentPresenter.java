/*
 * Forwards the fragment's comment requests to CommentModel and turns each asynchronous result into
 * one call on ICommentView. Every request shares the presenter's CompositeDisposable, and each
 * callback checks the view for null before using it. For write and delete, a response with data
 * maps to the matching success call, while a null response or a failure callback maps to
 * loadCommentError.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class CommentPresenter extends BasePresenter<ICommentView, CommentModel> implements ICommentPresenter {
    public CommentPresenter(ICommentView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public CommentModel getModel() {
        return new CommentModel();
    }

    @Override
    public void getAllComment(int candidateID) {
        try {
            // A failed load leaves the view unchanged because iCallbackFail is empty; only a null
            // list reaching iCallbackResponse shows the error state.
            model.loadListComment(compositeDisposable, candidateID, new ICallbackResponse<List<Comment>>() {
                @Override
                public void iCallbackResponse(List<Comment> data) {
                    if (view != null) {
                        if (data != null) {
                            view.loadCommentSuccess(data);
                        } else {
                            view.loadCommentError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void writeComment(NewComment commentEntity) {
        // Success with data makes the view reload; null data and failures both show the error
        // state.
        model.newComment(compositeDisposable, commentEntity, new ICallbackResponse<ResponseComment>() {
            @Override
            public void iCallbackResponse(ResponseComment data) {
                if (view != null) {
                    if (data != null) {
                        view.writeCommentSuccess();
                    } else {
                        view.loadCommentError();
                    }
                }
            }

            @Override
            public void iCallbackFail() {
                if (view != null) {
                    view.loadCommentError();
                }
            }
        });
    }

    @Override
    public void deleteComment(Comment comment) {
        try {
            // The model wraps the single comment in a list for the request; any non-null result
            // list counts as success.
            model.deleteComment(compositeDisposable, comment, new ICallbackResponse<List>() {
                @Override
                public void iCallbackResponse(List data) {
                    if (view != null) {
                        if (data != null) {
                            view.deleteCommentSuccess();
                        } else {
                            view.loadCommentError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadCommentError();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
