package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last visible row comes within VISIBLE_THRESHOLD rows of the end.
 * Nothing is asked while isLoading is set (the owner clears it when the page arrives), after
 * lastPage is set, or while the list is empty.
 */
public abstract class ExtRecyclerViewEndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;
    private static final int STARTING_PAGE = 1;

    public boolean lastPage = false;
    public boolean isLoading = false;

    private int currentPage = STARTING_PAGE;
    private RecyclerView.LayoutManager layoutManager;

    public ExtRecyclerViewEndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (isLoading || lastPage) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount == 0) {
            return;
        }
        if (getLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            isLoading = true;
            onLoadMore(currentPage);
        }
    }

    private int getLastVisibleItemPosition() {
        // GridLayoutManager is a LinearLayoutManager too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Back to the first page: the next page asked for is 2 again and paging is open.
     */
    public void resetState() {
        currentPage = STARTING_PAGE;
        lastPage = false;
    }

    /**
     * @param page the page asked for, 2 for the first load-more after a reset
     */
    public abstract void onLoadMore(int page);
}
