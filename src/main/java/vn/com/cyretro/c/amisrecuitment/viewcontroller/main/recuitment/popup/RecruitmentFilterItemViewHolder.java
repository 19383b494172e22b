/*
 * Row holder for a filter option that shows its name in blue when selected and in black otherwise.
 * Its views are filled by the generated ViewBinding, not by findViewByID.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;

public class RecruitmentFilterItemViewHolder extends BaseViewHolder<FilterItemBase> {

    @BindView(R.id.tvContent)
    public TextView tvContent;

    @BindView(R.id.lnFilterItem)
    public LinearLayout lnFilterItem;

    public RecruitmentFilterItemViewHolder(View view) {
        super(view);
    }

    /**
     * Left empty because tvContent and lnFilterItem are assigned by
     * RecruitmentFilterItemViewHolder_ViewBinding.
     */
    @Override
    public void findViewByID(View view) {
    }

    @Override
    public void binData(FilterItemBase object, int position) {
        if(object == null){
            return;
        }
        String content = object.getName();
        // A null item or an empty name returns before any view is touched, so the row keeps
        // whatever text and colour it had before.
        if(MISACommon.isNullOrEmpty(content)){
            return;
        }
        tvContent.setText(content);
        // Colour depends on the selected flag, which the adapter updates before calling
        // notifyDataSetChanged.
        tvContent.setTextColor(context.getResources().getColor(object.isSelected() ? R.color.textBlue : R.color.textBlack));
    }
}
