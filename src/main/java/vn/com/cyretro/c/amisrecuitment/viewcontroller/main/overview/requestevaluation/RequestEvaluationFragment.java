/*
 * Shows a list of evaluation requests with a loading shimmer, pull-to-refresh, an empty-state view
 * and a way into the rating detail screen. The presenter fetches the list and calls back into the
 * view methods here, which fill the ExtRecyclerView and toggle the shimmer. Tapping an item opens
 * DetailRateCandidateFragment with a callback. When that callback runs, an EvaluateSuccessEvent is
 * posted on the default EventBus and the list is fetched again.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.event.EvaluateSuccessEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationViewHolder;

public class RequestEvaluationFragment extends BaseFragment<RequestEvaluationPresenter> implements IRequestEvaluationView {

    /**
     * RequestEvaluationFragment_ViewBinding assigns these fields directly, so they must stay
     * non-private; they become null again after unbind.
     */
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.recyclerView)
    public ExtRecyclerView<RequestEvaluationItem, RequestEvaluationViewHolder> recyclerView;

    public static RequestEvaluationFragment newInstance() {
        return new RequestEvaluationFragment();
    }

    @Override
    public RequestEvaluationPresenter getPresenter() {
        // The presenter shares the fragment's compositeDisposable, so every request it starts is
        // added to that set.
        return new RequestEvaluationPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_request_evaluation;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        // Views and listeners must exist before loading, because the results are written into
        // recyclerView and the shimmer is toggled on sflShimmer.
        try {
            initViews();
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Khởi tạo view
     */
    private void initViews() {
        try {
            RequestEvaluationAdapter adapter = new RequestEvaluationAdapter(activity);
            // The adapter reports the tapped entity, an edit flag and the position, and these go
            // straight to showDetailRateFragment.
            adapter.setRatingListenter((dataEvaluation, isEdit, position) -> showDetailRateFragment(dataEvaluation, isEdit, position));
            // The builder chain wires the layout manager, adapter, empty-state handler and
            // pull-to-refresh handler; build() ends the chain.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()))
                    .setAdapter(adapter)
                    .setEmptyListener(recyclerView -> handleEmptyClick(recyclerView))
                    .setRefreshListener(() -> onRefreshClicked())
                    .build();

            setUpToolBar();

            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị dữ liệu
     */
    private void loadData() {
        try {
            presenter.getRequestEvaluations();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onRefresh() {
        try {
            // Clearing first leaves zero items, so the setShimmerLoading(true) call during the
            // reload shows the shimmer instead of stale rows.
            recyclerView.clear();
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void setUpToolBar() {
        // The left action and the circle action both close this screen; the two right-side actions
        // do nothing.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                popFragment();
            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickCircle() {
                popFragment();
            }

            @Override
            public void actionClickTextRight() {

            }
        });
    }

    /**
     * Xử lý khi danh sách không có dữ liệu
     *
     * @param recyclerView ExtRecyclerView
     */

    private void handleEmptyClick(ExtRecyclerView recyclerView) {
        setEmptyView();
    }

    /**
     * Set empty view
     */
    private void setEmptyView() {
        try {
            // Builds the no-data view for the REQUEST_EVALUATION type and hands it to the list to
            // show when it has no items.
            View customView = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.REQUEST_EVALUATION.name(), "");
            recyclerView.setCustomizeViewNoData(customView);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getDataFailure() {

    }

    /**
     * Refresh
     */
    private void onRefreshClicked() {
        onRefresh();
    }

    /**
     * Show fragment detail rate
     */
    private void showDetailRateFragment(DataEvaluationEntity dataEvaluationEntity, boolean isEdit, int position) {
        try {
            // Opens the detail screen with the tapped entity and edit flag, a fixed false third
            // argument and callbackSuccessRate, tagged with the class's simple name.
            addFragment(DetailRateCandidateFragment.newInstance(dataEvaluationEntity, isEdit, false, callbackSuccessRate), true,
                    DetailRateCandidateFragment.class.getSimpleName());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set Shimmer Loading
     */
    @Override
    public void setShimmerLoading(boolean isStartLoading) {
        try {
            // The shimmer shows only when loading starts on an empty list. After a refresh, clear
            // leaves 0 items, so the list is hidden and the shimmer runs. A reload with rows
            // already shown, as in onEvaluateSuccess, keeps the rows visible.
            if (isStartLoading && recyclerView.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else if (sflShimmer.getVisibility() == View.VISIBLE) {
                sflShimmer.stopShimmer();
                sflShimmer.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @desc get data từ server về
     */
    @Override
    public void getRequestEvaluationSuccess(List<RequestEvaluationItem> requestEvaluationItemList) {
        try {
            // The cast relies on the model building its list as an ArrayList; any other List type
            // would throw ClassCastException, which is caught below.
            recyclerView.setItems((ArrayList<RequestEvaluationItem>) requestEvaluationItemList);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * CallbackSuccessRate
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = () -> onEvaluateSuccess();

    /**
     * Thao tác uer event rate thành công
     */
    private void onEvaluateSuccess() {
        // The event reaches other EventBus subscribers; the reload that follows does not clear the
        // list, so the current rows stay on screen with no shimmer until the new list replaces
        // them.
        try {
            // send event vote thành công update dữ liệu
            EventBus.getDefault().post(new EvaluateSuccessEvent());
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }
}
