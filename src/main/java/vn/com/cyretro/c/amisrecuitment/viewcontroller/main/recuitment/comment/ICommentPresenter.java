package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.NewComment;

/**
 * Requests from the comment screen. Results come back through ICommentView.
 */
public interface ICommentPresenter {
    /**
     * Hàm lay ra all comment
     */
    void getAllComment(int candidateID);

    /**
     * Hàm comment
     *
     * @param commentEntity noi dung commnet
     */
    void writeComment(NewComment commentEntity);

    void deleteComment(Comment comment);
}
