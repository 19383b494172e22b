/*
 * List item for a comment row, reported to the adapter as the COMMENT_CHILD view type.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;

public class CommentChildItem extends BaseItem {
    public Comment comment;
    /**
     * Stays false when the one-argument constructor is used.
     */
    public boolean isCommentChild;

    public CommentChildItem(Comment comment) {
        this.comment = comment;
    }

    public CommentChildItem(Comment comment, boolean isCommentChild) {
        this.comment = comment;
        this.isCommentChild = isCommentChild;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.COMMENT_CHILD;
    }
}
