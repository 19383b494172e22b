/*
 * RecyclerView adapter for entering scores. It shows one row per EvaluationContentsEntity, with
 * the subject name, the weight and an editable score. While isEdit is true, the score field
 * reports its value through IItemCallback.newPoint when it loses focus. The value goes back by row
 * position, so the caller's list and its own score store must stay lined up. Any error during
 * binding is passed to MISACommon.handleException.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;

public class InputPointAdapter extends RecyclerView.Adapter<InputPointAdapter.ViewHolder> {
    public List<EvaluationContentsEntity> list;

    public boolean isEdit;

    public IItemCallback mCallback;

    public InputPointAdapter(List<EvaluationContentsEntity> list, boolean isEdit, IItemCallback mCallback) {
        // The caller's list is kept by reference, so later changes to it show on the next bind.
        this.list = list;
        this.isEdit = isEdit;
        this.mCallback = mCallback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the flag changes here; rows already on screen keep their enabled state until they are
     * bound again.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.tvName.setText(list.get(position).getGetExaminationSubjectName());
            // The row reads as the localized weight label, then a space, then getWeight().
            holder.tvWeight.setText(String.format("%s %s",
                    holder.itemView.getContext().getString(R.string.weight),
                    list.get(position).getWeight()));
            if (list.get(position).getScore() != null) {
                // An existing score is shown as stored; otherwise the field is cleared and shows a
                // hint instead. The field must be cleared because the holder may be reused from a
                // row that had a score.
                holder.etScore.setText(list.get(position).getScore());
            } else {
                holder.etScore.setText("");
                holder.etScore.setHint(
                        holder.itemView.getContext().getString(R.string.input_score)
                );
            }
            if (isEdit) {
                holder.etScore.setEnabled(true);
                // The listener uses the position from this bind. Setting it again on each bind
                // replaces the one left by a reused holder.
                holder.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean isInput) {
                        if (!isInput) {
                            // A field left empty is shown as 0 and reported as 0.
                            if (MISACommon.isNullOrEmpty(holder.etScore.getText().toString())) {
                                holder.etScore.setText("0");
                                mCallback.newPoint(position, 0);
                            } else {
                                DecimalFormat df = new DecimalFormat("#.#");
                                df.setRoundingMode(RoundingMode.CEILING);
                                try {
                                    Float finalScore = Float.valueOf(holder.etScore.getText().toString());
                                    // The value is written back in Float form, so "7" becomes
                                    // "7.0" and "07.50" becomes "7.5". The same float is sent to
                                    // the callback.
                                    holder.etScore.setText("" + finalScore);
                                    mCallback.newPoint(position, finalScore);
                                } catch (NumberFormatException e) {
                                    // On input that is not a number, the text stays as typed and
                                    // no callback is made.
                                    MISACommon.handleException(e);
                                }
                            }
                        }
                    }
                });
            } else {
                holder.etScore.setEnabled(false);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_input_point, parent, false));
    }

    public interface IItemCallback {
        void newPoint(int pos, float point);
    }

    /**
     * The holder is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvWeight)
        public TextView tvWeight;
        @BindView(R.id.etScore)
        public EditText etScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
