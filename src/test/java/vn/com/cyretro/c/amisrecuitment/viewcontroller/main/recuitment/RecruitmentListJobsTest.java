/*
 * Robolectric tests for the recruitment list on page 1 of the main screen: its header count and
 * first page, quick search, the status filter popup, the presenter's status-to-filter-key table
 * and load-more. Each UI test starts from recruitmentPage, which opens the page and waits for the
 * first rows. Changes that reload the list asynchronously are checked with waitFor rather than a
 * direct assert. scrollToEnd and titles drive and read the same page.recyclerView wrapper that the
 * assertions inspect.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterAdapter;

/** R1 recruitment list (page 1) and R2 its status filter. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentListJobsTest {

    @Test
    public void listShowsTheOpenRecruitmentsAndQuickSearchNarrowsThem() throws Exception {
        RecuitmentFragment page = recruitmentPage();
        assertEquals("Recruiting (22)", page.tvTotalCount.getText().toString());
        // The header counts 22 recruitments while only 20 rows are loaded, so the first page holds
        // 20 and two are left for the next page.
        assertEquals(20, page.recyclerView.getItemCount());
        RecruitmentItemViewHolder first = (RecruitmentItemViewHolder) page.recyclerView.rvRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Lập trình viên Java", first.tvDivisionName.getText().toString());
        assertEquals("11", first.tvCandidateTotalAmount.getText().toString());

        page.meSearch.setText("Lập trình");
        // The search reloads the list asynchronously, so the test waits for the count to settle
        // before reading titles.
        waitFor(() -> page.recyclerView.getItemCount() == 3);
        assertEquals(Arrays.asList("Lập trình viên Java", "Lập trình viên Frontend ReactJS", "Lập trình viên .NET"), titles(page));
        // No match: the header's count follows.
        page.meSearch.setText("Không có");
        waitFor(() -> page.recyclerView.getItemCount() == 0);
        waitFor(() -> page.tvTotalCount.getText().toString().equals("Recruiting (0)"));
    }

    @Test
    public void statusFilterShowsCountsFromInfoAndListsThatStatus() throws Exception {
        RecuitmentFragment page = recruitmentPage();
        page.lnFilter.performClick();
        RecyclerView rows = latestPopup().getContentView().findViewById(R.id.rvPopupList);
        List<String> labels = new ArrayList<>();
        for (FilterItemBase item : ((RecruitmentFilterAdapter) rows.getAdapter()).getData()) {
            labels.add(item.getName());
        }
        assertEquals(Arrays.asList("All (26)", "Recruiting (22)", "Posted publicly (15)", "Posted (hidden) (5)", "Paused (2)",
                "Closed (2)", "Draft (2)"), labels);

        // Index 5 in the label list above is "Closed (2)"; picking it reloads the list to those 2
        // rows and the header takes that label.
        clickItem(rows, 5);
        waitFor(() -> page.recyclerView.getItemCount() == 2);
        assertEquals("Closed (2)", page.tvTotalCount.getText().toString());
        assertEquals(Arrays.asList("Lập trình viên iOS", "Kế toán thuế"), titles(page));
    }

    @Test
    public void eachStatusMapsToItsFilterKey() {
        RecruitmentPresenter presenter = new RecruitmentPresenter(null, new CompositeDisposable(), 10);
        assertEquals("2", presenter.getFilterParam().getFilter());
        // Each pair is {status, expected filter key}; the starting key 2 is the one status 10 maps
        // to.
        int[][] statusToKey = {{0, 1}, {10, 2}, {1, 3}, {2, 4}, {3, 5}, {4, 6}, {5, 7}};
        for (int[] pair : statusToKey) {
            presenter.setRecruitmentStatusFilter(pair[0]);
            assertEquals("status " + pair[0], String.valueOf(pair[1]), presenter.getFilterParam().getFilter());
        }
    }

    @Test
    public void loadMoreStopsAfterAShortPage() throws Exception {
        RecuitmentFragment page = recruitmentPage();
        scrollToEnd(page);
        // 20 rows from the first page plus the 2 left over gives 22.
        waitFor(() -> page.recyclerView.getItemCount() == 22);
        assertEquals("Chuyên viên đào tạo", titles(page).get(21));

        scrollToEnd(page);
        // The second page held 2 rows, fewer than 20, so no further load should start; idling the
        // looper, sleeping past that on the real clock and idling again lets any delayed or
        // background load land before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, page.recyclerView.getItemCount());
    }

    private static RecuitmentFragment recruitmentPage() throws Exception {
        // Page index 1 of the main screen holds this list; waiting for a first row lets callers
        // assert right away.
        RecuitmentFragment page = showPage(mainScreen(), 1);
        waitFor(() -> page.recyclerView.getItemCount() > 0);
        return page;
    }

    private static void scrollToEnd(RecuitmentFragment page) {
        // Scrolls to the last loaded row, which needs a non-empty list, then idles the main looper
        // so the scroll's pending work runs.
        page.recyclerView.rvRecyclerView.scrollToPosition(page.recyclerView.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(RecuitmentFragment page) {
        // Reads titles from the adapter's items rather than from views, so rows that are off
        // screen are included.
        List<String> l = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getItemCount(); i++) {
            l.add(page.recyclerView.getItem(i).getTitle());
        }
        return l;
    }
}
