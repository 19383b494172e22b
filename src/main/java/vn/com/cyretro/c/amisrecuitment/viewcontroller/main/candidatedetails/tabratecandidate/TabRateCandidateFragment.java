/*
 * Shows one candidate's evaluations in a list that the user can filter, refresh, edit and delete,
 * and keeps that list in step with other screens. Every load calls
 * presenter.getAllEvaluation(candidateId, 0). The presenter answers through onLoadListRate,
 * onLoadFail, onSuccessDeleteRate or reloadData. onLoadListRate splits the result into a completed
 * list and a waiting list. The label in tvTotalCount records which filter is active, so a reload
 * keeps showing the same filter. The fragment registers with EventBus in onAttach and unregisters
 * in onDestroy, and the rate-fast and new-evaluation events trigger reloads.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.NewEvaluateEvent;
import vn.com.cyretro.c.amisrecuitment.event.OnReceiverRateFast;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateEvaluationAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup.TabDetailRatePopup;

public class TabRateCandidateFragment extends BaseFragment<ITabRateCandidatePresenter> implements ITabRateCandidateView {
    /**
     * Set only by newInstance and passed, together with type 0, to every getAllEvaluation call.
     */
    private int candidateId;
    public Unbinder unbinder;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.lnFilter)
    public LinearLayout lnFilter;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;
    @BindView(R.id.noData)
    public NoDataLayout noData;
    @BindView(R.id.swFreshLayout)
    public SwipeRefreshLayout swFreshLayout;

    private RateEvaluationAdapter adapter;
    /**
     * Created in fragmentGettingStarted before the adapter is built, then cleared and refilled in
     * place on each load. It holds the loaded data minus status-8 entries that have no score.
     */
    private List<DataEvaluationEntity> evaluationEntities;
    /**
     * Both filtered lists are rebuilt as new lists on each non-null load and stay null until the
     * first one arrives.
     */
    private List<DataEvaluationEntity> evaluationEntitiesComplete;
    private List<DataEvaluationEntity> evaluationEntitiesWait;
    /**
     * Kept in a field so the filter callback can dismiss it; each filter click replaces it with a
     * new popup.
     */
    private TabDetailRatePopup tabDetailRatePopup;
    private Candidate candidate;




    //region NoData
    private NoDataLayout.OnClickAddListener onClickAddListener = new NoDataLayout.OnClickAddListener() {
        @Override
        public void onClickAdd() {
            try{
                new RateFastBottomSheetFragment(candidate).show(getFragmentManager(),RateFastBottomSheetFragment.class.getSimpleName());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    //endregion

    //region Fragment
    //khởi tạo fragment
    public static TabRateCandidateFragment newInstance(int candidateId, Candidate candidate) {
        // Both values are assigned straight onto the new instance, so they exist only on instances
        // built by this factory.
        TabRateCandidateFragment fragment = new TabRateCandidateFragment();
        fragment.candidateId = candidateId;
        fragment.candidate = candidate;
        return fragment;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            noData.setTypeNoData(NoDataLayout.ETypeNoData.REQUEST_EVALUATION.name(), 1);
            noData.setOnClickAddListener(onClickAddListener);
            evaluationEntities = new ArrayList<>();
            showDiloagLoading();
            initRecyclerView();
            presenter.getAllEvaluation(candidateId, 0);
            // A pull-to-refresh goes through loadData, so it also posts the loading event;
            // swFreshLayout's spinner is stopped in onLoadListRate or onLoadFail.
            swFreshLayout.setOnRefreshListener(() -> {
                refreshData();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }
    //endregion

    //region Base
    @Override
    public int getFormID() {
        return R.layout.fragment_tab_rate_candidate;
    }

    @Override
    public ITabRateCandidatePresenter getPresenter() {
        return new TabRateCandidatePresenter(this,compositeDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Registered here and unregistered in onDestroy, so the subscriber methods below keep
        // receiving events for the whole life of the fragment, not only while its view exists.
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTrackName() {
        return null;
    }
    //endregion

    //region recycleView
    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            // The adapter starts with the same list object that onLoadListRate refills; the filter
            // and load paths later swap its list through setEvaluationEntities.
            adapter = new RateEvaluationAdapter(getContext(), evaluationEntities);
            adapter.setOnClickRatingListener(onClickRatingListener);
            adapter.setOnClickPopupMore((data, i) -> {
                onPopupMoreAction(data, i);
            });
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region Listener
    private TabDetailRatePopup.OnClickItemTabFilter onClickItemTabFilter = new TabDetailRatePopup.OnClickItemTabFilter() {
        // Positions follow the label order from getDataDummy: 0 all, 1 completed, 2 awaiting. Any
        // other position leaves the adapter unchanged but still sets the label and dismisses the
        // popup. The label written to tvTotalCount is what onLoadListRate later compares to pick
        // the list after a reload.
        @Override
        public void onClickItemTabFilter(String value, int postition) {
            try {
                switch (postition) {
                    case 0:
                        adapter.setEvaluationEntities(evaluationEntities);
                        break;
                    case 1:
                        adapter.setEvaluationEntities(evaluationEntitiesComplete);
                        break;
                    case 2:
                        adapter.setEvaluationEntities(evaluationEntitiesWait);
                        break;
                }
                noData.setVisibility(adapter.getItemCount() ==0?View.VISIBLE:View.GONE);
                tvTotalCount.setText(value);
                tabDetailRatePopup.dismiss();
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Passed to every detail screen opened from here, so a successful rating there reloads this
     * list.
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = new DetailRateCandidateFragment.CallbackSuccessRate() {
        @Override
        public void callBackSuccessRate() {
           reloadAfterRate();
        }
    };

    private RateEvaluationAdapter.OnClickRatingListener onClickRatingListener = new RateEvaluationAdapter.OnClickRatingListener() {
        @Override
        public void onClickRating(DataEvaluationEntity data, boolean isEdittable, int resID) {
            openRateDetail(data, isEdittable, resID);
        }
    };
    //endregion

    //region click
    @OnClick(R.id.lnFilter)
    public void OnClickFilter(){
        try {
            tabDetailRatePopup = new TabDetailRatePopup(getContext());
            tabDetailRatePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tabDetailRatePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            tabDetailRatePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            tabDetailRatePopup.setData(getDataDummy());
            tabDetailRatePopup.setOnClickItemTabFilter(onClickItemTabFilter);
            tabDetailRatePopup.setOnDismissListener(() -> {

            });
            tabDetailRatePopup.showAsDropDown(lnFilter, 20, 10, 80);
            MISACommon.dimBehind(tabDetailRatePopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    // 0: sửa đánh giá, 1: xóa đánh giá
    private void onPopupMoreAction(DataEvaluationEntity data, int index){
        switch (index){
            case 0:
                addFragment(DetailRateCandidateFragment.newInstance(data, true, true, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());
                break;
            case 1:
                try {
                    DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                        deleteRate(data);
                    }).show(getFragmentManager());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                break;
        }
    }
    //endregion

    //region method
    private void loadData() {
        //load lại dữ liệu
        EventBus.getDefault().post(new CandidateLoadingEvent(true, true));
        presenter.getAllEvaluation(candidateId, 0);

    }

    /**
     * The order of these labels must match the positions handled in onClickItemTabFilter. The
     * completed and all labels are also matched against tvTotalCount in onLoadListRate.
     */
    private List<String> getDataDummy(){
        List<String> datas = new ArrayList<>();
        datas.add(getResources().getString(R.string.tab_rate_all));
        datas.add(getResources().getString(R.string.completed));
        datas.add(getResources().getString(R.string.awaiting_evaluation));
        return datas;
    }

    private void reloadAfterRate() {
        try{
            loadData();
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void refreshData(){
        loadData();
    }

    private void deleteRate(DataEvaluationEntity data){
        // Sets the state of the displayed entity itself to 0 before sending, then wraps that
        // single entity in the delete parameter; success comes back through onSuccessDeleteRate,
        // which reloads.
        data.setState(0);
        EvaluationDeleteParam param = new EvaluationDeleteParam();
        List<DataEvaluationEntity> entities = new ArrayList<>();
        entities.add(data);
        param.setDataEvaluationEntities(entities);
        presenter.deleteEvaluation(param);
    }


    /**
     * Keeps every entry except those with status 8 and a null score. For example, the statuses [1,
     * 8 without score, 8 with score] give [1, 8 with score]. If selection throws, the input list
     * is returned unfiltered.
     */
    private List<DataEvaluationEntity> removeExamOnlineNotRate(ArrayList<DataEvaluationEntity> data) {
        try {
            return (List<DataEvaluationEntity>) CollectionUtils.select(data, new Predicate() {
                @Override
                public boolean evaluate(Object object) {
                    return ((DataEvaluationEntity) object).getStatus() != 8 || ((DataEvaluationEntity) object).getStatus() == 8 && ((DataEvaluationEntity) object).getScore() != null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return  data;
        }
    }

    @Subscribe
    public void OnReceiverRateFast(OnReceiverRateFast onReceiverRateFast){
        try{
            loadData();
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    //endregion

    // region Open chi tiết đánh giá
    private void openRateDetail(DataEvaluationEntity data, boolean isEdittable, int id) {
        // Passes the editable flag from the adapter on to the detail screen with the third flag
        // false; the resource id argument is not forwarded.
        try {
            addFragment(DetailRateCandidateFragment.newInstance(data, isEdittable, false, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region nhận sự kiện đánh giá mới
    @Subscribe
    public void onReloadEvent(NewEvaluateEvent event) {
        try {
            presenter.getAllEvaluation(candidateId, 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region ITabRateCandidateView
    @Override
    public void onLoadListRate(ArrayList<DataEvaluationEntity> data) {
        // Stops both loading indicators first. When data is null, every list and the adapter keep
        // their previous contents. Statuses 1, 2, 5, and 8 with a score count as completed; 3, 4,
        // 6, 7, and 8 without a score count as waiting. Any other status appears only under all.
        // For example, statuses [1, 4, 8 with null score, 9] give completed [1], waiting [4, 8]
        // and all [1, 4, 9].
        try {
            swFreshLayout.setRefreshing(false);
            hideDialogLoading();
            if (data != null) {
                evaluationEntitiesComplete = new ArrayList<>();
                evaluationEntitiesWait = new ArrayList<>();
                for (DataEvaluationEntity evalution : data){
                    if(evalution.getStatus() == 1
                            || evalution.getStatus() == 2
                            || evalution.getStatus() == 5
                            || evalution.getStatus() == 8 && evalution.getScore() != null){

                        evaluationEntitiesComplete.add(evalution);
                    }
                }
                for (DataEvaluationEntity evalution : data){
                    if(evalution.getStatus() == 4
                            || evalution.getStatus() == 6
                            || evalution.getStatus() == 3
                            || evalution.getStatus() == 7
                            || evalution.getStatus() == 8 && evalution.getScore() == null){
                        evaluationEntitiesWait.add(evalution);
                    }
                }

                evaluationEntities.clear();
                evaluationEntities.addAll(removeExamOnlineNotRate(data));
                // The active filter is read back from the label text, compared case-insensitively.
                // Any text other than the all or completed labels selects the waiting list.
                if (tvTotalCount.getText().toString().equalsIgnoreCase(getString(R.string.tab_rate_all))) {
                    adapter.setEvaluationEntities(removeExamOnlineNotRate(data));
                    noData.setVisibility(removeExamOnlineNotRate(data).isEmpty() ? View.VISIBLE : View.GONE);
                } else if (tvTotalCount.getText().toString().equalsIgnoreCase(getString(R.string.completed))){
                    adapter.setEvaluationEntities(evaluationEntitiesComplete);
                    noData.setVisibility(evaluationEntitiesComplete.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.setEvaluationEntities(evaluationEntitiesWait);
                    noData.setVisibility(evaluationEntitiesWait.isEmpty() ? View.VISIBLE : View.GONE);

                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessDeleteRate() {
        try{
            loadData();
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadFail() {
        //tắt loading khi tải thất bại
        try {
            swFreshLayout.setRefreshing(false);
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
    //endregion
}
