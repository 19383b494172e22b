/*
 * Signs in to MainActivity and checks the schedule page, its month calendar and the interview
 * detail against the Backend's seeded schedules, whose dates are set relative to today. The row
 * helpers scroll the RecyclerView until a ViewHolder is bound for a position, because positions
 * that are not laid out have no view to read. The calendar helpers search calendarView's view tree
 * for a visible cell tagged with the day's Date and scroll a third of its height between searches.
 * The detail tests open DirectionalActivity with DETAIL_CALENDAR extras and wait until the name
 * and the council have loaded. tearDown drains the main looper, then stops the Backend.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.customview.rangedate.CalendarCellView;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview.DetailInterviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;

/**
 * Schedule jobs K1-K3 (schedule list, month calendar, interview detail) from the sign-in, against
 * the backend stand-in's seed schedules (past, today, the next two weeks).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    /**
     * Same pattern as the dates shown in tvDate, so day(n) can be compared with a row's text
     * directly.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer re-enable clicks for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.stop();
    }

    /** Taps the bottom bar's schedule tab and waits for the list to load. */
    private static RecruitmentListByDateFragment openSchedulePage(MainActivity main) {
        // The bottom bar has five items once it is built; item 3 is the schedule page.
        waitFor(() -> main.bottomBar.getChildCount() == 5);
        main.bottomBar.getChildAt(3).performClick();
        RecruitmentListByDateFragment list = shownFragment(main, RecruitmentListByDateFragment.class);
        // The list is ready only when the pager is on page 3, the refresh has ended and at least
        // one item has arrived.
        waitFor(() -> main.viewPager.getCurrentItem() == 3 && !list.swSwipeRefreshLayout.isRefreshing() && !list.items.isEmpty());
        return list;
    }

    /** The list's last seeded event (14 days ahead) only arrives through paging. */
    private static void waitForAllPages(RecruitmentListByDateFragment list) {
        // The list is complete when no refresh is running and its last item is the last seeded
        // event, which only a later page brings.
        waitFor(() -> !list.swSwipeRefreshLayout.isRefreshing()
                && "Lê Hoàng Cường".equals(((ScheduleInDayDataItem) list.items.get(list.items.size() - 1)).getCandidateName()));
    }

    /** Scrolls the list to the row at that position, as a user does, and returns the row. */
    private static View row(RecruitmentListByDateFragment list, int position) {
        // findViewHolderForAdapterPosition returns null until the position has been laid out, so
        // the test waits after scrolling.
        list.rvData.scrollToPosition(position);
        waitFor(() -> list.rvData.findViewHolderForAdapterPosition(position) != null);
        return list.rvData.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of that candidate's event. */
    private static View row(RecruitmentListByDateFragment list, String candidateName) {
        // indexOf gives -1 for a missing name; the assertion reports which name was missing
        // instead of failing on the scroll.
        int position = names(list).indexOf(candidateName);
        assertTrue("no row for " + candidateName, position >= 0);
        return row(list, position);
    }

    /** Each row's date is shown when it is the first row of its day, and only then. */
    private static void assertDateOnEachDaysFirstRow(RecruitmentListByDateFragment list) {
        // previous starts as null, so row 0 must always show its date; each later row hides it
        // only when its text equals the row above.
        String previous = null;
        for (int i = 0; i < list.items.size(); i++) {
            View row = row(list, i);
            String date = text(row, R.id.tvDate);
            // The text of tvDate is read even when it is hidden; a GONE view keeps its text, and
            // that text is what the comparison uses.
            assertEquals("row " + i + " " + date, date.equals(previous) ? View.GONE : View.VISIBLE, row.findViewById(R.id.tvDate).getVisibility());
            previous = date;
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * day(0) is today and day(1) tomorrow, both formatted with DAY.
     */
    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(DAY);
    }

    private static List<String> names(RecruitmentListByDateFragment list) {
        List<String> names = new ArrayList<>();
        for (Object o : list.items) {
            names.add(((ScheduleInDayDataItem) o).getCandidateName());
        }
        return names;
    }

    @Test
    public void k1ScheduleListFromTheBottomBarPagesAndOpensTheDetail() throws Exception {
        MainActivity main = mainScreen();
        RecruitmentListByDateFragment list = openSchedulePage(main);
        waitForAllPages(list);

        // Events from today on, in time order: the first page holds 10, the rest came by paging.
        List<String> names = names(list);
        // More than 10 names means at least one page beyond the first page of 10 was loaded.
        assertTrue(names.size() > 10);
        // That candidate's event is on a past day and must be filtered out.
        assertFalse("a past day's event is not listed", names.contains("Đỗ Minh Khoa"));
        View exam = row(list, "Phạm Thị Dung");
        assertEquals(day(1), text(exam, R.id.tvDate));
        assertEquals("09:00 - 10:30", text(exam, R.id.tvTime));
        assertEquals(main.getString(R.string.calendar_examination), text(exam, R.id.tvTypeInterview));
        assertEquals("Lập trình viên Java", text(exam, R.id.tvPosition));

        // Clicking lnDetailCalendar starts DirectionalActivity with the schedule detail ID 1003,
        // schedule ID 3 and recruitment ID 1.
        exam.findViewById(R.id.lnDetailCalendar).performClick();
        Intent detail = nextStarted(main);
        assertEquals(DirectionalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DETAIL_CALENDAR", detail.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(1003, detail.getIntExtra(DirectionalActivity.ID_DETAIL_CALENDAR, 0));
        assertEquals(3, detail.getIntExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, 0));
        assertEquals(1, detail.getIntExtra(DirectionalActivity.RECRUITMENT_ID, 0));

        // A pull reloads the permissions and Main rebuilds its pager: the schedule page stays.
        Object pager = main.viewPager.getAdapter();
        pullToRefresh(list.swSwipeRefreshLayout);
        waitFor(() -> main.viewPager.getAdapter() != pager);
        // After the rebuild the pager is still on the schedule page and not reset to the first
        // page.
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void k1OverviewScheduleCardOpensTheSchedulePage() throws Exception {
        MainActivity main = mainScreen();
        // The overview card is inflated asynchronously, so the test waits before clicking it.
        waitFor(() -> main.findViewById(R.id.rlInterviewSchedule) != null);
        main.findViewById(R.id.rlInterviewSchedule).performClick();
        RecruitmentListByDateFragment list = shownFragment(main, RecruitmentListByDateFragment.class);
        waitFor(() -> main.viewPager.getCurrentItem() == 3 && !list.swSwipeRefreshLayout.isRefreshing() && !list.items.isEmpty());
        assertEquals(View.VISIBLE, list.rvData.getVisibility());
    }

    @Test
    public void badgeCountsEachEventFromTodayOnceAndDateHeaderOnlyOnADaysFirstRow() throws Exception {
        MainActivity main = mainScreen();
        RecruitmentListByDateFragment list = openSchedulePage(main);
        waitForAllPages(list);

        // The badge counts this year's events from today on (those the list shows), an event
        // later today once.
        int year = LocalDate.now().getYear();
        // The expected badge counts only items dated this year: if the list shows 12 events and 2
        // of them fall next January, the badge shows 10.
        int expected = 0;
        for (Object o : list.items) {
            if (DateTimeUtils.getDateFromString(((ScheduleInDayDataItem) o).getStartTime()).getYear() == year) {
                expected++;
            }
        }
        TextView badge = main.bottomBar.getChildAt(3).findViewById(R.id.tvCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(expected), badge.getText().toString());

        // Tomorrow has two events: the date shows above the first only.
        assertEquals(View.GONE, row(list, "Trịnh Thị Ngọc").findViewById(R.id.tvDate).getVisibility());
        assertDateOnEachDaysFirstRow(list);
    }

    /** Finds the calendar's cell for that day, scrolling the months as a user does. */
    private static CalendarCellView cell(CalendarFragment calendar, LocalDate day) {
        // Midnight in the system zone, the Date the cells carry as their tag; Date.equals compares
        // milliseconds.
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Searches at most 24 times, scrolling a third of the view height each time, then fails
        // and names the day.
        for (int i = 0; i < 24; i++) {
            CalendarCellView found = findCell(calendar.calendarView, date);
            if (found != null) {
                return found;
            }
            calendar.calendarView.scrollBy(0, calendar.calendarView.getHeight() / 3);
            waitFor(() -> true);
        }
        throw new AssertionError("no cell for " + day);
    }

    private static CalendarCellView findCell(View view, Date day) {
        if (view instanceof CalendarCellView) {
            // A cell matches only if it is visible and its tag equals the Date; a hidden cell with
            // the same tag is skipped.
            return view.getVisibility() == View.VISIBLE && day.equals(view.getTag()) ? (CalendarCellView) view : null;
        }
        // Depth-first walk that returns the first match.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CalendarCellView c = findCell(((android.view.ViewGroup) view).getChildAt(i), day);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void k2PickedDayShowsOnlyItsEvents() throws Exception {
        MainActivity main = mainScreen();
        RecruitmentListByDateFragment list = openSchedulePage(main);
        list.icCalendar.performClick();
        // The calendar opens as a fragment of MainActivity, so the test waits until it is in the
        // fragment manager.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(CalendarFragment.class::isInstance));
        CalendarFragment calendar = shownFragment(main, CalendarFragment.class);
        waitFor(() -> calendar.calendarView != null);

        // Days with an event from today on are marked, a day without one is not.
        // The marker of a day with events is the cell's third child (after subtitle and day).
        waitFor(() -> cell(calendar, LocalDate.now().plusDays(1)).getChildAt(2).getVisibility() == View.VISIBLE);
        // Six days ahead has no event, so its marker is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, cell(calendar, LocalDate.now().plusDays(6)).getChildAt(2).getVisibility());

        cell(calendar, LocalDate.now().plusDays(1)).performClick();
        // Picking a day removes the calendar fragment and reloads the list for that day.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(CalendarFragment.class::isInstance) && !list.swSwipeRefreshLayout.isRefreshing());
        // Tomorrow's events only (its exam and interview among them), the date above the first.
        assertTrue(names(list).containsAll(List.of("Phạm Thị Dung", "Trịnh Thị Ngọc")));
        for (int i = 0; i < list.items.size(); i++) {
            // Every row belongs to tomorrow, so only events of the picked day are listed.
            assertEquals(day(1), text(row(list, i), R.id.tvDate));
        }
        assertDateOnEachDaysFirstRow(list);
    }

    private static Intent detailIntent(int detailId, int scheduleId, int recruitmentId) {
        // Builds the same extras the row click produced in k1, so a schedule can be opened without
        // going through the list.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", "DETAIL_CALENDAR");
        intent.putExtra(DirectionalActivity.ID_DETAIL_CALENDAR, detailId);
        intent.putExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, scheduleId);
        intent.putExtra(DirectionalActivity.RECRUITMENT_ID, recruitmentId);
        return intent;
    }

    private static DetailInterviewFragment loadedDetail(DirectionalActivity activity) {
        DetailInterviewFragment detail = shownFragment(activity, DetailInterviewFragment.class);
        assertNotNull(detail);
        // The detail has loaded when both the name and at least one council member are shown.
        waitFor(() -> detail.tvName.length() > 0 && detail.rcvCouncil.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void k3InterviewDetailShowsTheScheduleCouncilAndLinks() throws Exception {
        MainActivity main = mainScreen();
        RecruitmentListByDateFragment list = openSchedulePage(main);
        row(list, "Nguyễn Văn An").findViewById(R.id.lnDetailCalendar).performClick();
        DirectionalActivity activity = open(nextStarted(main));
        DetailInterviewFragment detail = loadedDetail(activity);

        assertEquals(activity.getString(R.string.interview), detail.toolbar.tvTitle.getText().toString());
        assertEquals("Lập trình viên Java", detail.tvTitle.getText().toString());
        assertEquals("Nguyễn Văn An", detail.tvName.getText().toString());
        assertEquals("Phòng họp Sao Mai", detail.tvRoomName.getText().toString());
        assertEquals(View.VISIBLE, detail.rlAddress.getVisibility());
        assertEquals(View.GONE, detail.rlVideoCall.getVisibility());
        assertEquals("Phiếu đánh giá phỏng vấn kỹ thuật", detail.tvTemplateName.getText().toString());
        RecyclerView council = detail.rcvCouncil;
        // Waits until all three council rows are laid out before reading them.
        waitFor(() -> council.getChildCount() == 3);
        List<String> members = new ArrayList<>();
        for (int i = 0; i < council.getChildCount(); i++) {
            // Collects the text of every TextView in each row, at any depth, so member names are
            // found wherever the layout places them.
            collectTexts(council.getChildAt(i), members);
        }
        assertTrue(members.toString(), members.containsAll(List.of("Trần Thu Hà", "Đỗ Văn Hùng", "Lê Minh Quân")));

        // A council member with the request still open can rate: the rating screen opens (E3).
        assertTrue(detail.tvRateCandidate.isEnabled());
        tap(detail.tvRateCandidate);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(DetailRateCandidateFragment.class::isInstance));
        // Pops the rating screen so the detail is shown again for the card tap.
        activity.getSupportFragmentManager().popBackStackImmediate();

        // The candidate card opens the candidate (C1) once the candidate has loaded.
        waitFor(() -> candidateOf(detail) != null);
        tap(activity.findViewById(R.id.cvCandidate));
        Intent candidate = nextStarted(activity);
        // The candidate opens in AloneFragmentActivity.
        assertEquals(AloneFragmentActivity.class.getName(), candidate.getComponent().getClassName());
    }

    /** The candidate the detail loaded (GetCandidate), which its card opens. */
    private static Object candidateOf(DetailInterviewFragment detail) {
        try {
            // The field is private, so it is read by reflection; a missing field becomes an
            // AssertionError that keeps the cause.
            java.lang.reflect.Field field = DetailInterviewFragment.class.getDeclaredField("candidate");
            field.setAccessible(true);
            return field.get(detail);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, List<String> out) {
        // Subclasses of TextView, such as buttons, are collected as well.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailTellsTheScheduleTypeAndTheRateButtonFollowsIsMine() throws Exception {
        mainScreen();
        // Video call, user in the council with the request open (IsMine 1): enabled, call row shown.
        DetailInterviewFragment video = loadedDetail(open(detailIntent(1002, 2, 1)));
        assertEquals(video.getString(R.string.videocall), video.toolbar.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, video.rlVideoCall.getVisibility());
        assertEquals(View.GONE, video.rlAddress.getVisibility());
        assertEquals(View.VISIBLE, video.cvEvaluation.getVisibility());
        assertTrue(video.tvRateCandidate.isEnabled());
        // Tapping the call link starts an activity whose data is the meeting address.
        video.rlLinkCall.performClick();
        Intent call = shadowOf(video.getActivity()).getNextStartedActivity();
        assertEquals("https://meet.example/abc-defg-hij", call.getDataString());

        // Past interview already evaluated (IsMine 2): the card shows, the button is disabled.
        DetailInterviewFragment rated = loadedDetail(open(detailIntent(1009, 9, 1)));
        assertEquals(View.VISIBLE, rated.cvEvaluation.getVisibility());
        assertFalse(rated.tvRateCandidate.isEnabled());

        // Online test of a council without the user (IsMine 0): no evaluation card.
        DetailInterviewFragment online = loadedDetail(open(detailIntent(1012, 12, 9)));
        assertEquals(online.getString(R.string.online_exam), online.toolbar.tvTitle.getText().toString());
        assertEquals(View.GONE, online.cvEvaluation.getVisibility());
        assertEquals(View.GONE, online.tvTitleEvaluation.getVisibility());

        // Detail 1003 is an exam, so the toolbar shows the examination title.
        DetailInterviewFragment exam = loadedDetail(open(detailIntent(1003, 3, 1)));
        assertEquals(exam.getString(R.string.examination), exam.toolbar.tvTitle.getText().toString());
    }
}
