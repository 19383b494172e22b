/*
 * State codes skip 1: ALL_NOTIFY is 0 and UNREAD_NOTIFY is 2, so the ordinal differs from getState
 * for the second constant.
 */
package vn.com.cyretro.c.amisrecuitment.enums.enumnotificationv2;

public enum  EnumAllNotification {
    ALL_NOTIFY(0),
    UNREAD_NOTIFY(2),
    ;
    private int state;

    EnumAllNotification(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
