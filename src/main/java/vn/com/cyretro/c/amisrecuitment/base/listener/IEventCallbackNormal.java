/*
 * Callback interface with one no-argument method, for signaling an event that carries no data.
 */
package vn.com.cyretro.c.amisrecuitment.base.listener;

public interface IEventCallbackNormal {
    void eventCallback();
}
