/*
 * Runs the two email requests for the overview screen through EmailModel and reports each outcome
 * back to IOverviewEmailView. Each public method first checks the network, then shows a loading
 * indicator and starts the request with the shared compositeDisposable. On success or failure it
 * calls the matching view callback before hiding the indicator.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.EmailModel;

public class OverviewEmailPresenter extends BasePresenter<IOverviewEmailView, EmailModel> {
    public OverviewEmailPresenter(IOverviewEmailView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public EmailModel getModel() {
        return new EmailModel();
    }
    public void deleteEmail(EmailResponse emailResponse) {
        try {
            // When checkNetworkWithToast returns false, no request is made and no loading dialog
            // appears.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.deleteEmail(compositeDisposable, emailResponse, new ICallbackResponse<BaseResult<Object>>() {
                    @Override
                    public void iCallbackResponse(BaseResult<Object> data) {
                        // view is re-checked for null before each call because it is read when the
                        // response arrives, not when the request started; success makes the
                        // fragment clear and reload its list.
                        if (view != null) view.deleteEmailSuccess();
                        if (view != null) view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        if (view != null) view.deleteEmailError();
                        if (view != null) view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            // The dialog is hidden here too, since an exception after showDiloagLoading would
            // otherwise leave it on screen.
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }
    }

    /**
     * Phương  thức gọi api lấy danh sách email
     */
    public void getEmailUser() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The shimmer is turned on before the request; both callbacks turn it off after
                // reporting, and setShimmerLoading(false) always takes the hide branch.
                view.setShimmerLoading(true);
                model.getMailUser(compositeDisposable, new ICallbackResponse<List<OverViewEmailItem>>() {
                    @Override
                    public void iCallbackResponse(List<OverViewEmailItem> data) {
                        // The list is set before the shimmer is hidden, so the recycler view
                        // reappears already holding the new rows.
                        view.getEmailSuccess(data);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
