/*
 * Callback for item clicks that passes the clicked item of type T together with its position.
 */
package vn.com.cyretro.c.amisrecuitment.base.listener;

public interface IOnClickItemCallback<T> {
    void onItemClick(T type, int position);
}
