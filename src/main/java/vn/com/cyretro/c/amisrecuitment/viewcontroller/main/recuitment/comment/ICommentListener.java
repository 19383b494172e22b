/*
 * Actions raised by comment rows: reply to a comment, delete one, or start a new comment.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;

public interface ICommentListener {
    void onReplyComment(Comment comment);

    void onDeleteComment(Comment comment);

    void addNewComment();
}
