/*
 * Shows the signed-in user's profile screen: avatar, name, email, an optional company card and a
 * list of settings rows, and handles each row's action. fragmentGettingStarted binds the views,
 * fills the header from cached login data, then builds the list, whose row clicks go through
 * clickItemListener into handleBottomSheetItem. Changing the language writes the language cache
 * and relaunches MainActivity in a cleared task. Logout unregisters the push token, opens
 * LoginActivity and wipes the cache except one identity entry. The points row embeds a
 * MainFragment whose callback asks this fragment for a token refresh, with isRefreshing guarding
 * against starting a second refresh while one is pending.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.AvatarWidget;
import vn.com.cyretro.c.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;
import vn.com.cyretro.c.amisrecuitment.entity.MISAIDTokenResponse;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.c.amisrecuitment.entity.login.MISAIDToken;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainModel;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter.UserAdapter;
import vn.com.cyretro.misapoint.data.ErrorObject;
import vn.com.cyretro.misapoint.screens.main.MainFragment;

/**
 * Fragment inflating fragment_user. It has no presenter, and reloadData does nothing, so all work
 * happens in fragmentGettingStarted and in the click handlers.
 */
public class UserFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    public AvatarWidget ivAvatar;
    @BindView(R.id.tvFullName)
    public TextView tvFullName;
    @BindView(R.id.tvMail)
    public TextView tvMail;
    @BindView(R.id.rlToolbar)
    public RelativeLayout rlToolbar;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.tvItem)
    public TextView tvItem;
    @BindView(R.id.line)
    public CustomViewLine line;
    @BindView(R.id.rlCompany)
    public CardView rlCompany;

    /**
     * Only the company card is wired here. The generated binding calls this through a debouncing
     * listener, and it opens DirectionalActivity with LIST_COMPANY's enum name as the
     * DIRECTIONAL_ACTIVITY string extra. Failures are reported through handleException rather than
     * thrown out of the click.
     */
    @OnClick({R.id.rlCompany})
    public void onClickView(View view){
        try {
            switch (view.getId()){
                case R.id.rlCompany :
                    try {
                        Intent intent = new Intent(getContext(), DirectionalActivity.class);
                        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.LIST_COMPANY.name());
                        startActivity(intent);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                    default:
                        break;

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private UserAdapter adapter;
    public Unbinder unbinder;
    /**
     * Set when the points screen is opened; refreshToken pushes a new access token into it only
     * when this is non-null.
     */
    private MainFragment mainFragment = null;
    /**
     * True while a token refresh started from the points screen is pending. It is cleared on a
     * successful response, a failed response, onError or an exception thrown before subscribing.
     */
    private Boolean isRefreshing = false;
    /**
     * Held so onDestroy can cancel an in-flight refresh request.
     */
    private Disposable refreshDisposable;
    /**
     * Index, in getDataDummyLanguage's list, of the language currently cached. It is set when the
     * language popup opens, and changeLanguage compares against it so that picking the current
     * language does nothing.
     */
    private int currentLanguagePos = 0;


    @Override
    public int getFormID() {
        return R.layout.fragment_user;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            line.setVisibility(View.GONE);
            mapData();
            initRecyclerView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }

    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            // clickItemListener is a field initialised at construction, so it is already set when
            // this runs after the view exists.
            adapter = new UserAdapter(getContext(), clickItemListener);
            // Each row model's type later decides which branch handleBottomSheetItem takes.
            adapter.setData(ContextCommon.getDataDummyInfoProduct(requireContext()));
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The company card is shown only when LOGIN_DATA is cached and, if that parses to a LoginData,
     * the login is multi-tenant. For example, with a cached login whose isMultiTenants is false,
     * the card is first made visible and then hidden by the second check.
     */
    private void mapData() {
        try {
            if (MISACache.getInstance().getString("LOGIN_DATA") == null) rlCompany.setVisibility(View.GONE);
            else {
                tvItem.setText(MISACache.getInstance().getString("COMPANY_NAME"));
                rlCompany.setVisibility(View.VISIBLE);
            }

            // Only a non-null parse result can hide the card again; otherwise the decision made
            // from LOGIN_DATA's presence stands.
            LoginData dataLogin = MISACommon.convertJsonToObject(MISACache.getInstance().getString("LOGIN_DATA"), LoginData.class);
            if (dataLogin != null) {
                if (!dataLogin.isMultiTenants()) {
                    rlCompany.setVisibility(View.GONE);
                }
            }

            // Glide loads and circle-crops the avatar only when a URL exists; the widget still
            // receives the full name below in both cases.
            if (!MISACommon.isNullOrEmpty(MISACommon.getAvatarUrl())) {
                Glide.with(requireContext())
                        .load(MISACommon.getAvatarUrl())
                        .circleCrop()
                        .into(ivAvatar);
            }
            ivAvatar.setFullName(MISACommon.getTextUser());
            tvFullName.setText(MISACommon.getTextUser());
            tvMail.setText(MISACommon.getEmailUser());


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    /**
     * Adapter callback that forwards every row click, with the row's view, model and position, to
     * handleBottomSheetItem.
     */
    private UserAdapter.IClickItemListener clickItemListener = (view, model, position) -> handleBottomSheetItem(view, model, position);

    /**
     * Dispatches on the row model's type. Exceptions from any branch, including the
     * IllegalStateException for an unknown type, are caught at the end and passed to
     * handleException, so they never leave the click.
     */
    private void handleBottomSheetItem(View view, BottomSheetModel model, int position) {
        try {
            switch (model.getTypeBottom()) {
                case EnumTypeBottomSheet.LANGUAGE:
                    // Colours the cached language gray, using "vi" when nothing is stored, and
                    // every other entry black, and records its index. Matching ignores case. For
                    // example, a cached "en" makes index 1 gray and sets currentLanguagePos to 1.
                    List<ObjectPopup> listData = getDataDummyLanguage();
                    for (int i = 0; i < listData.size(); i++) {
                        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi").equalsIgnoreCase(listData.get(i).getKey())) {
                            listData.get(i).setTextColor(R.color.textGray);
                            currentLanguagePos = i;
                        } else {
                            listData.get(i).setTextColor(R.color.textBlack);
                        }
                    }
                    ListPopupLanguage lpModel = new ListPopupLanguage(getContext());
                    lpModel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpModel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpModel.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                    lpModel.setData(listData);
                    // Anchors the popup below the clicked row, shifted horizontally to the row's
                    // width minus the _12sdp dimension, and vertically by the _minus16sdp
                    // dimension.
                    lpModel.showAsDropDown(view, view.getWidth() - getResources().getDimensionPixelOffset(R.dimen._12sdp), getResources().getDimensionPixelOffset(R.dimen._minus16sdp), Gravity.BOTTOM);
                    MISACommon.dimBehind(lpModel);

                    // A tap in the popup passes the chosen key and its index to changeLanguage.
                    lpModel.setOnClickItemTabFilter((s, pos) -> {
                        changeLanguage(s, pos);
                    });
                    break;
                case EnumTypeBottomSheet.FEED_BACK:
                    break;
                case EnumTypeBottomSheet.RATE_APP:
                    // Tries the store app's market: URI first. If no activity handles it,
                    // startActivity throws ActivityNotFoundException, and the same package page is
                    // opened over http instead.
                    final String PACKAGE_NAME = getContext().getPackageName();
                    String str = "market://details?id=";
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(str + PACKAGE_NAME));
                        startActivity(i);
                        //start this intent means user installed Google play store on the device
                    } catch (ActivityNotFoundException e) {
                        Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME));
                        startActivity(i2);
                        //start this intent means user has no Google play store on the device
                    }
                    break;
                case EnumTypeBottomSheet.MISA_POINT:
                    processMisaPoint();
                    break;
                case EnumTypeBottomSheet.PRODUCT_INFORMATION:
                    try {
                        Intent intent = new Intent(getContext(), DirectionalActivity.class);
                        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.APP_INFO.name());
                        startActivity(intent);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                // Only the dialog's accept callback, onClickAccept, runs LogOut; dismissing the
                // dialog leaves the session alone.
                case EnumTypeBottomSheet.LOG_OUT:
                    // open dialog logout
                    DialogLogout.newInstance(getString(R.string.are_you_sure_log_out), onClickAccept)
                            .show(getFragmentManager());
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + model.getTypeBottom());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Acts only when the picked index differs from currentLanguagePos. Index 0 stores "vi" and
     * index 1 stores "en", each also applying the locale to this fragment's resources. Any other
     * index stores nothing but still relaunches. The switch relies on the list order from
     * getDataDummyLanguage, not on the key argument.
     */
    private void changeLanguage(String key, int position) {
        if (position != currentLanguagePos) {
            switch (position) {
                case 0:
                    // Tiếng Việt
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                    ContextCommon.setLocale("vi", getResources());
                    break;
                case 1:
                    // Tiếng Anh
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                    ContextCommon.setLocale("en", getResources());
                    break;
                default:
                    break;
            }
            // Launching with CLEAR_TASK and NEW_TASK drops the existing activities, so the app
            // restarts from MainActivity.
            directToMainActivity();
        }
    }

    /**
     * Makes the status bar opaque and colorPrimary. Translucency is cleared and system-bar
     * background drawing is enabled, which setStatusBarColor needs in order to take effect.
     */
    private void applyStatusBarColor() {
        try {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The order fixes the indices changeLanguage switches on: 0 is Vietnamese ("vi") and 1 is
     * English ("en"). The initial colours are overwritten in handleBottomSheetItem before the
     * popup is shown.
     */
    private List<ObjectPopup> getDataDummyLanguage() {
        List<ObjectPopup> listData = new ArrayList<>();
        listData.add(new ObjectPopup(getString(R.string.vietnamese), R.color.textGray, "vi"));
        listData.add(new ObjectPopup(getString(R.string.english), R.color.textBlack, "en"));
        return listData;
    }

    private void directToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Accept callback for the logout dialog.
     */
    private DialogLogout.OnClickAccept onClickAccept = () -> LogOut();

    /**
     * Unregisters the device first, then opens LoginActivity in a fresh task, then wipes the
     * cache. CACHE_MISA_ID is read before clearAll and written back afterwards, so it is the only
     * earlier entry that survives, while KEY_NEED_REGISTER_DEVICE is set to true afresh.
     */
    private void LogOut() {
        try {
            removeDevice();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            String misaIdToken = MISACache.getInstance().getString("CACHE_MISA_ID");
            MISACache.getInstance().clearAll();
            MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
            MISACache.getInstance().putString("CACHE_MISA_ID", misaIdToken);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private InfoProductFragment.CallBackWindow callBackWindow = () -> applyStatusBarColor();


    /**
     * Opens the embedded points screen with the access token from the cached MISA_ID_TOKEN JSON.
     * The first callback ignores the error object. The second callback starts refreshToken only
     * when isRefreshing is false, setting the flag first so that repeated calls don't stack up
     * requests.
     */
    private void processMisaPoint() {
        try {
            Gson gson = new Gson();
            String accessToken = "";
            try {
                // Any failure here, such as an empty cache making Gson return null, is swallowed,
                // and the token stays an empty string.
                accessToken = gson.fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN", ""), MISAIDToken.class).getAccessToken();
            } catch (Exception e) {
            }
            mainFragment = MainFragment.Companion.newInstance("Platform-Recruitment", accessToken, new Function1<ErrorObject, Unit>() {
                        @Override
                        public Unit invoke(ErrorObject errorObject) {
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            if (!isRefreshing) {
                                isRefreshing = true;
                                refreshToken();
                            }
                            Log.e("test_401", true + "");
                            return null;
                        }
                    },
                    "PRODUCT",
                    "YOUR_APP_ID");
            // Shown in the activity's frmContainer, tagged with MainFragment's simple name.
            mNavigator.addFragment(R.id.frmContainer, mainFragment, true, 1, MainFragment.class.getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Restarts the host activity with its own intent and no animation.
     * overridePendingTransition(0, 0) is called both before and after finish to suppress the exit
     * and enter transitions.
     */
    private void refreshLayout(){
        Intent intent = getActivity().getIntent();
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Refresh token called api
     */
    private void refreshToken() {
        // Exchanges the cached refresh token, together with the decrypted COOKIE, for new tokens.
        // The call is subscribed on the io scheduler and observed on the main thread. On a
        // successful response, the new token JSON replaces MISA_ID_TOKEN and its access token is
        // pushed into mainFragment.
        try {
            String cookie = MISACache.getInstance().getStringDecrypt("COOKIE");
            Gson gson = new Gson();
            String misaIdToken = MISACache.getInstance().getString("MISA_ID_TOKEN", "");
            // Throws when the cached JSON is empty, because fromJson yields null. The catch below
            // then clears isRefreshing so a later request can retry.
            String refreshToken = gson.fromJson(misaIdToken, MISAIDToken.class).getRefreshToken();
            ServiceRetrofit.newInstance().refreshTokenMisaID(cookie, refreshToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MISAIDTokenResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can dispose the request.
                            refreshDisposable = d;
                        }

                        @Override
                        public void onNext(MISAIDTokenResponse misaidTokenResponse) {
                            if (misaidTokenResponse != null && misaidTokenResponse.isSuccess()) {
                                MISACache.getInstance().putString("MISA_ID_TOKEN", new Gson().toJson(misaidTokenResponse.getMisaidToken()));
                                if (mainFragment != null) {
                                    // Call method refresh data from MainFragment
                                    mainFragment.refreshData(misaidTokenResponse.getMisaidToken().getAccessToken());
                                }
                                isRefreshing = false;
                            } else {
                                isRefreshing = false;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            isRefreshing = false;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            isRefreshing = false;
            MISACommon.handleException(e);
        }
    }


    /**
     * Passes this device's Firebase token to MainModel.removeDevice under the fragment's
     * compositeDisposable. KEY_NEED_REGISTER_DEVICE is set to true first and reset to false only
     * if the call reports failure. With no token, nothing is sent and the flag stays true.
     */
    private void removeDevice() {
        String token = FirebaseInstanceId.getInstance().getToken();
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        if (!MISACommon.isNullOrEmpty(token)) {
            ParamRegisterDevice paramRegisterDevice = new ParamRegisterDevice(token);
            MainModel mainModel = new MainModel();
            mainModel.removeDevice(compositeDisposable, paramRegisterDevice, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean param) {
                }

                @Override
                public void iCallbackFail() {
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the company card's listener. They must not be used
        // again until fragmentGettingStarted binds a new view, and unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending token refresh from delivering callbacks to this fragment after
        // it is destroyed.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        super.onDestroy();
    }
}
