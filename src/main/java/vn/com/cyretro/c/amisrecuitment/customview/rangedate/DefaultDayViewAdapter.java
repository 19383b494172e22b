/*
 * Builds the default content of a calendar cell: a bottom-aligned subtitle text, the day-of-month
 * text, and a small square marker in the top end corner. Each view is added to the cell and then
 * handed back to it through the cell's setters.
 */
package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.com.cyretro.c.amisrecuitment.R;

public class DefaultDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        //makeCellView subtitle
        TextView subTitleTv = new TextView(new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_SubTitle));
        // Duplicating parent state lets the text's state-based styling follow the cell's own
        // state, such as being selected.
        subTitleTv.setDuplicateParentStateEnabled(true);
        subTitleTv.setGravity(Gravity.BOTTOM);
        parent.addView(subTitleTv);

        //makeCellView date (day of month)
        TextView dayOfMonthTv = new TextView(new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_CalendarDate));
        dayOfMonthTv.setDuplicateParentStateEnabled(true);
        parent.addView(dayOfMonthTv);

        parent.setDayOfMonthTextView(dayOfMonthTv);
        parent.setSubTitleTextView(subTitleTv);

        //makeCellView marker layout at the end side
        RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());
        // The marker is a square that is event_size on each side.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parent.getResources().getDimensionPixelOffset(R.dimen.event_size),
                parent.getResources().getDimensionPixelOffset(R.dimen.event_size));

        relativeLayout.setBackgroundResource(R.drawable.state_unavailable);
        params.gravity = Gravity.END;
        // Both margins use event_margin, insetting the marker from the top and right edges.
        params.topMargin = parent.getResources().getDimensionPixelOffset(R.dimen.event_margin);
        params.rightMargin = parent.getResources().getDimensionPixelOffset(R.dimen.event_margin);

        relativeLayout.setLayoutParams(params);

        parent.addView(relativeLayout);

        parent.setRelativeLayout(relativeLayout);
    }
}
