/*
 * Base for list screens that show items of type E in a RecyclerView with a pull-to-refresh
 * indicator. After the view is created, the list gets a vertical layout manager and the subclass
 * adapter, and a tap on a row calls showFormDetail. When the fragment counts as loaded, loading
 * starts after a 3-second delay if a SwipeRefreshLayout exists, and at once otherwise. loadData
 * uses isLoadding to stop overlapping loads and delegates the fetch to excuteLoadData. The
 * subclass hands the result back through afterLoadedDataSuccess, which fills the adapter and ends
 * the loading state.
 */
package vn.com.cyretro.c.amisrecuitment.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * hiển thị Fragment của 1 danh sánh kế thừa từ BaseFragment
 */
public abstract class BaseListFragment<E, P> extends BaseFragment<P> {
    public P presenter;
    public CompositeDisposable compositeDisposable;
    public SwipeRefreshLayout swipeRefresh;
    public boolean isLoadding = false;
    /**
     * Kept so onDestroyView can cancel a delayed load that has not run yet.
     */
    private Runnable loadDataRunnable;

    @Override
    public abstract CompositeDisposable initCompositeDisposable();

    @Override
    public abstract P getPresenter();

    public BaseRecyclerViewAdapter<E> adapter;
    public RecyclerView rcvData;

    public abstract BaseRecyclerViewAdapter<E> getAdapter();

    public boolean allowHideKeyboardWhenScrolled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = initCompositeDisposable();
        presenter = getPresenter();
        // The adapter is created in onCreate, before the view, so it is ready when
        // onActivityCreated attaches it to rcvData.
        adapter = getAdapter();
        if (presenter != null) {
            ((BasePresenter) presenter).setContext(getContext());
            if (((BasePresenter) presenter).isUseEventPost())
                EventBus.getDefault().register(presenter);
        }
        Log.e("CurrenScreen", String.valueOf(this.getClass().getSimpleName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Both views are looked up by fixed ids and are null when the layout from getFormID lacks
        // them; later code checks for that.
        rcvData = (RecyclerView) fragmentView.findViewById(R.id.rcvData);

        swipeRefresh = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipeRefresh);
        if (swipeRefresh != null) {
            // The refresh indicator is shown from the start. It is turned off by
            // afterLoadedDataSuccess or by a failing loadData.
            swipeRefresh.setRefreshing(true);
            MISACommon.initColorSwipeRefreshLayout(swipeRefresh);
        }

        return fragmentView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Setup is skipped when the layout has no rcvData or the subclass returns no adapter.
        if (rcvData != null && adapter != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rcvData.setLayoutManager(layoutManager);
            rcvData.setAdapter(adapter);
            adapter.setViewDetailListener(new BaseRecyclerViewAdapter.IViewDetailListener<E>() {
                @Override
                public void onViewDetail(E params, int position) {
                    try {
                        // Exceptions thrown by the subclass while opening the detail are handled
                        // here, so a tap does not propagate them.
                        showFormDetail(params, position);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            if (allowHideKeyboardWhenScrolled()) {
                configHideKeyboardWhenScrolled();
            }
        }

        super.onActivityCreated(savedInstanceState);
    }

    private void configHideKeyboardWhenScrolled() {
    }

    @Override
    public void onFragmentLoaded() {
        super.onFragmentLoaded();
        startLoadData();
    }

    private void startLoadData() {
        if (swipeRefresh != null) {
            // The runnable is stored as it is posted so onDestroyView can remove it; without that,
            // a load could start after the view is gone.
            swipeRefresh.postDelayed(loadDataRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        loadData();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }, 3000);
        } else
            loadData();
    }

    public abstract void excuteLoadData();


    public abstract void showFormDetail(E selectedItem, int postion);


    public void filtervalueInAdapter(String keyword) {
        // android.widget.Filter filters off the main thread and publishes results later, so the
        // adapter changes after this returns. A null filter makes this a no-op.
        Filter filter = adapter.getFilter();
        if (filter != null) {
            filter.filter(keyword);
        }
    }

    public List<E> getDatasource() {
        return adapter.getData();
    }

    public void onDelete() {

    }

    public void onAdd() {

    }

    public void loadData(boolean... isShowLoading) {
        try {
            // Only one load runs at a time: while isLoadding is true, further calls return at
            // once. The flag is reset only by afterLoadedDataSuccess or by an exception here, so
            // each load must end in afterLoadedDataSuccess for later loads to run.
            if (isLoadding)
                return;
            // Passing true also shows the blocking progress dialog. The delayed start calls this
            // without arguments, so only the spinner shows there.
            if (isShowLoading != null && isShowLoading.length > 0 && isShowLoading[0]) {
                showDiloagLoading();
            }
            isLoadding = true;
            excuteLoadData();
        } catch (Exception e) {
            // On failure, the flag, dialog and spinner are all reset so another load can start.
            isLoadding = false;
            hideDialogLoading();
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            MISACommon.handleException(e);
        }
    }

    /**
     * Example: loadData(true) shows the dialog and sets isLoadding, and a second loadData before
     * the result arrives returns immediately. afterLoadedDataSuccess(list) then sets the data,
     * redraws, hides the dialog, clears the flag and stops the spinner.
     */
    public void afterLoadedDataSuccess(List<E> oListData) {
        try {
            adapter.setData(oListData);
            adapter.notifyDataSetChanged();
            hideDialogLoading();
            isLoadding = false;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets a list flagged with setReloadByNotify refresh each time it returns to the
        // foreground.
        reloadDataByNotify();
    }

    @Override
    public void onDestroyView() {
        if (swipeRefresh != null && loadDataRunnable != null)
            swipeRefresh.removeCallbacks(loadDataRunnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null && ((BasePresenter) presenter).isUseEventPost())
            EventBus.getDefault().unregister(presenter);
        super.onDestroy();
    }

    @Override
    public void scrollViewToTop() {
        try {
            super.scrollViewToTop();
            // The base call expands the app bar; the list then scrolls smoothly to its first row.
            if (rcvData != null)
                rcvData.smoothScrollToPosition(0);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
