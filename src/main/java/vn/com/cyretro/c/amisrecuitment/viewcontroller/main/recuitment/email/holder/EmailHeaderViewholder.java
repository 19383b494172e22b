/*
 * Shows the header of one email in a thread. binData splits the To and From fields with
 * MISACommon.getInfo into name and address parts, sets the short and full date labels, and colours
 * the sender avatar by candidate id. The constructor wires the more-actions and reply icons to the
 * IEmailListener using the last bound EmailHeaderItem, and a tap on the recipient row toggles the
 * sender details panel. isExpand belongs to the holder, so the expanded state stays with the
 * holder, not with the email, when it is rebound.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailHeaderItem;

public class EmailHeaderViewholder extends BaseViewHolder<BaseItem> {
    private IEmailListener listener;
    private LinearLayout lnSender;
    private ImageView ivArrow, ivMore, ivReplyEmailChild;
    /**
     * Whether lnSender is expanded. Only collapseExpandView flips it, and binData does not reset
     * it.
     */
    private boolean isExpand;
    private AvatarView ivAvatar;
    private TextView tvSender, tvTo, tvToEmail, tvFromEmail, tvCreateDate, tvDate;
    private EmailHeaderItem item;

    public EmailHeaderViewholder(View v, IEmailListener listener) {
        super(v);
        this.listener = listener;

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener was given or before any item is bound.
                if (listener != null && item != null)
                    listener.onClickMoreActionChild(ivMore, item.emailResponse);
            }
        });
        ivReplyEmailChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply passes the bound email together with its parent email and message ids so
                // the listener can place the reply in the thread.
                if (listener != null && item != null)
                    listener.onReplyEmailChild(item.emailResponse, item.parentEmailId, item.parentMessageId);
            }
        });
        v.findViewById(R.id.lnTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseExpandView();
            }
        });
    }

    /**
     * Mở rộng, thu gọn view thông tin người gửi, người nhận
     */
    private void collapseExpandView() {
        try {
            // The first tap expands the panel and turns the arrow 180 degrees; the next tap
            // collapses it and returns the arrow to 0. The flag flips only after either branch
            // completes without throwing.
            if (!isExpand) {
                MISACommon.expand(lnSender);
                ivArrow.setRotation(180);
            } else {
                MISACommon.collapse(lnSender);
                ivArrow.setRotation(0);
            }
            isExpand = !isExpand;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void findViewByID(View view) {

        try {
            lnSender = view.findViewById(R.id.lnSender);
            ivArrow = view.findViewById(R.id.ivArrow);
            ivMore = view.findViewById(R.id.ivMore);
            ivReplyEmailChild = view.findViewById(R.id.ivReplyEmailChild);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            tvSender = view.findViewById(R.id.tvSender);
            tvTo = view.findViewById(R.id.tvTo);
            tvCreateDate = view.findViewById(R.id.tvCreateDate);
            tvFromEmail = view.findViewById(R.id.tvFromEmail);
            tvToEmail = view.findViewById(R.id.tvToEmail);
            tvDate = view.findViewById(R.id.tvDate);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem item, int position) {

        try {
            this.item = (EmailHeaderItem) item;
            if (this.item != null) {
                if (this.item.emailResponse != null) {
                    // getInfo's result is read by index: 0 is the display name and 2 is the
                    // address list. An array shorter than three leaves the To views unchanged.
                    String info[] = MISACommon.getInfo(this.item.emailResponse.getTo());
                    if (info != null && info.length >= 3) {
                        String emails = info[2];
                        if (emails.split(",").length > 1) {
                            tvTo.setText(String.format(context.getString(R.string.to_),
                                    !MISACommon.isNullOrEmpty(info[0]) ?
                                            info[0] : emails.split(",")[0] + ",..."));
                        } else {
                            tvTo.setText(String.format(context.getString(R.string.to_),
                                    !MISACommon.isNullOrEmpty(info[0]) ?
                                            info[0] : emails));
                        }
                        // The full address list always goes to the detail view, however the short
                        // label was chosen.
                        tvToEmail.setText(info[2] != null ? info[2] : "");
                    }
                    info = MISACommon.getInfo(this.item.emailResponse.getFrom());
                    if (info != null && info.length >= 3) {
                        // The sender's name is used for the sender labels and the avatar letters,
                        // falling back to the address when the name is empty.
                        tvFromEmail.setText(!MISACommon.isNullOrEmpty(info[0]) ?
                                info[0] : info[2]);
                        tvSender.setText(!MISACommon.isNullOrEmpty(info[0]) ?
                                info[0] : info[2]);
                        ivAvatar.setTextAvatar(!MISACommon.isNullOrEmpty(info[0]) ?
                                        info[0] : info[2],
                                ContextCommon.getCandidateAvatarColor(this.item.emailResponse.getCandidateID(), context));
                    }

                }
                // Both date labels are cleared first, so if reading the date throws, no date from
                // a previous row remains.
                tvCreateDate.setText("");
                tvDate.setText("");
                Date date = this.item.emailResponse.getCreatedDateV2();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day, month, year, hour, minute;
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, hence month + 1 below. A date in March reads 2
                // here and is shown as 3.
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

                // Values are passed as plain numbers with no zero padding; for example, 9:05 gives
                // "9" and "5".
                tvCreateDate.setText(String.format(context.getString(R.string.dd_mm), String.valueOf(day), String.valueOf(month + 1)));
                tvDate.setText(String.format(context.getString(R.string.full_time),
                        String.valueOf(hour), String.valueOf(minute),
                        String.valueOf(day), String.valueOf(month + 1), String.valueOf(year)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
