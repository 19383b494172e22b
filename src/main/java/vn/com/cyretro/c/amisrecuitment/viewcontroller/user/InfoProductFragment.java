/*
 * Fragment that shows the product version text and opens the privacy-policy page in an external
 * viewer. fragmentGettingStarted binds the views and makes the toolbar's left action pop this
 * fragment. It then fills tvVersion from the R.string.version format. onClick is attached to
 * rlLayout and tvPolicy through InfoProductFragment_ViewBinding and opens the policy page only for
 * tvPolicy. onDestroyView releases the bindings made in fragmentGettingStarted, so the two must
 * run in that order.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;

/**
 * Màn hình phiên bản sản phẩm
 */
public class InfoProductFragment extends BaseFragment {

    /**
     * Set only by newInstance; a fragment built any other way holds null here.
     */
    private CallBackWindow callBackWindow;

    //region View
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.rlImage)
    public CustomRelativeLayoutView rlImage;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    /**
     * Returned by ButterKnife.bind in fragmentGettingStarted and released in onDestroyView.
     */
    public Unbinder unbinder;
    //endregion

    //region override
    @Override
    public int getFormID() {
        return R.layout.fragment_info_product;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void fragmentGettingStarted(View view) {
        try {
            // đóng dữ liệu lên view
            unbinder = ButterKnife.bind(this, view);
            // Only the left toolbar action has behaviour; the right, text-right and circle actions
            // are left empty.
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    popFragment();
                }

                @Override
                public void actionClickRight() {

                }

                @Override
                public void actionClickTextRight() {

                }

                @Override
                public void actionClickCircle() {

                }
            });
            // Fills the placeholder in R.string.version with the fixed text "R2".
            tvVersion.setText(getResources().getString(R.string.version, "R2"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.rlLayout, R.id.tvPolicy})
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tvPolicy) {
                // ACTION_VIEW with an http URI lets the system choose an app to show the page; if
                // none can handle it, startActivity throws and the catch passes the error to
                // handleException.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/chinh-sach-bao-mat"));
                startActivity(i);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    public interface CallBackWindow {
        void callBackWindow();
    }

    //region static

    /**
     * Khởi tạo fragment
     *
     * @return fragment
     */
    public static InfoProductFragment newInstance(CallBackWindow callBackWindow) {
        // Stores the callback on the new instance before it is returned.
        InfoProductFragment infoProductFragment = new InfoProductFragment();
        infoProductFragment.callBackWindow = callBackWindow;
        return infoProductFragment;
    }
    //endregion

    //region
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs fragmentGettingStarted to have bound the views first; unbinding a second time
        // throws IllegalStateException from the binder.
        unbinder.unbind();
    }

    //endregion
}
