/*
 * Robolectric tests that drive the recruitment detail screen from the main screen's recruitment
 * page. Each test signs in through mainScreen, taps a recruitment row to start a
 * DirectionalActivity that hosts RecruitmentDetailFragment, then reads that fragment's views and
 * adapter data. The two popup helpers read the labels off the popup's adapter before tapping a
 * row, so they return what was offered rather than the state after the pick. Candidate lists and
 * counts load asynchronously, so any assertion that follows a search or a period change first
 * polls with waitFor.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.BatchAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterAdapter;

/** R5 recruitment detail: rounds with candidates, status filter, local search, period picker, links. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentDetailJobsTest {

    @Test
    public void detailShowsRoundsAndOpensACandidateAndTheWebPage() throws Exception {
        MainActivity main = mainScreen();
        // Position 0 is the first recruitment on the list page, which has periods. The test at the
        // end opens position 1, which has none.
        RecruitmentDetailFragment detail = openDetail(main, 0);
        assertEquals("Lập trình viên Java", detail.toolbar.tvTitle.getText().toString());
        // Each round title carries its own candidate count. The five counts 4 + 1 + 2 + 1 + 1 add
        // up to the 9 shown in the In process total below.
        assertEquals(Arrays.asList("Ứng tuyển (4)", "Thi tuyển (1)", "Phỏng vấn (2)", "Offer (1)", "Đã tuyển (1)"), roundTitles(detail));
        assertEquals("In process (9)", detail.tvTotalCount.getText().toString());

        // row binds the view holder for the first round. Its nested candidate list is tapped
        // directly, and the started intent names the fragment to host in its FRAGMENT_NAME extra.
        RecruitmentDetailViewHolder round = row(detail.recyclerView, 0);
        clickItem(round.rvCandidate, 0);
        Intent candidate = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(CandidateDetailFragment.class.getName(), candidate.getStringExtra("FRAGMENT_NAME"));
        // open builds the activity from the intent, so the check covers the fragment that really
        // ends up in frmContainer, not just the extra.
        AloneFragmentActivity c1 = open(candidate);
        assertTrue(c1.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof CandidateDetailFragment);

        // The right toolbar icon sends the recruitment's public page out as an ACTION_VIEW intent.
        // installBrowser is called before the tap that sends it.
        installBrowser();
        detail.toolbar.ivRight.performClick();
        Intent web = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://alpha.example/careers/1", web.getDataString());
    }

    @Test
    public void statusFilterSplitsCurrentAndRejectedAndSearchNarrowsTheCounts() throws Exception {
        RecruitmentDetailFragment detail = openDetail(mainScreen(), 0);
        // Row 2 is the rejected filter. The popup totals satisfy 11 = 9 in process + 2 rejected.
        assertEquals(Arrays.asList("All candidates (11)", "In process (9)", "Rejected (2)"), pickStatus(detail, 2));
        assertEquals("Rejected (2)", detail.tvTotalCount.getText().toString());
        assertEquals(Arrays.asList("Dương Văn Long", "Hoàng Văn Đức"), shownCandidates(detail));

        // The search filters locally but still updates after a delay, so the test waits on the
        // total label instead of asserting straight away.
        detail.vSearch.edtSearch.setText("Huy");
        waitFor(() -> "Rejected (0)".equals(detail.tvTotalCount.getText().toString()));
        assertEquals(Collections.emptyList(), shownCandidates(detail));
        // After the search, the popup counts are computed from the matches only: 1 in all, 1 in
        // process and 0 rejected. Picking row 1 brings the single in-process match back into view.
        assertEquals(Arrays.asList("All candidates (1)", "In process (1)", "Rejected (0)"), pickStatus(detail, 1));
        assertEquals(Arrays.asList("Đặng Quốc Huy"), shownCandidates(detail));
    }

    @Test
    public void periodPickerOffersAllBatchesThePeriodsAndNone() throws Exception {
        MainActivity main = mainScreen();
        RecruitmentDetailFragment detail = openDetail(main, 0);
        assertEquals("All batches", detail.tvRound.getText().toString());
        // The picker lists the all entry first, then one entry per period, then the entry for
        // candidates outside any batch. Row 1 selects the first period.
        assertEquals(Arrays.asList("All batches", "Đợt 1", "Đợt 2", "Not in any batch"), pickPeriod(detail, 1));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The label appends the period's start and end dates in dd/MM/yyyy form. The period data
        // lies 40 and 10 days before today, so the expected text has to be built at run time.
        assertEquals("Đợt 1 (" + LocalDate.now().minusDays(40).format(f) + " - " + LocalDate.now().minusDays(10).format(f) + ")",
                detail.tvRound.getText().toString());
        // Changing the period reloads the candidates, so the test waits for the expected count of
        // 4 before comparing names.
        waitFor(() -> shownCandidates(detail).size() == 4);
        assertEquals(Arrays.asList("Trần Thị Bích", "Phạm Thị Dung", "Đỗ Minh Khoa", "Ngô Thị Lan Anh"), shownCandidates(detail));

        // Row 3 is the last entry, the not-in-any-batch choice.
        pickPeriod(detail, 3);
        assertEquals("Not in any batch", detail.tvRound.getText().toString());
        waitFor(() -> shownCandidates(detail).size() == 1);
        assertEquals(Arrays.asList("Đặng Quốc Huy"), shownCandidates(detail));

        // Row 0 goes back to all batches. The count returns to 9, the same as the default In
        // process total.
        pickPeriod(detail, 0);
        waitFor(() -> shownCandidates(detail).size() == 9);

        // A recruitment without periods has no picker.
        RecruitmentDetailFragment other = openDetail(main, 1);
        assertEquals(View.GONE, other.tvRound.getVisibility());
    }

    /** Taps the main screen's recruitment row and returns the detail once it has loaded. */
    private static RecruitmentDetailFragment openDetail(MainActivity main, int position) throws Exception {
        // Page index 1 of the main pager is the recruitment list. The test waits until the row at
        // position exists, because clickItem needs that row to be bound.
        RecuitmentFragment page = showPage(main, 1);
        waitFor(() -> page.recyclerView.getItemCount() > position);
        clickItem(page.recyclerView.rvRecyclerView, position);
        // The started intent is turned into a live activity, and the fragment is found by its
        // simple class name used as the tag.
        DirectionalActivity screen = open(shadowOf(main).getNextStartedActivity());
        RecruitmentDetailFragment detail = (RecruitmentDetailFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(RecruitmentDetailFragment.class.getSimpleName());
        // The total label stays empty until the detail data arrives, so callers only ever see a
        // loaded screen.
        waitFor(() -> detail.tvTotalCount.getText().length() > 0);
        return detail;
    }

    /** Opens the status popup, returns its labels and taps the row at that position. */
    private static List<String> pickStatus(RecruitmentDetailFragment detail, int position) {
        detail.lnFilterCandidate.performClick();
        // latestPopup returns the popup that was shown most recently, which is the one the click
        // above just opened.
        RecyclerView rows = latestPopup().getContentView().findViewById(R.id.rvPopupList);
        List<String> labels = new ArrayList<>();
        for (FilterItemBase item : ((RecruitmentFilterAdapter) rows.getAdapter()).getData()) {
            labels.add(item.getName());
        }
        clickItem(rows, position);
        return labels;
    }

    /** Opens the period popup, returns its entries and taps the row at that position. */
    private static List<String> pickPeriod(RecruitmentDetailFragment detail, int position) {
        // The round label doubles as the trigger for the period popup.
        detail.tvRound.performClick();
        RecyclerView rows = latestPopup().getContentView().findViewById(R.id.rvPopupList);
        List<String> names = new ArrayList<>();
        for (RecruitmentPeriodsDetail period : ((BatchAdapter) rows.getAdapter()).getData()) {
            names.add(period.PeriodName);
        }
        clickItem(rows, position);
        return names;
    }

    /**
     * Collects one title per adapter item, in adapter order, by binding each row as a
     * RecruitmentDetailViewHolder.
     */
    private static List<String> roundTitles(RecruitmentDetailFragment detail) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < detail.recyclerView.getAdapter().getItemCount(); i++) {
            l.add(((RecruitmentDetailViewHolder) row(detail.recyclerView, i)).tvTitle.getText().toString());
        }
        return l;
    }

    /**
     * Reads the adapter's round data rather than bound rows. Names therefore come round by round,
     * in each round's candidate order, including rounds not laid out on screen.
     */
    private static List<String> shownCandidates(RecruitmentDetailFragment detail) {
        List<String> l = new ArrayList<>();
        for (RecruitmentRoundDetail round : ((RecruitmentDetailAdapter) detail.recyclerView.getAdapter()).getData()) {
            for (Candidate c : round.getCandidates()) {
                l.add(c.getCandidateName());
            }
        }
        return l;
    }
}
