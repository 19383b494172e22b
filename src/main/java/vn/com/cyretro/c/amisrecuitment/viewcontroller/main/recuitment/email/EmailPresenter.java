/*
 * Connects the email screen to EmailModel. Each action hands the presenter's CompositeDisposable
 * to the model and turns the model's success or failure callback into the matching IEmailView
 * method. Every view call is guarded by a null check, so results that arrive while view is null
 * are skipped. Exceptions thrown synchronously by the list and child-list model calls go to
 * handleException and are not reported to the view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class EmailPresenter extends BasePresenter<IEmailView, EmailModel> implements IEmailPresenter {

    public EmailPresenter(IEmailView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * Builds a new EmailModel on every call instead of caching one.
     */
    @Override
    public EmailModel getModel() {
        return new EmailModel();
    }

    @Override
    public void deleteEmail(EmailResponse emailResponse) {
        // The delete result's content is ignored; the view only learns whether the delete
        // succeeded or failed.
        model.deleteEmail(compositeDisposable, emailResponse, new ICallbackResponse<BaseResult<Object>>() {
            @Override
            public void iCallbackResponse(BaseResult<Object> result) {
                if (view != null) {
                    view.deleteEmailSuccess();
                }
            }

            @Override
            public void iCallbackFail() {
                if (view != null) {
                    view.deleteEmailError();
                }
            }
        });
    }

    /**
     * load email list
     *
     * @param pageIndex
     */
    @Override
    public void loadEmailData(int pageIndex) {
        try {
            model.getListEmail(compositeDisposable, pageIndex, new ICallbackResponse<BaseResult<EmailResponse>>() {
                @Override
                public void iCallbackResponse(BaseResult<EmailResponse> result) {
                    if (view != null) {
                        // Only the data list inside the result is passed to the view, not the
                        // wrapping BaseResult.
                        view.loadEmailSuccess(result.getData());
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadEmailError();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load email child list
     *
     * @param pageIndex
     * @param groupPosition
     * @param childPosition
     * @param parentId
     */
    @Override
    public void loadEmailChild(int pageIndex, int groupPosition, int childPosition, String parentId) {
        try {
            // Only pageIndex reaches the request. The callback captures groupPosition,
            // childPosition and parentId and hands them back to the view unchanged with the loaded
            // page.
            model.getListEmailChild(compositeDisposable, pageIndex, new ICallbackResponse<BaseResult<EmailResponse>>() {
                @Override
                public void iCallbackResponse(BaseResult<EmailResponse> result) {
                    if (view != null) {
                        view.onLoadEmailChildSuccess(result.getData(), groupPosition, childPosition, pageIndex, parentId);
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadEmailChildFail();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
