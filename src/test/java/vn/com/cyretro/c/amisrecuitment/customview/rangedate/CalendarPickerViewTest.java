package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The schedule calendar (K2) as CalendarFragment sets it up: today starts selected, a picked day
 * replaces it and reaches the listener, and the days with events show their marker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarPickerViewTest {

    private CalendarPickerView picker;
    private final List<Date> selected = new ArrayList<>();
    private final List<Date> unselected = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new CalendarPickerView(activity);
        activity.setContentView(picker);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        picker.init(lastYear.getTime(), nextYear.getTime(), new SimpleDateFormat("MMMM", new Locale("vi")))
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(Calendar.getInstance().getTime());
        picker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                selected.add(date);
            }

            @Override
            public void onDateUnselected(Date date) {
                unselected.add(date);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Date dayOfThisMonth(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static CalendarCellView findCell(View view, Date day) {
        if (view instanceof CalendarCellView) {
            return view.getVisibility() == View.VISIBLE && day.equals(view.getTag()) ? (CalendarCellView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView cell = findCell(((ViewGroup) view).getChildAt(i), day);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    private CalendarCellView cell(Date day) {
        CalendarCellView cell = findCell(picker, day);
        assertNotNull("no cell shown for " + day, cell);
        return cell;
    }

    @Test
    public void pickingADaySelectsOnlyThatDayAndCallsTheListener() {
        int todayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Date today = dayOfThisMonth(todayOfMonth);
        Date picked = dayOfThisMonth(todayOfMonth == 15 ? 16 : 15);
        assertTrue(cell(today).isSelected());
        assertFalse(cell(picked).isSelected());

        assertTrue(cell(picked).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(picked), selected);
        assertEquals(Collections.singletonList(today), unselected);
        assertTrue(cell(picked).isSelected());
        assertFalse(cell(today).isSelected());

        // Picking the selected day again reports it again and unselects nothing.
        cell(picked).performClick();
        assertEquals(2, selected.size());
        assertEquals(1, unselected.size());
    }

    @Test
    public void highlightedDaysShowTheMarker() {
        int todayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Date eventDay = dayOfThisMonth(todayOfMonth == 10 ? 11 : 10);
        Date plainDay = dayOfThisMonth(todayOfMonth == 20 ? 21 : 20);
        // CalendarFragment passes midnight dates; any time of that day counts.
        Calendar eventTime = Calendar.getInstance();
        eventTime.setTime(eventDay);
        eventTime.set(Calendar.HOUR_OF_DAY, 9);
        picker.highlightDates(Collections.singletonList(eventTime.getTime()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, cell(eventDay).getRelativeLayout().getVisibility());
        assertEquals(View.INVISIBLE, cell(plainDay).getRelativeLayout().getVisibility());
    }
}
