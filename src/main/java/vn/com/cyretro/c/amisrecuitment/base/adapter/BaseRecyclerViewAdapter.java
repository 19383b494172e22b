/*
 * Generic RecyclerView adapter that keeps its rows in the public mData list and leaves creating
 * view holders to subclasses. Every mutator reports the new size to the IOnChangedData callback.
 * add(int, E), delete and moveEntity also post the matching item notification, while add(E),
 * addAll, clear and setData leave notifying the RecyclerView to the caller. onBindViewHolder
 * attaches a detail click listener when one is set, then passes the item to the holder's binData.
 */
package vn.com.cyretro.c.amisrecuitment.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public abstract class BaseRecyclerViewAdapter<E> extends RecyclerView.Adapter<BaseViewHolder<E>>
        implements Filterable {

    public List<E> mData = new ArrayList<>();
    public Context context;
    public LayoutInflater mInflater;
    public IOnChangedData onChangedData;
    public IViewDetailListener<E> viewDetailListener;

    public BaseRecyclerViewAdapter(Context context) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Linear search by equals that returns -1 when the value is absent. value must be non-null,
     * because equals is called on it.
     */
    private int getLocation(List<E> myList, E value) {
        for (int i = 0; i < myList.size(); ++i) {
            if (value.equals(myList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removing first shifts later indices down, so destIndex refers to the list after removal. For
     * example, in [a,b,c] moving 0 to 2 gives [b,c,a].
     */
    private void move(List<E> list, int srcIndex, int destIndex) {
        E e = list.remove(srcIndex);
        list.add(destIndex, e);
    }

    public void add(int position, E item) {
        mData.add(position, item);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
        notifyItemInserted(position);
    }

    public void add(E item) {
        mData.add(item);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void addAll(List<E> item) {
        mData.addAll(item);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void clear() {
        mData.clear();
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void delete(int position) {
        mData.remove(position);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
        notifyItemRemoved(position);
    }

    @Override
    public Filter getFilter() {


        return null;
    }

    public List<E> getData() {
        return mData;
    }

    public E getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void moveEntity(int from, int to) {
        move(mData, from, to);
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public abstract BaseViewHolder<E> onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            if (viewDetailListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            // The position is read at click time rather than captured at bind, so
                            // it stays correct after inserts, moves or deletes. NO_POSITION means
                            // the row is being removed or has pending changes, so the click is
                            // ignored.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            viewDetailListener.onViewDetail(getItem(currentPosition), currentPosition);
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }

                    }
                });
            }

            // Binding uses the position passed in by RecyclerView, unlike the click handler, which
            // rereads it.
            holder.binData(getItem(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setData(List<E> item) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show up in the adapter.
        this.mData = item;
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void setOnChangedData(IOnChangedData onChangedData) {
        this.onChangedData = onChangedData;
    }

    public void setViewDetailListener(IViewDetailListener<E> viewDetailListener) {
        this.viewDetailListener = viewDetailListener;
    }

    public interface IOnChangedData {
        void onChangedData(int number);
    }

    public interface IViewDetailListener<E> {
        void onViewDetail(E data, int position);
    }
}
