/*
 * Four callbacks: a badge count, comment success, a new comment, and a reply to a given Comment.
 */
package vn.com.cyretro.c.amisrecuitment.event;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;

public interface ICandidateListener {
    void loadBadge(int count);
    void commentSuccess();
    void newComment();
    void onReplyComment(Comment comment);
}
