/*
 * A RecyclerView adapter that lists CandidateTagEntity items as tag chips, using the same item
 * layout as ItemViewSelectedTag. Its overrides supply the layout id and create one holder per item
 * view. Each bind fills the chip through ViewHolder.bindData, then sets the remove icon's
 * listener, which reports the entity and position to mOnClickItemCallback. Unlike
 * ItemViewSelectedTag, the holder records the item view's starting background and text colours and
 * restores them on every bind before applying the item's own colours.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;

public class TagSelectedAdapter extends ExtRecyclerViewAdapter<CandidateTagEntity, TagSelectedAdapter.ViewHolder> {

    public TagSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View v, int viewType) {
        // Each inflated item view gets one holder, which binds its child views in its constructor.
        return new ViewHolder(v);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder vh, CandidateTagEntity entity, int position) {
        // Any exception from binding, including a failed cast to ViewHolder, goes to
        // MISACommon.handleException and is not thrown to the caller.
        try {
            ((ViewHolder) vh).bindData(entity, position);

            // Bắt sự kiện click vào các thành phần trong item
            ((ViewHolder) vh).ivUnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickItemCallback != null) {
                        // entity and position are captured at bind time, and the listener is
                        // replaced on each bind, so a recycled holder reports its latest item.
                        mOnClickItemCallback.onItemClick(entity, position);
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_tag_selected;
    }

    /**
     * class đại diện cho view holder. view holder thường chứa các thành phần cho mỗi item. hỗ trợ bindata tương ứng
     */
    public class ViewHolder extends ExtRecyclerViewHolder<CandidateTagEntity> {

        /*
            khai báo các thành phần tương ứng
         */
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.ivUnSelect)
        public AppCompatImageView ivUnSelect;

        /**
         * These are captured once from the freshly inflated view, before any tag colour is
         * applied, so they hold the layout's own defaults.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemView.getBackground();
            defaultTextColors = tvContent.getTextColors();
        }

        /**
         * Phương thức bindata cho mỗi item view tương ứng,
         */
        @Override
        public void bindData(CandidateTagEntity entity, int position) {
            tvContent.setText(entity.TagName);
            // Null or empty colours keep the layout's default colours. A colour that fails to
            // parse is logged and skipped.
            itemView.setBackground(defaultBackground);
            tvContent.setTextColor(defaultTextColors);
            if (!MISACommon.isNullOrEmpty(entity.TagColor)) {
                try {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_xlarge_selector);
                    int colorBackground = MISACommon.parseColor(entity.TagColor);
                    drawable.setColorFilter(colorBackground, PorterDuff.Mode.SRC);
                    itemView.setBackground(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: with TagColor set and TextColor empty, the item gets a tinted background
            // and the layout's default text colour, because the restore above ran first.
            if (!MISACommon.isNullOrEmpty(entity.TextColor)) {
                try {
                    int colorText = MISACommon.parseColor(entity.TextColor);
                    tvContent.setTextColor(colorText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
