/*
 * One callback with no arguments, usable as a lambda target.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public interface IReceiverLocalNotify {
    void onReceiverLocalNotify();
}
