/*
 * Runs the app's start under Robolectric with native graphics, so drawing fills a real bitmap.
 * Control goes in two hops: the splash is built with a launcher intent and the main looper is run
 * for one second. Then the intent the splash started is read, and the activity it names is built
 * and run the same way. The shown screen's decor view is walked for its texts, then measured, laid
 * out and drawn at a fixed 1080 by 1920 size into a PNG. The test makes no assertions; its output
 * is the printed lines and the image.
 */
package vn.com.cyretro.c.amisrecuitment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/**
 * The README's start command: starts the backend stand-in on loopback, launches SplashActivity as the launcher does, lets it route to its first
 * screen, prints that screen's visible texts and writes target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the system property backend.port; without it, 0 is passed to
        // Backend.start.
        Backend.start(Integer.getInteger("backend.port", 0));
        // The domain printed here is what the user types on the login screen to reach this
        // backend.
        System.out.println("== backend stand-in: type the domain " + Backend.domain() + " ==");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, as a launch would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances Robolectric's clock by one second and runs the main-looper work due in that
        // span, including delayed posts from the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The splash must have started an activity with an explicit component within that second;
        // otherwise next is null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target class is loaded from the intent's component name, so whichever screen the
        // splash chose, login or main, is built.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The started intent is passed on, so the screen receives the extras the splash put in it.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getSimpleName() + " ==");
        printTexts(root);
        // The measure and layout are done by hand at exactly 1080 by 1920 pixels, so the drawing
        // fills the bitmap created below, which has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath() + " ==");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView with text prints it; an empty one with a hint prints the hint in
            // brackets, e.g. hint Domain prints [Domain], and one with neither prints nothing.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        // Children are visited depth first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
