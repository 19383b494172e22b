/*
 * Shows notification entities as rows of a list by filling in the content hooks of
 * ExtRecyclerViewAdapter: the row layout id, holder creation and per-row binding. Binding hands
 * the entity to ViewHolder.bindData, which renders the avatar, the HTML message, a read or unread
 * background and a relative date. It then attaches a click listener that forwards the entity and
 * its position to mOnClickItemCallback. Exceptions raised while binding are passed to
 * MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;

public class NotificationAdapter extends ExtRecyclerViewAdapter<NotificationEntity, NotificationAdapter.ViewHolder> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, final NotificationEntity entity, final int position) {

        try {
            // Holders of any other class are skipped, so they get neither data nor a click
            // listener.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.bindData(entity, position);

                // The listener is replaced on every bind, so a recycled row reports the entity and
                // position from its latest bind, not from the one it was created with.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // With no callback set, a click does nothing.
                        if (mOnClickItemCallback != null) {
                            mOnClickItemCallback.onItemClick(entity, position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_notification;
    }

    public class ViewHolder extends ExtRecyclerViewHolder<NotificationEntity> {

        @BindView(R.id.rlItem)
        public ConstraintLayout rlItem;

        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;

        @BindView(R.id.tvContent)
        public TextView tvContent;

        @BindView(R.id.tvDate)
        public TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(NotificationEntity entity, final int position) {
            try {
                // Sets initials with a colour, then the picture for entity.Avatar, then the icon
                // for entity.iconID, on the same AvatarView.
                ivAvatar.setTextAvatar(entity.FullName, entity.avatarColor).setAvatarFromId(entity.Avatar).setImageCheck(entity.iconID);
                // Message is rendered as HTML, so tags in it become styled text rather than
                // literal characters.
                tvContent.setText(HtmlCompat.fromHtml(entity.Message, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // Rows with IsView false get the light blue background that sets them apart as
                // unread, and read rows get the gray one.
                if (entity.IsView) {
                    rlItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                } else {
                    rlItem.setBackgroundResource(R.drawable.bg_blue_light_selector);
                }
                tvDate.setText(DateTimeUtils.getTimeAgoLabel(context, entity.CreatedDate));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
