/*
 * GridLayoutManager whose vertical scrolling can be switched off at runtime. The flag starts true,
 * and canScrollVertically reports true only when both the flag and the base manager allow it, so a
 * horizontal grid never scrolls vertically whatever the flag. Horizontal scrolling is left
 * unchanged.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManagerDisableScroll extends GridLayoutManager {
  //'isScrollEnabled' flag set to true.
  private boolean isScrollEnabled = true;

  public GridLayoutManagerDisableScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public GridLayoutManagerDisableScroll(Context context, int spanCount) {
    super(context, spanCount);
  }

  public GridLayoutManagerDisableScroll(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }

  @Override
  public boolean canScrollVertically() {
    //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
    return isScrollEnabled && super.canScrollVertically();
  }

  /**
   * The new value applies the next time RecyclerView asks canScrollVertically.
   */
  public void setScrollEnabled(boolean flag) {
    this.isScrollEnabled = flag;
  }
}
