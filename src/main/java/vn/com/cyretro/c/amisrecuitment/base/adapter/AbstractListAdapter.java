package vn.com.cyretro.c.amisrecuitment.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;

/**
 * Filterable list adapter over mData; setData keeps the given list and does not notify.
 */
public abstract class AbstractListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {

    public AbstractListAdapter(Context context) {
        super(context);
    }
}
