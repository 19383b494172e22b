/*
 * A popup offering three actions on a mail: reply, forward and delete. Built on BasePopupWindow,
 * it uses getLayout for its view. initView looks up the three option views, and onViewCreated
 * makes the popup their click listener. onViewCreated therefore needs initView to have run first,
 * or the fields are null. onClick maps the tapped view's id to the matching IPopupListener method
 * and then dismisses.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Popup thao tác với mail (trả lời, chuyển tiếp, xóa).
 */
public class EmailPopupWindow extends BasePopupWindow {

    /**
     * Trả lời mail
     */
    private TextView tvReply;
    /**
     * Chuyển tiếp mail
     */
    private TextView tvForward;

    /**
     * Xóa mail
     */
    private TextView tvDeleteMail;
    /**
     * Given at construction; when null, taps do nothing and the popup stays open.
     */
    private IPopupListener listener;

    @Override
    public void onCreate() {
    }

    @Override
    public int getLayout() {
        return R.layout.popup_window_email;
    }

    /**
     * Khởi tạo popup.
     *
     * @param listener : listener popup.
     */
    public EmailPopupWindow(Context context, IPopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initView(View v) {
        try {
            tvReply = v.findViewById(R.id.tvReply);
            tvForward = v.findViewById(R.id.tvForward);
            tvDeleteMail = v.findViewById(R.id.tvDeleteMail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatch is by view id; dismiss runs only after a listener call, so the action
            // starts before the popup closes.
            switch (v.getId()) {
                case R.id.tvReply:
                    if (listener != null) {
                        listener.clickPopupReply();
                        dismiss();
                    }
                    break;
                case R.id.tvForward:
                    if (listener != null) {
                        listener.clickPopupForward();
                        dismiss();
                    }
                    break;
                case R.id.tvDeleteMail:
                    if(listener != null){
                        listener.clickPopupDeleteMail();
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated(View v) {
        try {
            // All three options share one listener, this popup, so onClick must tell them apart by
            // id.
            tvReply.setOnClickListener(this);
            tvForward.setOnClickListener(this);
            tvDeleteMail.setOnClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Interface để handle xử lý khi click nút trong popup.
     */
    public interface IPopupListener {
        void clickPopupReply();

        void clickPopupForward();

        void clickPopupDeleteMail();

    }

}
