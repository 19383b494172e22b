/*
 * Drives the candidate evaluation screens end to end under Robolectric. Each test starts from a
 * reset app and signs in through the AppTestSupport helpers, then opens a candidate or the
 * overview. It acts on views directly with tap, setText and setRating, and polls with waitFor
 * until the UI shows the backend's answer. The helpers openQuickRating, evaluationsTab and
 * detailRate each wait until their fragment can be found and its views are bound, so a test can
 * touch fields as soon as one returns. The expected counts, row order and rating template come
 * from the backend's seed data, so the assertions hold only for that seed.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview.DetailInterviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.OverviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;

/** Evaluation jobs E1-E4 of a candidate, run from the sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {
    /**
     * The seeded candidate most tests open. Its seed gives the figures the tests expect: "3
     * evaluation(s)" in the header and five rows on the evaluations tab.
     */
    private static final String AN = "Nguyễn Văn An";

    @Before
    public void setUp() throws Exception {
        // Runs before each test. Several tests add or delete evaluations, and the later tests
        // expect the seed's original counts.
        resetApp();
    }

    // ------------------------------------------------------------------ E1 quick rating

    @Test
    public void quickRatingIsSavedListedAndCounted() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        // Waits for the seeded count before rating, so the later "4 evaluation(s)" shows that the
        // quick rating added exactly one.
        waitFor(() -> detail.tvRate.getText().toString().equals("3 evaluation(s)"));
        RateFastBottomSheetFragment sheet = openQuickRating(detail);
        // Chooses the passed result. Without a result the sheet refuses to send, as the next test
        // shows.
        tap(sheet.lnActive);
        sheet.edInputRate.setText("Ứng viên nhanh nhẹn");
        // The send button turns enabled only once both a result and a comment are present.
        assertTrue(sheet.btnSendRate.isEnabled());
        tap(sheet.btnSendRate);
        waitFor(() -> detail.tvRate.getText().toString().equals("4 evaluation(s)"));
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // The new row must carry both the typed comment and the "Passed" result chosen through
        // lnActive.
        waitFor(() -> rowTexts(tab.rcvData).stream().anyMatch(r -> r.contains("Ứng viên nhanh nhẹn") && r.contains("Passed")));
    }

    @Test
    public void quickRatingAsksForACommentThenForAChoice() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RateFastBottomSheetFragment sheet = openQuickRating(detail);
        // The button is disabled, but the test still taps it and expects a toast naming the first
        // missing piece: the comment, then, once a comment is typed, the result.
        assertFalse(sheet.btnSendRate.isEnabled());
        tap(sheet.btnSendRate);
        assertEquals(detail.getString(R.string.rate_fast_body_not_empty), toastText());
        sheet.edInputRate.setText("Chưa chọn kết quả");
        assertFalse(sheet.btnSendRate.isEnabled());
        tap(sheet.btnSendRate);
        assertEquals(detail.getString(R.string.rate_fast_please_choose_rate), toastText());
        // After both refusals the sheet stays added, so nothing was sent.
        assertTrue(sheet.isAdded());
    }

    // ------------------------------------------------------------------ E2 evaluations tab

    @Test
    public void evaluationsTabListsRequestsResultsAndTheOnlineExam() throws Exception {
        TabRateCandidateFragment tab = evaluationsTab(candidateDetail(AN));
        // With no filter chosen, the header label reads "All evaluations" and the list holds all
        // five seeded rows in the order checked below.
        assertEquals("All evaluations", tab.tvTotalCount.getText().toString());
        List<String> rows = rowTexts(tab.rcvData);
        assertEquals(5, rows.size());
        // Row 0 is a request addressed to the signed-in user, which is why it offers the
        // "Evaluate" action. Row 1 is a request that user sent.
        assertTrue(rows.get(0), rows.get(0).contains("Requested by Lê Minh Quân") && rows.get(0).contains("Evaluate"));
        assertTrue(rows.get(1), rows.get(1).contains("Lê Minh Quân") && rows.get(1).contains("Requested by Trần Thu Hà"));
        assertTrue(rows.get(2), rows.get(2).contains("Hoàng Anh Tuấn") && rows.get(2).contains("4.5/5"));
        assertTrue(rows.get(3), rows.get(3).contains("Đỗ Văn Hùng") && rows.get(3).contains("Quick evaluation"));
        assertTrue(rows.get(4), rows.get(4).contains("Online exam") && rows.get(4).contains("Score: 80/100"));
    }

    @Test
    public void filterShowsAllCompletedOrAwaitingEvaluations() throws Exception {
        // A second seeded candidate, whose online exam has no score yet, shows how each filter
        // treats an unscored exam.
        TabRateCandidateFragment tab = evaluationsTab(candidateDetail("Lê Hoàng Cường"));
        // All: results and requests, but not an online exam still without a score.
        List<String> all = rowTexts(tab.rcvData);
        assertEquals(all.toString(), 3, all.size());
        assertTrue(all.stream().noneMatch(r -> r.contains("Online exam")));

        tap(tab.lnFilter);
        // popupItem picks the menu entry by its text, and the header label follows the choice.
        popupItem("Completed");
        assertEquals("Completed", tab.tvTotalCount.getText().toString());
        List<String> completed = rowTexts(tab.rcvData);
        assertEquals(completed.toString(), 1, completed.size());
        assertTrue(completed.get(0).contains("Đạt yêu cầu bài thi."));

        tap(tab.lnFilter);
        popupItem("Awaiting evaluation");
        List<String> awaiting = rowTexts(tab.rcvData);
        // "Awaiting evaluation" also gives three rows, but a different set from All. It includes
        // the unscored exam and evaluations still in progress.
        assertEquals(awaiting.toString(), 3, awaiting.size());
        assertTrue(awaiting.toString(), awaiting.stream().anyMatch(r -> r.contains("Online exam")));
        assertTrue(awaiting.toString(), awaiting.stream().anyMatch(r -> r.contains("Continue evaluating")));
        assertTrue(awaiting.stream().anyMatch(r -> r.contains("Đỗ Văn Hùng")));
    }

    @Test
    public void rateButtonOnlyOnRequestsAddressedToTheSignedInUser() throws Exception {
        TabRateCandidateFragment tab = evaluationsTab(candidateDetail(AN));
        // Row 0: Lê Minh Quân asks me; row 1: I asked Lê Minh Quân.
        assertEquals(View.VISIBLE, itemAt(tab.rcvData, 0).findViewById(R.id.btnRate).getVisibility());
        assertEquals(View.GONE, itemAt(tab.rcvData, 1).findViewById(R.id.btnRate).getVisibility());
    }

    // ------------------------------------------------------------------ E3 detailed rating

    @Test
    public void detailedRatingOfARequestIsSavedAndTheTabReloads() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // The header starts at 5 stars from the seed. The later check for 3 stars therefore proves
        // the header was recomputed after the new result.
        waitFor(() -> detail.rbRating.getRating() == 5f);
        tap(itemAt(tab.rcvData, 0).findViewById(R.id.btnRate));
        DetailRateCandidateFragment rate = detailRate(detail.requireActivity());
        // Fills the three required template items. Item 3 is optional and is filled separately
        // below.
        fillItems(rate, "1", "1", "Nắm vững kiến thức");
        // The optional item takes stars and a remark.
        View both = itemAt(rate.rcvData, 3);
        ((MaterialRatingBar) both.findViewById(R.id.ratingBar)).setRating(1f);
        ((EditText) both.findViewById(R.id.edInputRate)).setText("Tự tin");
        tap(rate.lnActive);
        rate.edInputConclude.setText("Đề nghị vào vòng offer");
        tap(rate.btnSendRate);
        // The rating screen removes itself once the save succeeds. Waiting for that first keeps
        // the tab check from reading the old list.
        waitFor(() -> !rate.isAdded());
        // The answered request stays at row 0 but now shows the conclusion text as a completed
        // result.
        waitFor(() -> rowTexts(tab.rcvData).get(0).contains("Đề nghị vào vòng offer"));
        assertTrue(rowTexts(tab.rcvData).get(0).contains("Passed"));
        // The header's rating follows: 4 completed, stars averaged over 4.5 and 1.
        waitFor(() -> detail.tvRate.getText().toString().equals("4 evaluation(s)") && detail.rbRating.getRating() == 3f);
    }

    @Test
    public void requiredItemsMustBeRatedBeforeSending() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        tap(itemAt(tab.rcvData, 0).findViewById(R.id.btnRate));
        DetailRateCandidateFragment rate = detailRate(detail.requireActivity());
        // The first stars left empty: not rated.
        ((MaterialRatingBar) itemAt(rate.rcvData, 1).findViewById(R.id.ratingBar)).setRating(5f);
        ((EditText) itemAt(rate.rcvData, 2).findViewById(R.id.edInputRate)).setText("Nắm vững kiến thức");
        tap(rate.lnActive);
        rate.edInputConclude.setText("Thiếu nhận xét");
        tap(rate.btnSendRate);
        // Item 0 has no stars, so sending is refused with Please_rate_candidate.
        assertEquals(detail.getString(R.string.Please_rate_candidate), toastText());
        // Clears the recorded toast so the next assertion cannot pass on the first refusal's
        // toast.
        ShadowToast.reset();
        // Every star item is now set but the required text item is empty. The same message must
        // appear, and the screen stays visible.
        fillItems(rate, "4", "5", "");
        tap(rate.btnSendRate);
        assertEquals(detail.getString(R.string.Please_rate_candidate), toastText());
        assertTrue(rate.isVisible());
    }

    @Test
    public void scoresAreEnteredFromTheOverviewsEvaluationRequests() throws Exception {
        MainActivity main = mainScreen();
        OverviewFragment overview = shownFragment(main, OverviewFragment.class);
        tap(overview.rlRequestEvaluation);
        DirectionalActivity screen = open(nextStarted(main));
        // The requests screen runs in a DirectionalActivity and tags its fragment with the
        // fragment's simple class name.
        RequestEvaluationFragment requests = (RequestEvaluationFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(RequestEvaluationFragment.class.getSimpleName());
        RecyclerView list = requests.recyclerView.rvRecyclerView;
        waitFor(() -> rowTexts(list).stream().anyMatch(r -> r.contains("Nghiêm Văn Bình")));
        // The row is located by its text rather than by a fixed position.
        int position = indexOf(rowTexts(list), "Nghiêm Văn Bình");
        tap(itemAt(list, position).findViewById(R.id.btnRate));
        DetailRateCandidateFragment rate = detailRate(screen);
        // This request's template asks for scores, so the point-input section is shown.
        assertEquals(View.VISIBLE, rate.viewInputPoint.getVisibility());
        // A lone dot is no score: leaving the field with it changes nothing.
        enterPoint(itemAt(rate.rcvInputPoint, 0), ".");
        enterPoint(itemAt(rate.rcvInputPoint, 0), "8");
        enterPoint(itemAt(rate.rcvInputPoint, 1), "7");
        // The average label is recomputed each time a field loses focus with a new value.
        assertEquals("7.7", rate.tvAvgPoint.getText().toString());
        // A score cleared counts as the 0 the field then shows.
        enterPoint(itemAt(rate.rcvInputPoint, 0), "");
        // A cleared field is rewritten to "0", and that 0 enters the average.
        assertEquals("0", ((EditText) itemAt(rate.rcvInputPoint, 0).findViewById(R.id.etScore)).getText().toString());
        assertEquals("2.3", rate.tvAvgPoint.getText().toString());
        enterPoint(itemAt(rate.rcvInputPoint, 0), "8");
        assertEquals("7.7", rate.tvAvgPoint.getText().toString());
        tap(rate.lnActive);
        rate.edInputConclude.setText("Đạt điểm sàn");
        // A score typed last and sent at once still counts.
        EditText last = itemAt(rate.rcvInputPoint, 1).findViewById(R.id.etScore);
        // The score is typed while the field has focus and is never unfocused. The send must still
        // pick it up, otherwise the backend would not hold 8.5 below.
        last.requestFocus();
        last.setText("9");
        tap(rate.btnSendRate);
        waitFor(() -> !rate.isAdded());
        // Scores entered: the request is no longer waiting for me.
        waitFor(() -> rowTexts(list).stream().noneMatch(r -> r.contains("Nghiêm Văn Bình")));
        // Queries the backend directly through the app's own Retrofit client. The expected record
        // must hold score "8.5", saved with the first field at 8 and the second at 9.
        assertTrue(ServiceRetrofit.newInstance().getAllEvaluation(28, 0).blockingFirst().getData().stream()
                .anyMatch(e -> e.getEvaluationCandidateID() == 12 && "8.5".equals(e.getScore())));
    }

    @Test
    public void interviewsRateButtonOpensTheDetailedRating() throws Exception {
        MainActivity main = mainScreen();
        // The calendar page is opened by tapping the bottom bar's child at CALENDAR_INDEX.
        tap(main.bottomBar.getChildAt(CustomBottomNavigation.CALENDAR_INDEX));
        RecruitmentListByDateFragment schedule = shownFragment(main, RecruitmentListByDateFragment.class);
        // The schedule adapter arrives asynchronously. Checking it for null first keeps rowTexts
        // from failing on a list that is not bound yet.
        waitFor(() -> schedule.rvData.getAdapter() != null && rowTexts(schedule.rvData).stream().anyMatch(r -> r.contains(AN)));
        tap(itemAt(schedule.rvData, indexOf(rowTexts(schedule.rvData), AN)).findViewById(R.id.lnDetailCalendar));
        DirectionalActivity screen = open(nextStarted(main));
        DetailInterviewFragment interview = (DetailInterviewFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(DetailInterviewFragment.class.getSimpleName());
        // The interview's views bind late, hence the null check on tvName. The rate action is
        // enabled only once the interview's details have loaded.
        waitFor(() -> interview.tvName != null && AN.equals(interview.tvName.getText().toString()) && interview.tvRateCandidate.isEnabled());
        tap(interview.tvRateCandidate);
        DetailRateCandidateFragment rate = detailRate(screen);
        fillItems(rate, "3", "4", "Trả lời tốt phần thiết kế");
        tap(rate.lnActive);
        rate.edInputConclude.setText("Qua vòng phỏng vấn kỹ thuật");
        tap(rate.btnSendRate);
        waitFor(() -> !rate.isAdded());
        // The candidate's evaluations now hold the result.
        tap(interview.requireView().findViewById(R.id.cvCandidate));
        AloneFragmentActivity candidate = open(nextStarted(screen));
        CandidateDetailFragment detail = (CandidateDetailFragment) candidate.getSupportFragmentManager()
                .findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        // evaluationsTab reads detail.adapter, which is null until the detail has built its pager.
        waitFor(() -> detail.adapter != null);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // The result just sent appears first in the candidate's evaluation list.
        waitFor(() -> rowTexts(tab.rcvData).get(0).contains("Qua vòng phỏng vấn kỹ thuật"));
    }

    @Test
    public void ownEvaluationIsEditedFromItsMenu() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // lnPass on an evaluation row opens that row's menu. Row 2 is the signed-in user's own
        // completed evaluation.
        tap(itemAt(tab.rcvData, 2).findViewById(R.id.lnPass));
        popupItem("Edit");
        DetailRateCandidateFragment rate = detailRate(detail.requireActivity());
        // Edit opens the form already filled in, so the send button is enabled without any input.
        assertTrue(rate.btnSendRate.isEnabled());
        rate.edInputConclude.setText("Cần thêm một vòng phỏng vấn");
        // Switches the result to not passed, which the reloaded row must show.
        tap(rate.lnUnActive);
        tap(rate.btnSendRate);
        waitFor(() -> !rate.isAdded());
        waitFor(() -> rowTexts(tab.rcvData).stream().anyMatch(r -> r.contains("Cần thêm một vòng phỏng vấn") && r.contains("Not passed")));
    }

    // ------------------------------------------------------------------ E4 delete

    @Test
    public void evaluationIsDeletedFromTheTabAfterConfirming() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // Confirms that row 2 is the evaluation about to be deleted, so the later absence check is
        // meaningful.
        assertTrue(rowTexts(tab.rcvData).get(2).contains("Hoàng Anh Tuấn"));
        tap(itemAt(tab.rcvData, 2).findViewById(R.id.lnPass));
        popupItem("Delete");
        // The delete happens only after the confirmation dialog is accepted.
        acceptDialog();
        // The header's count follows.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 4 && detail.tvRate.getText().toString().equals("2 evaluation(s)"));
        assertTrue(rowTexts(tab.rcvData).stream().noneMatch(r -> r.contains("Hoàng Anh Tuấn")));
    }

    @Test
    public void evaluationDeletedUnderAFilterIsGoneFromAllToo() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        tap(tab.lnFilter);
        popupItem("Completed");
        // Under the Completed filter, rows sit at different positions, so the row is found by its
        // text.
        tap(itemAt(tab.rcvData, indexOf(rowTexts(tab.rcvData), "Hoàng Anh Tuấn")).findViewById(R.id.lnPass));
        popupItem("Delete");
        acceptDialog();
        waitFor(() -> detail.tvRate.getText().toString().equals("2 evaluation(s)")
                && rowTexts(tab.rcvData).stream().noneMatch(r -> r.contains("Hoàng Anh Tuấn")));
        tap(tab.lnFilter);
        popupItem("All evaluations");
        // Back on All, four rows remain: a delete made under a filter also reloads the unfiltered
        // set.
        assertEquals(4, tab.rcvData.getAdapter().getItemCount());
        assertTrue(rowTexts(tab.rcvData).stream().noneMatch(r -> r.contains("Hoàng Anh Tuấn")));
    }

    @Test
    public void deletingFromTheDetailScreenReloadsTheTab() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        TabRateCandidateFragment tab = evaluationsTab(detail);
        // Tapping the row itself, not its menu, opens the evaluation's detail screen.
        tap(itemAt(tab.rcvData, 2));
        DetailRateCandidateFragment rate = detailRate(detail.requireActivity());
        // The toolbar's right icon opens the detail screen's menu, which holds Delete.
        tap(rate.toolbar.ivRight);
        popupItem("Delete");
        acceptDialog();
        waitFor(() -> !rate.isAdded());
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 4 && detail.tvRate.getText().toString().equals("2 evaluation(s)"));
        assertTrue(rowTexts(tab.rcvData).stream().noneMatch(r -> r.contains("Hoàng Anh Tuấn")));
    }

    // ------------------------------------------------------------------ helpers

    private static RateFastBottomSheetFragment openQuickRating(CandidateDetailFragment detail) {
        // On the profile tab the round button opens the action menu.
        tap(menuButton(detail.fabOther));
        // fabDanhGia becomes visible only once the action menu is open.
        View rate = detail.requireView().findViewById(R.id.fabDanhGia);
        assertEquals(View.VISIBLE, rate.getVisibility());
        tap(rate);
        // The sheet is added asynchronously to the detail's parent fragment manager, under its
        // simple class name.
        waitFor(() -> detail.getParentFragmentManager().findFragmentByTag(RateFastBottomSheetFragment.class.getSimpleName()) != null);
        RateFastBottomSheetFragment sheet = (RateFastBottomSheetFragment) detail.getParentFragmentManager()
                .findFragmentByTag(RateFastBottomSheetFragment.class.getSimpleName());
        // The sheet's fields are bound only after its view is created, so the test waits before
        // returning the sheet.
        waitFor(() -> sheet.btnSendRate != null);
        return sheet;
    }

    private static TabRateCandidateFragment evaluationsTab(CandidateDetailFragment detail) {
        // Selecting the tab makes the pager create the page. The same index then fetches that
        // fragment from the adapter.
        detail.tabLayout.getTabAt(CandidateDetailFragment.FragmentViewPagerAdapter.EVALUATION_INDEX).select();
        TabRateCandidateFragment tab = (TabRateCandidateFragment) detail.adapter.getItem(CandidateDetailFragment.FragmentViewPagerAdapter.EVALUATION_INDEX);
        // Waits for a bound, non-empty list. A candidate with no evaluations would time out here.
        waitFor(() -> tab.rcvData != null && tab.rcvData.getAdapter() != null && tab.rcvData.getAdapter().getItemCount() > 0);
        return tab;
    }

    private static DetailRateCandidateFragment detailRate(FragmentActivity activity) {
        // Looks in whichever activity hosts the form: the candidate detail, the requests screen or
        // the interview screen.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(DetailRateCandidateFragment.class.getSimpleName()) != null);
        DetailRateCandidateFragment rate = (DetailRateCandidateFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DetailRateCandidateFragment.class.getSimpleName());
        // The form must be resumed and bound before a test sets its ratings or text.
        waitFor(() -> rate.isResumed() && rate.btnSendRate != null);
        return rate;
    }

    /** The template of the seeded requests: stars, stars, text (all required), stars + text. */
    private static void fillItems(DetailRateCandidateFragment rate, String stars1, String stars2, String text) {
        ((MaterialRatingBar) itemAt(rate.rcvData, 0).findViewById(R.id.ratingBar)).setRating(Float.parseFloat(stars1));
        ((MaterialRatingBar) itemAt(rate.rcvData, 1).findViewById(R.id.ratingBar)).setRating(Float.parseFloat(stars2));
        ((EditText) itemAt(rate.rcvData, 2).findViewById(R.id.edInputRate)).setText(text);
    }

    /** Types a score and leaves the field, which is when the row commits it. */
    private static void enterPoint(View row, String score) {
        // Focus is gained, the text is set and focus is cleared, in that order, because the row
        // commits the score when it loses focus.
        EditText field = row.findViewById(R.id.etScore);
        field.requestFocus();
        field.setText(score);
        field.clearFocus();
    }

    /**
     * Returns the first row whose text contains the given text.
     */
    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        // The failure message lists the actual rows, so a missing row shows what the list held.
        throw new AssertionError(text + " not in " + rows);
    }
}
