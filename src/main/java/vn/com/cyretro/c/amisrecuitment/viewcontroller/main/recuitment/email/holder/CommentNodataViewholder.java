/*
 * Shows the empty state of a comment list and turns a tap on its add-comment label into
 * ICommentListener.addNewComment. binData does nothing because this row carries no data.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;

/**
 * Mô tả: ViewHolder hiển thị khi không có bình luận
 * Tên class: CommentNodataViewholder
 */
public class CommentNodataViewholder extends BaseViewHolder<BaseItem> {
    private TextView tvAddComment;
    private ICommentListener listener;

    public CommentNodataViewholder(View v, ICommentListener listener) {
        super(v);
        this.listener = listener;
    }

    @Override
    public void findViewByID(View view) {
        try {
            // The click handler is attached during view lookup, as soon as the label is found.
            // With a null listener the tap does nothing.
            tvAddComment = (TextView) view.findViewById(R.id.tvAddComment);
            tvAddComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.addNewComment();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nothing to bind, so the item and position are ignored and a recycled row needs no reset.
     */
    @Override
    public void binData(BaseItem item, int position) {
    }
}
