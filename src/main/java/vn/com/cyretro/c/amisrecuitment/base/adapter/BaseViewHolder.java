/*
 * Base RecyclerView holder whose constructor runs the subclass's findViewByID, records the item
 * view's context, then binds ButterKnife fields. Subclasses fill each row in binData.
 */
package vn.com.cyretro.c.amisrecuitment.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {

    public Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        findViewByID(itemView);
        this.context=itemView.getContext();
        ButterKnife.bind(this,itemView);
    }

    public abstract void binData(E data, int position);

    public abstract void findViewByID(View view);
}
