/*
 * Screen for one recruitment. It asks RecruitmentDetailPresenter for rounds and candidates,
 * optionally narrowed to a period, and shows them through RecruitmentDetailAdapter. New data
 * arrives in setRecruitmentDetailList, where it is sorted and stored in the adapter as a JSON
 * snapshot. It then passes through filterDataDisplay, which applies the search text and selected
 * status and turns the returned counts into filter items through the presenter. Choosing a period
 * reloads from the presenter, while choosing a status or typing only refilters the snapshot.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.BatchPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.CandidateFilterPopup;

public class RecruitmentDetailFragment extends BaseFragment<RecruitmentDetailPresenter> implements IRecruitmentDetailView, IEventCallbackCustomize<RecruitmentRoundDetail>{
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.swSwipeRefreshLayout)
    public SwipeRefreshLayout swSwipeRefreshLayout;
    @BindView(R.id.vSearch)
    public SearchView vSearch;
    @BindView(R.id.lnFilterCandidate)
    public LinearLayout lnFilterCandidate;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;
    @BindView(R.id.tvRound)
    public TextView tvRound;
    /**
     * Entries for the period popup: a first "all batches" entry with id 0, the server periods,
     * and, only when periods exist, a last entry with id -1.
     */
    private ArrayList<RecruitmentPeriodsDetail> items = new ArrayList<>();
    /**
     * Label put on tvRound once periods arrive; set in initViews before the first load.
     */
    private String selectRound = "";

    //adapter
    private RecruitmentDetailAdapter mAdapter;

    // Mã tuyển dụng
    public int recruitmentID;
    private String toolBarTitle;
    private String recruitmentURL;
    private CandidateFilterPopup mFilterPopup;
    /**
     * Status value passed to the adapter as statusID; the starting value 1 falls in the branch
     * that keeps candidates whose status is not 0.
     */
    private int mCurrentRecruitmentStatus = 1;
    /**
     * A value of 0 loads the whole recruitment; any other value, including -1, is sent as a period
     * to the presenter.
     */
    private int recruitmentPeriodID = 0;
    /**
     * Built by presenter.setUpFilter from candidate counts; it feeds both the status popup and the
     * tvTotalCount label.
     */
    private List<FilterItemBase> mFilterItemBases = new ArrayList<>();

    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_detail;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public RecruitmentDetailPresenter getPresenter() {
        return new RecruitmentDetailPresenter(this, compositeDisposable);
    }

    @Override
    public void fragmentGettingStarted(View view) {
        initViews();
    }

    private void openCandidateDetail(Candidate candidate){
        // Passes the tapped candidate together with the adapter's full JSON snapshot, not just the
        // filtered rows.
        AloneFragmentActivity.with(getContext())
                .parameters(CandidateDetailFragment.newBundle(candidate, mAdapter.listRootData))
                .start(CandidateDetailFragment.class);
    }

    private void onSearchQuery(String query){
        // Reads the text from the search view rather than using the argument; both hold the
        // submitted query.
        filterDataDisplay(vSearch.getQuery());
    }

    private void refreshData() {
        // Stops the pull-to-refresh spinner at once; loading feedback then comes from
        // setShimmerLoading.
        swSwipeRefreshLayout.setRefreshing(false);
        loadData();
    }

    @Override
    public void eventCallback(RecruitmentRoundDetail data) {
        ContextCommon.hideKeyBoard(activity);
    }
    
    /**
     * Lower-cases the query because the adapter compares it unchanged against lower-cased fields.
     * With an empty search box the adapter returns no counts, so counts for the filter items are
     * computed by the presenter over the whole snapshot instead.
     */
    private void filterDataDisplay(String query){
        try {
            List<Integer> list = mAdapter.filter(query.toLowerCase(), mCurrentRecruitmentStatus);
            if (vSearch.getQuery() == null || vSearch.getQuery().isEmpty())
                mFilterItemBases = presenter.setUpFilter(presenter.getCandidateCountByState(mAdapter.getRootList()));
            else
                mFilterItemBases = presenter.setUpFilter(list);
            setTvCount();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void onFilterClicked(View view){
        MISACommon.disableView(view);
        showPopup(lnFilterCandidate);
    }
    /**
     * khởi tạo và set sự kiện cần thiết cho các view trong layout
     */
    private void initViews(){
        try {
            // Paired with the unregister call in onDestroy; without it onReloadEvent would never
            // be called.
            EventBus.getDefault().register(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Taps on candidates inside a round open that candidate's detail screen.
            mAdapter = new RecruitmentDetailAdapter(getActivity(), candidate -> openCandidateDetail(candidate));
            vSearch.setBackgroundView(ContextCompat.getColor(getContext(), android.R.color.transparent));
            toolbar.setTitle(toolBarTitle);
            // Row clicks call eventCallback, which only hides the keyboard.
            mAdapter.setClickCustomize(this);
            recyclerView.setAdapter(mAdapter);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    popFragment();
                }

                @Override
                public void actionClickCircle() {
                    popFragment();
                }

                @Override
                public void actionClickRight() {
                    viewDetailRecruitmentOnWebsite();
                }

                @Override
                public void actionClickTextRight() {

                }
            });

            selectRound = getString(R.string.all_batches);
            vSearch.setHint(getString(R.string.search_candidate));
            // Submitting and typing both refilter the current snapshot without asking the
            // presenter for new data.
            vSearch.setOnSearchConsumer(query -> {
                onSearchQuery(query);
            }).setOnTextChangeConsumer(query -> {
                filterDataDisplay(query);
            });
            swSwipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            swSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
            lnFilterCandidate.setOnClickListener(view -> {
                onFilterClicked(view);
            });
            tvRound.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View view) {
                 BatchPopup popup = new BatchPopup(getContext());
                 popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                 popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                 popup.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_none));
                 popup.setData(items);
                 popup.setOnClickItemTabFilter((data, pos) -> {
                     selectPeriod(data, pos);
                 });
                 // Shifted left by the _80sdp dimension so the dropdown sits under the round
                 // label.
                 popup.showAsDropDown(tvRound, -getResources().getDimensionPixelOffset(R.dimen._80sdp), 10, Gravity.CENTER);
                 MISACommon.dimBehind(popup);
               }

               // Marks only the entry whose id matches as selected. Entries with id 0 or -1, or
               // without both dates, show just the period name. Others show the name followed by
               // the start and end dates as dd/MM/yyyy in parentheses. A new period always
               // triggers a reload from the presenter.
               void selectPeriod(RecruitmentPeriodsDetail detail, int position){
                for (RecruitmentPeriodsDetail item : items) {
                    item.isSelect = detail.RecruitmentPeriodID == item.RecruitmentPeriodID;
                }
                recruitmentPeriodID = detail.RecruitmentPeriodID;
                if (detail.RecruitmentPeriodID == 0)
                   tvRound.setText(detail.PeriodName);
                else if (detail.RecruitmentPeriodID == -1)
                   tvRound.setText(detail.PeriodName);
                else if (detail.StartDate != null && detail.EndDate != null)
                   tvRound.setText(new StringBuilder(detail.PeriodName).append(" (").append(DateTimeUtils.convertDateTime(detail.StartDate, "dd/MM/yyyy")).append(" - ").append(DateTimeUtils.convertDateTime(detail.EndDate, "dd/MM/yyyy")).append(")"));
                else
                   tvRound.setText(detail.PeriodName);
                loadData();
               }
            });
            // First load; the results reach the screen through setRecruitmentPeriods and
            // setRecruitmentDetailList.
            loadData();
        }catch (Resources.NotFoundException ex){
            // Only Resources.NotFoundException is caught here; any other exception thrown while
            // setting up views propagates.
            MISACommon.handleException(ex);
        }
    }

    /**
     * The arguments are written straight to fields rather than into a Bundle.
     */
    public static RecruitmentDetailFragment newInstance(int recruitmentID, String recruitmentName, String recruitmentURL){
        RecruitmentDetailFragment fragment = new RecruitmentDetailFragment();
        fragment.recruitmentID = recruitmentID;
        fragment.toolBarTitle = recruitmentName;
        fragment.recruitmentURL = recruitmentURL;
        return fragment;
    }

    /**
     * Before the status popup has been opened, the label takes the name of the filter item whose
     * value equals the current status. After that, the popup gets the new items and the label
     * follows the popup's selected item.
     */
    private void setTvCount(){
        if(mFilterPopup == null){
            for (FilterItemBase item: mFilterItemBases) {
                if (item.getValue() == mCurrentRecruitmentStatus){
                    tvTotalCount.setText(item.getName());
                    break;
                }
            }
        }else{
            mFilterPopup.setData(mFilterItemBases, mCurrentRecruitmentStatus);
            if (mFilterPopup.getItemSelected() != null)
               tvTotalCount.setText(mFilterPopup.getItemSelected().getName());
        }
    }

    /**
     * Hiển thị popup
     *
     */
    private void showPopup(View v) {
        try {
            // A new popup is built on each click and kept in mFilterPopup, so later calls to
            // setTvCount update the most recent one.
            mFilterPopup = new CandidateFilterPopup(getActivity());
            mFilterPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            mFilterPopup.setData(mFilterItemBases, mCurrentRecruitmentStatus);
            mFilterPopup.setOnDismissListener(() -> {

            });
            // Picking a status in the popup runs filter, which refilters with the current search
            // text.
            mFilterPopup.setSelectFilterItem(this::filter);
            mFilterPopup.showAsDropDown(v, 20, 10, Gravity.BOTTOM);
            MISACommon.dimBehind(mFilterPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void viewDetailRecruitmentOnWebsite() {
        try {
            if (!MISACommon.isNullOrEmpty(recruitmentURL))
                ContextCommon.sendToActionView(activity, recruitmentURL);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Updates the label and status first, so filterDataDisplay and setTvCount use the new status.
     */
    public void filter(FilterItemBase filterItem) {
        try {
            tvTotalCount.setText(filterItem.getName());
            mCurrentRecruitmentStatus = filterItem.getValue();
            filterDataDisplay(vSearch.getQuery());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> recruitmentPeriodsDetails) {
        try {
            // The list is rebuilt on each call, so repeated loads do not duplicate entries.
            items.clear();
            items.add(new RecruitmentPeriodsDetail(0, 0, getString(R.string.all_batches), true));
            if (recruitmentPeriodsDetails != null)
                items.addAll(recruitmentPeriodsDetails);
            // With no periods the round selector is hidden, and the list holds only the "all
            // batches" entry.
            if(recruitmentPeriodsDetails == null || recruitmentPeriodsDetails.isEmpty()){
                tvRound.setVisibility(View.GONE);
            }else{
                items.add(new RecruitmentPeriodsDetail(-1, 0, getString(R.string.not_part_of_the_batch), false));
                tvRound.setText(selectRound);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void reloadData() {
        try {
            loadData();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void setRecruitmentDetailList(List<RecruitmentRoundDetail> mListExam) {
        try {
            // Sorted ascending by getSortOrder before being serialized, so every later filter
            // starts from this order.
            Collections.sort(mListExam, (o1, o2) -> Integer.compare(o1.getSortOrder(), o2.getSortOrder()));
            mAdapter.setListRootData(new Gson().toJson(mListExam));
            // Reapplies the current search text and status to the new data, so a reload keeps what
            // the user has filtered.
            filterDataDisplay(vSearch.getQuery());
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setShimmerLoading(boolean isLoading) {
        try {
            // The shimmer shows only while the list is empty; loadData clears the adapter, so
            // every reload starts empty.
            if (isLoading && mAdapter.getItemCount() <= 0){
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else if(sflShimmer.getVisibility() == View.VISIBLE){
                sflShimmer.stopShimmer();
                sflShimmer.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getDataFailure() {
        try {
            if (recyclerView != null){
                // Empties the displayed rows; the adapter's JSON snapshot is left as it was.
                mAdapter.clear();
                mAdapter.setNewData(null);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Xử lý lấy dữ liệu ứng viên
     *
     */
    public void loadData(){
        try {
            mAdapter.clear();
            // Period 0 requests the whole recruitment; any other period id, including -1, uses the
            // period request.
            if (recruitmentPeriodID == 0)
               presenter.getRecruitmentDetail(recruitmentID);
            else
               presenter.getRecruitmentDetailPeriod(recruitmentID, recruitmentPeriodID);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent recruitmentDetailReloadEvent) {
        // A null event is ignored; any other RecruitmentDetailReloadEvent reloads from the
        // presenter.
        if (recruitmentDetailReloadEvent == null)
            return;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears focus from the search view each time the screen returns to the foreground.
            vSearch.clearFocus();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
