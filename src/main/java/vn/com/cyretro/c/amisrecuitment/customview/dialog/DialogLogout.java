/*
 * A confirm dialog with a message, an optional title and Cancel/Accept buttons, built on
 * BaseDialogFragment through getLayout, initView and getDialogWidth. The factories store the texts
 * and the OnClickAccept callback in fields. ButterKnife binding, done through the generated
 * DialogLogout_ViewBinding, fills the views and routes both button taps to onViewClicked. Cancel
 * only closes the dialog; Accept runs the callback and then closes it.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class DialogLogout extends BaseDialogFragment {

    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvAccept)
    public TextView tvAccept;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    private String message;
    private String title;

    /**
     * Click đồng ý
     */
    private OnClickAccept onClickAccept;

    /**
     * Hàm khời tạo dialog.
     *
     * @return Đối tượng kiểu DialogLogout
     */
    public static DialogLogout newInstance(String message, OnClickAccept onClickAccept) {
        DialogLogout dialog = new DialogLogout();
        dialog.message = message;
        dialog.onClickAccept = onClickAccept;
        return dialog;
    }

    /**
     * The two-argument factory leaves title null, so tvTitle keeps the visibility set in the
     * layout.
     */
    public static DialogLogout newInstance(String title, String message, OnClickAccept onClickAccept) {
        DialogLogout dialog = new DialogLogout();
        dialog.title = title;
        dialog.message = message;
        dialog.onClickAccept = onClickAccept;
        return dialog;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_logout_fragment;
    }

    @Override
    public void initView(View view) {
        try {
            // Binding must happen first: the four TextView fields stay null until this call fills
            // them.
            ButterKnife.bind(this, view);
            tvMessage.setText(MISACommon.getStringData(message));
            // A title is shown only when non-empty; with none, the text and visibility from the
            // layout are left unchanged.
            if (!MISACommon.isNullOrEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tvCancel, R.id.tvAccept})
    public void onViewClicked(View view) {
        // The tapped view is handed to MISACommon.disableView before the action is carried out.
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvAccept:
                // The callback runs before the dialog closes; dismissAllowingStateLoss still
                // closes it even when the host state has already been saved, for example after the
                // callback has moved to another screen.
                if (onClickAccept != null) {
                    onClickAccept.onClickAccept();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus _50sdp; for example, on a 1080 px screen where _50sdp is
        // 150 px, the dialog is 930 px wide.
        return ContextCommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._50sdp);
    }

    //----------------------------------------------------------------------------------------------------------
    // INTERFACE
    //----------------------------------------------------------------------------------------------------------

    /**
     * Interface thông báo click đồng ý.
     */
    public interface OnClickAccept {

        /**
         * Xử lý khi đồng ý.
         */
        void onClickAccept();

    }
}
