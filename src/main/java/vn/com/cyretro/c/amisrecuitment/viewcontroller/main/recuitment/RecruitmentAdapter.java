/*
 * Adapts a list of RecruitmentItem records to rows of the item_recruitment layout, leaving list
 * handling to the ExtRecyclerViewAdapter base. Each row is created as a RecruitmentItemViewHolder
 * and filled by its bindData. A tap forwards the item and its bound position to the base class's
 * click callback when one is set.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.content.Context;
import android.view.View;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentItem;

public class RecruitmentAdapter extends ExtRecyclerViewAdapter<RecruitmentItem, RecruitmentItemViewHolder> {

    public RecruitmentAdapter(Context pContext) {
        super(pContext);
    }


    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View pItemView, int pViewType) {
        return new RecruitmentItemViewHolder(pItemView);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder pViewHolder, final RecruitmentItem pData, final int pPosition) {
        // Holders of any other type are left untouched.
        if (pViewHolder instanceof RecruitmentItemViewHolder) {
            RecruitmentItemViewHolder recruitmentViewItem = (RecruitmentItemViewHolder) pViewHolder;
            recruitmentViewItem.bindData(pData, pPosition);
            // The position passed on a tap is the one captured when this row was last bound.
            recruitmentViewItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view goes to MISACommon.disableView before the callback runs.
                    MISACommon.disableView(view);
                    if (mOnClickItemCallback != null) {
                        mOnClickItemCallback.onItemClick(pData, pPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_recruitment;
    }
}
