/*
 * Shows a list of EvaluationContentsEntity questions as RecyclerView rows and writes the user's
 * answers back into those same entities. Each row's view type is the entity's question type. Type
 * 1 gives a text answer with the rating bar hidden, type 2 gives a star rating plus text, and type
 * 3 gives a star rating with the text field hidden. Any other value falls back to the text row,
 * and every type inflates one shared layout. The isEdit flag decides whether the rating bar and
 * text field accept input and how they look. Because the listeners set text and score on the
 * entities, getEvaluationContentsEntities hands the edited answers back to the caller.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The rows use the caller's list reference directly, so answer edits made in the rows change
     * these same entities.
     */
    private List<EvaluationContentsEntity> evaluationContentsEntities;
    /**
     * This flag is read during each bind, so a change only shows on rows that are bound after it.
     */
    private boolean isEdit;

    public RateDetailAdapter(Context context, List<EvaluationContentsEntity> evaluationContentsEntities, boolean isEdit) {
        this.context = context;
        this.evaluationContentsEntities = evaluationContentsEntities;
        this.isEdit = isEdit;
    }

    /**
     * Returns the same list the rows edit, including any typed text and chosen scores.
     */
    public List<EvaluationContentsEntity> getEvaluationContentsEntities() {
        return evaluationContentsEntities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no positions and nothing indexes
        // into it.
        if (evaluationContentsEntities != null) {
            return evaluationContentsEntities.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The question type is used unchanged as the view type, so onCreateViewHolder and
        // onBindViewHolder must map the same values to the same holder class; for example, type 2
        // both creates and binds a DetailRateTypeRateViewHolder.
        return evaluationContentsEntities.get(position).getEvaluateQuestionType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            EvaluationContentsEntity entity = evaluationContentsEntities.get(position);
            // The casts rely on the view type having been taken from this same field. If the two
            // ever disagree, the ClassCastException is caught below and the row keeps whatever it
            // showed before.
            switch (entity.getEvaluateQuestionType()) {
                case 1:
                    DetailRateTypeTextViewHolder textViewHolder = (DetailRateTypeTextViewHolder) holder;
                    textViewHolder.binData(entity, position);
                    break;
                case 2:
                    DetailRateTypeRateViewHolder rateViewHolder = (DetailRateTypeRateViewHolder) holder;
                    rateViewHolder.binData(entity, position);
                    break;
                case 3:
                    DetailRateType3ViewHolder viewHolder = (DetailRateType3ViewHolder) holder;
                    viewHolder.binData(entity, position);
                    break;
                // Unknown types land on the text holder, which matches the default branch in
                // onCreateViewHolder.
                default:
                    DetailRateTypeTextViewHolder detailRateTypeTextViewHolder = (DetailRateTypeTextViewHolder) holder;
                    detailRateTypeTextViewHolder.binData(entity, position);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch inflates item_detail_rate_edittext_layout, which holds all six bound views;
        // the holder class alone decides which of them are shown. Passing false for attachToRoot
        // leaves it to RecyclerView to add the view.
        switch (viewType) {
            case 1:
                View viewTextBox = LayoutInflater.from(context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false);
                return new DetailRateTypeTextViewHolder(viewTextBox);
            case 2:
                View viewRate = LayoutInflater.from(context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false);
                return new DetailRateTypeRateViewHolder(viewRate);
            case 3:
                View viewRateAndTextBox = LayoutInflater.from(context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false);
                return new DetailRateType3ViewHolder(viewRateAndTextBox);
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false);
                return new DetailRateTypeTextViewHolder(view);
        }
    }

    /**
     * Neither setter notifies the adapter, so the caller must trigger a refresh before the rows
     * show the new flag or list.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEvaluationContentsEntities(List<EvaluationContentsEntity> evaluationContentsEntities) {
        this.evaluationContentsEntities = evaluationContentsEntities;
    }

    /**
     * Row for question type 1: a title, an optional required mark, optional guide text and a
     * free-text answer, with the rating bar hidden.
     */
    public class DetailRateTypeTextViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        @BindView(R.id.edInputRate)
        public EditText edInputRate;

        @BindView(R.id.tvRequired)
        public TextView tvRequired;

        @BindView(R.id.rlRate)
        public RelativeLayout rlRate;

        /**
         * Keeps the watcher added in the last bind so it can be removed when the holder is reused
         * for another entity.
         */
        private TextWatcher textWatcher;

        public DetailRateTypeTextViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(EvaluationContentsEntity entity, int position) {
            try {
                // The rating bar is hidden here because the shared layout also holds the bar used
                // by the rating rows.
                ratingBar.setVisibility(View.GONE);
                tvTitle.setText(MISACommon.getStringData(entity.getEvaluateContent()));
                tvRequired.setVisibility(entity.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(entity.getEvaluateGuide()));
                // A null or empty guide hides the description line instead of leaving a blank gap.
                tvDescription.setVisibility(MISACommon.isNullOrEmpty(entity.getEvaluateGuide()) ? View.GONE : View.VISIBLE);
                ratingBar.setIsIndicator(!isEdit);
                // The old watcher is removed before setText; otherwise setText would fire it and
                // copy this entity's text into the entity bound before. For the same reason the
                // new watcher is added only after setText, so filling the field does not echo back
                // into the entity.
                if (textWatcher != null) {
                    edInputRate.removeTextChangedListener(textWatcher);
                }
                edInputRate.setText(entity.getText());
                edInputRate.addTextChangedListener(textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every keystroke stores the full current text in the entity, so the list
                        // always holds the latest answer.
                        entity.setText(s.toString());
                    }
                });
                // In view mode the field cannot take focus, is drawn at 40% opacity and can show
                // up to 100 lines, so long answers can be read in full. In edit mode it shows at
                // most 4 lines.
                edInputRate.setFocusableInTouchMode(isEdit);
                edInputRate.setAlpha(isEdit ? 1f : 0.4f);
                edInputRate.setMaxLines(isEdit ? 4 : 100);

                try {
                    edInputRate.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, final MotionEvent event) {
                            // Asking the parent not to intercept touches lets the field scroll its
                            // own text inside the scrolling list. Returning false for other
                            // actions keeps the EditText's normal touch handling, such as placing
                            // the cursor, and only scroll actions are consumed.
                            edInputRate.getParent().requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_SCROLL:
                                    edInputRate.getParent().requestDisallowInterceptTouchEvent(true);
                                    return true;
                            }
                            return false;
                        }
                    });
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Row for question type 2: the same title, required mark and guide as the text row, plus a
     * visible star rating and a text answer.
     */
    public class DetailRateTypeRateViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        @BindView(R.id.edInputRate)
        public EditText edInputRate;

        @BindView(R.id.tvRequired)
        public TextView tvRequired;

        @BindView(R.id.rlRate)
        public RelativeLayout rlRate;

        /**
         * Plays the same role as in the text row: it holds the watcher from the last bind, which
         * is removed before the field is refilled.
         */
        private TextWatcher textWatcher;

        public DetailRateTypeRateViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(EvaluationContentsEntity entity, int position) {
            try {
                ratingBar.setVisibility(View.VISIBLE);
                tvTitle.setText(MISACommon.getStringData(entity.getEvaluateContent()));
                tvRequired.setVisibility(entity.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(entity.getEvaluateGuide()));
                // The rating listener is replaced before setRating, so any change reported while
                // the score is restored lands on this entity and not on one bound earlier. A
                // chosen rating of 4 is stored as the string "4.0".
                ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        entity.setScore(String.valueOf(rating));
                    }
                });
                // A null score shows as 0 stars, and a score of "3.5" shows three and a half. A
                // non-numeric score throws here, and the catch below skips the rest of the bind.
                ratingBar.setRating(Float.parseFloat(entity.getScore() == null ? "0" : entity.getScore()));

                tvDescription.setVisibility(MISACommon.isNullOrEmpty(entity.getEvaluateGuide()) ? View.GONE : View.VISIBLE);
                // When isEdit is false, the bar only displays the score and ignores touches.
                ratingBar.setIsIndicator(!isEdit);
                if (textWatcher != null) {
                    edInputRate.removeTextChangedListener(textWatcher);
                }
                edInputRate.setText(entity.getText());
                edInputRate.addTextChangedListener(textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        entity.setText(s.toString());
                    }
                });
                edInputRate.setFocusableInTouchMode(isEdit);
                edInputRate.setAlpha(isEdit ? 1f : 0.4f);
                edInputRate.setMaxLines(isEdit ? 4 : 100);
                edInputRate.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View v, final MotionEvent event) {
                        edInputRate.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                edInputRate.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                        }
                        return false;
                    }
                });
                if (textWatcher != null) {
                    edInputRate.removeTextChangedListener(textWatcher);
                }
                edInputRate.setText(entity.getText());
                edInputRate.addTextChangedListener(textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        entity.setText(s.toString());

                    }
                });
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Row for question type 3: a star rating with title, required mark and guide, and with the
     * text field hidden, so no watcher is kept.
     */
    public class DetailRateType3ViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        @BindView(R.id.edInputRate)
        public EditText edInputRate;

        @BindView(R.id.tvRequired)
        public TextView tvRequired;

        @BindView(R.id.rlRate)
        public RelativeLayout rlRate;

        public DetailRateType3ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(EvaluationContentsEntity entity, int position) {
            try {
                ratingBar.setVisibility(View.VISIBLE);
                tvTitle.setText(MISACommon.getStringData(entity.getEvaluateContent()));
                tvRequired.setVisibility(entity.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(entity.getEvaluateGuide()));
                ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        entity.setScore(String.valueOf(rating));
                    }
                });
                // Uses the same parsing as the rating row: null gives 0 stars, and a non-numeric
                // score throws and ends the bind early.
                ratingBar.setRating(Float.parseFloat(entity.getScore() == null ? "0" : entity.getScore()));
                tvDescription.setVisibility(MISACommon.isNullOrEmpty(entity.getEvaluateGuide()) ? View.GONE : View.VISIBLE);
                ratingBar.setIsIndicator(!isEdit);
                // The text field is always hidden because this question type takes no text answer.
                edInputRate.setVisibility(View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
