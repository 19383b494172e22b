/*
 * Lists the recruitments that match a search text, page by page, and opens the detail screen for a
 * tapped one. A caller sets the search text and calls loadData. The presenter fetches the current
 * page and calls back getRecruitmentSuccess, which replaces the shown list for page 1 and appends
 * later pages. The scroll listener asks for the next page near the end of the list. pageIndex,
 * canLoadMore and isProcessingLoadMore are the state that scrolling and responses share.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import vn.com.cyretro.c.amisrecuitment.common.AmisConstant;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;

public class RecruimentListFragment extends BaseFragment<RecruimentListPresenter> implements IRecruimentListView {
    private RecruimentAdapter mAdapter;
    /**
     * The adapter is created over this exact list object, so it must be changed in place (clear,
     * addAll) and never reassigned, and each change needs a notify call.
     */
    private ArrayList<RecruitmentItem> items = new ArrayList<>();
    public String searchValue;
    @BindView(R.id.rvData)
    public RecyclerView rvData;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.lnNodata)
    public RelativeLayout lnNodata;
    @BindView(R.id.noDataLayout)
    public NoDataLayout noDataLayout;
    /**
     * The page to request next; it starts at 1, and a response while it is 1 replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * True from the moment a scroll-triggered request is sent until a successful response arrives;
     * it blocks further scroll requests in between.
     */
    private boolean isProcessingLoadMore = false;
    /**
     * Set only from the last response: true when that response was a full page, so more rows may
     * exist.
     */
    private boolean canLoadMore = false;

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            initViews();
            initNodataLayout();
            // The empty-state layout shows until a first non-empty page hides it.
            lnNodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNodataLayout() {
        try {
            noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.RECUITMENT.name(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_list;
    }

    @Override
    public RecruimentListPresenter getPresenter() {
        return new RecruimentListPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    private void initViews() {
        try {
            initRcv();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRcv(){
        try {
            // Tapping a row hides the keyboard and opens DirectionalActivity in its recruitment
            // detail mode, passing the item's id, title and URL as extras.
            mAdapter = new RecruimentAdapter(items, new RecruimentAdapter.ItemClickCallback() {
                @Override
                public void onItemClick(RecruitmentItem item) {
                    ContextCommon.hideKeyBoard(activity);
                    Intent intent = new Intent(getContext(), DirectionalActivity.class);
                    intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
                    intent.putExtra("ID_DETAIL_RECRUITMENT", item.getRecruitmentID());
                    intent.putExtra("TITLE_DETAIL_RECRUITMENT", item.getTitle());
                    intent.putExtra("URL_DETAIL_RECRUITMENT", item.getRecruitmentURL());
                    startActivity(intent);
                }
            });
            rvData.setAdapter(mAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
                rvData.setLayoutManager(layoutManager);
                RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // While offline, scrolling requests nothing, so pageIndex is not advanced for
                    // a request that could not be sent.
                    if (!ContextCommon.checkNetwork(getActivity()))
                        return;
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Load the next page when within one page (20 items) of the end
                    if (!isProcessingLoadMore
                            && (totalItemCount <= ((lastVisibleItem + 20)))) {
                        // Example: after a first page of 20 rows, any visible last position of 0
                        // or more gives 20 <= 0 + 20, so page 2 is requested. Later scroll events
                        // are then ignored until the response clears isProcessingLoadMore.
                        if (canLoadMore) {
                            pageIndex++;
                            mAdapter.notifyItemChanged(mAdapter.getItemCount());
                            presenter.getRecruitment(pageIndex, searchValue);
                            isProcessingLoadMore = true;
                        }
                    }
                }
            };
            rvData.addOnScrollListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Requests the current pageIndex with the current search value. The adapter receives the same
     * search value first, so rows bound from the response highlight it.
     */
    public void loadData(boolean isShowShimmer) {
        try {
            setShimmerLoading(isShowShimmer);
            mAdapter.setSearchValue(searchValue);
            presenter.getRecruitment(pageIndex, searchValue);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only stores the value; nothing is fetched until loadData runs.
     */
    public void setSearchValue(String value) {
        this.searchValue = value;
    }

    @Override
    public void getRecruitmentSuccess(RecruitmentListResponse response) {
        try {
            setShimmerLoading(false);
            isProcessingLoadMore = false;
            // A null or empty page stops paging. On page 1 it also clears the old rows and shows
            // the empty state; on a later page the rows already shown stay.
            if (response.getPageData() != null && !response.getPageData().isEmpty()) {
                lnNodata.setVisibility(View.GONE);
                if (pageIndex == 1) {
                    items.clear();
                    items.addAll(response.getPageData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    items.addAll(response.getPageData());
                    // The new rows start right after the old ones: with 20 rows shown and 20
                    // received, the list holds 40, and positions 20 to 39 are reported as
                    // inserted.
                    mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - response.getPageData().size(),
                            response.getPageData().size());
                }
                // A page shorter than AmisConstant.PAGE_SIZE means the last page was reached.
                if (response.getPageData().size() == AmisConstant.PAGE_SIZE) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            } else {
                canLoadMore = false;
                if (pageIndex == 1) {
                    lnNodata.setVisibility(View.VISIBLE);
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getRecruitmentFailure() {

    }

    public boolean isProcessingLoadMore() {
        return isProcessingLoadMore;
    }

    public void setProcessingLoadMore(boolean processingLoadMore) {
        isProcessingLoadMore = processingLoadMore;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Setting 1 before loadData makes the next response replace the list rather than append to it.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void setShimmerLoading(boolean visible) {
        try {
            // The shimmer replaces the list only while the adapter has no rows, so a later page
            // load keeps the rows visible. Hiding acts only when the shimmer is visible, so
            // repeated false calls do nothing.
            if (visible && mAdapter.getItemCount() <= 0) {
                rvData.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                if (sflShimmer.getVisibility() == View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    rvData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
