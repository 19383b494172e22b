/*
 * A chip view that inflates the selected-tag layout into itself and shows one CandidateTagEntity:
 * the tag name as text, an optional background tint and text colour parsed from the entity, and a
 * remove icon. The constructor stores the context, entity and callback, inflates the layout, binds
 * the three child views, then calls bindData(null) to draw the entity it was given. Later bindData
 * calls can swap in another entity. Tapping the remove icon hands the current entity to the
 * TagCallBack.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;

@SuppressLint("ViewConstructor")
public class ItemViewSelectedTag extends LinearLayout {

    public Context context;
    public TagCallBack mOnClickItemCallback;
    public CandidateTagEntity entity;

    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.lnTag)
    public LinearLayout lnTag;
    @BindView(R.id.ivUnSelect)
    public AppCompatImageView ivUnSelect;

    /**
     * Receives the entity whose remove icon was tapped.
     */
    public interface TagCallBack {
        void onClick(CandidateTagEntity item);
    }

    public ItemViewSelectedTag(Context context, CandidateTagEntity entity, TagCallBack mOnClickItemCallback) {
        super(context);
        this.context = context;
        this.entity = entity;
        this.mOnClickItemCallback = mOnClickItemCallback;
        // Inflating with this as parent attaches the layout's views to this LinearLayout, so the
        // bind on the next line must come after it, or tvContent, lnTag and ivUnSelect stay null.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_tag_selected, this);
        ButterKnife.bind(this, rootView);
        // Passing null keeps the entity from the constructor, so the chip is drawn right away.
        bindData(null);
    }

    /**
     * A non-null argument replaces the stored entity, while null redraws the stored one; if
     * neither exists nothing is touched. A colour is applied only when its string is non-empty,
     * and any exception while applying it is printed and leaves the previous colour in place.
     */
    public void bindData(@Nullable CandidateTagEntity data) {
        if (data != null) {
            this.entity = data;
        }
        if (this.entity == null) {
            return;
        }
        tvContent.setText(this.entity.TagName);
        if (!MISACommon.isNullOrEmpty(this.entity.TagColor)) {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_xlarge_selector);
                int colorBackground = MISACommon.parseColor(this.entity.TagColor);
                // SRC mode draws the parsed colour in place of the drawable's own fill.
                drawable.setColorFilter(colorBackground, PorterDuff.Mode.SRC);
                lnTag.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!MISACommon.isNullOrEmpty(this.entity.TextColor)) {
            try {
                int colorText = MISACommon.parseColor(this.entity.TextColor);
                tvContent.setTextColor(colorText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener reads the entity field at tap time, so after a later bindData(data) the
        // callback receives the newest entity.
        ivUnSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemCallback != null) {
                    mOnClickItemCallback.onClick(entity);
                }
            }
        });
    }

}
