package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of ExtRecyclerViewAdapter. The views are bound in the constructor, so subclasses can
 * use their bound fields right after super(itemView).
 */
public abstract class ExtRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public Context context;

    public ExtRecyclerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(T data, int position);
}
