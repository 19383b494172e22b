/*
 * Base RecyclerView adapter that keeps a list of models, created on first use, and uses a null
 * entry as a loading row. Each mutator changes the list, sends the matching RecyclerView notify
 * call and, for adds and removes, reports the new count to mOnDataChange. Most mutators catch
 * exceptions, pass them to MISACommon.handleException and return the adapter so calls can be
 * chained. getItemViewType maps null entries to LOADING and non-null entries to CONTENT.
 * onCreateViewHolder inflates the subclass content layout or the loading layout to match, and
 * onBindViewHolder hands only content rows to the subclass.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.Model;
import vn.com.cyretro.c.amisrecuitment.enums.ViewTypeEnum;

/**
 * Adapter
 */
public abstract class ExtRecyclerViewAdapter<T extends Model, VH extends ExtRecyclerViewHolder> extends RecyclerView.Adapter<ExtRecyclerViewHolder> {
    /**
     * Public flag read by showLoading; while it is true, showLoading adds nothing. It is separate
     * from the isLoading() method, which scans the list instead.
     */
    public boolean isLoading = false;
    public Context mContext;
    /**
     * Stays null until the first add, set or showLoading call, so every reader treats null as an
     * empty list.
     */
    private List<T> items;
    private LayoutInflater mLayoutInflater;
    public IOnClickItemCallback<T> mOnClickItemCallback;
    public IOnClickItemCallback<T> mOnLongClickItemCallback;
    /**
     * Receives the item count after each add or remove, and after clearing a non-empty list;
     * setItems, updateItem and moveEntity do not fire it.
     */
    public IEventCallbackCustomize<Integer> mOnDataChange;

    public ExtRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Thêm dữ liệu
     *
     * @param item: item cần thêm
     */
    public ExtRecyclerViewAdapter<T, VH> addItem(T item) {
        try {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.add(item);
            // The item was appended, so its index is the count minus one; for example, a list of 3
            // grows to 4 and index 3 is notified.
            notifyItemInserted(getItemCount() - 1);
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Thêm dữ liệu tại vị trí
     *
     * @param position: vị trí
     * @param item: thêm tại vị trí
     */
    public ExtRecyclerViewAdapter<T, VH> addItemAtIndex(int position, T item) {
        try {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // A position outside 0..size throws; the catch below swallows it, so nothing is
            // inserted, notified or reported.
            this.items.add(position, item);
            notifyItemInserted(position);
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Thêm danh sách dữ liệu
     *
     * @param items
     */
    public ExtRecyclerViewAdapter<T, VH> addItems(ArrayList<T> items) {
        try {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            // The start index is computed after addAll: with 5 old and 3 new items the count is 8,
            // so the inserted range starts at 5 with length 3.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Xóa tất cả dữ liệu
     */
    public ExtRecyclerViewAdapter<T, VH> clear() {
        try {
            // Returns early, so an empty or never-filled list sends no refresh and no data-change
            // event.
            if (this.items == null || this.items.size() == 0) {
                return this;
            }
            this.items.clear();
            notifyDataSetChanged();
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Lấy item
     *
     * @param position
     * @return
     */
    public T getItem(int position) {
        if (this.items != null) {
            // Out-of-range positions throw from the list; null comes back either when the list was
            // never created or when the entry is the loading placeholder.
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // A null entry is the placeholder added by showLoading, so null maps to LOADING and every
        // real model maps to CONTENT.
        ViewTypeEnum viewTypeEnum = (item != null) ? ViewTypeEnum.CONTENT : ViewTypeEnum.LOADING;
        return viewTypeEnum.getCode();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * A value of zero or less makes onCreateViewHolder fall back to the loading layout even for
     * content rows.
     */
    public abstract int getLayoutContentId();

    public int getLayoutLoadingId() {
        return R.layout.view_loading;
    }

    /**
     * Ẩn loading
     */
    public void hideLoading() {
        // The loading row is a null entry, so removing null drops the first null found and
        // notifies its position.
        removeItem(null);
    }

    /**
     * Kiểm tra phải loading không
     *
     * @return Đang load hay k
     */
    public boolean isLoading() {
        try {
            if (this.items == null || this.items.size() == 0) {
                return false;
            }
            int size = getItemCount();

            for (int i = 0; i < size; i++) {
                T model = this.items.get(i);

                // A row counts as loading if it is the null placeholder or a model whose own view
                // type reports the LOADING code.
                if (model == null || model.getViewType() == ViewTypeEnum.LOADING.getCode()) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    public abstract void onBindContentViewHolder(ExtRecyclerViewHolder holder, T item, int position);

    public abstract ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType);

    public ExtRecyclerViewHolder onCreateLoadingViewHolder(View view, int viewType) {
        return new LoadingViewHolder(view);
    }

    private void move(int oldPosition, int newPosition) {
        // Remove, then insert: positions after the removed one shift down first, so moving 1 to 3
        // in [a,b,c,d] gives [a,c,d,b].
        T model = items.remove(oldPosition);
        items.add(newPosition, model);
    }

    /**
     * Di chuyển vị trí
     *
     * @param oldPosition
     * @param newPosition
     */
    public void moveEntity(int oldPosition, int newPosition) {
        move(oldPosition, newPosition);
        // Unlike the other mutators, this has no try/catch, so a bad index throws to the caller,
        // and no data-change event is sent.
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * Xóa dữ liệu
     *
     * @param item
     */
    public ExtRecyclerViewAdapter<T, VH> removeItem(T item) {
        try {
            if (this.items == null || this.items.size() == 0) {
                return this;
            }
            // indexOf matches by equals and returns the first match, so with duplicates only the
            // earliest equal entry is removed.
            int position = this.items.indexOf(item);
            if (position != -1) {
                this.items.remove(position);
                notifyItemRemoved(position);
            } else {
                if (this.items.remove(item)) {
                    notifyItemRemoved(getItemCount() - 1);
                }
            }
            // Fires after every call that gets past the empty check, even when no entry matched.
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Xóa dữ liệu tại vị trí
     *
     * @param position: vị trí
     */
    public ExtRecyclerViewAdapter<T, VH> removeItemAtIndex(int position) {
        try {
            if (this.items == null || this.items.size() == 0) {
                return this;
            }
            // An out-of-range position throws; the catch swallows it before any notify or event.
            this.items.remove(position);
            notifyItemRemoved(position);
            if (mOnDataChange != null) {
                mOnDataChange.eventCallback(getItemCount());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    @Override
    @NonNull
    public ExtRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Content rows use the subclass layout only when its id is positive; any other view
            // type, or a non-positive id, gets a loading holder.
            if (viewType == ViewTypeEnum.CONTENT.getCode() && getLayoutContentId() > 0) {
                return onCreateContentViewHolder(mLayoutInflater.inflate(getLayoutContentId(), parent, false), viewType);
            } else {
                int layoutId = getLayoutLoadingId() > 0 ? getLayoutLoadingId() : R.layout.view_loading;
                return onCreateLoadingViewHolder(mLayoutInflater.inflate(layoutId, parent, false), viewType);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only after an exception above; it inflates the loading layout so RecyclerView
        // still receives a holder.
        return onCreateLoadingViewHolder(mLayoutInflater.inflate(getLayoutLoadingId(), parent, false), viewType);
    }

    /**
     * Thiết lập dữ liệu
     *
     * @param items
     */
    public ExtRecyclerViewAdapter<T, VH> setItems(ArrayList<T> items) {
        try {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // The list is emptied and refilled rather than replaced, so later changes to the
            // caller's list are not seen here; null input leaves the list empty.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            } else {
                this.items.clear();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    /**
     * Sự kiện click item
     *
     * @param onClickItemCallback
     */
    public ExtRecyclerViewAdapter<T, VH> setOnClickItemCallback(IOnClickItemCallback<T> onClickItemCallback) {
        this.mOnClickItemCallback = onClickItemCallback;
        return this;
    }

    /**
     * Dữ liệu thay đổi
     *
     * @param onDataChange
     */
    public ExtRecyclerViewAdapter<T, VH> setOnDataChange(IEventCallbackCustomize<Integer> onDataChange) {
        this.mOnDataChange = onDataChange;
        return this;
    }

    /**
     * Event long click item
     *
     * @param onLongClickItemCallback
     */
    public ExtRecyclerViewAdapter<T, VH> setOnLongClickItemCallback(IOnClickItemCallback<T> onLongClickItemCallback) {
        this.mOnLongClickItemCallback = onLongClickItemCallback;
        return this;
    }

    /**
     * Hiển thị Loading
     */
    public ExtRecyclerViewAdapter<T, VH> showLoading() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (!isLoading) {
            // Appends the null placeholder through addItem, so the data-change event reports a
            // count that includes the loading row.
            addItem(null);
        }
        return this;
    }

    /**
     * Update dữ liệu
     *
     * @param position
     * @param item
     */
    public ExtRecyclerViewAdapter<T, VH> updateItem(int position, T item) {
        try {
            if (this.items == null || this.items.size() == 0) {
                return this;
            }
            // An out-of-range position throws from set; the catch swallows it and nothing is
            // notified.
            this.items.set(position, item);
            notifyItemChanged(position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull ExtRecyclerViewHolder holder, int position) {
        try {
            T item = getItem(position);
            // Loading rows get no binding; they show only their inflated layout.
            if (this.getItemViewType(position) == ViewTypeEnum.CONTENT.getCode()) {
                onBindContentViewHolder(holder, item, position);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * ViewHolder cho loading
     */

    public class LoadingViewHolder extends ExtRecyclerViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Intentionally empty because the loading row has no data to show.
         */
        @Override
        public void bindData(Object data, int position) {
        }
    }
}
