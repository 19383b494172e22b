/*
 * Fills the hooks of ExtRecyclerViewAdapter for the send-time choices. Each bind sets the radio
 * button from ReasonTimeName and isSelected, and sets both the row and the button enabled from
 * isEnable. It also replaces the row's click listener with one that forwards to
 * mOnClickItemCallback. Selection and enabling are only read from the entities here, so the
 * callback's receiver must update them and refresh the list.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonTimeEntity;

/**
 * Lists when the reject e-mail goes out; the selected time shows checked. A time that is not
 * enabled (the send switch is off) is greyed and takes no tap.
 */
public class ReasonTimeSendAdapter extends ExtRecyclerViewAdapter<ReasonTimeEntity, ReasonTimeSendAdapter.ViewHolder> {

    public ReasonTimeSendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_reason_time;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, ReasonTimeEntity item, int position) {
        try {
            holder.bindData(item, position);
            // Attached on every bind, whatever isEnable holds; the item and position are captured
            // at bind time.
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

    public class ViewHolder extends ExtRecyclerViewHolder<ReasonTimeEntity> {

        public RadioButton rbTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused across binds.
            rbTime = itemView.findViewById(R.id.rbTime);
        }

        @Override
        public void bindData(ReasonTimeEntity entity, int position) {
            rbTime.setText(entity.ReasonTimeName);
            rbTime.setChecked(entity.isSelected);
            // A disabled row performs no click.
            itemView.setEnabled(entity.isEnable);
            // The button is disabled too, so it looks greyed as well as the row. Both flags are
            // set on every bind, so a recycled row that showed an enabled time becomes disabled
            // when it is bound to a disabled one.
            rbTime.setEnabled(entity.isEnable);
        }
    }
}
