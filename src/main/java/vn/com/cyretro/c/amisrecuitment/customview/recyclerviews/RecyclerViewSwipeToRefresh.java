/*
 * RecyclerView scroll listener that keeps the given SwipeRefreshLayout enabled only while the list
 * is scrolled to its top. If the list can still scroll upward, pull-to-refresh is turned off, so a
 * downward drag scrolls the list instead.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerViewSwipeToRefresh extends RecyclerView.OnScrollListener {
  // Được scroll lên trên
  private static final int DIRECTION_UP = -1;

  private SwipeRefreshLayout mSwipeRefreshLayout;

  public RecyclerViewSwipeToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
    mSwipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    // Lấy khả năng recycler view được scroll
    boolean hasScrollChild = recyclerView.canScrollVertically(DIRECTION_UP);

    // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, so the state is
    // set when the list first appears.
    mSwipeRefreshLayout.setEnabled(!hasScrollChild);
  }
}
