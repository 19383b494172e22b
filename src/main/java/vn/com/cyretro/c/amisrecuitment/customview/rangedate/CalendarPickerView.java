/*
 * init fills the month list and the range bounds and attaches MonthAdapter, then the
 * FluentInitializer it returns sets the mode and the first selection. Selection, highlight, range
 * and today checks all compare start-of-day millisecond times, so one day is one long value. Each
 * month row is built once as six weeks of seven cells, and every bind only changes content and
 * visibility. A tap reads the Date stored in the cell's tag, updates selectedDate and rebinds all
 * months through notifyDataSetChanged.
 */
package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * A vertical list of month grids from the month of minDate to the month of maxDate. Weeks start
 * on Monday. Days from minDate to maxDate can be picked; in SINGLE mode a pick replaces the
 * selection and is reported to the OnDateSelectedListener (the replaced day first through
 * onDateUnselected). Highlighted days show the cell's marker.
 */
public class CalendarPickerView extends RecyclerView {

    /**
     * Seven columns per week row with Monday first; also the divisor in the blank-cell and
     * week-count arithmetic.
     */
    private static final int DAYS_PER_WEEK = 7;
    /**
     * Six rows cover the longest layout; see the week count worked out in onBindViewHolder.
     */
    private static final int MAX_WEEKS = 6;

    public enum SelectionMode {
        SINGLE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * Builds every cell's child views; createCell relies on it setting the day text view.
     */
    private final DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    /**
     * One adapter instance, attached again by each init call and rebound after each selection or
     * highlight change.
     */
    private final MonthAdapter monthAdapter = new MonthAdapter();
    /** First day of each month shown. */
    private final List<Calendar> months = new ArrayList<>();
    /** Start-of-day times of the highlighted days. */
    private final Set<Long> highlightedDays = new HashSet<>();
    /**
     * Inclusive bounds as start-of-day times; a cell is enabled only when its time lies between
     * them.
     */
    private long minDay;
    private long maxDay;
    private SimpleDateFormat monthNameFormat;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * Null means nothing selected; when set it holds a start-of-day time, since both
     * withSelectedDate and the cell tags are normalized.
     */
    private Date selectedDate;
    private OnDateSelectedListener onDateSelectedListener;

    public CalendarPickerView(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public CalendarPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Sets the range and the month title format, and clears the selection and highlights.
     */
    public FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat) {
        this.monthNameFormat = monthNameFormat;
        // Both bounds are cut to midnight so they compare equal to cell times, which are midnight
        // too.
        minDay = startOfDay(minDate);
        maxDay = startOfDay(maxDate);
        selectedDate = null;
        highlightedDays.clear();
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(minDay);
        // Counting starts at day 1 of minDate's month, still at midnight because minDay already
        // is.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(maxDay);
        // One month per pass until past maxDate's year and month: from the 15th of November to the
        // 10th of February of the next year gives November, December, January and February.
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // The adapter is attached only here, so months and monthNameFormat are always set before
        // any bind.
        setAdapter(monthAdapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        /**
         * Selects the date without calling the listener and scrolls to its month.
         */
        public FluentInitializer withSelectedDate(Date date) {
            // Normalized so it matches a cell time exactly; call after init, because monthIndexOf
            // searches the months init built.
            selectedDate = new Date(startOfDay(date));
            monthAdapter.notifyDataSetChanged();
            int position = monthIndexOf(selectedDate);
            // A date outside the shown months stays selected, but nothing scrolls.
            if (position >= 0) {
                scrollToPosition(position);
            }
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * Marks the given days; earlier highlights stay.
     */
    public void highlightDates(List<Date> dates) {
        for (Date date : dates) {
            // Stored as start-of-day times, so the same day given twice is one Set entry.
            highlightedDays.add(startOfDay(date));
        }
        monthAdapter.notifyDataSetChanged();
    }

    private void onCellClicked(Date date) {
        try {
            // The old selection is kept so it can be reported after the new one is set.
            Date previous = selectedDate;
            if (selectionMode == SelectionMode.SINGLE) {
                selectedDate = date;
            }
            monthAdapter.notifyDataSetChanged();
            if (onDateSelectedListener != null) {
                // Tapping the day already selected skips onDateUnselected but still fires
                // onDateSelected.
                if (previous != null && previous.getTime() != date.getTime()) {
                    onDateSelectedListener.onDateUnselected(previous);
                }
                onDateSelectedListener.onDateSelected(date);
            }
        } catch (Exception e) {
            // Exceptions, including any thrown by the listener, go to MISACommon.handleException
            // instead of propagating.
            MISACommon.handleException(e);
        }
    }

    private int monthIndexOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Linear search on year and month; -1 when the date falls outside the range.
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && months.get(i).get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A cell built by the DayViewAdapter, with a filled circle behind a selected day.
     */
    private CalendarCellView createCell(Context context) {
        CalendarCellView cell = new CalendarCellView(context);
        // makeCellView must set the day text view, or the text colour step below throws
        // NullPointerException.
        dayViewAdapter.makeCellView(cell);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        StateListDrawable background = new StateListDrawable();
        // Only the selected state has a drawable, so unselected cells show no background.
        background.addState(new int[]{android.R.attr.state_selected}, circle);
        cell.setBackground(background);
        TextView dayText = cell.getDayOfMonthTextView();
        // A state list takes the first match, so a selected day is white even when disabled; the
        // last, empty state set keeps the adapter's own text colour as the default.
        dayText.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                new int[]{Color.WHITE, Color.LTGRAY, dayText.getCurrentTextColor()}));
        // Out-of-range cells are disabled and blank cells invisible, so taps reach this listener
        // only from in-range days.
        cell.setOnClickListener(v -> onCellClicked((Date) v.getTag()));
        return cell;
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

        @NonNull
        @Override
        public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // The whole month is built once per holder: a title, then six week rows of seven
            // cells.
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(dp(16), dp(12), dp(16), dp(8));
            monthView.addView(title);
            CalendarCellView[] cells = new CalendarCellView[MAX_WEEKS * DAYS_PER_WEEK];
            LinearLayout[] weeks = new LinearLayout[MAX_WEEKS];
            for (int w = 0; w < MAX_WEEKS; w++) {
                weeks[w] = new LinearLayout(context);
                weeks[w].setOrientation(LinearLayout.HORIZONTAL);
                for (int d = 0; d < DAYS_PER_WEEK; d++) {
                    CalendarCellView cell = createCell(context);
                    // Zero width with weight 1 splits the row into seven equal columns, and the
                    // cell's onMeasure then makes each one square.
                    weeks[w].addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    // Stored row by row, so index i is week i / 7, column i % 7.
                    cells[w * DAYS_PER_WEEK + d] = cell;
                }
                monthView.addView(weeks[w]);
            }
            return new MonthViewHolder(monthView, title, weeks, cells);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
            try {
                Calendar month = months.get(position);
                holder.title.setText(monthNameFormat.format(month.getTime()) + " " + month.get(Calendar.YEAR));
                // Blank cells before the 1st: Monday is the first column.
                int offset = (month.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + DAYS_PER_WEEK) % DAYS_PER_WEEK;
                int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Worked out on each bind, so the bold day follows the current date.
                long today = startOfDay(new Date());
                long selected = selectedDate == null ? -1 : startOfDay(selectedDate);
                // A clone moved by DAY_OF_MONTH for every cell, so the month entry itself stays
                // unchanged.
                Calendar day = (Calendar) month.clone();
                for (int i = 0; i < holder.cells.length; i++) {
                    CalendarCellView cell = holder.cells[i];
                    // With offset 6, cell 6 shows the 1st and cells 0 to 5 stay blank.
                    int dayOfMonth = i - offset + 1;
                    if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                        // Holders are recycled, so blank cells are hidden and their tag cleared on
                        // every bind, and shown cells are made visible again.
                        cell.setVisibility(View.INVISIBLE);
                        cell.setTag(null);
                        continue;
                    }
                    day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    long time = day.getTimeInMillis();
                    cell.setVisibility(View.VISIBLE);
                    cell.setTag(new Date(time));
                    cell.getDayOfMonthTextView().setText(String.valueOf(dayOfMonth));
                    // Enabled state drives the grey text colour and blocks taps outside the range.
                    cell.setEnabled(time >= minDay && time <= maxDay);
                    cell.setSelected(time == selected);
                    cell.setToday(time == today);
                    cell.setHighlighted(highlightedDays.contains(time));
                }
                // Weeks after the last day are left out.
                int weekCount = (offset + daysInMonth + DAYS_PER_WEEK - 1) / DAYS_PER_WEEK;
                for (int w = 0; w < holder.weeks.length; w++) {
                    // Offset 6 with 31 days gives (6 + 31 + 6) / 7 = 6 weeks; offset 0 with 28
                    // days gives 34 / 7 = 4, and the other rows are GONE so they take no height.
                    holder.weeks[w].setVisibility(w < weekCount ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    private static class MonthViewHolder extends RecyclerView.ViewHolder {
        /**
         * Direct references to the parts of the row, so binding needs no view lookups.
         */
        final TextView title;
        final LinearLayout[] weeks;
        final CalendarCellView[] cells;

        MonthViewHolder(View itemView, TextView title, LinearLayout[] weeks, CalendarCellView[] cells) {
            super(itemView);
            this.title = title;
            this.weeks = weeks;
            this.cells = cells;
        }
    }
}
