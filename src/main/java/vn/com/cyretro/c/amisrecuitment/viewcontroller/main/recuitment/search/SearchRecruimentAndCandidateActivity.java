/*
 * Search screen that shows candidate and recruitment results as two tabs and sends every query
 * from the search box to both lists. activityGettingStarted binds the views and builds the tabs
 * before it registers the search consumer, because the consumer calls straight into the two
 * fragment fields that initTabAndViewpager creates. Each query resets both fragments to page one
 * with load-more enabled before it asks them to reload. The back icon closes the activity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentListFragment;

public class SearchRecruimentAndCandidateActivity extends BaseActivity<SearchRecruimentAndCandidatePresenter> implements ISearchRecruimentAndCandidateView {


    @BindView(R.id.vp)
    public ViewPager viewPager;

    @BindView(R.id.tab)
    public TabLayout tabLayout;

    @BindView(R.id.searchView)
    public SearchView searchView;


    public ViewPagerBaseAdapter adapter;
    public CandidateListFragment candidateListFragment;
    public RecruimentListFragment recruimentListFragment;

    @Override
    public int getFormID() {
        return R.layout.activity_search_recruiment_and_candidate;
    }

    @Override
    public SearchRecruimentAndCandidatePresenter getPresenter() {
        // Each call builds a new presenter that shares the activity's compositeDisposable.
        return new SearchRecruimentAndCandidatePresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void activityGettingStarted() {
        try {
            // Binding must come first, because initTabAndViewpager and the hint line use viewPager
            // and searchView, which stay null until they are bound.
            ButterKnife.bind(this);
            initTabAndViewpager();
            searchView.setHint(getString(R.string.search_candidate_and_recruiment));
            searchView.setOnSearchConsumer(new IEventCallbackCustomize<String>() {
                @Override
                public void eventCallback(String searchVal) {
                    // Null and empty queries both become "": null gives "", while "an" is passed
                    // on unchanged.
                    candidateListFragment.setSearchValue(searchVal == null || searchVal.isEmpty() ? "" : searchVal);
                    // Paging state is reset before loadData so that the new query starts from page
                    // 1 and does not continue the previous query's pages.
                    candidateListFragment.setPageIndex(1);
                    candidateListFragment.setCanLoadMore(true);
                    candidateListFragment.setProcessingLoadMore(false);
                    candidateListFragment.loadData(true);

                    recruimentListFragment.setSearchValue(searchVal == null || searchVal.isEmpty() ? "" : searchVal);
                    recruimentListFragment.setPageIndex(1);
                    recruimentListFragment.setCanLoadMore(true);
                    recruimentListFragment.setProcessingLoadMore(false);
                    recruimentListFragment.loadData(true);
                }
            });


        } catch (Exception e) {
            // Exceptions during setup are printed and not rethrown.
            e.printStackTrace();
        }
    }

    private void initTabAndViewpager() {
        {
            ArrayList<BaseFragment> tabFragments = new ArrayList<>();
            ArrayList<String> titleFragments = new ArrayList<>();
            // Each fragment is stored in its field as it is added, and the titles are added in the
            // same order, candidates first.
            tabFragments.add(candidateListFragment = new CandidateListFragment());
            tabFragments.add(recruimentListFragment = new RecruimentListFragment());
            titleFragments.add(getString(R.string.candidate_title));
            titleFragments.add(getString(R.string.recruitment_title));
            this.adapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), tabFragments, titleFragments);
            viewPager.setAdapter(adapter);
            // With a limit of 2 and only two pages, ViewPager keeps both fragments alive, so the
            // hidden tab still exists when a search reaches it.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @OnClick(R.id.icBack)
    public void onFinish() {
        finish();
    }

    @Override
    public String getTrackName() {
        return null;
    }
}
