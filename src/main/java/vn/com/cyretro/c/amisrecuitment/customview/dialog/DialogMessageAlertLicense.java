/*
 * A license notice dialog that can be closed only with its Close button. newInstance attaches an
 * empty argument Bundle and stores the LicenseEntity and the ICloseLicense callback in fields.
 * initView fills the title, and renders the body as HTML, or hides it when it is empty. Tapping
 * Close runs the callback, then dismisses. onStart makes the dialog non-cancelable, so Back and
 * outside taps do nothing.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.utils.UlTagHandler;

public class DialogMessageAlertLicense extends BaseDialogFragment {

    /**
     * Must be set before initView runs; a null entity throws there, the exception is passed to
     * handleException, and the texts and Close listener are never set.
     */
    public LicenseEntity mLicenseEntity;
    private ICloseLicense mCloseLicense;

    @BindView(R.id.tvClose)
    public TextView tvClose;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvBody)
    public TextView tvBody;

    @Override
    public int getLayout() {
        return R.layout.dialog_message_alert_license_fragment;
    }

    public static DialogMessageAlertLicense newInstance(LicenseEntity mLicenseEntity, ICloseLicense mCloseLicense) {
        Bundle args = new Bundle();
        DialogMessageAlertLicense fragment = new DialogMessageAlertLicense();
        fragment.setArguments(args);
        fragment.mLicenseEntity = mLicenseEntity;
        fragment.mCloseLicense = mCloseLicense;
        return fragment;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus _20sdp, slightly wider than the other dialogs here.
        return MISACommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            getDialog().setCanceledOnTouchOutside(false);
            if (MISACommon.isNullOrEmpty(mLicenseEntity.getBody())) {
                tvBody.setVisibility(View.GONE);
            } else {
                // UlTagHandler is passed as the tag handler for the HTML body; a null or empty
                // body hides tvBody instead of showing a blank area.
                tvBody.setText(Html.fromHtml(mLicenseEntity.getBody(), null, new UlTagHandler()));
            }
            tvClose.setText(getString(R.string.Close_v1));
            tvTitle.setText(mLicenseEntity.getTitle());
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCloseLicense != null) {
                        mCloseLicense.onClose();
                    }
                    // The callback runs before dismiss, so it sees the dialog still attached.
                    dismiss();
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This repeats what initView set, now that onStart has ensured the dialog exists;
        // setCancelable(false) also blocks the Back key.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public interface ICloseLicense {
        void onClose();
    }
}
