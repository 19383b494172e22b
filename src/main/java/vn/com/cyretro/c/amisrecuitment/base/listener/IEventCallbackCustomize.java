/*
 * Generic callback interface that hands one value of type T to its single method.
 */
package vn.com.cyretro.c.amisrecuitment.base.listener;

public interface IEventCallbackCustomize<T> {
    void eventCallback(T data);
}
