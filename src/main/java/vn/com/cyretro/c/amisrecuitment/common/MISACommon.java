/*
 * Static helpers used across the app's screens: reading the cached user, JSON conversion with
 * Gson, Base64 text, date formatting, view animation and input helpers, tax-code validation,
 * flattening comment HTML and building mention text, color parsing, and download and file-view
 * intents. Most methods catch their own exceptions and pass them to handleException, so callers
 * usually get a fallback value ("", null, false, -1) rather than an exception. The user getters
 * parse the JSON stored under the "CACHE_USER" key of MISACache, and saveListAppEnable hands the
 * login user to that cache. Mutable shared state is limited to the static Language field and
 * downloadIDList, which startDownload appends to.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.NestedScrollViewSwipeToRefresh;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.RecyclerViewSwipeToRefresh;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class MISACommon {
    /**
     * Delays in milliseconds; disableView re-enables clicks after TIME_DELAY_300 and enableView
     * re-enables the view after TIME_DELAY_1500.
     */
    public static final int TIME_DELAY_1500 = 1500;
    public static final int TIME_DELAY_2000 = 2000;
    public static final int TIME_DELAY_100 = 100;
    public static final int TIME_DELAY_50 = 50;
    public static final int TIME_DELAY_150 = 150;
    public static final int TIME_DELAY_250 = 250;
    public static final int TIME_DELAY_300 = 300;
    public static final int TIME_DELAY_500 = 500;
    public static final int TIME_DELAY_1000 = 1000;

    /**
     * setLanguage turns null or empty into "VN", while getLanguage fills only a null value with
     * "vi-VN", so the default a caller sees depends on which of the two ran first.
     */
    public static String Language;

    /**
     * Every id that startDownload gets back from a successful enqueue is appended here; it is a
     * plain ArrayList, and nothing in this class removes entries.
     */
    public static final List<Long> downloadIDList = new ArrayList<>();

    /**
     * Throwable overload: logs only and posts no HideLoadingEvent. Java picks this overload only
     * when the argument's static type is not Exception or a subclass of it.
     */
    public static void handleException(Throwable ex) {
        //Log error
        try {
            ex.printStackTrace();
            Log.e("Error", ex.getMessage());
        } catch (Exception e) {
            Log.e("Error Exception", e.getMessage());
        }
    }

    public static void handleException(Exception ex) {
        //Log error
        try {
            ex.printStackTrace();
            Log.e("Error", ex.getMessage());
            // Posting HideLoadingEvent in both the normal and the fallback branch means
            // subscribers get told to drop their loading state even if logging itself throws.
            EventBus.getDefault().post(new HideLoadingEvent());
        } catch (Exception e) {
            EventBus.getDefault().post(new HideLoadingEvent());
            Log.e("Error Exception", e.getMessage());
        }
    }

    /**
     * method get avatar url of cached user
     *
     * @return avatar url
     */
    public static String getAvatarUrl() {
        try {
            // If nothing is cached, Gson returns null and the next line throws a
            // NullPointerException, which is caught and turned into "".
            User user = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_USER"), User.class);
            // The avatar URL is the service base address plus a fixed API path with the user id
            // and a fixed 150 x 150 size.
            return MisaService.Service + "/APIS/PlatformAPI/api/Avatar?avatarID=" + user.getUserID() + "&width=150&height=150";
        } catch (Exception e) {
            handleException(e);
            return "";
        }
    }

    /**
     * Kiểm tra chuỗi data trả về có null ?
     *
     */
    public static String getStringData(String data) {
        // isNullOrEmpty trims, so a whitespace-only string also comes back as "".
        if (isNullOrEmpty(data)) {
            return "";
        }
        return data;
    }

    /**
     * Only the exact string "1" gives true; null, "0" and "true" all give false, because
     * equalsIgnoreCase(null) returns false instead of throwing.
     */
    public static boolean getBooleanFromString(String data) {
        try {
            if ("1".equalsIgnoreCase(data)) {
                return true;
            }
        } catch (Exception e) {
            handleException(e);
            return false;
        }
        return false;
    }

    /**
     * Unlike getEmailUser, a null full name is turned into "", so the result is never null.
     */
    public static String getTextUser() {
        try {
            User user = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_USER"), User.class);
            String fullName = "";
            if (user.getFullName() != null) {
                fullName = user.getFullName();
            }
            return fullName;

        } catch (Exception e) {
            handleException(e);
            return "";
        }
    }

    public static String getEmailUser() {
        try {
            User user = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_USER"), User.class);
            // Returns whatever email the cached user holds, which may be null; "" comes back only
            // when reading or parsing fails.
            return user.getEmail();

        } catch (Exception e) {
            handleException(e);
            return "";
        }
    }


    /**
     * dp to px
     *
     * @param dp
     * @param context
     * @return
     */
    public static int convertDpToPixel(int dp, Context context) {
        float px;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts with densityDpi / 160 and truncates: 16 dp at 480 dpi gives 48 px, and 3 dp at
        // 240 dpi gives 4.5, which becomes 4.
        px = (float) dp * metrics.densityDpi / 160f;
        return (int) px;
    }

    /**
     * quay
     *
     * @param view
     * @param degree
     */
    public static void rotateView(View view, int degree) {
        try {
            // Rotates from 0 to degree around the view's centre over one second at constant speed;
            // without setFillAfter the view snaps back to its first angle when the animation ends.
            RotateAnimation rotate = new RotateAnimation(0, degree, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * gọi điện thoại cho số
     *
     * @param context
     * @param phoneNumber
     */
    public static void callToNumber(Context context, String phoneNumber) {
        if (isNullOrEmpty(phoneNumber)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent callToNumber = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        callToNumber.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first means a device with no dialer does nothing instead of
        // throwing ActivityNotFoundException.
        if (callToNumber.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(callToNumber);
        }
    }

    /**
     * Uses the same resolve-then-start pattern as callToNumber; the url is parsed as given, and no
     * scheme is added when it is missing.
     */
    public static void openWebpage(Context context, String url) {
        if (MISACommon.isNullOrEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Kiểm tra chuỗi data trả về có null không
     */
    public static boolean isNullOrEmpty(String data) {
        // Trimming first means strings such as "  " count as empty; isNullString, by contrast,
        // checks only for null.
        return data == null || data.trim().isEmpty();
    }

    /**
     * decrypt base64
     *
     * @param data
     * @return
     */
    public static String decrypt(String data) {
        // Plain Base64 decoding to UTF-8 text. Blank input and malformed Base64, whose
        // IllegalArgumentException is caught, both give "".
        byte[] dataDecrypt;
        String text;
        try {
            if (!isNullOrEmpty(data)) {
                dataDecrypt = android.util.Base64.decode(data, Base64.DEFAULT);
                text = new String(dataDecrypt, "UTF-8");
                return text;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
        return "";
    }

    /**
     * encrypt base64
     *
     * @param data
     * @return
     */
    public static String encrypt(String data) {
        byte[] dataEncrypt;
        String base64;
        try {
            if (!isNullOrEmpty(data)) {
                dataEncrypt = data.getBytes("UTF-8");
                // Base64.DEFAULT wraps lines and ends the output with a newline, so "abc" encodes
                // to "YWJj" plus "\n"; decrypt accepts that form again.
                base64 = Base64.encodeToString(dataEncrypt, Base64.DEFAULT);
                return base64;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
        return "";
    }

    /**
     * Convert return data json to entity
     *
     * @param json
     * @param type
     * @param <I>
     * @return
     */
    public static <I> ArrayList<I> convertJsonToList(String json, Type type) {
        // type must describe the full list type, as from a Gson TypeToken, for the elements to
        // become I; on a parse error the result is null, not an empty list.
        try {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Convert object thành json String
     *
     */
    public static String convertObjectToJson(Object object) {
        // A default Gson leaves null fields out of the output and uses no custom date format;
        // convertObjectToJsonString builds its JSON the same way.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Convert object thành json String
     *
     */
    public static String convertObjectToJsonString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Convert json thành object
     *
     */
    public static <T> T convertJsonToObject(String json, Class<T> type) {
        // Nothing is caught here: malformed JSON throws JsonSyntaxException to the caller, and
        // null or empty JSON gives null.
        Gson gson = new Gson();

        return gson.fromJson(json, type);
    }

    /**
     * method Display progress common
     *
     * @param activity
     */
    public static CustomProgressDialog showProgressDialog(Activity activity, CustomProgressDialog progressDialog) {
        // When no dialog is passed, a new one is built with the shown arguments and returned with
        // no show() call here. An existing dialog is dismissed if it is showing and then shown
        // again. Callers should keep the returned reference to pass back next time.
        if (progressDialog == null) {
            progressDialog =  new CustomProgressDialog(activity, "",
                    true,false,null);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * method Display progress common
     *
     * @param activity
     */
    public static CustomProgressDialog showProgressDialog(Activity activity) {
        return new CustomProgressDialog(activity, "",
                true,false,null);
    }

    /**
     * validate null
     *
     * @param message
     * @return
     */
    public static boolean isNullString(String message) {
        // Only null counts here; "" and blank strings return false, unlike isNullOrEmpty.
        return message == null;
    }

    /**
     * Chuyển màu của drawable
     *
     * @param background Drawble
     * @param colorCode  Mã màu hex
     */
    public static void setDrawableColor(Drawable background, String colorCode) {
        // Color.parseColor throws IllegalArgumentException on an unknown code, which is printed
        // and ignored; backgrounds that are not GradientDrawable are left unchanged.
        try {
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(Color.parseColor(colorCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int goes straight to GradientDrawable.setColor, so it must already be a packed ARGB
     * color value.
     */
    public static void setDrawableColor(Drawable background, int colorId) {
        try {
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(colorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method expand view
     *
     * @param v
     */
    public static void expand(final View v) {
        // The view is measured at its parent's exact width with unbounded height to get its
        // natural height, so it must already have a laid-out parent.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT rather than the measured
                // pixels, so content that changes later can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration is the height in dp taken as milliseconds: 300 px at density 2 animates for
        // 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * method collapse view
     *
     * @param v
     */
    public static void collapse(final View v) {
        // Uses the last measured height, so the view must have been laid out already; if it was
        // never measured the animation starts from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame the view is hidden and its height is left at the previous
                    // frame's value; expand resets the height before showing it again.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * getStringFromDate
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static String getStringFromDate(Date date, String dateFormat) {
        // Creates a new SimpleDateFormat for each call in the default locale, so no formatter
        // state is shared between threads; a null date throws.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * getDateFromString
     *
     * @return
     */
    public static Date getDateFromString(String date, String pattern) {

        // Only ParseException is caught, so a null string or pattern still throws.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date date1 = formatter.parse(date);
            return date1;
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that fails to parse gives the current time instead of null, so callers
            // cannot tell a failure from a real "now".
            return Calendar.getInstance().getTime();
        }
    }

    /**
     * Gọi KeyBoard và focus vào edittext
     *
     * @param editText
     */
    public static void showKeyboardWithEditText(EditText editText) {
        try {
            editText.requestFocus();
            // A synthetic DOWN and UP at (0,0) makes the EditText act as if it had been tapped, so
            // the soft keyboard opens along with the focus.
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            // Puts the caret after the last character.
            editText.setSelection(editText.length());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gọi KeyBoard và focus vào edittext
     *
     * @param editText
     */
    public static void showKeyboardWithEditText(EditText editText, int pos) {
        try {
            editText.requestFocus();
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            // pos must lie between 0 and the text length; otherwise setSelection throws, and the
            // exception is logged after focus and the touch have already happened.
            editText.setSelection(pos);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Dims the window behind a popup by setting FLAG_DIM_BEHIND on the popup's root window view.
     * It must run after the popup is shown, because updateViewLayout needs a view that is attached
     * to the window manager.
     */
    public static void dimBehind(PopupWindow popup) {
        try {
            View container;
            // The root view sits one level above the content view when the popup has no
            // background, or two levels above when it does. From API 23 on, one more wrapper level
            // is counted in each case.
            if (popup.getBackground() == null) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    container = (View) popup.getContentView().getParent();
                } else {
                    container = popup.getContentView();
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    container = (View) popup.getContentView().getParent().getParent();
                } else {
                    container = (View) popup.getContentView().getParent();
                }
            }

            Context context = popup.getContentView().getContext();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            ViewGroup.LayoutParams lp = container.getLayoutParams();

            // This cast holds only for the window's root view; if the wrong ancestor is picked, a
            // ClassCastException is logged and nothing is dimmed.
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) lp;
            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = 0.5f;
            wm.updateViewLayout(container, p);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * method Khóa view ban đầu , sau khi gọi 1 timer thì sẽ mở
     *
     * @param view
     */
    public static void disableView(final View view) {
        // Turns off only clickability, not enabled state, for 300 ms, so repeated taps in that
        // window are ignored.
        try {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                }
            }, TIME_DELAY_300);
            // Posting the re-enable first and disabling second still works, because the delayed
            // runnable cannot run before this method returns on the UI thread.
            view.setClickable(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validatePosition10
     *
     * @param c
     * @return
     */
    private static boolean validatePosition10(char[] c) {
        // The first nine digits are weighted and summed, and the tenth must equal 10 - (sum % 11).
        // Example: 0000000017 has sum 1 * 3 = 3, so its check digit must be 7. A non-digit makes
        // parseInt throw; that is logged and gives false.
        try {
            if (c.length != 10) {
                return false;
            }
            int temp = Integer.parseInt(String.valueOf(c[0])) * 31 + Integer.parseInt(String.valueOf(c[1])) * 29
                    + Integer.parseInt(String.valueOf(c[2])) * 23 + Integer.parseInt(String.valueOf(c[3])) * 19
                    + Integer.parseInt(String.valueOf(c[4])) * 17 + Integer.parseInt(String.valueOf(c[5])) * 13
                    + Integer.parseInt(String.valueOf(c[6])) * 7 + Integer.parseInt(String.valueOf(c[7])) * 5
                    + Integer.parseInt(String.valueOf(c[8])) * 3;

            // When the weighted sum is a multiple of 11 the expected value is 10, which no single
            // digit can equal, so such input always gives false.
            int last = 10 - (temp % 11);
            return Integer.parseInt(String.valueOf(c[9])) == last;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * Accepts 10 or 13 characters that are all digits, or 14 characters that hold one separator;
     * in both cases only the first ten digits are checksum-checked by validatePosition10.
     */
    public static boolean validateTaxCode(String content) {
        boolean isValidate = true;
        String number = "^[0-9]+$";

        try {
            // Any other length is rejected at once: 11, 12 or 15 characters give false.
            if (content.length() == 10 || content.length() == 13 || content.length() == 14) {
                if (content.length() != 10 && content.length() != 13) { // mã 14 chữ số
                    // A 14-character value must not be all digits: "00000000170001" fails here,
                    // while a form with a separator can pass.
                    if (!Pattern.compile(number).matcher(content).matches()) {// mà không phải là số
                        // A space or dash is allowed only if removing every instance of it leaves
                        // digits, so mixing a space and a dash in one value fails.
                        if (!content.contains(" ")
                                || Pattern.compile(number).matcher(content.replaceAll(" ", "")).matches()) { // nếu chứa khoảng trắng
                            if (!content.contains("-")
                                    || Pattern.compile(number).matcher(content.replaceAll("-", "")).matches()) { //nếu chứa dấu gạch ngang
                                // haveOnlySpaceOrMinus then requires exactly one dash or exactly
                                // one space.
                                if (haveOnlySpaceOrMinus(content)) { // kiểm tra có nhiềunhiều hơn 2 khoảng trắng hoặc 2 dấ gạch ngang
                                    // The separator must come after the tenth character:
                                    // "0000000017-001" reaches the checksum and passes, while
                                    // "000000001-7001" fails the digit check below.
                                    String firstTaxCode = content.substring(0, 10);

                                    if (Pattern.compile(number).matcher(firstTaxCode).matches()) { // nếu mà 10 chữ số đầu là số
                                        return validatePosition10(firstTaxCode.toCharArray());
                                    } else {
                                        isValidate = false;
                                    }
                                } else {
                                    isValidate = false;
                                }
                            } else {
                                isValidate = false;
                            }
                        } else {
                            isValidate = false;
                        }
                    } else {
                        isValidate = false;
                    }
                } else {
                    // For 10 or 13 digits only the first ten are checked, so "0000000017001" is
                    // valid because "0000000017" is.
                    if (Pattern.compile(number).matcher(content).matches()) {
                        return validatePosition10(content.substring(0, 10).toCharArray());
                    } else {
                        isValidate = false;
                    }
                }
            } else {
                isValidate = false;
            }
        } catch (Exception e) {
            handleException(e);
        }
        return isValidate;
    }

    /**
     * check 2 space, 2 minus
     *
     * @param str
     * @return
     */
    private static boolean haveOnlySpaceOrMinus(String str) {
        // True when the string holds exactly one '-'; otherwise it needs exactly one ' '. "a-b"
        // and "a b" give true, "ab" and "a b c" give false.
        try {
            if (!str.contains("-") || str.indexOf("-") != str.lastIndexOf("-")) {
                if (!str.contains(" ")) {
                    return false;
                }
                if (str.indexOf(" ") != str.lastIndexOf(" ")) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            handleException(e);
            return false;
        }
    }

    public static String removeSpecialCharacter(String content) {
        try {
            // Only <p> and </p> are removed; a null content throws inside the try, and the null is
            // returned unchanged.
            content = content.replaceAll("<p>", "").replaceAll("</p>", "");
        } catch (Exception e) {
            handleException(e);
        }
        return content;
    }

    /**
     * Convert object clone object
     *
     * @param object
     * @return Object
     */
    public static Object cloneObj(Object object) {
        // Deep copy by a JSON round trip using the "yyyy-MM-dd HH:mm:ss" format, so Date fields
        // come back truncated to whole seconds. Fields that Gson skips, such as transient ones,
        // are not copied.
        try {
            Gson gson = MISACommon.createGsonFormatDate();
            String json = gson.toJson(object);
            // The runtime class is used, so a subclass instance is rebuilt as that subclass; a
            // null argument makes getClass throw, and null is returned.
            return gson.fromJson(json, object.getClass());
        } catch (Exception ex) {
            handleException(ex);
        }
        return null;
    }

    /**
     * Convert html to text plain
     *
     * @param html
     * @return
     */
    private static String html2text(String html) {
        // Jsoup's text() drops all tags and collapses whitespace, including newlines.
        return Jsoup.parse(html).text();
    }

    /**
     * Flattens comment HTML to plain text. </br> and </li> become line breaks while <br> is simply
     * dropped, and &quot; turns into two apostrophes. None of the patterns contain regex
     * metacharacters, so they match literally.
     */
    public static String replaceHtml(String content) {
        String lineContentHtml = content

                .replaceAll("<p>", "").replaceAll("</p>", "")
                .replaceAll("<br>", "").replaceAll("</br>", "\n")
                .replaceAll("<strong>", "").replaceAll("</strong>", "")
                .replaceAll("<ol>", "").replaceAll("<li>", "")
                .replaceAll("</ol>", "").replaceAll("</li>", "\n")
                .replaceAll("&nbsp;", "").replaceAll("&quot;", "''")
                .replaceAll("&amp;", "&")
                .replaceAll("&#39;", "\'")
                .replaceAll("<s>", "")
                .replaceAll("</s>", "")
                .replaceAll("<ul>", "")
                .replaceAll("<u>", "")
                .replaceAll("</u>", "")
                .replaceAll("<em>", "")
                .replaceAll("</em>", "")
                .replaceAll("</ul>", "").trim();
        // Any result that still contains "style", even as a plain word, goes through Jsoup, which
        // also collapses the "\n" breaks made above into spaces.
        if (lineContentHtml.contains("style")) {
            lineContentHtml = html2text(lineContentHtml);
        }

        return lineContentHtml;
    }

    /**
     * A literal substring check for an opening span tag with the dx-mention class; null content is
     * caught and gives false.
     */
    public static boolean hasMention(String content) {
        try {
            if (content.contains("<span class=\"dx-mention\"")) {
                return true;
            }
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * A random type-4 UUID in its 36-character hyphenated form.
     */
    public static String getRandomID() {
        return UUID.randomUUID().toString();
    }

    public static void setEnvironment(String environment) {
        try {
            // Only null or "" falls back to the built-in default host with its scheme prefix
            // removed; a blank value such as " " is passed on as it is.
            if (environment == null || environment.isEmpty()) {
                environment = "https://amisapp.example".replace("https://", "");
            }
            MisaService.setUpEnvironment(environment);
            ExtraCache.getInstance().setEnvironment(environment);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Replace ##key## placeholders in the mail template with the mapped values
     *
     * @param content template
     * @param map     key - value
     * @return merged content
     */
    public static String mergeMail(String content, Map<String, String> map) {
        // Example: content "Role: ##Job##" with Job mapped to "Tester" gives "Role: Tester".
        // Entries are applied in the map's iteration order, so a value that itself contains a
        // ##key## may or may not be replaced later.
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // The check looks for the bare key, while the replacement targets the ##key##
                // form; a key that appears only without the hashes causes no change.
                if (content.contains(key)) {
                    if (value != null) {
                        // A null value removes the placeholder, so ##key## never stays in the
                        // output for a key in the map.
                        content = content.replace("##" + key + "##", value);
                        continue;
                    }
                    content = content.replace("##" + key + "##", "");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        return content;
    }

    /**
     * Cache user and list of enabled applications from login response
     *
     * @param loginResponse
     */
    public static void saveListAppEnable(LoginResponse loginResponse) {
        try {
            // A response whose getData() is null throws here; the exception is caught and nothing
            // is cached.
            if (loginResponse != null && loginResponse.getData().getUser() != null) {
                User user = loginResponse.getData().getUser();
                if (user != null) {
                    MISACache.getInstance().setCacheUser(user);
                    List<String> listApp = new ArrayList<>();
                    String applications = user.getApplications();
                    if (!isNullOrEmpty(applications)) {
                        // Applications are split on ';': "A;B" gives [A, B]. Trailing empty tokens
                        // are dropped, but empty tokens in the middle stay. A blank string means
                        // setListAppEnable is not called at all.
                        String[] apps = applications.split(";");
                        if (apps.length > 0) {
                            listApp.addAll(Arrays.asList(apps));
                            MISACache.getInstance().setListAppEnable(listApp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Builds nameMention + title + content in one TextView, with the name and the content drawn in
     * the link color without underline. Both click handlers are empty, so tapping them does
     * nothing.
     */
    private static void singleTextView(TextView tv, String nameMention, String title, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(nameMention);
        // Each span range is counted back from the builder's current end right after that part is
        // appended, so it covers exactly the part just added.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        }, builder.length() - nameMention.length(), builder.length(), 0);
        builder.append(title);
        builder.append(content);
        // With name "A", title " x " and content "B", the text is "A x B", and the spans cover
        // 0..1 and 4..5.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        }, builder.length() - content.length(), builder.length(), 0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * The corner radius is in pixels, not dp.
     */
    public static GradientDrawable createBorderBackground(int defaultColor, float r) {
        GradientDrawable gd = null;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(defaultColor);
            gd.setCornerRadius(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gd;
    }

    /**
     * An oval fills the drawable's bounds, so it draws as a circle only when the view is square.
     */
    public static GradientDrawable createCircleBackground(int defaultColor) {
        GradientDrawable gd = null;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(defaultColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gd;
    }

    public static void setFullStatusBarLight(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above the light-status-bar flag switches the status bar icons to dark
            // over the white bar color; below that, nothing is changed.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    /**
     * Splits a "Name <local@domain>" style header into display text [0], local part [1] and full
     * address [2]. Slots stay null when the content is blank or no part contains '@'.
     */
    public static String[] getInfo(String content) {

        String[] result = new String[3];

        try {
            String e = "";
            if (!MISACommon.isNullOrEmpty(content)) {
                // After quotes and '>' are removed, "Name <local@domain>" splits on '<' into "Name
                // " and "local@domain", giving "Name  " with two trailing spaces, then "local",
                // then "local@domain".
                content = content.replaceAll("\"", "");
                content = content.replaceAll(">", "");
                String[] old = content.split("<");
                for (String str : old) {
                    // The first part with '@' ends the loop, so any text after the address is not
                    // added to result[0].
                    if (str.contains("@")) {
                        String[] old2 = str.split("@");
                        result[1] = old2[0];
                        result[2] = str;
                        break;
                    }

                    e += str + " ";
                }
                result[0] = e;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    public static List<String> getMention(String content) {

        List<String> result = new ArrayList<>();

        try {
            content = content.replaceAll("<p>", "").replaceAll("</p>", "");
            // The lazy [\w\W]+? matches any characters, newlines included, up to the first '>', so
            // each opening span tag with attributes is removed.
            String[] data = content.split("<span([\\w\\W]+?)>");
            for (String p : data) {
                if (!MISACommon.isNullOrEmpty(p) && p.contains("span")) {
                    result.add(p);
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    /**
     * Accepts "#RRGGBB" or "#AARRGGBB" through Color.parseColor, or "rgba(r, g, b, a)" with 0–255
     * channels and alpha between 0 and 1. Anything else, "rgb(...)" included, throws an Exception.
     */
    @ColorInt
    public static int parseColor(String colorCode) throws Exception {
        if (isNullOrEmpty(colorCode)) {
            throw new Exception("MISACommon::parseColor NullOrEmpty");
        }
        try {
            if (colorCode.startsWith("#")) {
                return Color.parseColor(colorCode);
            } else if (colorCode.startsWith("rgba")) {
                // substring(5, length - 1) strips the leading "rgba(" and the closing character,
                // so a value without ")" loses its last digit.
                String temp = colorCode.substring(5, colorCode.length() - 1);
                String[] values = temp.split(",");
                if (values.length == 4) {
                    int r = Integer.parseInt(values[0].trim());
                    int g = Integer.parseInt(values[1].trim());
                    int b = Integer.parseInt(values[2].trim());
                    float a = Float.parseFloat(values[3].trim());

                    if (0 <= r && r <= 255 && 0 <= g && g <= 255 && 0 <= b && b <= 255 && 0 <= a && a <= 1) {
                        // Alpha is scaled and truncated: "rgba(255, 0, 0, 0.5)" gives 255 * 0.5 =
                        // 127.5, so argb(127, 255, 0, 0).
                        int newA = (int) (255 * a);
                        return Color.argb(newA, r, g, b);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
        throw new Exception("MISACommon::parseColor Fail");
    }

    /**
     * p2 is used as the gravity argument on API 19 and above and is ignored below that; errors
     * such as a detached anchor are only printed.
     */
    public static void showPopup(View view, PopupWindow popup, int posx, int posy, int p2) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                popup.showAsDropDown(view, posx, posy, p2);
            } else {
                popup.showAsDropDown(view, posx, posy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dates use the 12-hour "MM/dd/yyyy hh:mm:ss a" form with an AM/PM marker.
     */
    public static Gson createGsonISODate() {
        return createGsonFormatDate("MM/dd/yyyy hh:mm:ss a");
    }

    /**
     * Dates use the 24-hour "yyyy-MM-dd HH:mm:ss" form; cloneObj relies on this Gson.
     */
    public static Gson createGsonFormatDate() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss").setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }

    public static Gson createGsonFormatDate(String DateFormat) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(DateFormat).setDateFormat(DateFormat);
        return gsonBuilder.create();
    }

    /**
     * Wraps the context without changing its configuration; the Language value is not applied
     * here.
     */
    public static Context setLocale(Context context) {
        ContextWrapper wrapper = new ContextWrapper(context);
        return wrapper;
    }

    /**
     * null or "" becomes "VN"; any other value is stored as given.
     */
    public static void setLanguage(String lg) {
        Language = lg;
        if (Language == null || Language.length() == 0) {
            Language = "VN";
        }
    }

    /**
     * Fills only a null value, with "vi-VN"; an empty string set directly on Language is returned
     * as it is.
     */
    public static String getLanguage() {
        if (Language == null) {
            Language = "vi-VN";
        }
        return Language;
    }

    /**
     * The size reported by getMetrics for the default display, in pixels; avtivity must be an
     * Activity with a window manager.
     */
    public static int getScreenWidth(Activity avtivity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        avtivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Activity avtivity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        avtivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * method set màu sortswiperefresh
     *
     * @param swipeRefreshLayout
     */
    public static void initColorSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // Only one color is given, so the refresh spinner does not cycle through colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * TextUtils.isEmpty rejects null and "", and the platform EMAIL_ADDRESS pattern must match the
     * whole string.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * setOnScrollChangeListener replaces any earlier scroll listener on the NestedScrollView; the
     * helper is returned so the caller can keep it.
     */
    public static NestedScrollViewSwipeToRefresh fixSwipeToRefresh(NestedScrollView v, SwipeRefreshLayout swipeToRefresh) {
        NestedScrollViewSwipeToRefresh manager = new NestedScrollViewSwipeToRefresh(swipeToRefresh);
        v.setOnScrollChangeListener(manager);
        return manager;
    }

    /**
     * addOnScrollListener adds to the RecyclerView's existing listeners instead of replacing them.
     */
    public static RecyclerViewSwipeToRefresh fixSwipeToRefresh(RecyclerView v, SwipeRefreshLayout swipeToRefresh) {
        RecyclerViewSwipeToRefresh manager = new RecyclerViewSwipeToRefresh(swipeToRefresh);
        v.addOnScrollListener(manager);
        return manager;
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1048576 and prints two decimals with a "Mb" suffix; Locale.ENGLISH keeps '.'
        // as the decimal separator, so 1572864 gives "1.50Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    /**
     * For example, 524288 of 1048576 bytes gives "0.50Mb/1.00Mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    public static String stripAcents(String s) {
        if (s == null) {
            return null;
        }
        try {
            // NFD splits accented letters into base letter plus combining marks, which the pattern
            // then removes: "é" becomes "e".
            s = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            s = pattern.matcher(s).replaceAll("");
            // Đ and đ have no decomposition, so NFD leaves them alone and they are mapped by hand:
            // "Đà" becomes "Da".
            s = s.replaceAll("Đ", "D");
            s = s.replaceAll("đ", "d");
        } catch (Exception ex) {
            handleException(ex);
            return null;
        }
        return s;
    }

    /**
     * The request runs on the io scheduler, and the result is delivered on the main thread. The
     * returned Disposable is not kept, so the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public static void checkLicenseSubScription(ILicenseCallBack listener) {
        try {
            ServiceRetrofit.newInstance().checkLicense()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((baseEntityResult) -> {
                        // Success needs both isSuccess() and non-null data; any other response, a
                        // network error, or an exception while subscribing calls
                        // checkLicenseFailed.
                        if (listener != null) {
                            if (baseEntityResult.isSuccess() && baseEntityResult.getData() != null) {
                                listener.checkLicenseSuccess(baseEntityResult.getData());
                            } else {
                                listener.checkLicenseFailed();
                            }
                        }
                    }, (error) -> {
                        listener.checkLicenseFailed();
                    });
        } catch (Exception e) {
            listener.checkLicenseFailed();
            MISACommon.handleException(e);
        }
    }

    /**
     * Turns off setEnabled for 1500 ms. new Handler() binds to the calling thread's Looper, so
     * this must run on a thread that has one, such as the main thread.
     */
    public static void enableView(View view) {
        try {
            //disable
            view.setEnabled(false);

            //enable
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, TIME_DELAY_1500);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void buildMention(TextView tvComment, String data, Context context) {
        try {
            data = data.replaceAll("<p>", "").replaceAll("</p>", "")
                    .replaceAll("<br>", "").replaceAll("</br>", "\n")
                    .replaceAll("<strong>", "").replaceAll("</strong>", "")
                    .replaceAll("<ol>", "").replaceAll("<li>", "")
                    .replaceAll("</ol>", "").replaceAll("</li>", "\n")
                    .replaceAll("&nbsp;", "")
            ;

            // Removing opening span tags leaves mention pieces in the form "name</span>rest",
            // which the loop tells apart by the closing tag.
            String[] lstData = data.split("<span([\\w\\W]+?)>");
            if (lstData.length > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (String p : lstData) {
                    // The text before "</span>" is the mention; everything after it is appended
                    // plain. split drops trailing empty strings, so nothing extra is added after a
                    // closing tag at the end.
                    if (p.contains("</span>")) {
                        String[] lstData2 = p.split("</span>");
                        if (lstData2.length > 0) {
                            builder.append(lstData2[0]);
                            // The span range is counted back from the builder's end right after
                            // the mention is appended, so it covers just the mention text.
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(ContextCompat.getColor(context, R.color.textBlue));
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View view) {

                                }
                            }, builder.length() - lstData2[0].length(), builder.length(), 0);
                            // Joins the remaining pieces without the removed "</span>" text.
                            for (int i = 1; i < lstData2.length; i++) {
                                builder.append(lstData2[i]);
                            }
                            tvComment.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        builder.append(p);
                    }
                    // The text is set after every piece, so the view ends up showing the full
                    // builder once the loop finishes.
                    tvComment.setText(builder, TextView.BufferType.SPANNABLE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * From API 24 on, FROM_HTML_MODE_LEGACY gives the same result as the older one-argument
     * fromHtml used below that level.
     */
    public static Spanned getTextHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            return (Html.fromHtml(source));
        }
    }

    /**
     * The clip gets an empty label and holds plain text only.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Hours and minutes are passed as unpadded strings, so 09:05 on 3 April 2021 gives "9", "5",
     * "3", "4", "2021" to the full_time format. A null date is caught and null is returned.
     */
    public static String getFullTimeDisplay(Date date, Context context) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);

            String final_ = String.format(context.getString(R.string.full_time), String.valueOf(hours), String.valueOf(minutes), String.valueOf(day), String.valueOf(month), String.valueOf(year));
            return final_;
        } catch (Exception ex) {
            handleException(ex);
        }
        return null;
    }

    /**
     * Turns plain comment text plus mention positions into HTML by changing newlines to <br> and
     * wrapping each mention in tags, then wraps the whole result in mention_text. The entities are
     * cloned first, so the caller's positions are not shifted.
     */
    public static String convertCommentMentionToCommentHtml(Context context, String comment, List<CommentMentionEntity> listCM) {
        StringBuilder returnValue = new StringBuilder();
        try {
            ArrayList<CommentMentionEntity> listClones = new ArrayList<>();

            for (CommentMentionEntity rm : listCM) {
                listClones.add(CommentMentionEntity.cloneObject(rm));
            }

            // replace new line with <br>
            while (comment.contains("\n")) {
                // Each "\n" becomes the four-character "<br>", so every mention that starts after
                // that newline moves right by 3; positions and location both refer to the text as
                // rewritten so far.
                int location = comment.indexOf("\n");
                for (CommentMentionEntity rm : listClones) {
                    if (rm.getStartPosition() > location) {
                        // move location mention
                        rm.setStartPosition(rm.getStartPosition() + 3);
                    }
                }
                // Only the first newline is replaced each time, which keeps the shift above tied
                // to the position just found.
                comment = StringUtils.replaceOnce(comment, "\n", "<br>");
            }

            returnValue.append(comment);

            try {
                // append mention tag
                for (int i = listClones.size() - 1; i >= 0; i--) {
                    // Going from last to first keeps the earlier insert positions valid, provided
                    // the list is ordered by start position.
                    CommentMentionEntity rm = listClones.get(i);
                    String mentionUserStartTag = String.format(context.getString(R.string.mention_start_tag), rm.getFullName(), rm.getUserID());
                    // getEndPosition is added to the start, so it works as the mention's length.
                    // The end tag goes in before the start tag so that the start offset still
                    // points at the mention: "Hi\n@A" with start 3 and end 2 becomes "Hi<br>@A",
                    // start 6, end tag at 8.
                    returnValue.insert(rm.getStartPosition() + rm.getEndPosition(), context.getString(R.string.mention_end_tag));
                    returnValue.insert(rm.getStartPosition(), mentionUserStartTag);
                }
            } catch (Exception ex) {
                handleException(ex);
            }

        } catch (Exception ex) {
            handleException(ex);
        }
        // Runs even after a caught failure, so a partly converted comment is still wrapped and
        // returned.
        return String.format(context.getString(R.string.mention_text), returnValue.toString());
    }

    /**
     * Returns the DownloadManager id, or -1 if building or enqueuing the request failed.
     */
    @SuppressLint("StringFormatInvalid")
    public static long startDownload(Context context, String url, String fileName, @Nullable String mimeType) {
        long downloadId = -1;
        try {
            DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request reqObj = new DownloadManager.Request(Uri.parse(url));
            // The header pair from ServiceRetrofit.getHeader is sent with the download request.
            Pair<String, String> header = ServiceRetrofit.getHeader();
            reqObj.addRequestHeader(header.first, header.second);
            reqObj.setAllowedOverRoaming(false);
            String title = context.getString(R.string.app_name);
            reqObj.setTitle(title);
            reqObj.setVisibleInDownloadsUi(true);
            reqObj.setDescription(context.getString(R.string.downloading_template, fileName));
            // The file goes into the app's own external Download directory, which is removed
            // together with the app.
            reqObj.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);

            // enqueue only queues the request; completion must be watched separately, for example
            // by matching ids kept in downloadIDList.
            downloadId = mDownloadManager.enqueue(reqObj);

            mDownloadManager.getMimeTypeForDownloadedFile(downloadId);
            downloadIDList.add(downloadId);
        } catch (Exception e) {
            handleException(e);
        }
        return downloadId;
    }

    /**
     * Builds an ACTION_VIEW intent that always uses the application/pdf type, whatever the file
     * is.
     */
    public static Intent getIntentViewFile(Context context, File file) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);

        context.getContentResolver().getType(uri);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri downloadedUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            target.setDataAndType(downloadedUri, "application/pdf");
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            target.setDataAndType(uri, "application/pdf");
        }

        return target;
    }

    public static void loadAvatar(Context context, CircleImageView view) {
    }

    /**
     * Joins the content scheme, the given authority and a fixed "cte" path segment.
     */
    public static String buildUriSharedProvider(String authority) {
        return "content://" + authority + "/cte";
    }

    /**
     * Returns the primary app-specific external files directory when external storage is mounted,
     * and the internal files directory otherwise.
     */
    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }
}
