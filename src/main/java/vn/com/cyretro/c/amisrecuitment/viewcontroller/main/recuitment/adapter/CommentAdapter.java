/*
 * Shows a mixed list of comments, child comments and an empty-state row in a RecyclerView,
 * choosing each row's layout from the item's own view type. getItemViewType reads the type from
 * the item, onCreateViewHolder turns that type into a matching holder, and onBindViewHolder hands
 * the item to that holder. Every holder receives the listener passed to the constructor, so row
 * actions from any row kind reach one place.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentChildViewholder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentNodataViewholder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentViewholder;

/**
 * Class Adapter for comment list
 */
public class CommentAdapter extends BaseRecyclerViewAdapter<BaseItem> {

    /**
     * Handed to every holder created in onCreateViewHolder; the adapter itself never calls it.
     */
    private ICommentListener listener;

    public CommentAdapter(Context context, ICommentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type picks the layout, so an item needs COMMENT, COMMENT_CHILD or
        // NODATA from EmailListType to match a holder.
        return mData.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder != null) {
            try {
                // Each holder binds its own fields; any exception thrown while binding is caught
                // here and passed to MISACommon.handleException.
                holder.binData((getItem(position)), position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered for comments.
        return null;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        try {
            // Each case inflates its own row layout without attaching it to the parent, since
            // RecyclerView attaches rows itself.
            switch (viewType) {
                case EmailListType.COMMENT:
                    return new CommentViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false),listener);
                case EmailListType.COMMENT_CHILD:
                    return new CommentChildViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_comment_child, parent, false),listener);
                case EmailListType.NODATA:
                    return new CommentNodataViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_comment_nodata, parent, false),listener);


                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }
}
