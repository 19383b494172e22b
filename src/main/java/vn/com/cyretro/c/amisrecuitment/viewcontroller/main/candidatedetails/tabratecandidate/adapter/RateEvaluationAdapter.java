/*
 * Shows a candidate's evaluations in a RecyclerView with two row layouts, chosen by each item's
 * status. Statuses 3, 4, 6 and 7 get a request row with a rate button; every other status gets a
 * result row with score, pass mark and date. Both holders read the shared evaluationEntities list
 * and context, and report user actions through two optional listeners. Taps that start rating go
 * to OnClickRatingListener, and the edit/delete popup goes to OnClickPopupMore through
 * dispatchPopupMore. Replacing the data with setEvaluationEntities rebinds every row.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.button.ButtonRate;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.OnlineExamEvaluationContent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * @desc dung de bind du lieu danh sach danh gia ung vien
 */
public class RateEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by the adapter and by both holders' click handlers, which index it by
     * adapter position. The constructor keeps the caller's list itself, while
     * setEvaluationEntities swaps in a new copy.
     */
    private List<DataEvaluationEntity> evaluationEntities;
    /**
     * Optional; while it is null, rating taps do nothing.
     */
    private OnClickRatingListener onClickRatingListenter;
    /**
     * Optional; while it is null, popup selections do nothing.
     */
    private OnClickPopupMore onClickPopupMore;
    /**
     * Used to inflate rows, for every string, color and drawable lookup, and as the popup's
     * context.
     */
    private Context context;

    public RateEvaluationAdapter(Context context, List<DataEvaluationEntity> recruitmentTemplateEntities) {
        this.context = context;
        this.evaluationEntities = recruitmentTemplateEntities;
    }

    @Override
    public int getItemCount() {
        return evaluationEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The status alone picks the layout: for example, status 3 maps to type 4, and status 2 or
        // 8 maps to type 1.
        int generalRating = evaluationEntities.get(position).getStatus();
        if (generalRating == 4
                || generalRating == 3
                || generalRating == 6
                || generalRating == 7) {
            return 4;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 4 gets the request layout; type 1 and any other value get the result layout.
        try {
            switch (viewType) {
                case 4:
                    return new RateEvaluationStatus4ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rate_candidate_status_4, parent, false));
                default:
                    return new RateEvaluationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, parent, false));
            }
        } catch (Exception e) {
            // If inflating or constructing fails, the result layout is tried once more, so a
            // holder is still returned from this non-null method.
            MISACommon.handleException(e);
            return new RateEvaluationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            DataEvaluationEntity rateRecruitmentByTemplateEntity = evaluationEntities.get(position);

            // The type is recomputed from the same position, so the cast below matches the holder
            // class that onCreateViewHolder built for that type.
            int viewType = getItemViewType(position);

            switch (viewType) {
                case 4:
                    ((RateEvaluationStatus4ViewHolder) holder).binData(rateRecruitmentByTemplateEntity, position);
                    break;
                default:
                    ((RateEvaluationViewHolder) holder).binData(rateRecruitmentByTemplateEntity, position);
                    break;
            }
        } catch (Exception e) {
            // Any failure while binding goes to handleException, and the row keeps whatever it
            // showed before.
            MISACommon.handleException(e);
        }

    }

    /**
     * Copies the given items into a fresh list, so later changes to the caller's list don't reach
     * the adapter, then rebinds every row. A null argument throws in addAll.
     */
    public void setEvaluationEntities(List<DataEvaluationEntity> evaluationEntities) {
        this.evaluationEntities = new ArrayList<>();
        this.evaluationEntities.addAll(evaluationEntities);
        this.notifyDataSetChanged();
    }

    /**
     * Result row for statuses other than 3, 4, 6 and 7. It shows the evaluator, the template or
     * job title, star score, comment, pass mark and date, and switches to an online-exam form for
     * status 8. Tapping the whole row starts rating only for statuses 2 and 5.
     */
    public class RateEvaluationViewHolder extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;

        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvInterview)
        public TextView tvInterview;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        @BindView(R.id.tvRate)
        public TextView tvRate;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.ivPass)
        public CustomImageView ivPass;

        @BindView(R.id.tvPass)
        public TextView tvPass;

        @BindView(R.id.tvDate)
        public TextView tvDate;

        @BindView(R.id.ivMore)
        public AppCompatImageView ivMore;

        @BindView(R.id.lnPass)
        public LinearLayout lnPass;

        @BindView(R.id.imgOnlineExam)
        public ImageView imgOnlineExam;

        public RateEvaluationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
                // The whole item view is the click target, handled by onClick below.
                view.setOnClickListener(this);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void binData(DataEvaluationEntity data, int position) {
            try {
                // The comment is rendered as HTML markup; its visibility is decided further down,
                // per branch.
                tvDescription.setText(Html.fromHtml(MISACommon.getStringData(data.getComment())));
                // The pass state drives four settings together: the label, the icon, and the same
                // green or red tint on both icon and label.
                tvPass.setText(data.isIsPass() ? context.getString(R.string.reach) : context.getString(R.string.not_achieved));
                ivPass.setImageResource(data.isIsPass() ? R.drawable.ic_danhgia_dat_active : R.drawable.ic_danhgia_khongdat_inactive);
                ivPass.setColorFilter(data.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));
                tvPass.setTextColor(data.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));

                // Default date line in the 12-hour "dd/MM/yyyy hh:mm a" form. Statuses 4 and 6,
                // and online exams with no contents, keep it; the branches below overwrite it for
                // the other statuses.
                tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_date_request_to, DateTimeUtils.convertDateTime(data.getEvaluateDate(), "dd/MM/yyyy hh:mm a"))));

                // Statuses 4 and 6 hide the pass label and icon and keep the default date line.
                if (data.getStatus() == 4 || data.getStatus() == 6) {
                    tvPass.setVisibility(View.GONE);
                    ivPass.setVisibility(View.GONE);

                } else {
                    // Status 1 replaces the date with a day-only quick-review line.
                    if (data.getStatus() == 1) {
                        tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.quick_review, DateTimeUtils.convertDateTime(data.getEvaluateDate(), "dd/MM/yyyy"))));
                    } else {
                        tvPass.setVisibility(View.VISIBLE);
                        ivPass.setVisibility(View.VISIBLE);
                        // Status 8 is an online exam: its date comes from the first exam entry in
                        // the JSON evaluation contents instead of from the evaluate date.
                        if (data.getStatus() == 8) {
                            Type type = new TypeToken<ArrayList<OnlineExamEvaluationContent>>() {
                            }.getType();
                            // An empty contents string skips parsing, which leaves the default
                            // date line from above.
                            List<OnlineExamEvaluationContent> dataEntities = MISACommon.isNullOrEmpty(data.getEvaluationContents()) ? null : MISACommon.convertJsonToList(data.getEvaluationContents(), type);
                            if (dataEntities != null && !dataEntities.isEmpty()) {
                                OnlineExamEvaluationContent onlineExamEvaluationContent = dataEntities.get(0);
                                // finishedTime is cut at fixed character positions (year 0-4,
                                // month 5-7, day 8-10), so a value starting in yyyy-MM-dd form
                                // becomes dd/MM/yyyy. A shorter string throws, and the catch ends
                                // binding.
                                String year = onlineExamEvaluationContent.getFinishedTime().substring(0, 4);
                                String month = onlineExamEvaluationContent.getFinishedTime().substring(5, 7);
                                String day = onlineExamEvaluationContent.getFinishedTime().substring(8, 10);

                                tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.online_exam_date, day + "/" + month + "/" + year)));
                            }

                            // For online exams, the pass mark shows only when a score exists.
                            if (data.getScore() == null) {
                                ivPass.setVisibility(View.GONE);
                                tvPass.setVisibility(View.GONE);
                            } else {
                                ivPass.setVisibility(View.VISIBLE);
                                tvPass.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // All other statuses show the evaluate date, day only, under the
                            // rate_date label.
                            tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.rate_date, DateTimeUtils.convertDateTime(data.getEvaluateDate(), "dd/MM/yyyy"))));
                        }
                    }
                }

                // The avatar shows the evaluator's name with a color picked from their ID.
                ivAvatar.setTextAvatar(data.getReceiverName(), ContextCommon.getUserAvatarColor(data.getReceiverID(), context));

                // The more icon shows only when the item is editable and is not an online exam.
                ivMore.setVisibility(data.isEditRatting() ? data.getStatus() != 8 ? View.VISIBLE : View.GONE : View.GONE);

                // The popup opens from a tap on the pass area, and showPopupMenu anchors it to
                // ivMore.
                lnPass.setOnClickListener(view -> showPopupMenu(data, view));

                if (data.getStatus() != 8) {
                    tvRate.setVisibility(data.getHaveRatingStar() ? View.VISIBLE : View.GONE);
                    // A missing score counts as 0. A non-numeric score throws, and the catch stops
                    // binding the rest of the row.
                    double score = data.getScore() != null ? Double.parseDouble(data.getScore()) : 0;
                    // Truncates rather than rounds to two decimals: score 3.456 gives floor(345.6)
                    // = 345, so the rating is 3.45 and the text reads 3.45/5.
                    float rating = (float) Math.floor(score * 100) / 100.0F;
                    // With no score, the stars are set to 0 while the text is left blank.
                    if (data.getScore() != null) {
                        tvRate.setText(Html.fromHtml(String.format("<b>%s/5</b>", rating)));
                    } else {
                        tvRate.setText("");
                    }

                    ratingBar.setRating(rating);
                    ratingBar.setVisibility(data.getHaveRatingStar() ? View.VISIBLE : View.GONE);

                    // The template name is preferred for the subtitle, falling back to the
                    // recruitment title.
                    if (MISACommon.isNullOrEmpty(data.getEvaluationTemplateName())) {
                        tvInterview.setText(MISACommon.getStringData(data.getRecruitmentTitle()));
                    } else {
                        tvInterview.setText(MISACommon.getStringData(data.getEvaluationTemplateName()));
                    }
                    tvName.setText(MISACommon.getStringData(data.getReceiverName()));
                    imgOnlineExam.setVisibility(View.GONE);
                    tvDescription.setVisibility(MISACommon.isNullOrEmpty(data.getComment()) ? View.GONE : View.VISIBLE);
                } else {
                    // Online-exam rows replace the name with a fixed label, show the exam icon and
                    // never show stars.
                    ratingBar.setVisibility(View.GONE);
                    tvName.setText(R.string.online_exam);
                    imgOnlineExam.setVisibility(View.VISIBLE);

                    // With no contents there is nothing to describe, so the comment and score text
                    // are hidden.
                    if (MISACommon.isNullOrEmpty(data.getEvaluationContents())) {
                        tvDescription.setVisibility(View.GONE);
                        tvRate.setVisibility(View.GONE);
                    } else {
                        // The score text shows only when a score string exists.
                        tvRate.setVisibility(MISACommon.isNullOrEmpty(data.getScore()) ? View.GONE : View.VISIBLE);

                        Type type = new TypeToken<ArrayList<OnlineExamEvaluationContent>>() {
                        }.getType();
                        List<OnlineExamEvaluationContent> dataEntities = MISACommon.convertJsonToList(data.getEvaluationContents(), type);
                        // Only the first exam entry is shown. An empty JSON array throws here, and
                        // the catch leaves the row partly bound.
                        OnlineExamEvaluationContent onlineExamEvaluationContent = dataEntities.get(0);

                        tvDescription.setVisibility(MISACommon.isNullOrEmpty(onlineExamEvaluationContent.getComment()) ? View.GONE : View.VISIBLE);
                        tvDescription.setText(onlineExamEvaluationContent.getComment());
                        tvInterview.setText(onlineExamEvaluationContent.getExamName());

                        // Prints at most two decimals and drops trailing zeros: 8.0 prints as 8,
                        // and 7.333 as 7.33.
                        DecimalFormat formatter = new DecimalFormat("#0.##");
                        // The exam_online_result string receives the candidate's score and the
                        // entry's examPoint as its two arguments.
                        tvRate.setText(Html.fromHtml(String.format(itemView.getContext().getString(R.string.exam_online_result), formatter.format(Double.parseDouble(data.getScore())), formatter.format(onlineExamEvaluationContent.getExamPoint()) + ""
                        )));

                    }
                }

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Builds a two-item popup, edit then delete, for editable items only. The chosen index
         * goes to dispatchPopupMore, so 0 means edit and 1 means delete.
         */
        private void showPopupMenu(DataEvaluationEntity data, View view) {
            if (data.isEditRatting()) {
                ArrayList<ObjectPopup> listFilter = new ArrayList<>();
                listFilter.add(new ObjectPopup(context.getString(R.string.edit), R.color.textBlack));
                listFilter.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
                ListPopup tabFilterDropDown = new ListPopup(context);
                tabFilterDropDown.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                tabFilterDropDown.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                tabFilterDropDown.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
                tabFilterDropDown.setData(listFilter);
                tabFilterDropDown.setOnClickItemTabFilter((s, i) -> {
                    dispatchPopupMore(data, s, i);
                });
                // Anchored to ivMore, not to the view that was tapped, with offsets 0 and 10.
                tabFilterDropDown.showAsDropDown(ivMore, 0, 10, 80);
                MISACommon.dimBehind(tabFilterDropDown);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // The item is looked up by the current adapter position, not the position bound
                // earlier, so it follows moves in the list.
                DataEvaluationEntity evaluationEntity = evaluationEntities.get(getAdapterPosition());
                // Only statuses 2 and 5 react to a row tap, and the listener receives isOnlyRate
                // false.
                if (evaluationEntity.getStatus() == 2 ||
                        evaluationEntity.getStatus() == 5) {

                    if (onClickRatingListenter != null) {
                        onClickRatingListenter.onClickRating(evaluationEntity, false, getAdapterPosition());
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Request row for statuses 3, 4, 6 and 7. It shows who asked for the evaluation and when, with
     * a rate button that only the assigned evaluator sees.
     */
    public class RateEvaluationStatus4ViewHolder extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.ivAvatar)
        public AvatarView ivAvatar;

        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvInterview)
        public TextView tvInterview;

        @BindView(R.id.tvRequest)
        public TextView tvRequest;

        @BindView(R.id.tvDateRequest)
        public TextView tvDateRequest;

        @BindView(R.id.btnRate)
        public ButtonRate btnRate;

        @BindView(R.id.ivMore)
        public AppCompatImageView ivMore;

        public RateEvaluationStatus4ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
                // Only the rate button is clickable here, unlike the result row, where the whole
                // item is.
                btnRate.setOnClickListener(this);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void binData(DataEvaluationEntity data, int position) {
            try {
                tvName.setText(MISACommon.getStringData(data.getReceiverName()));
                // Uses the same subtitle rule as the result row: template name first, then
                // recruitment title.
                if (MISACommon.isNullOrEmpty(data.getEvaluationTemplateName())) {
                    tvInterview.setText(MISACommon.getStringData(data.getRecruitmentTitle()));
                } else {
                    tvInterview.setText(MISACommon.getStringData(data.getEvaluationTemplateName()));
                }
                tvRequest.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_request_to, data.getSenderName())));
                // The request line is set first, then hidden when there is no sender name.
                tvRequest.setVisibility(MISACommon.isNullOrEmpty(data.getSenderName()) ? View.GONE : View.VISIBLE);

                tvDateRequest.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_date_request_to, DateTimeUtils.convertDateTime(data.getEvaluateDate(), "dd/MM/yyyy hh:mm a"))));
                ivAvatar.setTextAvatar(data.getReceiverName(), ContextCommon.getUserAvatarColor(data.getReceiverID(), context));
                // Button label by status: 7 gives input_point, 3 gives rate_continue, and any
                // other status here (4 or 6) gives rate.
                btnRate.setText(data.getStatus() == 7 ? btnRate.getContext().getString(R.string.input_point) : data.getStatus() == 3 ? btnRate.getContext().getString(R.string.rate_continue) : btnRate.getContext().getString(R.string.rate));
                // The button shows only when the item's receiver ID matches the cached USER_ID,
                // ignoring case; a null receiver hides it.
                btnRate.setVisibility(evaluationEntities.get(position).getReceiverID() != null && evaluationEntities.get(position).getReceiverID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                // The popup below has no edit check of its own, because its icon is hidden for
                // items that are not editable.
                ivMore.setVisibility(data.isEditRatting() ? View.VISIBLE : View.GONE);
                ivMore.setOnClickListener(view -> showPopupMenu(data, view));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        private void showPopupMenu(DataEvaluationEntity data, View view) {
            ArrayList<ObjectPopup> listFilter = new ArrayList<>();
            listFilter.add(new ObjectPopup(context.getString(R.string.edit), R.color.textBlack));
            listFilter.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
            ListPopup tabFilterDropDown = new ListPopup(context);
            tabFilterDropDown.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tabFilterDropDown.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            tabFilterDropDown.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
            tabFilterDropDown.setData(listFilter);
            tabFilterDropDown.setOnClickItemTabFilter((s, i) -> {
                dispatchPopupMore(data, s, i);
            });
            // Unlike the result row, this popup is anchored to the view that was tapped.
            tabFilterDropDown.showAsDropDown(view, 0, 10, 80);
            MISACommon.dimBehind(tabFilterDropDown);
        }

        @Override
        public void onClick(View view) {
            try {

                MISACommon.disableView(view);
                // isOnlyRate is true for taps from this button, which lets the listener tell them
                // apart from result-row taps.
                DataEvaluationEntity evaluationEntity = evaluationEntities.get(getAdapterPosition());
                if (onClickRatingListenter != null) {
                    onClickRatingListenter.onClickRating(evaluationEntity, true, getAdapterPosition());
                }

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public void setOnClickRatingListener(OnClickRatingListener onClickRatingListenter) {
        this.onClickRatingListenter = onClickRatingListenter;
    }

    public void setOnClickPopupMore(OnClickPopupMore onClickPopupMore) {
        this.onClickPopupMore = onClickPopupMore;
    }

    /**
     * Forwards the item and the menu index: 0 for edit and 1 for delete, in the order both popups
     * add them. The item label is not passed on, and nothing happens without a listener.
     */
    private void dispatchPopupMore(DataEvaluationEntity data, String value, int position) {
        if (onClickPopupMore != null) {
            onClickPopupMore.onClickPopupMore(data, position);
        }
    }

    public interface OnClickRatingListener {
        /**
         * isOnlyRate is true from the request row's button and false from a result-row tap on
         * status 2 or 5; position is the adapter position at tap time.
         */
        void onClickRating(DataEvaluationEntity data, boolean isOnlyRate, int position);
    }

    public interface OnClickPopupMore {
        /**
         * position is the index picked in the popup, not the row's position in the list.
         */
        void onClickPopupMore(DataEvaluationEntity data, int position);
    }


}
