/*
 * Stands in for a run of collapsed emails in a thread. It shows how many entries the separator's
 * list holds and, when tapped, asks the IEmailListener to expand the group at this row using the
 * parent email and message ids.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailChildSeparator;

public class EmailChildSeparatorViewHolder extends BaseViewHolder<BaseItem> {
    private TextView tvNumberNotSeen;
    /**
     * Set by binData and read by the click handler; a tap before any bind does nothing.
     */
    private EmailChildSeparator item;
    private IEmailListener listener;

    public EmailChildSeparatorViewHolder(View v, IEmailListener listener) {
        super(v);
        this.listener = listener;
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null && item != null){
                        // getAdapterPosition is read when the tap happens, so the position passed
                        // is the row's current one even after rows above it have changed.
                        listener.fullyExpandGroup(getAdapterPosition() , item.parentEmailId ,
                                item.parentMessageId);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    @Override
    public void findViewByID(View view) {
        try {
            tvNumberNotSeen = (TextView) view.findViewById(R.id.tvNumberNotSeen);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem item, int position) {
        try {
            this.item = (EmailChildSeparator) item;
            if (this.item != null){
                // The number shown is the list size; for example, a list holding three collapsed
                // emails shows 3.
                tvNumberNotSeen.setText(String.valueOf(this.item.list.size()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
