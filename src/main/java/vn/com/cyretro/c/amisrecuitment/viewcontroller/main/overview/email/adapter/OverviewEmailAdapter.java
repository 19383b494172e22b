/*
 * Feeds OverViewEmailItem rows into the overview email list using the item_overview_email layout.
 * Every holder it creates gets the same IEmailListener, so each row's more-actions button reports
 * to it. A tap on a whole row goes instead to the base adapter's mOnClickItemCallback, with the
 * bound item and position.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.content.Context;
import android.view.View;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class OverviewEmailAdapter extends ExtRecyclerViewAdapter<OverViewEmailItem, OverviewEmailViewHolder> {
    public IEmailListener mListener;

    public OverviewEmailAdapter(Context context, IEmailListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_overview_email;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View itemView, int viewType) {
        return new OverviewEmailViewHolder(itemView, mListener);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder viewHolder, OverViewEmailItem listData, int position) {
        // Holders of any other type are skipped. bindData runs before the click listener is set,
        // so the holder's mItem is current before any tap arrives.
        if (viewHolder != null && viewHolder instanceof OverviewEmailViewHolder) {
            OverviewEmailViewHolder overviewEmailViewHolder = (OverviewEmailViewHolder) viewHolder;
            overviewEmailViewHolder.bindData(listData, position);
            // The listener is replaced on every bind, so a recycled row reports the item and
            // position of its latest bind. A tap does nothing when no item callback is set.
            overviewEmailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickItemCallback != null) {
                        mOnClickItemCallback.onItemClick(listData, position);
                    }
                }
            });
        }
    }
}
