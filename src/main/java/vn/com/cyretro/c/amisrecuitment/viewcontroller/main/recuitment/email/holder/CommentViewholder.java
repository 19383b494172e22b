/*
 * Shows a top-level comment. binData reads a CommentItem and fills the author, content, relative
 * time and letter avatar. Delete is shown only when the comment's user id matches the cached
 * USER_ID. Reply and delete taps are wired in findViewByID to two private methods that hand the
 * last bound comment to the ICommentListener. Compared with CommentChildViewholder, mention text
 * is trimmed before rendering and plain text goes through MISACommon.replaceHtml rather than
 * Html.fromHtml.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeHelper;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentItem;

/**
 * Mô tả: ViewHolder bình luận
 * Tên class: CommentViewholder
 */
public class CommentViewholder extends BaseViewHolder<BaseItem> {
    private CommentItem item;
    private TextView tvCreateBy, //Tên người tạo
            tvContent, //Nội dung
            tvTime, tvDelete; // Thời gian, nút xóa
    private AvatarView avAvatar;
    private ICommentListener listener;

    public CommentViewholder(View v, ICommentListener listener) {
        super(v);

        this.listener = listener;

        // Giving the root a listener makes the whole row clickable, but a tap on it runs no
        // action.
        v.setOnClickListener(
                (view) -> {
                }
        );

    }

    /**
     * Does nothing until binData has stored an item, or when no listener was given.
     */
    private void replyToComment(View view) {
        if (listener != null && item != null)
            listener.onReplyComment(item.comment);
    }

    private void deleteComment(View view) {
        if (listener != null && item != null)
            listener.onDeleteComment(item.comment);
    }

    @Override
    public void findViewByID(View view) {
        try {
            tvCreateBy = (TextView) view.findViewById(R.id.tvCreateBy);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            avAvatar = (AvatarView) view.findViewById(R.id.avAvatar);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            // The reply and delete handlers are bound here, after the views are found, and read
            // item only at tap time.
            view.findViewById(R.id.tvReply).setOnClickListener((v) -> replyToComment(v));

            view.findViewById(R.id.tvDelete).setOnClickListener((v) -> deleteComment(v));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem item, int position) {
        try {
            String userId = MISACache.getInstance().getString("USER_ID");
            this.item = (CommentItem) item;

            if (this.item != null && this.item.comment != null) {
                // Only the comment's own author sees delete. Any other user gets GONE, which
                // removes the button from the layout.
                if (userId.equals(this.item.comment.getUserID())) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }

                /**
                 * Gán tên người bình luận
                 */
                tvCreateBy.setText(this.item.comment.getCommentPersonName() != null ? this.item.comment.getCommentPersonName() : "");

                /**
                 * Gán nội dung
                 */
                if (!MISACommon.isNullOrEmpty(this.item.comment.getCommentContent())) {
                    // Mention text is trimmed so leading or trailing whitespace is not rendered.
                    // Plain text is stripped of special characters and then converted by
                    // replaceHtml.
                    if (MISACommon.hasMention(this.item.comment.getCommentContent())) {
                        MISACommon.buildMention(tvContent, this.item.comment.getCommentContent().trim(), context);
                    } else {
                        String content = MISACommon.removeSpecialCharacter(this.item.comment.getCommentContent());
                        tvContent.setText(MISACommon.replaceHtml(content));
                    }
                } else {
                    // Empty content clears the view so a recycled row shows nothing from an
                    // earlier comment.
                    tvContent.setText("");
                }

                /**
                 * Gán thời gian
                 */
                tvTime.setText(DateTimeHelper.getTimePost(this.item.comment.getModifiedDate(), context));

                /**
                 * gán avatar
                 */
                avAvatar.setTextAvatar(this.item.comment.getCommentPersonName(),
                        ContextCommon.getUserAvatarColor(this.item.comment.getUserID(), context));
            }
        } catch (Exception e) {
            // Any failure is reported and binding stops at that step, leaving later views as they
            // were.
            MISACommon.handleException(e);
        }

    }
}
