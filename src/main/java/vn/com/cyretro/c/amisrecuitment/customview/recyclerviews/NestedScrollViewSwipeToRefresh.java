/*
 * Scroll listener for a NestedScrollView that enables the given SwipeRefreshLayout only while the
 * scroll view sits at its top. On each scroll change it asks whether the view can still scroll up
 * and disables pull-to-refresh if so. A downward drag then scrolls the content back instead of
 * starting a refresh.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NestedScrollViewSwipeToRefresh implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
  // Được scroll lên trên
  private static final int DIRECTION_UP = -1;

  private SwipeRefreshLayout mSwipeRefreshLayout;

  public NestedScrollViewSwipeToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
    mSwipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public void onScrollChange(androidx.core.widget.NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    if (nestedScrollView != null) {
      // Lấy khả năng nested scroll view được scroll
      boolean hasScrollChild = nestedScrollView.canScrollVertically(DIRECTION_UP);

      // Uses only the current position, not the scroll deltas, so the state is correct however the
      // scroll happened.
      mSwipeRefreshLayout.setEnabled(!hasScrollChild);
    }
  }
}
