/*
 * Robolectric tests of the rules the candidate jobs rely on: choosing the application a link
 * opens, the reject screen's checks, the mail delay and which actions a rejected candidate keeps.
 * Most tests drive the screens through a fresh CandidateSteps instance and its helpers. One test
 * prepares backend state by calling the service directly before it opens a link. The mail test
 * reads back the dates the backend stored and parses them with DATE.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;
import static vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateSteps.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.ReasonRemoveFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/** The rules the candidate jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CandidateRulesTest {

    /**
     * Parses the backend's timestamps; xx reads an offset written without a colon, such as +0700.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
    private final CandidateSteps app = new CandidateSteps();

    @Before
    public void setUp() throws Exception {
        forgetSession();
    }

    @Test
    public void withoutRecruitmentTheFirstApplicationStillInPlayOpens() throws Exception {
        mainScreen();
        // Trần Thị Bích's latest application (recruitment 2) is rejected; the one to recruitment 1 is not.
        CandidateRejectRequest reject = new CandidateRejectRequest();
        // The same candidate ID 2 that the link below opens.
        reject.CandidateIDs = 2;
        reject.RecruitmentID = 2;
        reject.ReasonRemovedID = 1;
        reject.ReasonRemoved = "Không phù hợp yêu cầu công việc";
        // blockingFirst waits for the call to finish, so the rejection is stored before the link
        // is opened.
        assertTrue(ServiceRetrofit.newInstance().rejectCandidate(reject).blockingFirst().isSuccess());

        // A link without recid opens the candidate with RecruitmentID 0.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(MisaService.Service + "/recruit/candidates?id=2"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        MainActivity again = open(nextStarted(splash));
        AloneFragmentActivity linked = open(nextStarted(again));
        CandidateDetailFragment detail = shownFragment(linked, CandidateDetailFragment.class);
        waitFor(() -> detail.presenter.isLoadSuccess);
        assertEquals("Trần Thị Bích", detail.tvName.getText().toString());
        // Recruitment 2 is rejected, so the candidate opens on recruitment 1, the application
        // still in play.
        assertEquals(1, detail.mCandidate.getRecruitmentID());
    }

    @Test
    public void rejectScreenAsksForAReasonAndForTheOtherReasonsText() throws Exception {
        ReasonRemoveFragment reject = rejectScreen(app.openCandidate("Vũ Thị Hạnh"));
        // More than one reason means the list has loaded beyond the other-reason row.
        waitFor(() -> reject.adapter.getItemCount() > 1);
        // Submitting with no reason picked is refused with a toast.
        tap(reject.tvSubmit);
        assertTrue(toastShown(R.string.error_require_reason));
        // Picking the other reason with its text left empty is refused too.
        tapRow(reject.rvReason, text(R.string.reason_other));
        tap(reject.tvSubmit);
        assertTrue(toastShown(R.string.error_require_reason_text));
        // After both refusals the screen stays open.
        assertFalse(reject.getActivity().isFinishing());
    }

    @Test
    public void rejectMailGoesOutNowOrAfterOneOrThreeDays() throws Exception {
        // Three parallel arrays: candidate, mail time option and the expected delay in hours.
        String[] names = {"Vũ Thị Hạnh", "Bùi Thị Hương", "Lê Hoàng Cường"};
        String[] times = {text(R.string.after_reject_instantly), text(R.string.after_reject_template, 1),
                text(R.string.after_reject_template, 3)};
        int[] hours = {0, 24, 72};
        for (int i = 0; i < names.length; i++) {
            // The first pass opens a candidate from the start; later passes reopen on the host.
            CandidateDetailFragment detail = i == 0 ? app.openCandidate(names[i]) : app.reopen(names[i]);
            ReasonRemoveFragment reject = rejectScreen(detail);
            tapRow(reject.rvReason, "Không đạt phỏng vấn");
            tap(reject.swSendEmail);
            tapRow(reject.rvTime, times[i]);
            tap(reject.tvSubmit);
            // The screen finishing marks a successful submit, after which the mail is stored.
            waitFor(() -> reject.getActivity().isFinishing());
            EmailResponse mail = rejectionMail(detail.mCandidate.getCandidateID());
            // The delay is the time from the mail's creation to its sending date.
            Duration delay = Duration.between(OffsetDateTime.parse(mail.getCreatedDate(), DATE),
                    OffsetDateTime.parse(mail.getMailingDate(), DATE));
            // Rounding minutes to hours lets a few minutes of processing pass: 1441 minutes gives
            // 24.02, which rounds to 24. The candidate's name labels a failure.
            assertEquals(names[i], hours[i], Math.round(delay.toMinutes() / 60.0));
        }
    }

    @Test
    public void roundAndRejectActionsAreHiddenForARejectedCandidate() throws Exception {
        // For a rejected candidate only the tag action stays; round change and reject are hidden.
        CandidateDetailFragment rejected = app.openCandidate("Hoàng Văn Đức");
        openMenu(rejected);
        assertEquals(View.VISIBLE, app.host.findViewById(R.id.fabGanThe).getVisibility());
        assertEquals(View.GONE, app.host.findViewById(R.id.fabChuyenVong).getVisibility());
        assertEquals(View.GONE, app.host.findViewById(R.id.fabLoaiUV).getVisibility());

        // A candidate still in play shows both actions again, so the hiding depends on the
        // candidate.
        openMenu(app.reopen("Nguyễn Văn An"));
        assertEquals(View.VISIBLE, app.host.findViewById(R.id.fabChuyenVong).getVisibility());
        assertEquals(View.VISIBLE, app.host.findViewById(R.id.fabLoaiUV).getVisibility());
    }

    /** Opens the action menu and the reject screen of the candidate shown. */
    private ReasonRemoveFragment rejectScreen(CandidateDetailFragment detail) throws Exception {
        // The reject screen opens as its own activity, built from the intent the host started.
        openMenu(detail);
        tap(app.host.findViewById(R.id.fabLoaiUV));
        return shownFragment(open(nextStarted(app.host)), ReasonRemoveFragment.class);
    }
}
