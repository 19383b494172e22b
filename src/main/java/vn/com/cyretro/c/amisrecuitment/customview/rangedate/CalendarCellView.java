package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One day of CalendarPickerView. Its child views come from a DayViewAdapter. Selection uses the
 * view's selected state and an out-of-range day is disabled; the text views follow both through
 * duplicateParentState. The marker (relativeLayout) shows only on a highlighted day.
 */
public class CalendarCellView extends FrameLayout {

    private TextView dayOfMonthTextView;
    private RelativeLayout relativeLayout;

    public CalendarCellView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells: the height follows the width the week row gives.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }

    public void setHighlighted(boolean highlighted) {
        if (relativeLayout != null) {
            relativeLayout.setVisibility(highlighted ? VISIBLE : INVISIBLE);
        }
    }

    public void setToday(boolean today) {
        if (dayOfMonthTextView != null) {
            dayOfMonthTextView.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView dayOfMonthTextView) {
        this.dayOfMonthTextView = dayOfMonthTextView;
    }

    /**
     * The subtitle view is already the cell's child; the cell reads nothing from it.
     */
    public void setSubTitleTextView(TextView subTitleTextView) {
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }
}
