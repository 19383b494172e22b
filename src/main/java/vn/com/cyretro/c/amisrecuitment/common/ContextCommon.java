/*
 * Static helpers shared across the app's screens: locale switching, network checks, dp/px
 * conversion, keyboard and focus handling, toasts, runtime permissions, avatars and random avatar
 * colours, and text utilities. The largest part is silent re-authentication. handleError and
 * getAllPermission spot an HTTP 401 and call reLogin, which replays the cached credentials and
 * stores the session cookie and token. It then finishes directly, hands off to loginWithTenant for
 * multi-tenant accounts, opens two-factor verification, or clears the cache and returns to the
 * login screen. Successful logins chain into getServiceUserInfo and getAllPermission, and results
 * reach screens as EventBus events rather than return values.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.EnumTypeBottomSheet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import retrofit2.Response;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.c.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;
import vn.com.cyretro.c.amisrecuitment.entity.userinfo.UserInfoResponse;
import vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission.AllPerMissionResponse;
import vn.com.cyretro.c.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.c.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;

/**
 * Holds no instance state; every member is static, so the two colour maps below are shared by all
 * callers in the process and are only touched from callers' threads, with no synchronisation.
 */
public class ContextCommon {

    /**
     * Caches one random colour per candidate id so a candidate's avatar keeps the same colour
     * across lists and screens until the process ends; entries are never removed.
     */
    public static HashMap<Integer, Integer> candidateAvatarColor = new HashMap<>();
    /**
     * Same idea as the candidate map but keyed by user id string; filled lazily by
     * getUserAvatarColor and kept for the life of the process.
     */
    public static HashMap<String, Integer> userAvatarColor = new HashMap<>();

    /**
     * Returns a wrapper around a context whose resources use the requested language; callers
     * typically use it from attachBaseContext-style hooks where a wrapped context is expected.
     */
    public static ContextWrapper changeLang(Context contextWrapper, String language) {
        Context localContext = contextWrapper;
        Configuration resourcesConfiguration = localContext.getResources().getConfiguration();
        Locale configPrimaryLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a configuration holds a locale list, so the primary (index 0) locale is
            // the one compared; older versions expose a single locale field.
            configPrimaryLocale = resourcesConfiguration.getLocales().get(0);
        } else {
            //noinspection deprecation
            configPrimaryLocale = resourcesConfiguration.locale;
        }
        // Rebuilds only when a language is given and differs from the current one; for example
        // current "vi" and request "en" builds a new context, while "" or "vi" returns the
        // original context merely wrapped.
        if (!language.equals("") && !configPrimaryLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            // Also changes the JVM default locale, which affects later formatting through
            // Locale.getDefault() anywhere in the process, not just this context's resources.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resourcesConfiguration.setLocale(locale);
            } else {
                //noinspection deprecation
                resourcesConfiguration.locale = locale;
            }
            // createConfigurationContext returns a new context with the edited configuration; the
            // original context's resources are left on the old language.
            localContext = localContext.createConfigurationContext(resourcesConfiguration);
        }
        return new ContextWrapper(localContext);
    }


    /**
     * True only when there is an active network and it reports connected; no active network
     * (airplane mode) gives null and so false.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Same check as checkNetwork, but on failure also shows the "need network" message through
     * showToastError before returning false, so callers can simply abort.
     */
    public static boolean checkNetworkWithToast(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            showToastError(context, context.getString(R.string.need_network), Toast.LENGTH_SHORT);
            return false;
        }

    }

    public static int convertDpToPx(float dp, Context context) {
        // Rounds to the nearest pixel; for example 16 dp on a density of 2.75 gives 44.0, so 44
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int convertPxToDp(float px, Context context) {
        // Truncates instead of rounding; for example 45 px at density 2.75 is 16.36, returned as
        // 16.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Fetches the user's permissions, caches the permission token (encrypted) and the first
     * permission entry's detail as JSON, and reports the outcome by posting PermissionEvent.
     */
    public static void getAllPermission(boolean isAlwaysReturnEvent) {
        try {
            // Raises the application's relogin flag before the request, the same flag handleError
            // and reLogin set.
            AmisApplication.isRelogin = true;
            Observable<AllPerMissionResponse> response = ServiceRetrofit.newInstance().getAllPermission();
            // The network call runs on the IO scheduler and every callback below runs on the main
            // thread, so posting events and starting activities here is done on the UI thread.
            response.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<AllPerMissionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AllPerMissionResponse allPerMissionResponse) {
                            // Only the first element of the permission list is stored; later
                            // entries are not cached.
                            if (allPerMissionResponse.isSuccess()) {
                                MISACache.getInstance().putStringEncrypt("PERMISSION_TOKEN", allPerMissionResponse.getData().getRecruitmentPermissionToken());
                                MISACache.getInstance().putString("PERMISSION_DETAIL", MISACommon.convertObjectToJson((allPerMissionResponse.getData().getRecruitmentPermission().get(0)).getPermissionDetail()));
                                EventBus.getDefault().post(new PermissionEvent(true));
                            } else {
                                // When isAlwaysReturnEvent is true an unsuccessful response posts
                                // nothing, so listeners hear only of success; the error path below
                                // posts a failure event regardless of the flag.
                                if (!isAlwaysReturnEvent) {
                                    EventBus.getDefault().post(new PermissionEvent(false));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A 401, recognised either from the HTTP exception code or from the
                            // exact message text, triggers a silent re-login with the application
                            // context; any other error posts a failure PermissionEvent.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401 || e.getMessage().equalsIgnoreCase("HTTP 401 Unauthorized")) {
                                // The application context is not an Activity, so reLogin will add
                                // FLAG_ACTIVITY_NEW_TASK if it has to open the login screen.
                                ContextCommon.reLogin(AmisApplication.getInstance(), null);
                            } else {
                                EventBus.getDefault().post(new PermissionEvent(false));

                            }
                        }

                        @Override
                        public void onComplete() {
                            // onComplete is not called after onError, so the loading indicator is
                            // hidden by this event only on the normal completion path.
                            EventBus.getDefault().post(new HideLoadingEvent());
                        }
                    });
        } catch (Exception ex) {
            // Only exceptions thrown while building or subscribing land here; failures of the
            // request itself arrive in onError above.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the colour stored for this candidate, creating and storing a random one on first
     * request, so repeated calls for the same id always agree.
     */
    public static Integer getCandidateAvatarColor(int candidatedId, Context context) {
        if (candidateAvatarColor.containsKey(candidatedId)) {
            return candidateAvatarColor.get(candidatedId);
        } else {
            int color = getMatRamdomColor(context);
            candidateAvatarColor.put(candidatedId, color);
            return color;
        }
    }

    /**
     * Falls back to black when the resource id cannot be resolved, since the exception is caught
     * and the initial value is returned.
     */
    public static int getColor(Context context, int id) {
        int color = Color.BLACK;
        try {
            // API 23 added a theme-aware getColor overload; passing a null theme resolves the
            // plain resource value, and older versions use the deprecated single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = context.getResources().getColor(id, null);
            } else {
                color = context.getResources().getColor(id);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return color;
    }

    /**
     * Dữ liệu fake thông tin ứng dụng
     */
    public static List<BottomSheetModel> getDataDummyInfoProduct(Context context) {
        // Entries appear in the bottom sheet in the order added: language, product information,
        // then log out; each carries the enum the sheet uses to identify the tapped row.
        List<BottomSheetModel> listBottomSheet = new ArrayList<>();
        listBottomSheet.add(new BottomSheetModel(context.getString(R.string.language), R.drawable.ic_new_language, EnumTypeBottomSheet.LANGUAGE));
        listBottomSheet.add(new BottomSheetModel(context.getString(R.string.user_info_product), R.drawable.ic_new_app_info, EnumTypeBottomSheet.PRODUCT_INFORMATION));
        listBottomSheet.add(new BottomSheetModel(context.getString(R.string.user_log_out), R.drawable.ic_new_logout, EnumTypeBottomSheet.LOG_OUT));
        return listBottomSheet;
    }

    /**
     * Schedules a single callback on the main thread after the given delay and returns the
     * Disposable, which the caller can dispose to cancel it before it fires, for example when a
     * screen closes.
     */
    public static Disposable getDisposableFromSubscribeWith(Long millisecondsDelay, TimeUnit timeUnit
            , IEventCallbackNormal iEventCallback) {
        TimeUnit unitTime = timeUnit;
        // A null unit means the delay is read as milliseconds, so passing (500L, null) waits half
        // a second.
        if (timeUnit == null) {
            unitTime = TimeUnit.MILLISECONDS;
        }
        // Observable.just emits one placeholder item; delay shifts it in time, and observeOn moves
        // delivery to the main thread so the callback may touch views.
        return Observable.just("")
                .delay(millisecondsDelay, unitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        iEventCallback.eventCallback();
                    }
                });
    }

    /**
     * Builds the placeholder view for an empty list, choosing a "no search results" look whenever
     * a search term is active.
     */
    public static View getEmptyView(Context context, String defaultTypeNoData
            , String textSearch) {
        try {
            NoDataLayout emptyView = new NoDataLayout(context);
            // Any non-empty search text overrides the caller's default type, so an empty result
            // while filtering always shows the search variant.
            if (!MISACommon.isNullOrEmpty(textSearch)) {
                emptyView.setTypeNoData(NoDataLayout.ETypeNoData.SEARCH.name(), 0);
            } else {
                emptyView.setTypeNoData(defaultTypeNoData, 0);
            }
            return emptyView;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only when constructing the layout throws; a blank View keeps callers that expect
        // a non-null view working.
        return new View(context);
    }

    /**
     * Get random color material design
     */
    public static int getMatRamdomColor(Context context) {
        // The colour array is looked up by resource name at runtime; when no such array exists the
        // id is 0 and the method returns gray.
        @SuppressLint("DiscouragedApi") int arrayId = context.getResources().getIdentifier("md_color_700", "array", AmisApplication.getInstance().getPackageName());
        int color = Color.GRAY;
        if (arrayId != 0) {
            TypedArray colors = context.getResources().obtainTypedArray(arrayId);
            // Picks a uniform index in 0..length-1; for example with 19 colours and Math.random()
            // of 0.5 the index is (int) 9.5 = 9.
            int index = (int) (Math.random() * colors.length());
            color = colors.getColor(index, Color.GRAY);
            // TypedArray must be recycled after use because the framework pools these objects.
            colors.recycle();
        }
        return color;
    }

    /**
     * Lấy chiều cao màn hình
     */
    public static int getScreenHeight(Context mContext) {
        // Reads the default display's metrics through the window manager, so the value is in
        // physical pixels and excludes areas the system reserves, depending on the platform
        // version.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (float) (displayMetrics.heightPixels);
    }


    /**
     * Lấy chiều rộng màn hình
     */
    public static int getScreenWidth(Context mContext) {
        // Same measurement as getScreenHeight but returning the width in pixels.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (float) (displayMetrics.widthPixels);
    }

    /**
     * Fetches the signed-in user's profile and stores a User built from it, plus the user id under
     * its own key, in the shared cache.
     */
    public static void getServiceUserInfo() {
        try {
            Observable<UserInfoResponse> userInfoResponseObservable = ServiceRetrofit.newInstance().getUserInfo();
            userInfoResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<UserInfoResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }
                        @Override
                        public void onNext(UserInfoResponse userInfoResponse) {
                            // Only the listed fields are copied into the new User, so any other
                            // field previously cached on the user object is replaced by its
                            // default.
                            if (userInfoResponse.isSuccess()) {
                                User user = new User();
                                user.setFullName(userInfoResponse.getUserInfoEntity().getFullName());
                                user.setEmail(userInfoResponse.getUserInfoEntity().getEmail());
                                user.setUserName(userInfoResponse.getUserInfoEntity().getUserName());
                                user.setAvatarURL(userInfoResponse.getUserInfoEntity().getAvatarURL());
                                user.setTenantCode(userInfoResponse.getUserInfoEntity().getTenantCode());
                                user.setTenantID(userInfoResponse.getUserInfoEntity().getTenantID());
                                user.setUserID(userInfoResponse.getUserInfoEntity().getUserID());
                                MISACache.getInstance().setCacheUser(user);
                                MISACache.getInstance().putString("USER_ID", userInfoResponse.getUserInfoEntity().getUserID());
                            }
                        }

                        // Errors and completion are ignored, so a failed request leaves the
                        // previously cached user unchanged and tells no one.
                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * Builds avatar initials: a single word gives its first character as typed, for example "an"
     * gives "a", and a multi-word name gives the upper-cased first letters of its last two words.
     */
    public static String getShortName(String name) {
        try {
            // A null name throws here inside the try, and the catch below turns it into the empty
            // string.
            if (MISACommon.isNullOrEmpty(name.trim())) {
                return "";
            } else if (!name.contains(" ")) {
                return String.valueOf(name.charAt(0));
            } else {
                // The leading space guarantees at least two array elements, so index length-2
                // exists; for example "Nguyen Van An" becomes ["", "Nguyen", "Van", "An"] and
                // yields "VA", and "An Binh" yields "AB".
                String[] arrLetter = " ".concat(name.trim()).split(" ");
                return String.valueOf(arrLetter[arrLetter.length - 2].toCharArray()[0]).toUpperCase() + String.valueOf(arrLetter[arrLetter.length - 1].toCharArray()[0]).toUpperCase();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only after an exception in the branches above.
        return "";
    }

    public static String getUrlAvatar(String fileName) {
        // Concatenates the service base address, the cached company code and the file name into
        // the image endpoint query; the file name is inserted as given, without URL encoding.
        return MisaService.Service + "/APIS/RecruitmentAPI/api/Image?tenantCode=" + MISACache.getInstance().getString("COMPANY_CODE") + "&fileName=" + fileName + "&storageType=" + 4;
    }

    /**
     * Hàm lấy màu theo userId
     */
    public static Integer getUserAvatarColor(String userId, Context context) {
        // Mirrors getCandidateAvatarColor but keyed by user id string; a null id is accepted as a
        // HashMap key and gets its own colour.
        if (userAvatarColor.containsKey(userId)) {
            return userAvatarColor.get(userId);
        } else {
            int color = getMatRamdomColor(context);
            userAvatarColor.put(userId, color);
            return color;
        }
    }

    /**
     * Central error handler for API calls: a 401 starts a silent re-login, and anything else is
     * passed to the caller's failure callback if one was given.
     */
    public static void handleError(Context context, Throwable throwable, ICallbackResponse
            iCallbackResponse, ICallbackReLogin iCallbackReLogin) {
        try {
            // A 401 is recognised from the exception's status code or from either of two exact
            // message texts, so errors wrapped in other exception types still match when their
            // message is the same.
            if ((throwable instanceof HttpException && ((HttpException) throwable).code() == 401) || throwable.getMessage().equalsIgnoreCase("HTTP 401 Unauthorized") || throwable.getMessage().equalsIgnoreCase("HTTP 401 ")) {
                AmisApplication.isRelogin = true;
                // iCallbackReLogin may be null; reLogin then simply skips the callback on success.
                reLogin(context, iCallbackReLogin);
            } else {
                // A null response callback means non-401 errors are swallowed without notice.
                if (iCallbackResponse != null) {
                    iCallbackResponse.iCallbackFail();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The context must be an Activity; any other context throws on the cast and is handled by the
     * catch, leaving the keyboard as it is.
     */
    public static void hideKeyBoard(Context context) {
        try {
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Walks the view tree from view and gives every view that is not an EditText a touch listener
     * that hides the keyboard, so tapping outside an input field dismisses it.
     */
    public static void hideKeyboard(Activity activity, View view, IEventCallbackNormal iEventCallback) {
        try {
            // EditText views keep their own touch handling, so tapping into a field does not
            // immediately hide the keyboard again.
            if (!(view instanceof EditText)) {
                // setOnTouchListener replaces any touch listener already set on these views, so
                // this should run before screens attach their own.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        hideKeyboard(activity);
                        if (iEventCallback != null) {
                            iEventCallback.eventCallback();
                        }
                        // Returning false leaves the touch unconsumed, so clicks, scrolling and
                        // other handling on the view still work.
                        return false;
                    }
                });
                //If a layout container, iterate over children and seed recursion.
                if (view instanceof ViewGroup) {
                    ViewGroup group = ((ViewGroup) view);
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View innerView = group.getChildAt(i);
                        // Recursion reaches nested layouts at any depth; children added after this
                        // call do not get the listener.
                        hideKeyboard(activity, innerView, iEventCallback);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns false both when the permission is denied and when the check throws.
     */
    public static boolean isHavePermission(Context context, String permission) {
        boolean isHavePermission = false;
        try {
            isHavePermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isHavePermission;
    }

    /**
     * Treats null and a zero-size list alike as empty.
     */
    public static <T> boolean isNullOrEmpty(ArrayList<T> arr) {
        if (arr == null) {
            return true;
        } else
            return arr.size() == 0;
    }

    /**
     * Wraps the support-library rationale check; it is true when the user has denied the
     * permission before without choosing not to be asked again, and false on any exception.
     */
    public static boolean isShouldShowCustomDialogPermission(Activity activity, String permission) {
        boolean isShould = false;
        try {
            isShould = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isShould;
    }

    /**
     * Loads the current user's avatar with Glide, sending the session id and permission token as
     * request headers, and on failure shows the user's initials over a random colour.
     */
    public static void loadAvatar(Context context, CircleImageView imgAvatar, TextView txtAvatar) {
        try {
            Random rnd = new Random();
            // A fresh random opaque colour per call, unlike the cached colours above, so the
            // fallback background can differ each time the avatar loads.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // The header values are read from the cache when this method runs, so it must be
            // called after login has stored the cookie and permission token.
            GlideUrl glideUrl = new GlideUrl(MISACommon.getAvatarUrl(), new LazyHeaders.Builder()
                    .addHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                    .addHeader("Permission", MISACache.getInstance().getPermissionToken())
                    .build());
            // The initials view starts hidden and is shown only if the image fails, so a
            // successful load shows just the picture.
            txtAvatar.setVisibility(View.GONE);
            Glide.with(context).load(glideUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imgAvatar.setBackgroundColor(color);
                    txtAvatar.setText(getShortName(MISACommon.getTextUser()));
                    txtAvatar.setVisibility(View.VISIBLE);
                    // Returning false lets Glide continue its normal failure handling, such as any
                    // error placeholder, after the fallback is set.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide place the loaded drawable into the view itself.
                    return false;
                }
            }).into(imgAvatar);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Second login step for accounts with several tenants: exchanges the access token, account id
     * and cached tenant id for a tenant session, then caches the session and user or sends the
     * user back to the login screen.
     */
    public static void loginWithTenant(Context context, LoginData response, ICallbackReLogin
            iCallbackReLogin) {
        try {
            RequestTenantLogin request = new RequestTenantLogin(response.getAccessToken().getToken(), response.getMISAID(), MISACache.getInstance().getString("TENANT_ID"));
            Observable<Response<ResponseBody>> responseTenant = ServiceRetrofit.newInstance().loginWithTenant(request);
            responseTenant.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            TernantResponse ternantResponse = null;
                            try {
                                // A missing body or an IOException while reading it leaves
                                // ternantResponse null, which falls through to the
                                // clear-cache-and-login branch below.
                                if (value.body() != null) ternantResponse = MISACommon.convertJsonToObject(value.body().string(), TernantResponse.class);
                            } catch (IOException e) {
                                EventBus.getDefault().post(new HideLoadingEvent());
                                e.printStackTrace();
                            }
                            if (ternantResponse != null && ternantResponse.isSuccess()) {
                                // check header
                                if (value.headers().get("Set-Cookie") != null) {
                                    // Splits the whole header block on the "Set-Cookie:" label;
                                    // the first piece is the text before the first such header and
                                    // is skipped by the contains check below.
                                    String stringHeader = value.headers().toString();
                                    String[] dataCookie = stringHeader.split("Set-Cookie:");
                                    for (String cookie : dataCookie) {
                                        // Only the part before the first ';' is the cookie pair;
                                        // for example "x-sessionid=abc123; Path=/" gives
                                        // "x-sessionid=abc123" and stores "abc123", while an empty
                                        // value is ignored.
                                        if (cookie.split(";")[0].contains("x-sessionid=")) {
                                            if (!cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                            }
                                        }
                                    }
                                }
                                // check each Set-Cookie header value
                                if (value.headers().names().contains("Set-Cookie")) {
                                    // Reads each Set-Cookie value individually, so a session id is
                                    // found even when the header block text is formatted
                                    // differently; any match overwrites the value stored by the
                                    // loop above.
                                    List<String> dataCookie = value.headers().values("Set-Cookie");
                                    for (String cookie : dataCookie) {
                                        if (cookie.split(";")[0].contains("x-sessionid=")) {
                                            if (!cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                            }
                                        }
                                    }
                                }
                                // The tenant user must list the "Recruitment" application;
                                // otherwise the cache is cleared and the login screen opens even
                                // though the tenant request succeeded.
                                if (ternantResponse.getTernantData().getUser().getApplications().contains("Recruitment")) {
                                    MISACache.getInstance().setCacheUser(ternantResponse.getTernantData().getUser());
                                    if (ternantResponse.getTernantData().getUser().getMISAIDToken() != null)
                                        MISACache.getInstance().putString("MISA_ID_TOKEN", ternantResponse.getTernantData().getUser().getMISAIDToken());
                                    // Profile and permission requests run asynchronously, so the
                                    // re-login callback and OnSuccessRelogin below fire before
                                    // those results arrive.
                                    ContextCommon.getServiceUserInfo();
                                    ContextCommon.getAllPermission(false);
                                    if (iCallbackReLogin != null) {
                                        iCallbackReLogin.onCallbackReLogin();
                                    }
                                    EventBus.getDefault().post(new OnSuccessRelogin());

                                } else {
                                    // Clearing the cache drops the stored credentials too, so a
                                    // later reLogin has nothing to replay until the user signs in
                                    // again.
                                    MISACache.getInstance().clearAll();
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    // Starting an activity from a non-Activity context, such as
                                    // the application, requires FLAG_ACTIVITY_NEW_TASK, otherwise
                                    // Android throws.
                                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }

                            } else {
                                MISACache.getInstance().clearAll();
                                Intent intent = new Intent(context, LoginActivity.class);
                                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any network failure is treated like a rejected login: cached data is
                            // cleared and the login screen is shown, then the loading indicator is
                            // hidden.
                            MISACache.getInstance().clearAll();
                            Intent intent = new Intent(context, LoginActivity.class);
                            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new HideLoadingEvent());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            // Exceptions thrown before the request is under way, for example when the login data
            // has no access token, also hide the loading indicator so the screen is not left
            // spinning.
            EventBus.getDefault().post(new HideLoadingEvent());
            MISACommon.handleException(ex);
        }
    }

    /**
     * Replaces one of the static default Typeface fields, named by defaultFontNameToOverride (for
     * example "SERIF"), with a font loaded from assets; views created afterwards that use that
     * default pick up the custom font.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String
            customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            // The Typeface fields are not public, so reflection has to make the field accessible
            // before writing it; the null target is correct because the field is static.
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception ex) {
            // A missing asset file or an unknown field name is caught here, leaving the system
            // font in place.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Logs in again with the id and password cached in encrypted form, then routes by the
     * response: direct success, tenant selection, two-factor verification, or a full logout to the
     * login screen.
     */
    public static void reLogin(Context context, ICallbackReLogin iCallbackReLogin) {
        try {
            ObjectLogin objectLogin = new ObjectLogin(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"), MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD"));
            // Requests a raw Response so the Set-Cookie headers can be read along with the JSON
            // body.
            Observable<Response<ResponseBody>> response = ServiceRetrofit.newInstance().login(objectLogin);
            response.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            // The relogin flag is raised as soon as any response arrives, before
                            // its content is checked.
                            AmisApplication.isRelogin = true;
                            LoginResponse response = null;
                            try {
                                if (value.body() != null) response = MISACommon.convertJsonToObject(value.body().string(), LoginResponse.class);
                            } catch (IOException e) {
                                EventBus.getDefault().post(new HideLoadingEvent());
                                e.printStackTrace();
                            }
                            // Continues as a successful login either when the response succeeds or
                            // when it fails with sub-code 9; a null response never enters this
                            // branch.
                            if (response != null && response.isSuccess() || (response != null && !response.isSuccess() && response.getSubCode() == 9)) {
                                // check header
                                if (value.headers().get("Set-Cookie") != null) {
                                    String stringHeader = value.headers().toString();
                                    String[] dataCookie = stringHeader.split("Set-Cookie:");
                                    for (String cookie : dataCookie) {
                                        if (cookie.split(";")[0].contains("x-sessionid=")) {
                                            if (!cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                            }
                                        }
                                    }
                                }
                                // check each Set-Cookie header value
                                if (value.headers().names().contains("Set-Cookie")) {
                                    List<String> dataCookie = value.headers().values("Set-Cookie");
                                    for (String cookie : dataCookie) {
                                        if (cookie.split(";")[0].contains("x-sessionid=")) {
                                            if (!cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                            }
                                        }
                                    }
                                }
                                // The credentials that worked are written back as the stored
                                // username and password preferences.
                                MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                                // The token is stored only when present; the data object itself is
                                // assumed non-null from here on, and a null throws into the outer
                                // handling.
                                if (response.getData().getAccessToken() != null) {
                                    MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(response.getData().getAccessToken().getToken()));
                                }

                                // Multi-tenant accounts with at least one tenant go through
                                // loginWithTenant, which needs the cached TENANT_ID; single-tenant
                                // accounts cache the user and company code directly.
                                if (response.getData().isMultiTenants() && response.getData().getListTenant() != null && response.getData().getListTenant().size() > 0) {
                                    ContextCommon.loginWithTenant(context, response.getData(), iCallbackReLogin);
                                    // The login data is saved as JSON after loginWithTenant is
                                    // called; that call only starts an asynchronous request, so
                                    // this write runs before its response is handled.
                                    MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(response.getData()));
                                } else {
                                    MISACache.getInstance().setCacheUser(response.getData().getUser());
                                    // COMPANY_CODE stored here is the tenant code later embedded
                                    // in avatar URLs by getUrlAvatar.
                                    MISACache.getInstance().putString("COMPANY_CODE", response.getData().getUser().getTenantCode());
                                    if (response.getData().getUser().getMISAIDToken() != null)
                                        MISACache.getInstance().putString("MISA_ID_TOKEN", response.getData().getUser().getMISAIDToken());
                                    // In this branch the caller's callback runs before the profile
                                    // and permission requests are started, the opposite order to
                                    // loginWithTenant.
                                    if (iCallbackReLogin != null) {
                                        iCallbackReLogin.onCallbackReLogin();
                                    }
                                    ContextCommon.getServiceUserInfo();
                                    ContextCommon.getAllPermission(false);

                                }
                                // Posted for both branches; in the multi-tenant case it fires
                                // before the tenant request finishes, and loginWithTenant posts
                                // its own OnSuccessRelogin on success.
                                EventBus.getDefault().post(new OnSuccessRelogin());
                            } else if (response != null && response.getSubCode() == 8) {
                                MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(response));
                                MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(response.getData().getAccessToken().getToken()));
                                MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                                Intent i = new Intent(context, TwoFactorAuthActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("IS_RELOGIN", true);
                                context.startActivity(i);
                            } else {
                                // Any other outcome, including an unreadable body, clears every
                                // cached value and opens the login screen.
                                MISACache.getInstance().clearAll();
                                Intent intent = new Intent(context, LoginActivity.class);
                                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failure of the login request itself also logs the user out
                            // completely.
                            EventBus.getDefault().post(new HideLoadingEvent());
                            MISACache.getInstance().clearAll();
                            Intent intent = new Intent(context, LoginActivity.class);
                            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            EventBus.getDefault().post(new HideLoadingEvent());
            MISACommon.handleException(ex);
        }
    }

    /**
     * The result is delivered to the activity's onRequestPermissionsResult with the same
     * requestCode, which is how callers tell requests apart.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        try {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void sendToActionView(Context context, String link) {
        try {
            // Uri.parse does not validate the link, so an unusable link only shows up as no
            // matching activity below.
            Intent actionView = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            actionView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no installed app handles the intent, so the method
            // does nothing instead of throwing ActivityNotFoundException.
            if (actionView.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(actionView);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set trỏ focus vào ô edit text
     */
    public static void setFocusNoDelay(Context context, TextView editText) {
        // Focus must be taken before showSoftInput, which only opens the keyboard for the view
        // that currently has focus.
        editText.requestFocus();
        //show keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input service the method returns before moving the cursor, so setSelection
        // is skipped as well.
        if (imm == null) {
            return;
        }
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // The cursor move is posted rather than done inline so it runs after the focus change and
        // pending layout.
        setSelection(editText);
    }

    /**
     * Changes the language of an existing Resources object in place; unlike changeLang it does not
     * change Locale.getDefault() and returns nothing.
     */
    public static void setLocale(String lang, Resources resources) {
        try {
            Locale locale = new Locale(lang);
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            // updateConfiguration mutates the shared Resources, so already-inflated views keep old
            // strings until they are recreated.
            resources.updateConfiguration(config, dm);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set selection
     */
    public static void setSelection(TextView editText) {
        // post queues the call on the view's message queue, so it runs after text set in the same
        // frame has been applied.
        editText.post(new Runnable() {
            @Override
            public void run() {
                setSelectionNoDelay(editText);
            }
        });
    }

    /**
     * Set sự kiện trỏ ở cuối trong edit text
     */
    public static void setSelectionNoDelay(TextView editText) {
        String text = editText.getText().toString();
        // Only EditText supports setSelection; for text "abc" the cursor is placed at index 3,
        // after the last character, and empty text is left alone.
        if (editText instanceof EditText && !MISACommon.isNullOrEmpty(text)) {
            ((EditText) editText).setSelection(text.length());
        }
    }

    /**
     * Hiển thị bàn phím
     */
    public static void showKeyBoard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already visible hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void showToast(Context context, String text) {
        try {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            // Shown at the top, horizontally centred and 250 px below the top edge, for the long
            // duration.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);
            toast.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shows the app's custom toast view; duration is passed through, as with Toast.LENGTH_SHORT
     * from checkNetworkWithToast.
     */
    public static void showToastError(Context context, String error, int duration) {
        try {
            MisaToast misaToast = new MisaToast(context, error, duration);
            misaToast.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Removes Vietnamese and other Latin diacritics for accent-insensitive search; for example
     * "Đặng Tiến" becomes "Dang Tien", and null in gives null out.
     */
    public static String stripAcents(String s) {
        try {
            if (s == null) {
                return null;
            }
            // NFD splits accented letters into a base letter plus combining marks, for example "ế"
            // into "e" and two marks, which the pattern then deletes.
            s = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            String searchText = pattern.matcher(s).replaceAll("");
            // Đ and đ are separate letters, not a base letter with a combining mark, so NFD leaves
            // them whole and they are replaced explicitly.
            return searchText
                    .replaceAll("Đ", "D")
                    .replaceAll("đ", "d");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only when normalisation or matching throws, so callers can get null even for
        // non-null input.
        return null;
    }

    /**
     * Hides the keyboard attached to the given field and clears its focus; a null field does
     * nothing.
     */
    public static void hideKeyBoard(Context context, EditText edtPhoneSender) {
        try {
            if (edtPhoneSender == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtPhoneSender.getWindowToken(), 0);
            // Clearing focus after hiding stops the field from keeping its cursor and reopening
            // the keyboard on the next focus change.
            edtPhoneSender.clearFocus();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hides the keyboard for whichever view in the activity has focus; with no focused view or no
     * input service it returns without doing anything.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            View view = activity.getCurrentFocus();
            if (imm == null || view == null) {
                return;
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Focus is cleared only after the keyboard is hidden, since the window token is read
            // from this same view.
            view.clearFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm lấy id trạng thái tin tuyển dụng
     *
     * @param statusID trạng thái
     */
    public static int getImageIDByStatus(int statusID) {
        // Ids 1, 2, 4 and 5 have their own icons; every other value, including 3, 0 and negatives,
        // falls to the default icon.
        switch (statusID) {
            case 1:
                // Tin đang đăng công khai
                return R.drawable.ic_recruitment_status_public;
            case 2:
                // Tin đang đăng ẩn trang tuyển dụng
                return R.drawable.ic_recruitment_status_private;
            case 4:
                // Nháp
                return R.drawable.ic_recruitment_status_draft;
            case 5:
                // Tạm dừng
                return R.drawable.ic_recruitment_status_stop;
            default:
                // Đóng
                return R.drawable.ic_recruitment_status_close;
        }
    }
}
