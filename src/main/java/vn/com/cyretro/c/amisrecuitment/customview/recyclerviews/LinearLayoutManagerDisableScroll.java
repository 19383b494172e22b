/*
 * LinearLayoutManager whose vertical scrolling can be turned off by setScrollEnabled. Scrolling is
 * allowed only while the flag, which starts true, and the base manager's orientation check both
 * agree; horizontal scrolling is unaffected.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerDisableScroll extends LinearLayoutManager {
  private boolean isScrollEnabled = true;

  public LinearLayoutManagerDisableScroll(Context context) {
    super(context);
  }

  public LinearLayoutManagerDisableScroll(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public LinearLayoutManagerDisableScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void setScrollEnabled(boolean flag) {
    this.isScrollEnabled = flag;
  }

  @Override
  public boolean canScrollVertically() {
    // A horizontal manager already returns false from the base method, so the flag matters only in
    // vertical orientation.
    return isScrollEnabled && super.canScrollVertically();
  }
}
