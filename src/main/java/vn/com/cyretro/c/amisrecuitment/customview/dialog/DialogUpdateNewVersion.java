/*
 * An update prompt showing the new version and its release notes, with Skip and Update buttons.
 * newInstance stores the version, notes and a required flag in fields. initView reads them after
 * ButterKnife binding. When an update is required, Skip is hidden, the dialog cannot be cancelled,
 * and it stays open after Update opens the store. Otherwise both buttons close it.
 */
package vn.com.cyretro.c.amisrecuitment.customview.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;

public class DialogUpdateNewVersion extends BaseDialogFragment {
    @BindView(R.id.tvNewVersion)
    public TextView tvNewVersion;
    @BindView(R.id.tvWhatNews)
    public TextView tvWhatNews;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;

    private String newVersion;
    private String whatNews;
    /**
     * True for a forced update: no Skip button, no cancel, and no dismiss after Update.
     */
    private boolean isRequireUpdate;

    @Override
    public String getTAG() {
        return DialogUpdateNewVersion.class.getSimpleName();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_update_new_version;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // The version string is put into the update_new_version_title format, and whatNews is
        // rendered as HTML, so it may contain markup tags.
        tvNewVersion.setText(String.format(getString(R.string.update_new_version_title), newVersion));
        tvWhatNews.setText(Html.fromHtml(whatNews));
        if(isRequireUpdate){
            tvSkip.setVisibility(View.GONE);
        }
        // Click listeners are set here with lambdas, not through the binding class, which only
        // finds the views.
        tvSkip.setOnClickListener(v -> onSkipClick(v));
        tvUpdate.setOnClickListener(v -> onUpdateClick(v));
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Applied in onStart so it is set on the created dialog, each time the fragment
            // starts.
            if(isRequireUpdate){
                setCancelable(false);
            }else{
                setCancelable(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onSkipClick(View view){
        DialogUpdateNewVersion.this.dismiss();
    }

    private void onUpdateClick(View view){
        // Opens this app's store listing via the market scheme. With no app to handle it,
        // startActivity throws ActivityNotFoundException, which is caught here.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // With a forced update, the dialog is still showing when the user comes back from the
        // store.
        if (!isRequireUpdate) {
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {

    }

    public static DialogUpdateNewVersion newInstance(String newVersion,String whatNews, boolean isRequireUpdate) {
        DialogUpdateNewVersion fragment = new DialogUpdateNewVersion();
        fragment.newVersion = newVersion;
        fragment.whatNews = whatNews;
        fragment.isRequireUpdate = isRequireUpdate;
        return fragment;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus _50sdp, using the activity's resources, so the fragment
        // must be attached.
        return ContextCommon.getScreenWidth(getActivity()) -getActivity().getResources().getDimensionPixelOffset(R.dimen._50sdp);
    }
}
