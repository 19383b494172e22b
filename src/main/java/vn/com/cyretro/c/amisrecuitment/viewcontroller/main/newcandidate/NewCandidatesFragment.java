/*
 * A screen that lists new candidates passed to its activity as a JSON string, with a search box
 * that filters them by name. On start it parses the intent extra into the presenter, builds the
 * list, search box, empty-state view and toolbar, then asks the presenter to filter by the current
 * search text. The presenter answers through getCandidateSuccess or getCandidateEmpty, which
 * update the adapter and show or hide the empty-state container. Text changes reach onSearch
 * through a SearchTextWatcher, which runs loadData again, and the watcher is destroyed in onStop.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.MSEditText;
import vn.com.cyretro.c.amisrecuitment.customview.SearchTextWatcher;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.newcandidate.NewCandidateAdapter;

@SuppressLint("NonConstantResourceId")
public class NewCandidatesFragment extends BaseFragment<NewCandidatesPresenter> implements INewCandidatesView {

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.meSearch)
    public MSEditText meSearch;
    @BindView(R.id.lnNodata)
    public RelativeLayout lnNodata;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.noDataLayout)
    public NoDataLayout noDataLayout;

    private NewCandidateAdapter mAdapter;
    private SearchTextWatcher searchTextWatcher;

    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them;
     * newInstance only calls it.
     */
    public NewCandidatesFragment() {

    }

    public static NewCandidatesFragment newInstance() {
        NewCandidatesFragment fragment = new NewCandidatesFragment();
        return fragment;
    }

    @Override
    public void fragmentGettingStarted(View v) {
        // Order matters: initData fills the presenter's list before loadData filters it, and
        // initViews creates mAdapter, which the presenter's callbacks use during loadData.
        try {
            /*
                init data
             */
            initData();
            /*
                hàm khởi tạo view
             */
            initViews();

            loadData();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public NewCandidatesPresenter getPresenter() {
        // The presenter receives this fragment as its view, together with the fragment's
        // compositeDisposable.
        return new NewCandidatesPresenter(this, compositeDisposable);
    }

    /**
     * Set layout cho view tùy theo từng typeform
     */
    @Override
    public int getFormID() {
        return R.layout.fragment_new_candidates;
    }

    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set tên cho các event
     */
    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Phương thức khởi tạo view
     */
    private void initViews() {
        try {
            initRcv();
            initSearchView();
            initNoDataLayout();
            setUpToolBar();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     nhận data từ activity
     */
    private void initData() {
        try {

            // The NEW_CANDIDATES extra holds JSON parsed into ArrayList<CandidateNewsItem>; the
            // anonymous TypeToken subclass keeps that generic type at run time. If reading or
            // parsing throws, setCandidateNews is skipped and the presenter keeps its previous
            // list.
            Intent intent = requireActivity().getIntent();
            Type type = new TypeToken<ArrayList<CandidateNewsItem>>() {
            }.getType();
            presenter.setCandidateNews(MISACommon.convertJsonToList(intent.getStringExtra("NEW_CANDIDATES"), type));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Phương thức khởi tạo view cho rcv
     */
    private void initRcv() {
        mAdapter = new NewCandidateAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /*
       Phương thức khởi tạo view cho nodatalayout
    */
    private void initNoDataLayout() {
        try {
            Editable text = meSearch.getText();
            String searchString = text != null ? text.toString() : "";
            // An empty search box picks the NEW_CANDIDATES empty state, and any text picks SEARCH;
            // for example, typing "xyz" with no match shows the search variant.
            NoDataLayout.ETypeNoData type = searchString.isEmpty() ? NoDataLayout.ETypeNoData.NEW_CANDIDATES : NoDataLayout.ETypeNoData.SEARCH;
            noDataLayout.setTypeNoData(type.name(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void initSearchView() {
        searchTextWatcher = new SearchTextWatcher(500L, this::onSearch);
        meSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Phương thức gọi data
     */
    private void loadData() {
        try {

            Editable text = meSearch.getText();
            // A null Editable counts as an empty query, which returns the full list.
            presenter.loadData(text != null ? text.toString() : "");

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void setUpToolBar() {
        toolbar.setImageLeftVisibility(View.VISIBLE);
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickCircle() {

            }

            @Override
            public void actionClickLeft() {
                // Only the left action does anything; the other three handlers are empty.
                popFragment();
            }

            @Override
            public void actionClickTextRight() {

            }

            @Override
            public void actionClickRight() {

            }
        });
    }

    /**
     * Xử lý khi không có dữ liệu
     */
    @Override
    public void getCandidateEmpty() {
        try {
            // Clearing the adapter removes rows from a previous result. initNoDataLayout runs
            // again because the search text may have changed since start.
            mAdapter.clear();
            initNoDataLayout();
            lnNodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCandidateSuccess(List<CandidateNewsItem> list) {
        try {
            // The list is a fresh copy built by the presenter, so the adapter never holds the
            // presenter's master list.
            mAdapter.setNewData(list);
            lnNodata.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Khởi tạo disposable
     */
    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * The Unit return lets this method serve as a Kotlin function. The query argument is not read,
     * because loadData takes the text from meSearch itself.
     */
    public Unit onSearch(String query) {
        loadData();
        return Unit.INSTANCE;
    }

    @Override
    public void onStop() {
        // destroy is called once; the null check keeps a second onStop from calling it again.
        if (searchTextWatcher != null) {
            searchTextWatcher.destroy();
            searchTextWatcher = null;
        }
        super.onStop();
    }
}
