/*
 * Shows the paged recruitment list with search, a status filter popup and counts per status.
 * fragmentGettingStarted registers for EventBus, builds the list, the search box and placeholder
 * filter items, and then loads page 1. Refresh, search, reselecting the tab, a detail reload event
 * and choosing a filter all clear the list and go through loadData, which sets the page and
 * keyword on the presenter's shared FilterParam before the request. The presenter calls back
 * getRecruitmentSuccess or getRecruitmentFailure, which add rows, rebuild the filter labels from
 * the response statistics, and update the count label. mCurrentRecruitmentStatus, mFilterItemBases
 * and mFilterPopup connect the popup, the label and the presenter's filter.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.AmisConstant;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.SearchTextWatcher;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.QuickSearch;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.c.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterPopup;

/**
 * Description dùng cho toàn danh sách phiếu
 */
public class RecuitmentFragment extends BaseFragment<RecruitmentPresenter> implements IRecruitmentView {


    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.vSearch)
    public View vSearch;
    @BindView(R.id.meSearch)
    public MSEditText meSearch;
    @BindView(R.id.lnFilter)
    public LinearLayout lnFilter;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.recyclerView)
    public ExtRecyclerView<RecruitmentItem, RecruitmentItemViewHolder> recyclerView;

    /**
     * Rows are appended through recyclerView.addItems, and the adapter here only sends item clicks
     * to the detail screen.
     */
    private RecruitmentAdapter mAdapter;
    /**
     * Stays null until the filter is first opened. The success and failure callbacks use this to
     * decide where the count label comes from.
     */
    private RecruitmentFilterPopup mFilterPopup;
    //trạng thái mặc định khi load fragment
    private int mCurrentRecruitmentStatus = 10;
    private SearchTextWatcher searchTextWatcher;
    /**
     * Rebuilt on every successful page. Entry 1 is the current-recruitment item, which
     * initPopupItem and getRecruitmentFailure depend on.
     */
    private List<FilterItemBase> mFilterItemBases = new ArrayList<>();

    /**
     * Dùng khi khởi tạo{@link #RecuitmentFragment}
     *
     * @return {@link RecuitmentFragment}
     */
    public static RecuitmentFragment newInstance() {
        return new RecuitmentFragment();
    }

    private void initPopupItem() {
        // Exactly seven zero counts, because setUpFilterForRecruitment reads indexes 0 to 6. This
        // gives labels before any response has arrived.
        List<Integer> listInteger = new ArrayList<>();
        listInteger.add(0);
        listInteger.add(0);
        listInteger.add(0);
        listInteger.add(0);
        listInteger.add(0);
        listInteger.add(0);
        listInteger.add(0);
        mFilterItemBases = presenter.setUpFilterForRecruitment(activity, listInteger);
        // Index 1 is the status-10 entry, which matches the starting value of
        // mCurrentRecruitmentStatus.
        mFilterItemBases.get(1).setSelected(true);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_recuitment;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View v) {
        try {
            // The check prevents a second registration if setup runs again. Registering twice
            // would throw.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initViews();
            // Loads only after initViews, because loadData reads meSearch and recyclerView, which
            // initViews sets up.
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public RecruitmentPresenter getPresenter() {
        // Passes the starting status so the first request already filters by current recruitment.
        return new RecruitmentPresenter(this, compositeDisposable, mCurrentRecruitmentStatus);
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in fragmentGettingStarted so events are no longer delivered
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (searchTextWatcher != null) {
            // Releases the search listener. It is created again only by initSearchView.
            searchTextWatcher.destroy();
            searchTextWatcher = null;
        }
        super.onStop();
    }

    private void setUpToolBar() {

    }

    /**
     * Khởi tạo recyclerView
     */
    private void initRcv() {
        mAdapter = new RecruitmentAdapter(activity);
        mAdapter.setOnClickItemCallback((data, position) -> {
            onRecruitmentItemClick(data, position);
        });

        // A static value shared by every ExtRecyclerView. loadData divides by it to find the next
        // page.
        ExtRecyclerView.numberPerPage = AmisConstant.PAGE_SIZE;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(mAdapter)
                .setEmptyListener(this::onEmptyListRequested)
                .setRefreshListener(() -> onRefresh())
                .setLoadMoreListener(this::onLoadMore)
                .build();
    }

    /**
     * Khởi tạo recyclerView, listener
     */
    private void initViews() {
        try {
            initRcv();
            initSearchView();
            setUpToolBar();
            initPopupItem();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tải trang dữ liệu tiếp theo
     */
    private void onLoadMore() {
        loadData(false);
    }

    /**
     * Khởi tạo search view
     */
    private void initSearchView() {
        // Each search runs onSearch, which clears the list and reloads page 1 using the text in
        // the box.
        searchTextWatcher = new SearchTextWatcher(500L, this::onSearch);
        meSearch.addTextChangedListener(searchTextWatcher);
    }

    public Unit onSearch(String search) {
        // Clearing first empties the list, so setShimmerLoading shows the shimmer and the new
        // results do not follow the old ones.
        recyclerView.clear();
        loadData(true);
        // SearchTextWatcher takes a Kotlin function, so this must return Unit.
        return Unit.INSTANCE;
    }

    /**
     * Load dữ liệu cho view
     *
     * @param isRefresh true thì tải lại từ trang đầu, false thì tải trang tiếp theo
     */
    private void loadData(boolean isRefresh) {
        try {
            // A refresh shows the shimmer only if the list is already empty. Loading more passes
            // false, which hides any shimmer and leaves the rows visible.
            setShimmerLoading(isRefresh);
            if (isRefresh) {
                presenter.setUploadMore(1);
            } else {
                // Next page = rows shown / page size + 1, using integer division. With 40 rows and
                // 20 per page this asks for page 3, and 45 rows also gives page 3.
                presenter.setUploadMore((recyclerView.getItemCount() / ExtRecyclerView.numberPerPage) + 1);
            }
            FilterParam filterParam = presenter.getFilterParam();
            // The keyword is read from the box on every load, so loading more keeps the search
            // that is currently typed.
            filterParam.setQuickSearch(new QuickSearch(meSearch.getText() != null ? meSearch.getText().toString() : ""));
            presenter.getRecruitment(filterParam);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try {
            // đang ở đầu danh sách thì tải lại, ngược lại cuộn lên đầu
            if (tabToScroll == eventReselectTab.getTypeTab()) {
                // Compares the first visible child's top with the list's own top to tell whether
                // the list is scrolled to the start. If there are no children, getChildAt returns
                // null, and the exception is caught with no other effect.
                float y = recyclerView.rvRecyclerView.getChildAt(0).getY();
                float yRcv = recyclerView.getY();
                if (y == yRcv) {
                    onRefresh();
                } else {
                    recyclerView.rvRecyclerView.smoothScrollToPosition(0);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện khi người dùng bấm vào 1 phiếu cụ thể trong danh sách các loại phiếu
     *
     * @param listContactResponse đối tượng được bấm
     */
    private void onRecruitmentItemClick(RecruitmentItem listContactResponse, int position) {
        viewRecruitmentDetail(listContactResponse);
    }

    /**
     * Load dữ liệu lên recyclerView
     */
    private void onRefresh() {
        try {
            // Clearing before loading page 1 stops the new rows from being added after the old
            // ones and lets the shimmer show.
            recyclerView.clear();
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khi dữ liệu cho recycler empty thì gọi hàm này
     *
     * @param extRecyclerView
     */
    private void onEmptyListRequested(ExtRecyclerView extRecyclerView) {
        setEmptyView();
    }

    /**
     * Set view trống khi không có dữ liệu
     */
    private void setEmptyView() {
        try {
            NoDataLayout noDataLayout = new NoDataLayout(getContext());
            noDataLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The count argument here is 0.
            noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.RECUITMENT.name(), 0);
            // Gives the list a no-data view for recruitment.
            recyclerView.setCustomizeViewNoData(noDataLayout);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.lnFilter)
    public void onClickFilter() {
        try {
            // MISACommon.disableView is called on the filter bar before the popup opens.
            MISACommon.disableView(lnFilter);
            showPopup(lnFilter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị popup ở phía dưới view truyền vào
     *
     * @param v lnFilter
     */
    private void showPopup(LinearLayout v) {
        try {
            // A new popup is built on every open and replaces the previous reference. Later
            // responses update only the newest one.
            mFilterPopup = new RecruitmentFilterPopup(getActivity());
            mFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            // Gives the popup the current labels and the selected status so it can mark the chosen
            // entry.
            mFilterPopup.setData(mFilterItemBases, mCurrentRecruitmentStatus);
            mFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Choosing an entry calls filter, which changes the status and reloads.
            mFilterPopup.setSelectFilterItem(this::filter);
            // Drops down below lnFilter, offset 20 px across and 10 px down.
            mFilterPopup.showAsDropDown(v, 20, 10, Gravity.BOTTOM);
            // Called after showAsDropDown, so the popup is already showing when the dim is
            // applied.
            MISACommon.dimBehind(mFilterPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhảy tới trang thong tin người dùng
     */
    private void viewUserInfo() {
        try {
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý trước sau khi chọn item trong popup filter
     *
     * @param itemBase đối tượng được chọn trong popup
     */
    public void filter(FilterItemBase itemBase) {
        try {
            // The label shows the chosen entry's name and count straight away, before the reload
            // finishes.
            tvTotalCount.setText(itemBase.getName());
            mCurrentRecruitmentStatus = itemBase.getValue();
            // The presenter stores the mapped server key, not this value. onRefresh then requests
            // page 1 with it.
            presenter.setRecruitmentStatusFilter(itemBase.getValue());
            onRefresh();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent recruitmentDetailReloadEvent) {
        // This event is handled the same way as a manual refresh: clear the list and load page 1.
        if (recruitmentDetailReloadEvent != null) {
            try {
                onRefresh();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void reloadData() {
        try {
            recyclerView.clear();
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bật hiệu ứng shimmer khi load view
     *
     * @param visible trạng thái hiển thị của view
     */
    public void setShimmerLoading(boolean visible) {
        try {
            // The shimmer replaces the list only when a load starts with no rows. Every other call
            // hides the shimmer, and only if it is showing.
            if (visible && recyclerView.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                if (sflShimmer.getVisibility() == View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhảy tới trang chi tiết phiếu
     *
     * @param item thông tin phiếu được chọn
     */
    public void viewRecruitmentDetail(RecruitmentItem item) {
        try {
            // The keyboard is hidden before leaving the screen so it does not stay open over the
            // detail page.
            ContextCommon.hideKeyBoard(activity);
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
            // The detail screen reads the ID, title and URL from these extras, under the keys set
            // here.
            intent.putExtra("ID_DETAIL_RECRUITMENT", item.getRecruitmentID());
            intent.putExtra("TITLE_DETAIL_RECRUITMENT", item.getTitle());
            intent.putExtra("URL_DETAIL_RECRUITMENT", item.getRecruitmentURL());
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhận được call back getRecruitmentSuccess thì gọi hàm này
     */
    @Override
    public void getRecruitmentSuccess(RecruitmentListResponse data) {
        try {
            // Counts are recomputed for every page, an empty one too. A null pageData skips the
            // label update but is still passed to addItems.
            if (data.getPageData() != null) {
                List<Integer> listNumber = presenter.getNumberPost(data);
                mFilterItemBases = presenter.setUpFilterForRecruitment(activity, listNumber);
                // Before the popup exists, the label is the entry whose value equals the current
                // status. If none matches, the label stays as it is.
                if (mFilterPopup == null) {
                    for (FilterItemBase item : mFilterItemBases) {
                        if (item.getValue() == mCurrentRecruitmentStatus) {
                            tvTotalCount.setText(item.getName());
                            break;
                        }
                    }
                } else {
                    // Once a popup exists, it gets the new counts and its selected entry names the
                    // label.
                    mFilterPopup.setData(mFilterItemBases, mCurrentRecruitmentStatus);
                    FilterItemBase filterItemSelected = mFilterPopup.getItemSelected();
                    if (filterItemSelected != null) {
                        tvTotalCount.setText(filterItemSelected.getName());
                    }
                }
            }
            // Rows are appended. Refresh paths clear the list before loading, so a new page 1 is
            // never added after old rows.
            recyclerView.addItems(data.getPageData());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhận được call back getRecruitmentFailure thì gọi hàm này
     */
    @Override
    public void getRecruitmentFailure() {
        try {
            if (recyclerView != null) {
                // With nothing shown, the list is cleared first, so an empty page leaves it empty
                // rather than keeping an earlier state.
                if (recyclerView.getItemCount() <= 0) {
                    recyclerView.clear();
                }
                // An empty page keeps the rows already shown and ends paging.
                recyclerView.addItems(new ArrayList<>());
            }

            if (mFilterPopup != null) {
                FilterItemBase filterItemSelected = mFilterPopup.getItemSelected();
                if (filterItemSelected != null) {
                    tvTotalCount.setText(filterItemSelected.getName());
                }
            } else {
                // Without a popup the status is still 10, so entry 1 is the matching label.
                tvTotalCount.setText(mFilterItemBases.get(1).getName());
            }
        } catch (Exception e) {
            // Errors here are only printed. They do not go through MISACommon.handleException like
            // the rest of the fragment.
            e.printStackTrace();
        }
    }
}
