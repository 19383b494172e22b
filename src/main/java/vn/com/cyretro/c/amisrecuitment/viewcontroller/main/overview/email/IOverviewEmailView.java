/*
 * Defines the callbacks that OverviewEmailPresenter uses to report the email list, delete outcomes
 * and the loading state back to its screen.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.event.IBaseView;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;

public interface IOverviewEmailView extends IBaseView {

    void getDataFailure();

    void deleteEmailSuccess();

    void deleteEmailError();

    void getEmailSuccess(List<OverViewEmailItem> list);

    void setShimmerLoading(boolean loading);

}
