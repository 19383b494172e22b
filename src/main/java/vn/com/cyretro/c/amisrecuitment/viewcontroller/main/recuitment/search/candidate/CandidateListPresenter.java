/*
 * Turns the view's requests for a page and search term into model calls and passes the results
 * back to the view. getListCandidate wraps pageIndex and searchValue in a SearchCandidateParam and
 * shows the shimmer. On success it hands the page's data list to getListCandidateSuccess, failure
 * reaches getListCanidateFail, and both paths hide the shimmer.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class CandidateListPresenter extends BasePresenter<ICandidateListView, CandidateListModel> {

    public CandidateListPresenter(ICandidateListView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    public void getListCandidate(int pageIndex, String searchValue) {
        try {
            SearchCandidateParam searchCandidateParam = new SearchCandidateParam(pageIndex, searchValue);
            // Offline, nothing is sent and the view gets no callback.
            if (ContextCommon.checkNetwork(context)){
                view.setShimmerLoading(true);
                model.getListCandidate(compositeDisposable, searchCandidateParam, new ICallbackResponse<BaseEntityResult<CandidateResponse>>() {
                    @Override
                    public void iCallbackResponse(BaseEntityResult<CandidateResponse> result) {
                        view.setShimmerLoading(false);
                        // The model calls this only when getData() is non-null.
                        view.getListCandidateSuccess(result.getData().getPageData());
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getListCanidateFail();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CandidateListModel getModel() {
        return new CandidateListModel();
    }
}
