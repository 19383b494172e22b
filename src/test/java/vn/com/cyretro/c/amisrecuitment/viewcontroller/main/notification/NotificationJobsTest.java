package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/**
 * Notification jobs N1-N3 from the overview's bell, on the stand-in's seed notifications (40 for
 * the signed-in user, newest first, the first eight unread).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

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

    /** Taps the overview's bell and waits for the first page of notifications. */
    private static NotificationFragment openList(MainActivity main) throws Exception {
        waitFor(() -> main.findViewById(R.id.ivNotification) != null);
        main.findViewById(R.id.ivNotification).performClick();
        DirectionalActivity activity = open(nextStarted(main));
        NotificationFragment list = shownFragment(activity, NotificationFragment.class);
        waitFor(() -> list.rvNotification.getItemCount() > 0);
        return list;
    }

    /** Scrolls to the row, as a user does, and returns it. */
    private static View row(NotificationFragment list, int position) {
        RecyclerView rv = list.rvNotification.rvRecyclerView;
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
    }

    /** Unread rows have the light blue background. */
    private static boolean unread(View row) {
        return shadowOf(row.findViewById(R.id.rlItem).getBackground()).getCreatedFromResId() == R.drawable.bg_blue_light_selector;
    }

    @Test
    public void n1ListFromTheBellShowsTemplateTextsAndPagesByDate() throws Exception {
        NotificationFragment list = openList(mainScreen());
        assertEquals(30, list.rvNotification.getItemCount());

        // Each row's text is its Action's template filled from RawData.
        assertEquals("Candidate Đặng Quốc Huy applied to Lập trình viên Java", text(row(list, 0)));
        assertEquals("Lập trình viên Java: an email arrived from candidate Trần Thị Bích", text(row(list, 4)));
        assertEquals("Lê Minh Quân created the schedule Phỏng vấn kỹ thuật vòng 2", text(row(list, 5)));
        assertEquals("Vũ Thị Mai created the recruitment Kỹ sư DevOps", text(row(list, 6)));
        assertEquals("Đỗ Văn Hùng moved candidate Vũ Thị Hạnh to the round Phỏng vấn of Lập trình viên Java", text(row(list, 7)));
        assertEquals("Lê Minh Quân added the tag Fresher to candidate Phạm Thị Dung", text(row(list, 9)));
        assertEquals("Hoàng Anh Tuấn replied to a comment by Đỗ Văn Hùng on candidate Nguyễn Văn An", text(row(list, 12)));
        assertTrue(unread(row(list, 7)));
        assertFalse(unread(row(list, 8)));

        // Scrolling to the end asks for the ones older than the last row.
        row(list, 29);
        waitFor(() -> list.rvNotification.getItemCount() == 40 && list.rvNotification.getItem(39) != null);
        assertEquals("Đỗ Văn Hùng edited the schedule Thi kiểm tra kỹ thuật", text(row(list, 39)));
    }

    @Test
    public void n2OpeningANotificationMarksItReadAndOpensItsTarget() throws Exception {
        MainActivity main = mainScreen();
        NotificationFragment list = openList(main);
        View comment = row(list, 1);
        assertTrue(unread(comment));

        // A comment on a candidate opens that candidate on the comments tab.
        comment.performClick();
        Intent candidate = nextStarted(list.getActivity());
        assertEquals(AloneFragmentActivity.class.getName(), candidate.getComponent().getClassName());
        Bundle args = candidate.getBundleExtra(AloneFragmentActivity.ARGS);
        assertEquals(3, args.getInt(CandidateDetailFragment.EXTRA_DEFAULT_INDEX_TAB));
        assertTrue(args.getString(CandidateDetailFragment.EXTRA_CANDIDATE).contains("\"CandidateID\":1,"));
        waitFor(() -> !unread(row(list, 1)));

        // A new schedule opens its interview detail; a new recruitment its recruitment detail.
        row(list, 5).performClick();
        Intent schedule = nextStarted(list.getActivity());
        assertEquals("DETAIL_CALENDAR", schedule.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(1001, schedule.getIntExtra(DirectionalActivity.ID_DETAIL_CALENDAR, 0));
        assertEquals(1, schedule.getIntExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, 0));
        row(list, 6).performClick();
        Intent recruitment = nextStarted(list.getActivity());
        assertEquals("DETAIL_RECRUITMENT", recruitment.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(12, recruitment.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));
        assertEquals("Kỹ sư DevOps", recruitment.getStringExtra(DirectionalActivity.TITLE_DETAIL_RECRUITMENT));

        // The server keeps them read: the list opened again shows them read, the others unread.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment again = openList(main);
        assertFalse(unread(row(again, 1)));
        assertFalse(unread(row(again, 5)));
        assertFalse(unread(row(again, 6)));
        assertTrue(unread(row(again, 0)));
        assertTrue(unread(row(again, 7)));
    }

    @Test
    public void n3MarkAllReadReloadsTheListRead() throws Exception {
        NotificationFragment list = openList(mainScreen());
        assertTrue(unread(row(list, 0)));
        list.tbToolbar.ivRight.performClick();
        waitFor(() -> list.rvNotification.getItemCount() == 30 && !unread(row(list, 0)));
        for (int i = 0; i < 8; i++) {
            assertFalse(unread(row(list, i)));
        }
    }
}
