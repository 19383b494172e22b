/*
 * Builds the request filter for a recruitment search page and passes the model's answer to the
 * view. getRecruitment sends a request only when ContextCommon's network check passes; otherwise
 * the view gets no callback at all. Each outcome is delivered to the view before the shimmer is
 * turned off.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class RecruimentListPresenter extends BasePresenter<IRecruimentListView, RecruimentListModel> {
    public RecruimentListPresenter(IRecruimentListView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public RecruimentListModel getModel() {
        return new RecruimentListModel();
    }

    public void getRecruitment(int pageIndex, String searchValue) {
        try {
            // The search value goes into the constructor, and the filter and sort strings are
            // fixed, so only the text and the page change between requests.
            FilterParam filterParam = new FilterParam(searchValue);
            filterParam.setFilter("1");
            filterParam.setSort("W3sic2VsZWN0b3IiOiAiQ3JlYXRlZERhdGUiLCAiZGVzYyI6ICJ0cnVlIn1d");
            filterParam.setPageIndex(pageIndex);
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The fragment shows the shimmer only while its list is empty, so this call
                // changes nothing visible when a later page is loading.
                view.setShimmerLoading(true);
                model.getRecruitment(compositeDisposable, filterParam, new ICallbackResponse<RecruitmentListResponse>() {
                    @Override
                    public void iCallbackResponse(RecruitmentListResponse response) {
                        view.getRecruitmentSuccess(response);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getRecruitmentFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
