/*
 * Carries one public boolean, isSuccess, set by the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class PermissionEvent {
    public boolean isSuccess;

    public PermissionEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
