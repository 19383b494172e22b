/*
 * Callbacks through which notification results reach the screen: a page of notifications with a
 * refresh-or-append flag, a load failure, the result of marking one item or every item read, and
 * the shimmer loading state.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface INotificationView extends IBaseView {
    void getSuccess(ArrayList<NotificationEntity> listNotification);


    void getDataFailure();


    void setViewNotifySuccess(boolean isView, int position);

    void setViewMarkAllAsReadSuccess(Boolean isSuccess);

    void setShimmerLoading(boolean isLoading);

    void getSuccessV2(NotificationListV2Response notificationListV2Response, Boolean isRefresh);

}
