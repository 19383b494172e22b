/*
 * Lists users who can be mentioned in a comment and narrows that list as the user types. The
 * constructor keeps the full list in listOriginal, while the displayed rows live in the base
 * adapter's mData. TagFilter searches listOriginal, and publishResults swaps mData for the
 * matches, an empty list or the full list again. Each row shows a name, an email and a text
 * avatar, and a tap passes the row's entity to ItemListener.onClickItem. ItemListener.showList
 * tells the caller whether there is anything to show.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.AbstractListAdapter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;

/**
 * Class Adapter for Mention
 */
public class TagListAdapter extends AbstractListAdapter<CommentMentionEntity, TagListAdapter.ViewHolder> {

    //listener
    private ItemListener mItemListener;
    // temporary data store
    private List<CommentMentionEntity> listOriginal;

    /**
     * One filter instance is created in the constructor and returned by every getFilter call.
     */
    private TagFilter mFilter;

    public TagListAdapter(Context context, ItemListener mItemListener, List<CommentMentionEntity> listOriginal) {
        super(context);
        this.mItemListener = mItemListener;
        // Held by reference and never replaced, so every search runs against it, and it is the
        // list restored when the keyword is cleared.
        this.listOriginal = listOriginal;

        mFilter = new TagFilter();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //bind data on item view
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_tag_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Interface item click event on item view
     */
    public interface ItemListener {
        /**
         * Receives the entity bound to the tapped row.
         */
        void onClickItem(CommentMentionEntity item);

        /**
         * Called with false only when a non-empty keyword matched nothing, and with true in every
         * other outcome.
         */
        void showList(boolean isShowList);
    }

    /**
     * Class define for view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AvatarView avAvatar;
        private TextView tvName;
        private TextView tvEmail;

        /**
         * Set on each bind so that the click listener, created once per holder, reports the entity
         * shown now rather than the one first bound to a reused row.
         */
        private CommentMentionEntity object;

        public ViewHolder(View itemView) {
            super(itemView);
            avAvatar = itemView.findViewById(R.id.avAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);

           itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onClickItem(object);
                    }
                }
            });
        }

        public void bind(CommentMentionEntity object, int position) {
            try {
                this.object = object;

                tvName.setText(MISACommon.getStringData(object.getFullName()));
                tvEmail.setText(object.getContactEmail());
                // The avatar text comes from the full name and its color from
                // ContextCommon.getUserAvatarColor with the user ID.
                avAvatar.setTextAvatar(object.getFullName(), ContextCommon.getUserAvatarColor(object.getUserID(), context).intValue());

            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }

    public class TagFilter extends Filter {

        public TagFilter() {
            super();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Starts with count 0 and no values; an empty keyword or a thrown exception returns it
            // unchanged, and publishResults then treats it as having no matches.
            final FilterResults oReturn = new FilterResults();
            try {
                // Android runs performFiltering on a worker thread, so this method only reads
                // listOriginal and builds a new list.
                String keyword = constraint.toString();

                if (!MISACommon.isNullOrEmpty(keyword)) {
                    final ArrayList<CommentMentionEntity> results = new ArrayList<>();
                    for (final CommentMentionEntity item : listOriginal) {
                        String itemNameLow = MISACommon.getStringData(item.getFullName()).toLowerCase();
                        String itemName = ContextCommon.stripAcents(itemNameLow);

                        // A user matches if the lowercased keyword appears in the lowercased
                        // email, the lowercased full name, or that name after
                        // ContextCommon.stripAcents; for example, keyword "Li" becomes "li" and
                        // matches the full name "Lina".
                        if (MISACommon.getStringData(item.getContactEmail()).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)) || itemNameLow.contains(keyword.toLowerCase())|| itemName.contains(keyword.toLowerCase())) {
                            results.add(item);
                        }

                    }
                    oReturn.values = results;
                    oReturn.count = results.size();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            return oReturn;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and picks one of three states: matches found, a non-empty
            // keyword with no matches, or an empty keyword.
            if (results != null && results.count > 0) {
                setData((ArrayList<CommentMentionEntity>) results.values);
                notifyDataSetChanged();

                mItemListener.showList(true);
            } else if (!MISACommon.isNullOrEmpty(constraint.toString())) {
                setData(new ArrayList<CommentMentionEntity>());
                mItemListener.showList(false);


                notifyDataSetChanged();
            } else {
                // An empty keyword restores the full list and shows it.
                setData(listOriginal);
                mItemListener.showList(true);
                notifyDataSetChanged();
            }


        }
    }

}
