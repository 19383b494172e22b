/*
 * Fills the hooks of ExtRecyclerViewAdapter for reject reasons: the layout id, holder creation and
 * per-row binding. Each bind sets the radio button from ReasonRejectName and isSelected. It also
 * replaces the row's click listener with one that forwards to mOnClickItemCallback. The adapter
 * only reflects isSelected; whoever gets the callback must change the flags and refresh the list
 * for the check to move.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;

/**
 * Lists the reject reasons; the selected one shows checked. A tap on a row reports its entity and
 * position, the presenter then moves the selection.
 */
public class ReasonRemoveAdapter extends ExtRecyclerViewAdapter<ReasonRemoveEntity, ReasonRemoveAdapter.ViewHolder> {

    public ReasonRemoveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_reason_remove;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, ReasonRemoveEntity item, int position) {
        try {
            holder.bindData(item, position);
            // A new listener is set on every bind, so a recycled row reports the item and position
            // of its latest bind, captured at that moment.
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

    public class ViewHolder extends ExtRecyclerViewHolder<ReasonRemoveEntity> {

        public RadioButton rbReason;

        public ViewHolder(View itemView) {
            super(itemView);
            // The radio button is looked up once per holder and reused across binds.
            rbReason = itemView.findViewById(R.id.rbReason);
        }

        @Override
        public void bindData(ReasonRemoveEntity entity, int position) {
            rbReason.setText(entity.ReasonRejectName);
            // Set on every bind, so a recycled row drops the checked state of its previous reason.
            rbReason.setChecked(entity.isSelected);
        }
    }
}
