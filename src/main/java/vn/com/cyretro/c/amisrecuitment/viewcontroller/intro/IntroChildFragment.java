/*
 * Displays one intro page made of an image, a title and a description. newInstance stores the
 * three values in plain fields, and fragmentGettingStarted binds the views in the given root and
 * fills them from those fields.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class IntroChildFragment extends BaseFragment {

    @BindView(R.id.ivIntro)
    public ImageView ivIntro;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private int drawableID;
    private String description;
    private String title;

    /**
     * get new instance
     */
    public static IntroChildFragment newInstance(int drawableID, String title, String description) {
        // Values live in fields and not in the argument bundle, so they are set only on instances
        // made here.
        IntroChildFragment fragment = new IntroChildFragment();
        fragment.drawableID = drawableID;
        fragment.description = description;
        fragment.title = title;
        return fragment;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_intro_child;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            ButterKnife.bind(this, view);
            // drawableID must be a valid drawable resource, or setImageResource fails and the
            // catch below handles the error.
            ivIntro.setImageResource(drawableID);
            tvDescription.setText(MISACommon.getStringData(description));
            tvTitle.setText(MISACommon.getStringData(title));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }
}
