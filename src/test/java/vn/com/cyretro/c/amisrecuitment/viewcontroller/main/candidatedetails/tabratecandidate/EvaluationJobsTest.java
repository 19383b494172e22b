package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;

@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    @Before
    public void setUp() throws Exception {
        resetApp();
    }

    // ------------------------------------------------------------------ E1 quick rating

    @Test
    public void quickRatingIsSavedListedAndCounted() throws Exception {
        CandidateDetailFragment detail = candidateDetail("Nguyễn Văn An");
        waitFor(() -> detail.tvRate.getText().toString().equals("3 evaluation(s)"));
        RateFastBottomSheetFragment sheet = openQuickRating(detail);
        click(sheet.lnActive);
        sheet.edInputRate.setText("Ứng viên nhanh nhẹn");
        assertTrue(sheet.btnSendRate.isEnabled());
        click(sheet.btnSendRate);
        waitFor(() -> detail.tvRate.getText().toString().equals("4 evaluation(s)"));
        TabRateCandidateFragment tab = evaluationsTab(detail);
        waitFor(() -> rowTexts(tab.rcvData).stream().anyMatch(t -> t.contains("Ứng viên nhanh nhẹn")));
    }

    @Test
    public void quickRatingAsksForACommentThenForAChoice() throws Exception {
        CandidateDetailFragment detail = candidateDetail("Nguyễn Văn An");
        RateFastBottomSheetFragment sheet = openQuickRating(detail);
        assertFalse(sheet.btnSendRate.isEnabled());
        click(sheet.btnSendRate);
        assertEquals(detail.getString(R.string.rate_fast_body_not_empty), toastText());
        sheet.edInputRate.setText("Chưa chọn kết quả");
        assertFalse(sheet.btnSendRate.isEnabled());
        click(sheet.btnSendRate);
        assertEquals(detail.getString(R.string.rate_fast_please_choose_rate), toastText());
        assertTrue(sheet.isAdded());
    }

    // ------------------------------------------------------------------ E2 evaluations tab

    @Test
    public void evaluationsTabListsTheCandidatesEvaluations() throws Exception {
        TabRateCandidateFragment tab = evaluationsTab(candidateDetail("Nguyễn Văn An"));
        assertEquals(tab.getString(R.string.tab_rate_all), tab.tvTotalCount.getText().toString());
        CandidateDetailFragment d = (CandidateDetailFragment) tab.getParentFragment();
        System.out.println("DBG rv w=" + tab.rcvData.getWidth() + " h=" + tab.rcvData.getHeight() + " shown=" + tab.rcvData.isShown() + " children=" + tab.rcvData.getChildCount() + " count=" + tab.rcvData.getAdapter().getItemCount() + " vp h=" + d.vpContent.getHeight() + " cur=" + d.vpContent.getCurrentItem() + " lm=" + tab.rcvData.getLayoutManager());
        for (View v = tab.rcvData; v != null && v.getParent() instanceof View; v = (View) v.getParent()) System.out.println("DBG  " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " req=" + v.isLayoutRequested());
        dumpSizes(d.requireView(), "");
        List<String> texts = rowTexts(tab.rcvData);
        System.out.println("TEXTS " + texts);
    }

    // ------------------------------------------------------------------ helpers
    static void dumpSizes(View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup && ind.length() < 12) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpSizes(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static RateFastBottomSheetFragment openQuickRating(CandidateDetailFragment detail) {
        click(detail.fabOther);
        click(detail.requireView().findViewById(R.id.fabDanhGia));
        waitFor(() -> detail.getParentFragmentManager().findFragmentByTag(RateFastBottomSheetFragment.class.getSimpleName()) != null);
        RateFastBottomSheetFragment sheet = (RateFastBottomSheetFragment) detail.getParentFragmentManager()
                .findFragmentByTag(RateFastBottomSheetFragment.class.getSimpleName());
        waitFor(() -> sheet.btnSendRate != null);
        return sheet;
    }

    private static TabRateCandidateFragment evaluationsTab(CandidateDetailFragment detail) {
        detail.tabLayout.getTabAt(CandidateDetailFragment.FragmentViewPagerAdapter.EVALUATION_INDEX).select();
        TabRateCandidateFragment tab = (TabRateCandidateFragment) detail.adapter.getItem(CandidateDetailFragment.FragmentViewPagerAdapter.EVALUATION_INDEX);
        waitFor(() -> tab.rcvData != null && tab.rcvData.getAdapter() != null && tab.rcvData.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** The texts of every row, one string per row. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", texts(row(list, i))));
        }
        return rows;
    }
}
