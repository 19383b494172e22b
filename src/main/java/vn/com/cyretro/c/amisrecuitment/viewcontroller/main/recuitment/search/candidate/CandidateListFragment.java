/*
 * Drives the candidate search screen: a text field supplies search terms, a RecyclerView shows
 * paged results, and a shimmer and a no-data layout cover the loading and empty states.
 * fragmentGettingStarted builds the views and asks the presenter for page 1; onSearch resets
 * paging and reloads; the scroll listener asks for the next page near the end of the list. Results
 * return through getListCandidateSuccess, which replaces or extends listCandidate, the same list
 * the adapter holds. pageIndex, canLoadMore and isProcessingLoadMore are shared by the scroll
 * listener, onSearch and the result callback.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import vn.com.cyretro.c.amisrecuitment.common.AmisConstant;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.Unit;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.SearchTextWatcher;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class CandidateListFragment extends BaseFragment<CandidateListPresenter> implements ICandidateListView {

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.meSearch)
    public MSEditText meSearch;
    @BindView(R.id.rvCandidate)
    public RecyclerView rvData;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.lnNodata)
    public RelativeLayout lnNodata;
    @BindView(R.id.noDataLayout)
    public NoDataLayout noDataLayout;
    public CandidateListAdapter adapter;
    /**
     * Same instance given to the adapter, so each change here must be followed by a notify call on
     * the adapter.
     */
    public ArrayList<Candidate> listCandidate;
    /**
     * Starts empty, so the first load requests with an empty term and rows are shown without
     * highlighting.
     */
    public String searchValue = "";
    private int pageIndex = 1;
    /**
     * True from a next-page request until its success callback, so further scrolling does not
     * request another page meanwhile.
     */
    private boolean isProcessingLoadMore = false;
    /**
     * Set only when the last page came back full; it starts false, and onSearch sets it to true.
     */
    private boolean canLoadMore = false;
    private SearchTextWatcher searchTextWatcher;

    @Override
    public void setShimmerLoading(boolean show) {
        try {
            // The shimmer only replaces an empty list, so loading later pages keeps the rows
            // already loaded in view.
            if (show && adapter.getItemCount() <= 0) {
                rvData.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                // Swaps back only while the shimmer is showing, so repeated hide calls leave the
                // list untouched.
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

    private void initNodataLayout() {
        try {
            noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.SEARCH.name(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRcv() {
        try {
            listCandidate = new ArrayList<>();
            // Tapping a row opens the candidate detail screen in its own activity, with the tapped
            // candidate passed as its argument.
            adapter = new CandidateListAdapter(listCandidate, new CandidateListAdapter.CandidateClickListener() {
                @Override
                public void onCandidateClick(Candidate candidate) {
                    AloneFragmentActivity.with(getContext())
                            .parameters(CandidateDetailFragment.newBundle(candidate, null))
                            .start(CandidateDetailFragment.class);
                }
            });
            rvData.setAdapter(adapter);
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvData.setLayoutManager(linearLayoutManagerVertical);
            rvData.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Without network no page is requested; the presenter also sends nothing when
                    // offline.
                    if (!ContextCommon.checkNetwork(getActivity())){
                        return;
                    }
                    int totalItem = linearLayoutManagerVertical.getItemCount();
                    int lastItem = linearLayoutManagerVertical.findLastVisibleItemPosition();
                    if (isProcessingLoadMore) {
                        return;
                    }
                    // Loads when the last visible row is within 20 of the end; for example, with
                    // 50 rows, position 29 gives 50 <= 49 and no load, while position 30 gives 50
                    // <= 50 and a load.
                    if (totalItem <= lastItem + 20) {
                        if (canLoadMore) {
                            // pageIndex moves forward before the request, so
                            // getListCandidateSuccess sees a value above 1 and appends.
                            pageIndex++;
                            adapter.notifyItemChanged(adapter.getItemCount());
                            presenter.getListCandidate(pageIndex, searchValue);
                            isProcessingLoadMore = true;
                        } else return;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSearchView() {
        searchTextWatcher = new SearchTextWatcher(500, this::onSearch);
        meSearch.addTextChangedListener(searchTextWatcher);
    }

    private void initViews() {
        initSearchView();
        initRcv();
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            initViews();
            initNodataLayout();
            // Must run after initViews, since loadData and setShimmerLoading use the adapter that
            // initRcv creates.
            loadData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListCandidateSuccess(ArrayList<Candidate> result) {
        try {
            setShimmerLoading(false);
            isProcessingLoadMore = false;
            if (result != null && !result.isEmpty()) {
                lnNodata.setVisibility(View.GONE);
                // Page 1 replaces the list and later pages append; for example, 20 rows plus 20
                // new ones give an insert of 20 rows starting at position 20.
                if (pageIndex == 1) {
                    listCandidate.clear();
                    listCandidate.addAll(result);
                    adapter.notifyDataSetChanged();
                }else{
                    listCandidate.addAll(result);
                    adapter.notifyItemRangeInserted(adapter.getItemCount() - result.size(), result.size());
                }
                // A page shorter than AmisConstant.PAGE_SIZE is taken as the last one.
                canLoadMore = result.size() == AmisConstant.PAGE_SIZE;
                return;
            }
            // A null or empty page ends paging. The no-data layout appears only for page 1, so an
            // empty later page keeps the rows already shown.
            canLoadMore = false;
            if (pageIndex == 1) {
                lnNodata.setVisibility(View.VISIBLE);
                listCandidate.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListCanidateFail() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public CandidateListPresenter getPresenter() {
        // Each call builds a new presenter that shares the fragment's compositeDisposable.
        return new CandidateListPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_candidate_list;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    public void loadData(boolean showLoading) {
        try {
            setShimmerLoading(showLoading);
            // The adapter gets the term before the request, so rows bound from the response are
            // highlighted with the term that produced them.
            adapter.setSearchValue(searchValue);
            presenter.getListCandidate(pageIndex, searchValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Unit so it matches the function type SearchTextWatcher takes.
     */
    public Unit onSearch(String searchValue) {
        // Starts a fresh first page, clears any pending load-more flag and reloads with the
        // shimmer.
        setSearchValue(searchValue);
        setPageIndex(1);
        setCanLoadMore(true);
        setProcessingLoadMore(false);
        loadData(true);
        return Unit.INSTANCE;
    }

    @Override
    public void onStop() {
        // Nulling the field after destroy keeps a later onStop from destroying the same watcher
        // twice.
        if (searchTextWatcher != null) {
            searchTextWatcher.destroy();
            searchTextWatcher = null;
        }
        super.onStop();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProcessingLoadMore(boolean processingLoadMore) {
        isProcessingLoadMore = processingLoadMore;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
