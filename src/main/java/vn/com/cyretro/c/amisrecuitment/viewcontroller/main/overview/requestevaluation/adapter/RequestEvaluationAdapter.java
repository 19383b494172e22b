/*
 * Feeds evaluation-request rows into a recycler list. Each row gets a RequestEvaluationViewHolder
 * over the item_request_evaluation layout, which is filled by the holder's bindData. The adapter
 * then sets the rate button's label, visibility and click handler itself. Clicks go to the
 * listener given through setRatingListenter, so nothing happens until one is set.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.content.Context;
import android.view.View;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateEvaluationAdapter;

public class RequestEvaluationAdapter extends ExtRecyclerViewAdapter<RequestEvaluationItem, RequestEvaluationViewHolder> {
    /**
     * Optional; while null, rate button clicks are ignored.
     */
    private RateEvaluationAdapter.OnClickRatingListener mRatingListenter;

    public RequestEvaluationAdapter(Context context) {
        super(context);
    }

    public void setRatingListenter(RateEvaluationAdapter.OnClickRatingListener ratingListenter) {
        mRatingListenter = ratingListenter;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new RequestEvaluationViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, RequestEvaluationItem item, int position) {
        if (holder instanceof RequestEvaluationViewHolder) {
            RequestEvaluationViewHolder requestHolder = (RequestEvaluationViewHolder) holder;
            requestHolder.bindData(item, position);
            // Status 7 shows the input_point label; any other status shows the rate label.
            requestHolder.btnRate.setText(holder.itemView.getContext().getString(item.requestEvaluation.getStatus() == 7 ? R.string.input_point : R.string.rate));
            // Only the request's receiver sees the button: its receiver ID must match the cached
            // USER_ID, ignoring case.
            requestHolder.btnRate.setVisibility(item.requestEvaluation.getReceiverID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
            requestHolder.btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRatingListenter != null) {
                        // Reports the row's evaluation entity and the position captured when this
                        // row was bound.
                        mRatingListenter.onClickRating(item.requestEvaluation, true, position);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_request_evaluation;
    }
}
