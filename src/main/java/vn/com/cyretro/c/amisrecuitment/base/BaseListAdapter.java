package vn.com.cyretro.c.amisrecuitment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;

/**
 * List adapter over mData; taps are reported through mClickCustomize by the subclasses.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements Filterable {

    public Context context;
    public List<T> mData = new ArrayList<>();
    public LayoutInflater mInflater;
    public IEventCallbackCustomize<T> mClickCustomize;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list as is and does not notify; callers refresh the list themselves.
     */
    public void setData(List<T> data) {
        this.mData = data;
    }

    /**
     * Copies the items into the adapter's own list (null gives an empty list) and redraws.
     */
    public void setNewData(List<T> data) {
        this.mData = new ArrayList<>();
        if (data != null) {
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying; the caller notifies the changed range.
     */
    public void addAll(List<T> data) {
        mData.addAll(data);
    }

    public void setClickCustomize(IEventCallbackCustomize<T> clickCustomize) {
        this.mClickCustomize = clickCustomize;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public abstract Filter getFilter();
}
