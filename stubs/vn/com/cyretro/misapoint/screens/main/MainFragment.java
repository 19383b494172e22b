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
 * page and reports that through onError. The access token, environment, app id and
 * onUnauthorized are not kept: with no service, nothing uses them. Companion mirrors the Kotlin
 * companion object the host calls.
 */
public class MainFragment extends Fragment {
    private static final String ARG_APP_CODE = "APP_CODE";

    public static final Companion Companion = new Companion();

    private Function1<ErrorObject, Unit> onError;

    public static final class Companion {
        private Companion() {
        }

        public MainFragment newInstance(String appCode, String accessToken, Function1<ErrorObject, Unit> onError,
                                        Function0<Unit> onUnauthorized, String environment, String appId) {
            MainFragment fragment = new MainFragment();
            Bundle args = new Bundle();
            args.putString(ARG_APP_CODE, appCode);
            fragment.setArguments(args);
            fragment.onError = onError;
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
     * The renewed access token has no load to serve.
     */
    public void refreshData(String accessToken) {
    }
}
