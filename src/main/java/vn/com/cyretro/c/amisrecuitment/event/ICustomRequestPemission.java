/*
 * Implementers supply a request code, the permissions, a notice string and a continuation step.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public interface ICustomRequestPemission {
    int getRequestCode();

    void onContinuteAfterRequest();

    String getPermissionNotifyString();

    String[] getPermisstion();
}
