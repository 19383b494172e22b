// Stand-in for the main screen of the points module (vn.com.cyretro.misapoint), a separate module not served
// by any registry here; the points service it shows can't be reached here either.
package vn.com.cyretro.misapoint.screens.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.misapoint.data.ErrorObject;

/**
 * The points screen opened over the host. With no points service to load from, it shows an empty
 * page and reports that through onError; refreshData keeps the access token the host renews.
 * Companion mirrors the Kotlin companion object the host calls.
 */
public class MainFragment extends Fragment {
    private static final String ARG_APP_CODE = "APP_CODE";
    private static final String ARG_ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String ARG_ENVIRONMENT = "ENVIRONMENT";
    private static final String ARG_APP_ID = "APP_ID";

    public static final Companion Companion = new Companion();

    private Function1<ErrorObject, Unit> onError;
    // Called when the service refuses the token; never here, as there is no service.
    private Function0<Unit> onUnauthorized;

    public static final class Companion {
        private Companion() {
        }

        public MainFragment newInstance(String appCode, String accessToken, Function1<ErrorObject, Unit> onError,
                                        Function0<Unit> onUnauthorized, String environment, String appId) {
            MainFragment fragment = new MainFragment();
            Bundle args = new Bundle();
            args.putString(ARG_APP_CODE, appCode);
            args.putString(ARG_ACCESS_TOKEN, accessToken);
            args.putString(ARG_ENVIRONMENT, environment);
            args.putString(ARG_APP_ID, appId);
            fragment.setArguments(args);
            fragment.onError = onError;
            fragment.onUnauthorized = onUnauthorized;
            return fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setBackgroundColor(Color.WHITE);
        // Touches stop here rather than reaching the host screen underneath.
        page.setClickable(true);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onError != null) {
            onError.invoke(new ErrorObject("The points service of " + requireArguments().getString(ARG_APP_CODE)
                    + " can't be reached"));
        }
    }

    /**
     * Keeps the renewed access token for the next load.
     */
    public void refreshData(String accessToken) {
        requireArguments().putString(ARG_ACCESS_TOKEN, accessToken);
    }
}
