/*
 * Shows tags as rows with the tag name. A row gets a tinted rounded background when TagColor is
 * set, and a custom text colour when TextColor is set. Each holder keeps the text colours its
 * layout gave, so every bind first resets the background and text colour and only then applies the
 * new tag's colours. Taps go to mOnClickItemCallback through a listener set again on each bind.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;

/**
 * Lists the tags not attached to the candidate, each in its own colours. A tap on a row reports
 * its entity and position (the fragment then attaches the tag).
 */
public class TagUnSelectAdapter extends ExtRecyclerViewAdapter<CandidateTagEntity, TagUnSelectAdapter.ViewHolder> {

    public TagUnSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_tag_unselect;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, CandidateTagEntity item, int position) {
        try {
            holder.bindData(item, position);
            // A new listener is set on every bind, so a recycled row reports the tag and position
            // of its latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a tap does nothing.
                    if (mOnClickItemCallback != null) {
                        mOnClickItemCallback.onItemClick(item, position);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<CandidateTagEntity> {

        public TextView tvContent;
        /**
         * The layout's own text colours, used to undo a previous tag's TextColor.
         */
        private final ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            // Read before any bind changes the colour, so it holds the colours from
            // item_tag_unselect.
            defaultTextColors = tvContent.getTextColors();
        }

        @Override
        public void bindData(CandidateTagEntity entity, int position) {
            tvContent.setText(entity.TagName);
            // Same colouring as the selected tags (TagSelectedAdapter), on the name only. A recycled
            // row drops the colours of its last tag first.
            tvContent.setBackground(null);
            tvContent.setTextColor(defaultTextColors);
            // A null or empty TagColor leaves the row with no background, after the reset above.
            if (!MISACommon.isNullOrEmpty(entity.TagColor)) {
                try {
                    // mutate() gives this row its own drawable state, so the colour filter does
                    // not spread to other users of the same drawable resource.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_xlarge_selector).mutate();
                    drawable.setColorFilter(MISACommon.parseColor(entity.TagColor), PorterDuff.Mode.SRC);
                    tvContent.setBackground(drawable);
                } catch (Exception e) {
                    // If the drawable or the colour parse fails, the row keeps the null background
                    // set above.
                    MISACommon.handleException(e);
                }
            }
            // A null or empty TextColor keeps the default colours restored above.
            if (!MISACommon.isNullOrEmpty(entity.TextColor)) {
                try {
                    tvContent.setTextColor(MISACommon.parseColor(entity.TextColor));
                } catch (Exception e) {
                    // If the parse fails, the row keeps the layout's default text colours.
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
