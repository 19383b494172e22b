/*
 * Callbacks the main view receives for notification results or a failed load.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main;

public interface IMainView {
    void setViewNotifySuccess(boolean data);
    void getNewNotifyQuantitySuccess(int data);
    void getDataFailure();
}
