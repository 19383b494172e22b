/*
 * Robolectric tests that drive the candidate detail screens end to end against the stub backend,
 * one test per job C1 to C9. Each test opens a candidate through a fresh CandidateSteps instance,
 * acts through the static tap and row helpers, and then checks views, started intents, toasts,
 * notifications or the data the backend holds. Device state is set through shadows: package
 * manager entries, network, permissions, clipboard and notifications. Some of that state outlives
 * a test, so a test that changes it sets it back. Intents are read in the order they were started,
 * so each tap has to be followed by the nextStarted call that consumes its intent.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;
import static vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateSteps.*;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.entity.firebase.FCMService;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.CandidateChangeRoundDialogFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.ReasonRemoveFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.AddTagFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.ItemViewSelectedTag;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/** The candidate jobs C1-C9, each from the sign-in through the candidate search page. */
@RunWith(RobolectricTestRunner.class)
public class CandidateJobsTest {

    /**
     * The candidate that most jobs open, matched against the detail title and reopened by name.
     */
    private static final String AN = "Nguyễn Văn An";
    /**
     * JUnit builds a new test instance for each test method, so the host and main screens held
     * here never carry over between tests.
     */
    private final CandidateSteps app = new CandidateSteps();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each job makes its own way to the candidate it opens.
        forgetSession();
    }

    @Test
    public void c1DetailShowsCandidateRatingAndBadges() throws Exception {
        CandidateDetailFragment detail = app.openCandidate(AN);
        assertEquals(AN, detail.tvName.getText().toString());
        // The rating fills in after the detail loads, so asserting on it at once would see empty
        // text.
        waitFor(() -> detail.tvRate.getText().length() > 0);
        // The evaluated-total template is filled with 3, the number of evaluations the backend
        // holds for this candidate.
        assertEquals(text(R.string.total_evaluated_template, 3), detail.tvRate.getText().toString());
        // Four tabs are expected; the badge checks below address them by index.
        assertEquals(4, detail.tabLayout.getTabCount());
        // The evaluations badge comes from candidate/summary alone (the e-mail and comment tabs
        // also set their own badges once their lists load).
        waitFor(() -> badge(detail, 2).equals("3"));
        // Only presence is checked for the badge on tab 1, so its exact count is not pinned down.
        assertFalse(badge(detail, 1).isEmpty());
        // The company's other five users (User/UserPaging) can be mentioned in a comment.
        waitFor(() -> detail.rcvTagList.getAdapter().getItemCount() == 5);
    }

    @Test
    public void c2ProfileTabShowsCvContactsEducationHistoryAndTags() throws Exception {
        // profile() returns the profile tab fragment of the opened detail screen.
        CandidateProfileFragment profile = profile(app.openCandidate(AN));
        assertEquals("CV_Nguyen_Van_An.pdf", profile.tvName.getText().toString());
        assertEquals("an.nv@mail.example", profile.tvEmail.getText().toString());
        assertEquals("Cao đẳng", profile.tvDegreeTraining.getText().toString());
        // getChildCount counts bound rows only, so this waits on both history entries being laid
        // out.
        assertEquals(2, profile.rvHistory.getChildCount());
        assertTrue(hasText(profile.rvHistory, "Ứng viên từ chối offer"));
        assertEquals(2, profile.flTag.getChildCount());
        assertTrue(hasText(profile.flTag, "Ưu tiên"));

        // A dialer is installed.
        ComponentName dialer = new ComponentName("dialer.example", "dialer.example.Dialer");
        // The filter matches what the phone row starts: ACTION_DIAL, the default category and a
        // tel: URI.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        // Without this registered activity, the shadow package manager resolves no dialer for the
        // tel: intent.
        shadowOf(app.host.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.host.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        tap(profile.rlPhone);
        // nextStarted consumes the oldest intent the host started, so the later checks read the
        // Zalo and e-mail taps in order.
        Intent call = nextStarted(app.host);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0932650493", call.getDataString());
        tap(profile.rlZalo);
        // The link is built from the same number as the dial URI above.
        assertEquals("http://zalo.me/0932650493", nextStarted(app.host).getDataString());
        tap(profile.rlEmail);
        // The e-mail row opens the app's own compose activity by explicit component.
        assertEquals(TypingEmailActivity.class.getName(), nextStarted(app.host).getComponent().getClassName());
    }

    @Test
    public void c2FacebookOpensOnlyAsALink() throws Exception {
        // A browser lets http and https links resolve.
        installBrowser();
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // bare name must not reach startActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A bare profile name: no app takes it, and the tap does nothing.
        tap(profile(app.openCandidate("Lý Thị Mỹ")).rlFacebook);
        assertNull(shadowOf(app.host).getNextStartedActivity());
        // The host is finished before another candidate is opened in its place.
        app.host.finish();
        tap(profile(app.reopen("Mai Văn Phúc")).rlFacebook);
        // This candidate's profile holds a full link, which is started as it is.
        assertEquals("https://facebook.com/phucmv", nextStarted(app.host).getDataString());
    }

    @Test
    public void c3CvIsDownloadedAndHandedToAViewer() throws Exception {
        CandidateProfileFragment profile = profile(app.openCandidate(AN));
        // Both storage permissions are granted up front, so the tap downloads instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.rlProfile);
        // toastShown compares the given string resource with the toasts shown.
        assertTrue(toastShown(R.string.download_started));
        Intent view = nextStarted(app.host);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer gets a content URI under the app's provider authority, not a plain file path.
        assertEquals("vn.com.cyretro.c.amisrecuitment.provider", view.getData().getAuthority());
        // The last path segment is the file name under the app's root download directory.
        File cv = new File(MISACommon.getRootDirPath(app.host), view.getData().getLastPathSegment());
        assertEquals("CV_Nguyen_Van_An.pdf", cv.getName());
        // ISO-8859-1 maps each byte to one char, so the first four bytes can be compared with the
        // PDF header.
        assertTrue(new String(Files.readAllBytes(cv.toPath()), "ISO-8859-1").startsWith("%PDF"));

        ConnectivityManager connectivity = (ConnectivityManager) app.host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            tap(profile.rlProfile);
            assertTrue(toastShown(R.string.need_network));
            // Offline, the tap stops at the toast and starts nothing.
            assertNull(shadowOf(app.host).getNextStartedActivity());
        } finally {
            // The shadow keeps this state for the next test.
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }

        // Without a PDF viewer the downloaded CV says so.
        assertTrue(cv.delete());
        // No PDF viewer is registered, so the view intent cannot resolve and the app must report
        // it instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(profile.rlProfile);
        waitFor(() -> toastShown(R.string.no_viewer_for_file));

        // The server can't be reached: the loading dialog closes with the error.
        assertTrue(cv.delete());
        // The CV was deleted first, so this tap has to download again and meets the stopped
        // backend.
        Backend.stop();
        tap(profile.rlProfile);
        waitFor(() -> toastShown(R.string.ApplicationError));
        // The latest dialog is the loading dialog, which must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void c4TagsAttachedAndRemovedAreKeptByTheBackend() throws Exception {
        openMenu(app.openCandidate(AN));
        // The tag action opens the tag screen in a separate activity, built here from its started
        // intent.
        tap(app.host.findViewById(R.id.fabGanThe));
        AloneFragmentActivity tagScreen = open(nextStarted(app.host));
        AddTagFragment tags = shownFragment(tagScreen, AddTagFragment.class);
        // tapRow taps the row whose text matches, which moves the tag into the selected chips.
        tapRow(tags.rvTagUnSelect, "Senior");
        waitFor(() -> hasText(tags.flTag, "Senior"));
        // Chips are custom views, so the removed tag is found through its bound entity; the loop
        // stops at the first match.
        for (int i = 0; i < tags.flTag.getChildCount(); i++) {
            ItemViewSelectedTag chip = (ItemViewSelectedTag) tags.flTag.getChildAt(i);
            if (chip.entity.TagName.equals("Tiềm năng")) {
                tap(chip.ivUnSelect);
                break;
            }
        }
        assertFalse(hasText(tags.flTag, "Tiềm năng"));
        // Starting from two tags, one added and one removed leave two selected, the left number of
        // the counter.
        assertEquals("2/6", tags.tbToolbar.tvRight.getText().toString());
        // Searching with the accents typed finds the tag again.
        tags.svSearch.edtSearch.setText("tiềm");
        // The query keeps its accents and must narrow the unselected list to the one removed tag.
        waitFor(() -> tags.rvTagUnSelect.getAdapter().getItemCount() == 1);
        assertTrue(hasText(itemAt(tags.rvTagUnSelect, 0), "Tiềm năng"));
        // The tag screen is closed and the candidate reopened, so the chips below come back from
        // the backend and not from screen state.
        tagScreen.finish();

        CandidateProfileFragment again = profile(app.reopen(AN));
        // Two chips: the added one and the untouched one, without the removed one.
        assertEquals(2, again.flTag.getChildCount());
        assertTrue(hasText(again.flTag, "Senior"));
        assertTrue(hasText(again.flTag, "Ưu tiên"));
    }

    @Test
    public void c5RoundChangeMovesTheCandidate() throws Exception {
        CandidateDetailFragment detail = app.openCandidate(AN);
        CandidateProfileFragment profile = profile(detail);
        // The history shows the current round before the move.
        assertTrue(hasText(profile.rvHistory, "Phỏng vấn"));
        openMenu(detail);
        tap(app.host.findViewById(R.id.fabChuyenVong));
        // The round dialog is a fragment on the detail host, not a new activity.
        CandidateChangeRoundDialogFragment dialog = shownFragment(app.host, CandidateChangeRoundDialogFragment.class);
        // The rounds of the candidate's period ("Đợt 2") are listed open.
        RecyclerView rounds = null;
        for (int i = 0; i < dialog.rvRounds.getChildCount(); i++) {
            View period = dialog.rvRounds.getChildAt(i);
            if (hasText(period, "Đợt 2")) {
                rounds = period.findViewById(R.id.rcvData);
            }
        }
        tapRow(rounds, "Offer");
        waitFor(() -> toastShown(R.string.update_round_success));
        // The open profile refreshes its history without a reopen, and the old round disappears
        // from it.
        waitFor(() -> hasText(profile.rvHistory, "Offer"));
        assertFalse(hasText(profile.rvHistory, "Phỏng vấn"));
    }

    @Test
    public void c6RejectWithReasonAndMail() throws Exception {
        CandidateDetailFragment detail = app.openCandidate(AN);
        openMenu(detail);
        tap(app.host.findViewById(R.id.fabLoaiUV));
        AloneFragmentActivity rejectScreen = open(nextStarted(app.host));
        ReasonRemoveFragment reject = shownFragment(rejectScreen, ReasonRemoveFragment.class);
        // A reason must be picked and the mail switch turned on before submitting, or the
        // mail-sent toast is not the one shown.
        tapRow(reject.rvReason, "Không đạt phỏng vấn");
        tap(reject.swSendEmail);
        tap(reject.tvSubmit);
        waitFor(() -> toastShown(R.string.reject_send_email_success));
        // On success both the detail host and the reject screen close.
        assertTrue(app.host.isFinishing());
        assertTrue(rejectScreen.isFinishing());

        CandidateDetailFragment again = app.reopen(AN);
        CandidateProfileFragment profile = profile(again);
        // The chosen reason appears in the reopened candidate's history.
        assertTrue(hasText(profile.rvHistory, "Không đạt phỏng vấn"));
        // The backend holds the mail: the reject template merged with the candidate's data.
        assertEquals("[Công ty Cổ phần Alpha] Kết quả ứng tuyển vị trí Lập trình viên", rejectionMail(1).getSubject());
    }

    @Test
    public void c7DeletedCandidateIsGone() throws Exception {
        app.openCandidate("Hà Quang Hải");
        // The more icon opens a popup whose list is read from the latest popup.
        tap(app.host.findViewById(R.id.ivMore));
        tapRow(((ListPopup) latestPopup()).rvPopupList, text(R.string.delete_candidate));
        // The delete confirmation is a DialogLogout fragment shown on the detail host.
        DialogLogout confirm = shownFragment(app.host, DialogLogout.class);
        tap(confirm.tvAccept);
        waitFor(() -> toastShown(R.string.delete_candidate_success));
        assertTrue(app.host.isFinishing());

        // The candidate list lives on the main screen, under the closed detail host.
        CandidateListFragment list = shownFragment(app.main, CandidateListFragment.class);
        list.meSearch.setText("Hà Quang Hải");
        // The no-data view appears once the search returns nothing, which the empty adapter
        // confirms.
        waitFor(() -> list.lnNodata.getVisibility() == View.VISIBLE);
        assertEquals(0, list.rvData.getAdapter().getItemCount());
    }

    @Test
    public void c8CopiedLinkOpensTheSameCandidate() throws Exception {
        CandidateDetailFragment detail = app.openCandidate(AN);
        tap(app.host.findViewById(R.id.ivMore));
        tapRow(((ListPopup) latestPopup()).rvPopupList, text(R.string.copy_url));
        assertTrue(toastShown(R.string.copy_success));
        ClipboardManager clipboard = (ClipboardManager) app.host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item holds the copied link as text.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link resolves to the splash screen, so an opened link always starts at splash.
        assertEquals(SplashActivity.class.getName(), app.host.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Splash starts the main screen, which starts the detail host; each step is built from the
        // intent the one before started.
        MainActivity again = open(nextStarted(splash));
        AloneFragmentActivity linked = open(nextStarted(again));
        CandidateDetailFragment opened = shownFragment(linked, CandidateDetailFragment.class);
        waitFor(() -> opened.presenter.isLoadSuccess);
        assertEquals(AN, opened.tvName.getText().toString());
        // The linked screen opens on the same tab as the screen the link was copied from.
        assertEquals(detail.vpContent.getCurrentItem(), opened.vpContent.getCurrentItem());
    }

    @Test
    public void c9PushTapSwitchesTheOpenScreenToItsTab() throws Exception {
        CandidateDetailFragment detail = app.openCandidate(AN);
        assertEquals(0, detail.vpContent.getCurrentItem());
        Map<String, String> data = new HashMap<>();
        // FCMService reads these keys: Action chooses the tab, and the IDs point at this
        // candidate.
        data.put("message", "Trần Thu Hà commented on Nguyễn Văn An");
        data.put("Action", "Candidate_InsertComment");
        data.put("CandidateID", "1");
        data.put("RecruitmentID", "1");
        ServiceController<FCMService> service = Robolectric.buildService(FCMService.class).create();
        service.get().onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) app.host.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push only posts a notification; the open screen keeps its tab until the notification
        // is tapped.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(0, detail.vpContent.getCurrentItem());
        Notification comment = shadowOf(notifications).getAllNotifications().get(0);
        // The messaging service stops once the message is handled, before the user taps.
        service.destroy();
        // A later push for another tab doesn't change what the first one opens.
        data.put("Action", "Candidate_ReceiveMail");
        // The second push posts its own notification next to the first.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());

        // Sending the pending intent queues its work on the main looper, which idle() then runs.
        comment.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment push selects tab 3 in both the pager and the tab layout, not the tab the
        // later mail push names.
        assertEquals(3, detail.vpContent.getCurrentItem());
        assertEquals(3, detail.tabLayout.getSelectedTabPosition());
    }
}
