/*
 * Lists a candidate's tags, one row per CandidateTagEntity inflated from item_candidate_apply_tag.
 * Each row shows the tag name, on a background tinted with the tag's color when one is given.
 * findViewByID binds the view and records the layout's own tvTag background. binData restores that
 * background before applying any color, so recycled rows do not keep a previous tag's tint.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;

public class ApplyTagAdapter extends BaseListAdapter<CandidateTagEntity, ApplyTagAdapter.ViewHolder> {
    public ApplyTagAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Failures in lookup or binding are passed to MISACommon.handleException, so one bad
            // tag does not crash the list.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_tag, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<CandidateTagEntity> {

        @BindView(R.id.tvTag)
        public TextView tvTag;

        /**
         * The background the layout gives tvTag, captured in findViewByID; it is null until that
         * method has run.
         */
        private Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(CandidateTagEntity data, int position) {
            tvTag.setText(data.TagName);
            // Reset first: without it, a row reused for a tag with no TagColor would still show
            // the previous tag's colored drawable.
            tvTag.setBackground(defaultBackground);

            // With no TagColor the layout's own background is shown. A color that fails to parse is
            // caught here, so only the background is skipped and the text stays set.
            if (!MISACommon.isNullOrEmpty(data.TagColor)) {
                try {
                    // context belongs to the enclosing adapter, which this inner class can reach.
                    // Each bind loads a new drawable from the rounded background resource. SRC
                    // mode then replaces its color with the parsed tag color.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_red_radius_normal);
                    drawable.setColorFilter(MISACommon.parseColor(data.TagColor), PorterDuff.Mode.SRC);
                    tvTag.setBackground(drawable);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, since tvTag is null before it.
            defaultBackground = tvTag.getBackground();
        }
    }
}
