/*
 * List item that wraps one Comment and reports the COMMENT view type, so the adapter can pick the
 * matching row layout.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;

public class CommentItem extends BaseItem {
    public Comment comment;

    public CommentItem(Comment comment) {
        this.comment = comment;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.COMMENT;
    }
}
