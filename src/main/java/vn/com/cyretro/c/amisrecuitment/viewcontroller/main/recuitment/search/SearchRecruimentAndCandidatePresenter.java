/*
 * Presenter for the search screen that ties the view to a SearchRecruimentAndCandidateModel; it
 * adds no logic beyond its base class, and getModel returns a new model on each call.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;

public class SearchRecruimentAndCandidatePresenter extends BasePresenter<ISearchRecruimentAndCandidateView, SearchRecruimentAndCandidateModel> {

    public SearchRecruimentAndCandidatePresenter(ISearchRecruimentAndCandidateView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
    }

    @Override
    public SearchRecruimentAndCandidateModel getModel() {
        return new SearchRecruimentAndCandidateModel();
    }
}
