package vn.com.cyretro.c.amisrecuitment.utils.keyboard;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing or hiding in an activity. The keyboard counts as shown when
 * the visible window area is more than 15% shorter than the root view.
 */
public class KeyboardVisibilityEvent {

    private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

    /**
     * Listens until the activity is destroyed.
     */
    public static void setEventListener(final Activity activity, final KeyboardVisibilityEventListener listener) {
        final Unregistrar unregistrar = registerEventListener(activity, listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    unregistrar.unregister();
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    private static Unregistrar registerEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View activityRoot = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = activityRoot.getRootView().getHeight();
                boolean isOpen = screenHeight - visibleFrame.height() > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                // Only changes are reported.
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Unregistrar() {
            @Override
            public void unregister() {
                activityRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }
}
