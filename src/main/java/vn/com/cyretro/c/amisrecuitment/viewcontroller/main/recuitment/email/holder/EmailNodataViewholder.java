/*
 * Shows the empty state of the email list and forwards a tap on its typing label to
 * IEmailListener.typingEmail. binData ignores its arguments because this row has no data.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class EmailNodataViewholder extends BaseViewHolder<BaseItem> {
    private TextView tvTypingEmail;

    private IEmailListener listener;

    public EmailNodataViewholder(View v, IEmailListener listener) {
        super(v);
        this.listener = listener;
    }

    @Override
    public void findViewByID(View view) {
        try {
            // The click handler is attached during view lookup. Without a listener the tap does
            // nothing.
            view.findViewById(R.id.tvTypingEmail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.typingEmail();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nothing to bind, so recycled rows need no reset.
     */
    @Override
    public void binData(BaseItem item, int position) {
    }
}
