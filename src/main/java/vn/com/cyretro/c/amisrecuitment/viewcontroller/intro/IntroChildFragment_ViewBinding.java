/*
 * Looks up the intro page's image, description and title views in the root view and writes them
 * into the fragment's fields; unbind nulls the same three fields and clears its own target, so a
 * second call throws.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Binds the image, description and title views of one intro page.
 */
public class IntroChildFragment_ViewBinding implements Unbinder {
  private IntroChildFragment target;

  @UiThread
  public IntroChildFragment_ViewBinding(IntroChildFragment target, View source) {
    this.target = target;

    // Each lookup fails when the layout has no view with that id or the view has another type, so
    // the layout must hold all three.
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.ivIntro, "field 'ivIntro'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntro = null;
    target.tvDescription = null;
    target.tvTitle = null;
  }
}
