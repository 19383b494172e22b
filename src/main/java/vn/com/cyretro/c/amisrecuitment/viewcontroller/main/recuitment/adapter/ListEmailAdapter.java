/*
 * Builds the email list screen from one flat list of items whose types mark headers, titles, email
 * rows, a no-data row and a child separator row. Each item reports its type from EmailListType.
 * onCreateViewHolder maps that type to a holder and layout, and onBindViewHolder passes the item
 * and its position to the holder's binData. All holders share the IEmailListener given to the
 * constructor, so clicks from any row kind go to one listener. The comment types from
 * EmailListType are not mapped here.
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
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailChildSeparatorViewHolder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailContentViewholder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailHeaderViewholder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailNodataViewholder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailTitleViewholder;

/**
 * Class Adapter for email list
 */
public class ListEmailAdapter extends BaseRecyclerViewAdapter<BaseItem> {

    /**
     * Handed to every holder this adapter creates; the adapter does not call it itself.
     */
    private IEmailListener listener;

    public ListEmailAdapter(Context context, IEmailListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the item, so mData must hold an item at every bound
        // position, and its type must be one handled in onCreateViewHolder.
        return mData.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder != null) {
            try {
                // Each holder type binds its own fields; exceptions from binding are caught and
                // reported through MISACommon.handleException.
                holder.binData((getItem(position)), position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // The email list has no filter.
        return null;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        try {
            // NODATA has the same value, 4, as in the comment list, but here it inflates
            // item_nodata with an email holder rather than the comment empty-state layout.
            switch (viewType) {
                case EmailListType.HEADER:
                    return new EmailHeaderViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_email_header, parent, false),listener);
                case EmailListType.TITLE:
                    return new EmailTitleViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_email_title, parent, false),listener);
                case EmailListType.CONTENT:
                    return new EmailContentViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_email_content, parent, false),listener);
                case EmailListType.NODATA:
                    return new EmailNodataViewholder(
                            LayoutInflater.from(context).inflate(R.layout.item_nodata, parent, false),listener);
                case EmailListType.CHILD_SEPARATOR:
                    return new EmailChildSeparatorViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_email_all_child, parent, false),listener);

                // Types such as COMMENT and COMMENT_CHILD fall through to here and leave the
                // method at the final return.
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }
}
