/*
 * Shows one candidate tag as a clickable label: the constructor inflates the tag layout into this
 * LinearLayout, binds tvTag with ButterKnife, stores the entity and callback, then fills the label
 * through bindData. Calling bindData again with another entity reuses the view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;

@SuppressLint("ViewConstructor")
public class ItemViewTag extends LinearLayout {
    @BindView(R.id.tvTag)
    public TextView tvTag;
    public CandidateTagEntity entity;
    public OnClickTagCallBack callback;
    public Context context;

    public interface OnClickTagCallBack {
        void onClickTag(CandidateTagEntity candidateTagEntity);
    }

    public ItemViewTag(Context context, CandidateTagEntity entity, OnClickTagCallBack callBack) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_tag, this));
        // Stored before bindData runs, because bindData loads the background drawable from this
        // context.
        this.context = context;
        this.entity = entity;
        this.callback = callBack;
        bindData(null);
    }

    public void bindData(@Nullable CandidateTagEntity entityCallback) {
        if (entityCallback != null) this.entity = entityCallback;
        tvTag.setText(this.entity.TagName);
        // Reads the entity field at tap time, so it reports whatever entity the last bindData set;
        // taps do nothing without a callback.
        tvTag.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClickTag(entity);
            }
        });
        // With no tag color the layout's own background stays; a color that fails to parse goes to
        // handleException and the background is left unchanged.
        if (!MISACommon.isNullOrEmpty(this.entity.TagColor)) {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_red_radius_normal);
                drawable.setColorFilter(MISACommon.parseColor(this.entity.TagColor), PorterDuff.Mode.SRC);
                tvTag.setBackground(drawable);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }
}
