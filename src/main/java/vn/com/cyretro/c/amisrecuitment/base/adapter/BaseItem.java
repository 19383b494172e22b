/*
 * Abstract base for list items, each reporting an integer view type.
 */
package vn.com.cyretro.c.amisrecuitment.base.adapter;

public abstract class BaseItem {
    public abstract int getItemViewType();
}
