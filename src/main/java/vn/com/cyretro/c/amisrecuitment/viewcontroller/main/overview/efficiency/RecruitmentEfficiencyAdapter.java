/*
 * Lists efficiency rows, each showing a field value label, a count text built from hired and
 * quantity, and two progress bars. Both bars are scaled against one shared max, so setMax must be
 * called before rows are bound. Binding errors are handled per row rather than thrown.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.efficiency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinalwb.are.android.inner.Html;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;

public class RecruitmentEfficiencyAdapter extends BaseListAdapter<EfficiencyEntity, RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder> {

  /**
   * Shared denominator for both bars. While it stays 0, the progress division throws
   * ArithmeticException, which is caught, so the bars are left unset.
   */
  private int max = 0;

  public RecruitmentEfficiencyAdapter(Context context) {
    super(context);
  }

  public void setMax(int max) {
    this.max = max;
  }

  @NonNull
  @Override
  public RecruitmentEfficiencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecruitmentEfficiencyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_efficiency_recruitment_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecruitmentEfficiencyViewHolder holder, int position) {
    try {
      EfficiencyEntity efficiencyEntity = mData.get(position);
      // Holders are marked not recyclable, so RecyclerView does not reuse a row's holder for other
      // positions.
      holder.setIsRecyclable(false);
      holder.binData(efficiencyEntity, position);
      // Integer arithmetic truncates the result, for example quantity 30 with max 120 gives 3000 /
      // 120 = 25, and 7 with max 30 gives 23. Multiplying before dividing keeps small values from
      // collapsing to 0.
      holder.progressNeedRecruited.setProgress(efficiencyEntity.getQuantity() * 100 / max);
      holder.progressRecruited.setProgress(efficiencyEntity.getHired() * 100 / max);
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }

  @Override
  public Filter getFilter() {
    return null;
  }

  public static class RecruitmentEfficiencyViewHolder extends BaseViewHolder<EfficiencyEntity> {

    @BindView(R.id.tvUser)
    public TextView tvUser;
    @BindView(R.id.progressNeedRecruited)
    public ProgressBar progressNeedRecruited;
    @BindView(R.id.lnOne)
    public LinearLayout lnOne;
    @BindView(R.id.progressRecruited)
    public ProgressBar progressRecruited;
    @BindView(R.id.lnTwo)
    public LinearLayout lnTwo;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;

    public RecruitmentEfficiencyViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void findViewByID(View itemView) {
      try {
        ButterKnife.bind(this, itemView);
      } catch (Exception ex) {
        MISACommon.handleException(ex);
      }
    }

    @Override
    public void binData(EfficiencyEntity obj, int position) {
      try {
        tvUser.setText(obj.getFieldValue());
        // The string resource is formatted with hired first and quantity second, then rendered as
        // HTML through the imported Html class so markup in the resource takes effect.
        tvTotalCount.setText(Html.fromHtml(context.getString(R.string.count_recruitment_efficiency, String.valueOf(obj.getHired()), String.valueOf(obj.getQuantity()))));
      } catch (Exception ex) {
        MISACommon.handleException(ex);
      }
    }
  }
}
