/*
 * Binds the title row of an email thread list and turns its taps into listener calls. findViewByID
 * caches the three views, and binData stores the EmailTitleItem and fills the subject and child
 * count. The constructor attaches two click handlers that read the stored item: a tap on the row
 * asks the listener to collapse or expand the group, and a tap on ivMore asks for the parent
 * email's action menu.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailTitleItem;

public class EmailTitleViewholder extends BaseViewHolder<BaseItem> {
    private EmailTitleItem item;

    private TextView tvSubject;
    private ImageView ivMore;
    private TextView tvChildCount;

    /**
     * May be null; both click handlers check it before calling.
     */
    private IEmailListener listener;

    public EmailTitleViewholder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
        // Reads the item and getAdapterPosition() at tap time, not at construction, so the group
        // number, position and ids match the row's current binding. If no item is bound yet, the
        // dereference throws and the catch passes the exception to handleException.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null) {
                        listener.collapseExpandView(item.numberGroup, getAdapterPosition(),
                                item.emailResponse.getEmailID(), item.emailResponse.getMessageID());
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });
        // ivMore must already be non-null here, so the view lookup has to have run before this
        // line.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the row handler, this one has no try/catch, so it checks item for null
                // itself.
                if (listener != null && item != null) {
                    listener.onClickMoreActionParent(ivMore, item.emailResponse);
                }
            }
        });
    }

    @Override
    public void findViewByID(View view) {
        try {
            tvSubject = view.findViewById(R.id.tvSubject);
            ivMore = view.findViewById(R.id.ivMore);
            tvChildCount = view.findViewById(R.id.tvChildCount);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void binData(BaseItem object, int position) {
        try {
            this.item = ((EmailTitleItem) object);
            if (this.item != null) {
                tvSubject.setText(this.item.emailResponse.getSubject() != null ? this.item.emailResponse.getSubject() : "");
                // The count shows only for more than one child. For example, 1 hides it and 3
                // shows "3".
                tvChildCount.setVisibility(this.item.emailResponse.getEmailChild() > 1 ? View.VISIBLE : View.GONE);
                // Appending "" turns the int into text, because TextView.setText(int) would treat
                // the number as a string resource id.
                tvChildCount.setText(this.item.emailResponse.getEmailChild() + "");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
