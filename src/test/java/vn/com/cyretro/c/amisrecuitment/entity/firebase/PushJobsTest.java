/*
 * Delivers pushes to FCMService the way the messaging host does, then checks the notification it
 * posts and the screen a tap on it opens. The push helper builds an Intent with the
 * messaging-event action and puts the data map in its string extras. It starts the service through
 * Robolectric and compares the NotificationManager's list before and after, to find the single new
 * notification. tapTarget reads the activity intent that notification's PendingIntent holds, and
 * the tests open it to check which fragment, candidate and tab DirectionalActivity shows. Every
 * test starts from resetApp, and tearDown drains the main looper before it stops the Backend.
 */
package vn.com.cyretro.c.amisrecuitment.entity.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview.DetailInterviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/**
 * N4: a push delivered as the host does it (the service started with the messaging action, its
 * extras the data map) posts a notification; tapping it opens the target through
 * DirectionalActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    @After
    public void tearDown() {
        // Runs the tasks the test left on the main looper before Backend.stop, so any call those
        // tasks make happens while the Backend is still running.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.stop();
    }

    /** Delivers a push with the given data and returns the notification it posted. */
    private static Notification push(String... data) {
        // This is the action the messaging service receives; the data pairs passed in become the
        // intent's extras.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // The varargs are read as key, value pairs: ("CandidateID", "21") adds the extra
        // CandidateID = "21". An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes a snapshot of the notifications already posted, for example by an earlier push in
        // the same test, so that only this push's notification is left after the removeAll below.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // create() and then startCommand(flags 0, startId 1) runs the service's onStartCommand
        // with the intent, as the host would start it.
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
        // Runs the work the service queued on the main thread, so the notification is posted
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Copies the list into a new ArrayList because removeAll changes the list it is called on.
        // Exactly one new entry must remain; zero or two fail the assertion.
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(before);
        assertEquals("one notification posted", 1, posted.size());
        return posted.get(0);
    }

    /** The activity intent a tap on the notification starts (the last one of a back stack). */
    private static Intent tapTarget(Notification notification) {
        // getSavedIntents is set when the PendingIntent was built from several activity intents (a
        // back stack) and is null when it was built from one intent.
        List<Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null ? null
                : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        // With a stack, the last intent is the activity on top, the one the user lands on;
        // otherwise the single saved intent is used.
        return intents == null || intents.isEmpty() ? shadowOf(notification.contentIntent).getSavedIntent() : intents.get(intents.size() - 1);
    }

    @Test
    public void n4PushOpensTheCandidateOnItsTab() throws Exception {
        // Main must be open and counting before the push arrives, because its bottom-bar badge is
        // checked afterwards.
        MainActivity main = mainScreen();
        Notification notification = push("message", "<b>Vũ Thị Mai</b> đã gửi email cho ứng viên <b>Tạ Văn Toàn</b>",
                "Action", "Candidate_SendMail", "RecruitmentID", "4", "CandidateID", "21");
        // The message's <b> tags do not appear in the notification text, so the message is parsed
        // as HTML rather than shown raw.
        assertEquals("Vũ Thị Mai đã gửi email cho ứng viên Tạ Văn Toàn", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The main screen counts it on the bottom bar's notification item.
        waitFor(() -> main.bottomBar.getChildCount() == 5);
        // Item 4 of the five bottom-bar items is the notification item; after one push its tvCount
        // reads "1".
        assertEquals("1", ((TextView) main.bottomBar.getChildAt(4).findViewById(R.id.tvCount)).getText().toString());

        // Opening the tap target launches DirectionalActivity with the extras the notification
        // carries, as a real tap would.
        DirectionalActivity tapped = open(tapTarget(notification));
        CandidateDetailFragment candidate = shownFragment(tapped, CandidateDetailFragment.class);
        assertNotNull(candidate);
        waitFor(() -> "Tạ Văn Toàn".contentEquals(candidate.tvName.getText()));
        assertEquals(21, candidate.mCandidate.getCandidateID());
        // Page 1 of vpContent is the tab for Candidate_SendMail, the same tab number
        // Candidate_ReceiveMail maps to in the table below.
        assertEquals(1, candidate.vpContent.getCurrentItem());
    }

    @Test
    public void olderOfTwoPushesStillOpensItsOwnCandidate() throws Exception {
        mainScreen();
        // The older push is kept so its PendingIntent can be read after a second push has been
        // posted.
        Notification older = push("message", "m", "Action", "Candidate_SendMail", "RecruitmentID", "4", "CandidateID", "21");
        // The second push has different IDs; if both PendingIntents matched by Intent.filterEquals
        // and request code, updating one would change the other's extras, and the older
        // notification would carry CandidateID 7.
        push("message", "m", "Action", "Candidate_SendMail", "RecruitmentID", "1", "CandidateID", "7");

        // The newer push must not overwrite what the older notification opens.
        assertEquals(21, tapTarget(older).getIntExtra(DirectionalActivity.CANDIDATE_ID, 0));
        // Opening the older intent has to load candidate 21, not only carry it in its extras.
        DirectionalActivity tapped = open(tapTarget(older));
        CandidateDetailFragment candidate = shownFragment(tapped, CandidateDetailFragment.class);
        waitFor(() -> "Tạ Văn Toàn".contentEquals(candidate.tvName.getText()));
        assertEquals(21, candidate.mCandidate.getCandidateID());
    }

    @Test
    public void eachPushTypeTargetsItsScreenAndTab() throws Exception {
        // App closed: the tap rebuilds the main screen under the target.
        Intent[] stack = shadowOf(push("message", "m", "Action", "Candidate_InsertComment", "RecruitmentID", "1", "CandidateID", "1")
                .contentIntent).getSavedIntents();
        // No activity is running yet, so the tap rebuilds a back stack: MainActivity at the
        // bottom, DirectionalActivity on top.
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(DirectionalActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        // Candidate_InsertComment selects tab 3; the default -1 tells a missing extra apart from
        // tab 0.
        assertEquals(3, stack[stack.length - 1].getIntExtra(DirectionalActivity.SELECTED_TAB, -1));

        // From here on the app is open, so pushes target DirectionalActivity through tapTarget
        // instead of a rebuilt stack.
        mainScreen();
        // Each row pairs an Action with the SELECTED_TAB index it must produce; for example,
        // Candidate_InvitedEvaluate gives 2.
        String[][] candidateTabs = {{"Candidate_InsertCV", "0"}, {"Candidate_ReceiveMail", "1"}, {"Candidate_InvitedEvaluate", "2"},
                {"Candidate_Mention", "3"}};
        for (String[] actionTab : candidateTabs) {
            Intent target = tapTarget(push("message", "m", "Action", actionTab[0], "RecruitmentID", "1", "CandidateID", "7"));
            assertEquals(actionTab[0], "CANDIDATE_DETAIL", target.getStringExtra("DIRECTIONAL_ACTIVITY"));
            assertEquals(actionTab[0], 7, target.getIntExtra(DirectionalActivity.CANDIDATE_ID, 0));
            // The tab is compared as a number, so "0" for Candidate_InsertCV must give 0 and not
            // the default -1.
            assertEquals(actionTab[0], Integer.parseInt(actionTab[1]), target.getIntExtra(DirectionalActivity.SELECTED_TAB, -1));
        }
        // Both recruitment-level actions go to the recruitment detail with RecruitmentID 12 and
        // ignore RecruitmentURL in what is checked.
        for (String action : new String[]{"Recruitment_Create", "Candidate_ChangeRound"}) {
            Intent target = tapTarget(push("message", "m", "Action", action, "RecruitmentID", "12", "RecruitmentURL", "https://alpha.example/careers/12"));
            assertEquals(action, "DETAIL_RECRUITMENT", target.getStringExtra("DIRECTIONAL_ACTIVITY"));
            assertEquals(action, 12, target.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));
        }

        // A schedule push opens the interview detail, which loads that schedule.
        Intent schedule = tapTarget(push("message", "m", "Action", "Schedule_Edit", "RecruitmentID", "1", "CandidateID", "4",
                "CandidateScheduleID", "3", "CandidateScheduleDetailID", "1003"));
        // A schedule push maps to the calendar detail, like a tap on a schedule row.
        assertEquals("DETAIL_CALENDAR", schedule.getStringExtra("DIRECTIONAL_ACTIVITY"));
        // The screen is opened to confirm that the IDs in the extras load a real schedule, whose
        // type sets the toolbar title.
        DirectionalActivity interview = open(schedule);
        DetailInterviewFragment detail = shownFragment(interview, DetailInterviewFragment.class);
        waitFor(() -> "Phạm Thị Dung".contentEquals(detail.tvName.getText()));
        assertEquals(interview.getString(R.string.examination), detail.toolbar.tvTitle.getText().toString());

        // A push with nothing to open (a deleted e-mail) opens nothing while the app is open.
        Notification deleted = push("message", "m", "Action", "Candidate_DeleteEmail", "RecruitmentID", "1", "CandidateID", "2");
        // Candidate_DeleteEmail has no screen, so with the app open its content intent starts a
        // service; a tap starts no activity.
        assertTrue(shadowOf(deleted.contentIntent).isServiceIntent());
    }
}
