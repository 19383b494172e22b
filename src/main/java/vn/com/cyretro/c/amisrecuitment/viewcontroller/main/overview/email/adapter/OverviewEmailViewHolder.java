/*
 * Shows one overview email row: the subject, names, the receiver and sender addresses, a short and
 * a full creation time, and an HTML content preview. The adapter calls bindData, which stores the
 * item in mItem. The click handlers set up in the constructor read mItem later, so they have
 * nothing to act on before the first bind. Tapping lnTo opens or closes the lnSender section. That
 * state lives in the item's isExpandReceiver flag rather than in the holder, so a recycled holder
 * shows each item's own state. Failures while binding or toggling go to MISACommon.handleException
 * instead of being thrown.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class OverviewEmailViewHolder extends ExtRecyclerViewHolder<OverViewEmailItem> {


    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    @BindView(R.id.tvSender)
    public TextView tvSender;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.lnTo)
    public LinearLayout lnTo;
    @BindView(R.id.tvTo)
    public TextView tvTo;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.tvCreateDate)
    public TextView tvCreateDate;
    @BindView(R.id.lnSender)
    public LinearLayout lnSender;
    @BindView(R.id.tvFromEmail)
    public TextView tvFromEmail;
    @BindView(R.id.tvToEmail)
    public TextView tvToEmail;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    private IEmailListener listener;

    public OverviewEmailViewHolder(View itemView, IEmailListener mListener) {
        super(itemView);
        listener = mListener;
        // The views are used right after super(itemView), so they must already be bound by then.
        // The more button passes itself as the anchor, along with the bound EmailResponse. It does
        // nothing until both a listener and an item exist.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && mItem != null)
                    mListener.onClickMoreActionParent(ivMore, mItem.emailResponse);
            }
        });
        lnTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseExpandView();
            }
        });
    }

    /**
     * Animates lnSender open or closed according to the current flag and turns the arrow to 180
     * degrees when open or 0 when closed. It then flips the flag, so the next tap reverses the
     * change and bindData restores the same look.
     */
    private void collapseExpandView() {
        try {
            if (mItem.isExpandReceiver == false) {
                MISACommon.expand(lnSender);
                ivArrow.setRotation(180);
            } else {
                MISACommon.collapse(lnSender);
                ivArrow.setRotation(0);
            }
            mItem.isExpandReceiver = !mItem.isExpandReceiver;
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }


    /**
     * Item from the latest bindData call; it is null until then.
     */
    public OverViewEmailItem mItem;

    @Override
    public void bindData(OverViewEmailItem overviewEmail, int position) {
        if (overviewEmail != null) {
            try {
                mItem = overviewEmail;
                // Visibility and rotation are set directly, without animation, so a reused holder
                // matches this item's stored flag.
                lnSender.setVisibility(mItem.isExpandReceiver ? View.VISIBLE : View.GONE);
                ivArrow.setRotation(mItem.isExpandReceiver ? 180f : 0f);
                tvDesc.setText(String.format(context.getString(R.string.re_), mItem.emailResponse.getSubject()));
                // The info is used only if getInfo returns exactly three entries: [0] goes to
                // tvSender, [1] into the to_ format and [2] to tvToEmail. Any other result leaves
                // the text from a previous item on a reused row.
                String[] name = MISACommon.getInfo(mItem.emailResponse.getTo());
                if (name != null && name.length == 3) {
                    tvSender.setText(name[0] != null ? name[0] : "");
                    tvTo.setText(String.format(context.getString(R.string.to_), name[1]));
                    tvToEmail.setText(name[2] != null ? name[2] : "");
                }
                // Only the third entry of the sender info is shown, in tvFromEmail.
                String[] from = MISACommon.getInfo(mItem.emailResponse.getFrom());
                if (from != null && from.length == 3) {
                    tvFromEmail.setText(from[2]);
                }

                Date createDate = mItem.emailResponse.getCreatedDateV2();
                if (createDate == null) {
                    tvCreateDate.setText("");
                    tvDate.setText("");
                    tvContent.setText(Html.fromHtml(mItem.emailResponse.getContentPreview()));
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // A missing date was handled above by clearing both dates, so the date is set here.
                calendar.setTime(createDate);
                int date = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // The numbers are not zero-padded. For example, day 5, MONTH 2 and 14:07 give "5",
                // "3", "14" and "7" to the formats.
                tvCreateDate.setText(String.format(context.getString(R.string.dd_mm), String.valueOf(date), String.valueOf(month)));
                tvDate.setText(String.format(context.getString(R.string.full_time), String.valueOf(hour), String.valueOf(minute), String.valueOf(date), String.valueOf(month), String.valueOf(year)));
                tvContent.setText(Html.fromHtml(mItem.emailResponse.getContentPreview()));


            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }


}
