/*
 * Shows one reply in a comment thread. binData takes a CommentChildItem and fills the author name,
 * content, relative time and letter avatar from its comment. It also decides whether the delete
 * action is shown. The reply and delete taps are wired once in the constructor and pass the
 * comment most recently bound to this holder to the ICommentListener, so they act only after
 * binData has stored an item. Failures during view lookup or binding go to
 * MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.text.Html;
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
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentChildItem;

/**
 * Mô tả: Bình luận con
 * Tên class: CommentChildViewholder
 */
public class CommentChildViewholder extends BaseViewHolder<BaseItem> {
    /**
     * Last item bound. The click handlers read it, so it changes each time the recycled holder is
     * rebound to another row.
     */
    private CommentChildItem item;
    private TextView tvCreateBy, //Tên người tạo
            tvContent, //Nội dung
            tvTime, tvDelete; // Thời gian, nút xóa
    private AvatarView avAvatar;
    private ICommentListener listener;

    public CommentChildViewholder(View v, ICommentListener listener) {
        super(v);

        this.listener = listener;

        v.findViewById(R.id.tvReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap that comes before the first binData or when no listener was
                // given; in either case the tap does nothing.
                if (listener != null && item != null)
                    listener.onReplyComment(item.comment);
            }
        });

        v.findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as reply: the delete request carries whichever comment was bound
                // last.
                if (listener != null && item != null)
                    listener.onDeleteComment(item.comment);
            }
        });


    }

    @Override
    public void findViewByID(View view) {
        try {
            tvCreateBy = (TextView) view.findViewById(R.id.tvCreateBy);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            avAvatar = (AvatarView) view.findViewById(R.id.avAvatar);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem item, int position) {
        try {
            // The signed-in user's id from the cache decides, below, whether delete is offered.
            String userId = MISACache.getInstance().getString("USER_ID");
            this.item = (CommentChildItem) item;

            // With no item or no comment, no view is touched and the row keeps whatever an earlier
            // bind put there.
            if (this.item != null && this.item.comment != null) {
                // Delete shows for the user's own reply and for any item flagged isCommentChild,
                // whoever wrote it. Otherwise it is GONE, so it takes no space in the layout.
                if (userId.equals(this.item.comment.getUserID()) || this.item.isCommentChild) {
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
                    // Text with mentions is rendered into the TextView by buildMention. Other text
                    // first has special characters stripped and is then parsed as HTML.
                    if (MISACommon.hasMention(this.item.comment.getCommentContent())) {
                        MISACommon.buildMention(tvContent, this.item.comment.getCommentContent(), context);
                    } else {
                        String content = MISACommon.removeSpecialCharacter(this.item.comment.getCommentContent());
                        tvContent.setText(Html.fromHtml(content));
                    }
                } else {
                    // Null or empty content clears the text, so a recycled row does not keep an
                    // earlier comment's content.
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
            // An exception stops binding at the failing step, so the views set after that step
            // keep the values of the row bound before.
            MISACommon.handleException(e);
        }
    }
}
