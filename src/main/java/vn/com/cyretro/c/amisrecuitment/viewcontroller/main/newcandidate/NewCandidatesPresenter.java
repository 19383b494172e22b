/*
 * Holds the full list of new candidates and filters it by name for the view. setCandidateNews
 * replaces the master list. loadData builds a fresh list, either a full copy or only the items
 * whose name contains the search text, and passes it to getCandidateSuccess, or calls
 * getCandidateEmpty when nothing matches.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;

public class NewCandidatesPresenter extends BasePresenter<INewCandidatesView, NewCandidatesModel> {

    /**
     * The master list is only replaced through setCandidateNews and never filtered in place, so
     * clearing the search brings back every item.
     */
    private final List<CandidateNewsItem> orgCandidateNews = new ArrayList<>();

    public NewCandidatesPresenter(INewCandidatesView view, CompositeDisposable disposable) {
        super(view, disposable);
    }

    /**
     * searchString must not be null, since isEmpty is called on it. Both strings go through
     * stripAcents, null results become empty, and both are lowercased with Locale.ROOT before
     * contains, so case does not matter: "SMI" matches "John Smith". A search that becomes empty
     * after stripAcents matches every item.
     */
    public void loadData(String searchString) {
        List<CandidateNewsItem> candidateNewsItems;
        if (searchString.isEmpty()) {
            candidateNewsItems = new ArrayList<>(orgCandidateNews);
        } else {
            candidateNewsItems = new ArrayList<>(
                    CollectionUtils.select(orgCandidateNews,
                            item -> {
                                String candidateName = MISACommon.stripAcents(item.getCandidateName());
                                String search = MISACommon.stripAcents(searchString);
                                candidateName = candidateName == null ? "" : candidateName;
                                search = search == null ? "" : search;
                                return candidateName.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
                            }));
        }
        if (candidateNewsItems.isEmpty()) {
            view.getCandidateEmpty();
        } else {
            view.getCandidateSuccess(candidateNewsItems);
        }
    }

    public void setCandidateNews(List<CandidateNewsItem> candidateNews) {
        orgCandidateNews.clear();
        // candidateNews must not be null because addAll is called on it; duplicates are kept as
        // given.
        orgCandidateNews.addAll(candidateNews);
    }

    @Override
    public NewCandidatesModel getModel() {
        return new NewCandidatesModel();
    }
}
