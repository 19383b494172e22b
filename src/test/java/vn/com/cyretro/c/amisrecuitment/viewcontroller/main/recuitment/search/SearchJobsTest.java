/*
 * Robolectric tests of the candidate search on page index 2 of the main screen, and of
 * SearchRecruimentAndCandidateActivity with its candidate and recruitment tabs. Results are read
 * either from adapter counts or from bound view holders through the names and titles helpers. Each
 * load or search is awaited with waitFor, and tapping a result is checked through the intent it
 * starts.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentAdapter;

/** R3 candidate search (page 2 of Main) and R4 the two-tab search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void candidateSearchPagesFiltersAndOpensTheCandidate() throws Exception {
        MainActivity main = mainScreen();
        // Page index 2 of the main pager hosts the candidate list together with its search field.
        CandidateListFragment page = showPage(main, 2);
        // 20 on the first page, the other 12 on the second, then no more.
        waitFor(() -> page.adapter.getItemCount() == 32);

        // Typing alone narrows the list, with no submit action, and the count falls from 32 to 1.
        page.meSearch.setText("Quang Hải");
        waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Hà Quang Hải"), names(page.rvData));

        // Tapping the match starts an intent that carries CandidateDetailFragment in
        // FRAGMENT_NAME. Opening that intent confirms the hosted fragment.
        clickItem(page.rvData, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CandidateDetailFragment.class.getName(), next.getStringExtra("FRAGMENT_NAME"));
        AloneFragmentActivity detail = open(next);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.frmContainer)
                instanceof CandidateDetailFragment);
    }

    @Test
    public void searchScreenFindsCandidatesAndRecruitmentsInItsTwoTabs() throws Exception {
        MainActivity main = mainScreen();
        // The search screen is built on its own with Robolectric after mainScreen has signed in,
        // not started from the main screen.
        SearchRecruimentAndCandidateActivity search = Robolectric.buildActivity(SearchRecruimentAndCandidateActivity.class).setup().get();
        assertEquals("Candidates", search.tabLayout.getTabAt(0).getText().toString());
        assertEquals(2, search.tabLayout.getTabCount());
        // The candidate tab lists everyone until a search is made.
        waitFor(() -> search.candidateListFragment.adapter.getItemCount() == 32);

        TextView box = search.searchView.edtSearch;
        box.setText("Bảo");
        // Sends the field's own IME action, masked out of its imeOptions, as if the keyboard
        // action key were pressed. One submit updates both tabs.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Each tab loads separately, so the wait covers both counts before any names are read.
        waitFor(() -> search.recruimentListFragment.rvData.getAdapter().getItemCount() == 2
                && search.candidateListFragment.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Thái Bảo Yến"), names(search.candidateListFragment.rvData));
        assertEquals(Arrays.asList("Kỹ sư bảo mật thông tin", "Nhân viên bảo vệ"), titles(search.recruimentListFragment.rvData));

        // Row 1 is the second recruitment title. getIntExtra defaults to 0, so a missing id extra
        // fails the check against 26 instead of passing silently.
        clickItem(search.recruimentListFragment.rvData, 1);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DirectionalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DETAIL_RECRUITMENT", next.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(26, next.getIntExtra("ID_DETAIL_RECRUITMENT", 0));
    }

    /**
     * Binds each row of a list backed by CandidateListAdapter and reads its tvName text.
     */
    private static List<String> names(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            l.add(((CandidateListAdapter.ViewHolder) row(list, i)).tvName.getText().toString());
        }
        return l;
    }

    /**
     * Binds each row of a list backed by RecruimentAdapter and reads its tvDivisionName text.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            l.add(((RecruimentAdapter.ViewHolder) row(list, i)).tvDivisionName.getText().toString());
        }
        return l;
    }
}
