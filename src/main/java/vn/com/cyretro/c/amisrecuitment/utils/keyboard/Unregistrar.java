/*
 * A single-method interface; implementers decide what calling unregister releases.
 */
package vn.com.cyretro.c.amisrecuitment.utils.keyboard;

public interface Unregistrar {
    void unregister();
}
