/*
 * A vertical list view that wraps a SwipeRefreshLayout, a RecyclerView and a message panel, all
 * inflated from one layout, and is driven by an ExtRecyclerViewAdapter. Callers chain the setters,
 * then call build(), which wires everything into the RecyclerView and creates the endless scroll
 * listener. Data methods delegate to the adapter, then call displayMessage(), which shows the
 * panel when no non-null items remain. Paging state lives in the scroll listener: showLoading and
 * hideLoading toggle its loading flag, addItems sets its last-page flag, and clear resets it.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Objects;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class ExtRecyclerView<T extends Model, VH extends ExtRecyclerViewHolder> extends LinearLayout {

    @BindView(R.id.swSwipeRefreshLayout)
    public SwipeRefreshLayout swSwipeRefreshLayout;

    @BindView(R.id.rvRecyclerView)
    public RecyclerView rvRecyclerView;

    @BindView(R.id.flMessage)
    public RelativeLayout flMessage;

    /**
     * Static, so every instance shares one page size. addItems compares against it to detect the
     * last page, and build uses it as the view cache size. Zero disables both uses.
     */
    public static int numberPerPage = 0;
    private boolean hasFixedSize = true;

    private RecyclerView.LayoutManager layoutManager;
    private ExtRecyclerViewAdapter<T, VH> mAdapter;
    private IEventCallbackNormal refreshConsumer;
    private IEventCallbackNormal loadMoreConsumer;
    private IEventCallbackCustomize<ExtRecyclerView<T, VH>> emptyConsumer;

    public ArrayList<T> items = new ArrayList<>();
    public ExtRecyclerViewAdapter<T, VH> adapter;

    /**
     * Created only in build(), so addItems, clear, showLoading and hideLoading rely on build()
     * having run first.
     */
    private ExtRecyclerViewEndlessScrollListener endlessScrollListener;
    public int itemCount;

    public ExtRecyclerView(Context context) {
        super(context);
        initView(context, null);
    }

    public ExtRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ExtRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Swipe-to-refresh starts disabled and the message panel hidden; build() later enables the
     * refresh only if a refresh callback was set. Styled attribute index 3 gives the refresh
     * spinner color, defaulting to colorPrimary; index 2 toggles the vertical scroll bar; index 1
     * adds bottom padding.
     */
    private void initView(Context context, AttributeSet attrs) {
        View root = inflate(context, R.layout.view_paging_recyclerview, this);
        ButterKnife.bind(this, root);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        swSwipeRefreshLayout.setEnabled(false);
        flMessage.setVisibility(View.GONE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtRecyclerView);
        int[] colors = {typedArray.getColor(3, ContextCompat.getColor(context, R.color.colorPrimary))};
        swSwipeRefreshLayout.setColorSchemeColors(colors);
        rvRecyclerView.setVerticalScrollBarEnabled(typedArray.getBoolean(2, false));
        boolean isPaddingScrollBottom = typedArray.getBoolean(1, false);
        // With bottom padding on, clipping to padding is turned off, so items scroll through the
        // padded area instead of being cut off at it.
        rvRecyclerView.setClipToPadding(!isPaddingScrollBottom);
        if (isPaddingScrollBottom) {
            rvRecyclerView.setPadding(0,
                    0, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.padding_scroll_bottom));
        } else {
            rvRecyclerView.setPadding(0,
                    0, 0,
                    0);
        }
        typedArray.recycle();
    }

    public ExtRecyclerViewAdapter<T, VH> getAdapter() {
        try {
            return mAdapter;
        } catch (NullPointerException ex) {
            MISACommon.handleException(ex);
        }
        return mAdapter;
    }

    /**
     * Casts the adapter's list to ArrayList. Returns null when no adapter is set, which
     * getItemCount treats as empty.
     */
    public ArrayList<T> getItems() {
        try {
            if (mAdapter != null) {
                return (ArrayList<T>) mAdapter.getItems();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Update data set
     */
    public void notifyDataSetChanged() {
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            displayMessage();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Add more an item
     *
     * @param item item
     */
    public void addItem(T item) {
        try {
            if (mAdapter != null) {
                mAdapter.addItem(item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * add item at position
     *
     * @param position ý trí
     * @param item     đối tượng
     */
    public void addItem(int position, T item) {
        try {
            if (mAdapter != null) {
                mAdapter.addItemAtIndex(position, item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Add more items
     *
     * @param results collection items
     */
    public void addItems(ArrayList<T> results) {
        try {
            // Two cases mark the last page. The first is an empty or null result. The second is a
            // short page: with numberPerPage 20, a result of 12 items sets lastPage. With
            // numberPerPage 0 only an empty result does.
            if (ContextCommon.isNullOrEmpty(results)) {
                endlessScrollListener.lastPage = true;
            }
            if (!ContextCommon.isNullOrEmpty(results) && results.size() < numberPerPage) {
                endlessScrollListener.lastPage = true;
            }
            hideLoading();
            if (mAdapter != null) {
                // A null result clears the adapter, whereas an empty list simply adds nothing.
                if (results != null) {
                    mAdapter.addItems(results);
                } else {
                    mAdapter.clear();
                }
            }
            displayMessage();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Replace all items
     *
     * @param results collection items
     */
    public void setItems(ArrayList<T> results) {
        // Unlike the other data methods this is not wrapped in a try block, so a missing adapter
        // throws to the caller. A null result becomes an empty list, which makes the message panel
        // show.
        Objects.requireNonNull(mAdapter);
        if (results == null) {
            mAdapter.setItems(new ArrayList<T>());
        } else {
            mAdapter.setItems(results);
        }
        hideLoading();
        displayMessage();
    }

    /**
     * Remove item by object item
     *
     * @param object object item
     */
    public void removeItem(T object) {
        try {
            if (mAdapter != null) {
                mAdapter.removeItem(object);
            }
            displayMessage();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Remove item by position
     *
     * @param position
     */
    public void removeItem(int position) {
        try {
            // A position of -1 skips the removal, but the empty-message check still runs.
            if (position != -1) {
                if (mAdapter != null) {
                    mAdapter.removeItemAtIndex(position);
                }
            }
            displayMessage();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Get item at position
     *
     * @param position
     */
    public T getItem(int position) {
        if (mAdapter != null) {
            return mAdapter.getItem(position);
        }
        return null;
    }

    /**
     * Apply the settings and attach the adapter
     */
    public void build() {
        // A missing adapter throws here and goes to handleException, so nothing is wired. All
        // setters must therefore be called before build(), because it reads the adapter, layout
        // manager, fixed-size flag and refresh callback at this moment.
        try {
            if (mAdapter == null) {
                throw new NullPointerException();
            }
            swSwipeRefreshLayout.setEnabled(refreshConsumer != null);
            swSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // On a pull, the list and paging state are cleared and the spinner stopped
                    // first. The refresh callback then reloads from a fresh first page.
                    clear();
                    swSwipeRefreshLayout.setRefreshing(false);
                    if (refreshConsumer != null) {
                        refreshConsumer.eventCallback();
                    }
                }
            });
            if (numberPerPage != 0) {
                rvRecyclerView.setItemViewCacheSize(numberPerPage);
            }
            rvRecyclerView.setLayoutManager(layoutManager);
            rvRecyclerView.setHasFixedSize(hasFixedSize);
            rvRecyclerView.setAdapter(mAdapter);
            rvRecyclerView.setNestedScrollingEnabled(true);
            endlessScrollListener = new ExtRecyclerViewEndlessScrollListener(rvRecyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page) {
                    if (loadMoreConsumer != null) {
                        // With no items yet, the adapter's loading row is not shown, but the
                        // load-more callback is still invoked.
                        if (getItemCount() > 0) {
                            showLoading();
                        }
                        loadMoreConsumer.eventCallback();
                    }
                }
            };
            rvRecyclerView.addOnScrollListener(endlessScrollListener);
            displayMessage();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Update
     *
     * @param position position
     * @param item     item
     */
    public void update(int position, T item) {
        try {
            if (mAdapter != null) {
                mAdapter.updateItem(position, item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * @param itemDecoration view item
     * @return Active ItemDecoration
     */
    public ExtRecyclerView<T, VH> setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        rvRecyclerView.addItemDecoration(itemDecoration);
        return this;
    }

    /**
     * Sets layout managers
     *
     * @param layoutManager layout managers
     * @return Active LayoutManager
     */
    public ExtRecyclerView<T, VH> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Only stored; the layout manager takes effect when build() passes it to the RecyclerView.
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Sets the adapter
     *
     * @param adapter adapter
     * @return Active Adapter
     */
    public ExtRecyclerView<T, VH> setAdapter(ExtRecyclerViewAdapter<T, VH> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    /**
     * Sets has fixed size
     *
     * @param hasFixedSize has fixed size
     * @return Active FixedSize
     */
    public ExtRecyclerView<T, VH> setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    /**
     * Active Refresh Listener
     *
     * @param refreshConsumer refresh consumer
     * @return Active RefreshListeners
     */
    public ExtRecyclerView<T, VH> setRefreshListener(IEventCallbackNormal refreshConsumer) {
        // Must be set before build(), since build() enables swipe-to-refresh only when this is
        // non-null.
        this.refreshConsumer = refreshConsumer;
        return this;
    }

    /**
     * Active Scroll Listener
     *
     * @param loadMoreConsumer load more consumer
     * @return Active LoadMoreListeners
     */
    public ExtRecyclerView<T, VH> setLoadMoreListener(IEventCallbackNormal loadMoreConsumer) {
        this.loadMoreConsumer = loadMoreConsumer;
        return this;
    }

    /**
     * Active Empty listener
     *
     * @param emptyConsumer empty consumer
     * @return this view
     */
    public ExtRecyclerView<T, VH> setEmptyListener(IEventCallbackCustomize<ExtRecyclerView<T, VH>> emptyConsumer) {
        this.emptyConsumer = emptyConsumer;
        return this;
    }

    /**
     * update layout no data
     *
     * @param view item
     */
    public ExtRecyclerView<T, VH> setCustomizeViewNoData(View view) {
        // Replaces whatever the message panel held with this one view. displayMessage controls its
        // visibility.
        flMessage.removeAllViews();
        flMessage.addView(view);
        return this;
    }

    /**
     * Clear Data
     */
    public void clear() {
        // Hides the message panel without calling displayMessage, so an empty list shows no
        // message until the next data call.
        try {
            if (mAdapter == null) {
                throw new NullPointerException();
            }
            flMessage.setVisibility(View.GONE);
            endlessScrollListener.resetState();
            mAdapter.clear();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Get the number of basic items
     *
     * @return number of basic items
     */
    public int getItemCount() {
        // Also reassigns the public items field to the adapter's list. Null entries are not
        // counted: a list [a, null, b] gives 2.
        try {
            items = getItems();
            if (ContextCommon.isNullOrEmpty(items)) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    count++;
                }
            }
            return count;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 0;
    }

    /**
     * Runs after every data change. A count of zero shows the message panel and calls the empty
     * callback with this view, so the callback may fire repeatedly while the list stays empty.
     */
    public void displayMessage() {
        try {
            int count = getItemCount();
            flMessage.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            if (count <= 0) {
                if (emptyConsumer != null) {
                    emptyConsumer.eventCallback(this);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Show progress bar
     */
    public void showLoading() {
        // Hides the message panel while loading and sets the scroll listener's loading flag, which
        // hideLoading clears again. Does nothing when no adapter is set.
        if (mAdapter != null) {
            mAdapter.showLoading();
            flMessage.setVisibility(View.GONE);
            endlessScrollListener.isLoading = true;
        }
    }

    public void scrollToPosition(int position) {
        // The bound is the count of non-null items, so with [a, null, b] only positions 0 and 1
        // are scrolled to.
        if (position > -1 && position < getItemCount()) {
            rvRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Hide progress bar
     */
    public void hideLoading() {
        try {
            // Called by addItems and setItems once results arrive, so the loading row and flag are
            // cleared before the new items are added.
            mAdapter.hideLoading();
            endlessScrollListener.isLoading = false;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
