/*
 * Shows a list of ProcessModel steps as markers joined by lines. onCreateViewHolder inflates
 * item_process_view, and onBindViewHolder hands the model at each position to ViewHolder.binData.
 * binData sets each view's visibility and tint from the model's isShowLine, isCurrent, isEnable
 * and isPass flags. Exceptions during binding go to MISACommon.handleException instead of
 * propagating, so a bad item leaves its row partly drawn rather than stopping the list.
 */
package vn.com.cyretro.c.amisrecuitment.customview.processviews.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.processviews.ProcessModel;

public class ProcessViewAdapter extends BaseListAdapter<ProcessModel, ProcessViewAdapter.ViewHolder> {

    public ProcessViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // An out-of-range position or a null model is caught below and only reported.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ProcessViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the layout's root params apply, while attachToRoot false leaves
        // attaching the row to the list.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_process_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<ProcessModel> {
        @BindView(R.id.ivNormal)
        public AppCompatImageView ivNormal;
        @BindView(R.id.ivActive)
        public AppCompatImageView ivActive;
        @BindView(R.id.vLine)
        public View vLine;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void binData(ProcessModel processModel, int position) {
            try {
                if (processModel.isShowLine) {
                    this.vLine.setVisibility(View.VISIBLE);
                } else {
                    this.vLine.setVisibility(View.GONE);
                }
                // The current step swaps in ivActive. ivNormal becomes INVISIBLE rather than GONE,
                // so it keeps its space and the row does not shift.
                if (processModel.isCurrent) {
                    this.ivActive.setVisibility(View.VISIBLE);
                    this.ivNormal.setVisibility(View.INVISIBLE);
                } else {
                    this.ivActive.setVisibility(View.GONE);
                    this.ivNormal.setVisibility(View.VISIBLE);
                }
                // Enabled and passed or current gives green, and disabled and passed or current
                // gives bold gray. A step that is neither passed nor current gives normal gray.
                // For example, isEnable=false with isPass=true draws the marker and line in
                // colorBaseGrayBold.
                if (processModel.isEnable) {
                    if (processModel.isPass || processModel.isCurrent) {
                        this.ivNormal.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryGreen));
                        this.ivActive.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryGreen));
                        this.vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryGreen));
                    } else {
                        //Chưa hoàn thành
                        this.ivNormal.setColorFilter(ContextCompat.getColor(context, R.color.colorBaseGrayNormal));
                        // ivActive needs no tint here, since isCurrent is false in this branch and
                        // it was already set GONE.
                        this.vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBaseGrayNormal));
                    }
                } else {
                    if (processModel.isPass || processModel.isCurrent) {
                        //Chưa hoạt động nhưng vẫn hoàn thành
                        this.vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBaseGrayBold));
                        this.ivNormal.setColorFilter(ContextCompat.getColor(context, R.color.colorBaseGrayBold));
                        this.ivActive.setColorFilter(ContextCompat.getColor(context, R.color.colorBaseGrayBold));
                    } else {
                        //Chưa hoàn thành
                        this.ivNormal.setColorFilter(ContextCompat.getColor(context, R.color.colorBaseGrayNormal));
                        this.vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBaseGrayNormal));
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View itemView) {
            // Fills ivNormal, ivActive and vLine from the item view, and binData relies on these
            // being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
