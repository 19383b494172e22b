package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import static org.junit.Assert.assertEquals;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;

/** The way to a candidate's screen shared by the candidate tests: sign in, search page, tap. */
final class CandidateSteps {

    MainActivity main;
    /** The activity showing the candidate detail opened last. */
    AloneFragmentActivity host;

    /** Signs in, opens the candidate search page and taps the candidate's row. */
    CandidateDetailFragment openCandidate(String name) throws Exception {
        main = mainScreen();
        waitFor(() -> main.bottomBar.findViewHolderForAdapterPosition(2) != null);
        tap(main.bottomBar.findViewHolderForAdapterPosition(2).itemView);
        return reopen(name);
    }

    /** Scrolls the candidate search list to the candidate's row and taps it. */
    CandidateDetailFragment reopen(String name) throws Exception {
        RecyclerView rv = shownFragment(main, CandidateListFragment.class).rvData;
        CandidateListAdapter rows = (CandidateListAdapter) rv.getAdapter();
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < rows.listCandidate.size(); i++) {
                if (name.equals(rows.listCandidate.get(i).getCandidateName())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        rv.scrollToPosition(at[0]);
        waitFor(() -> rv.findViewHolderForAdapterPosition(at[0]) != null);
        CandidateListAdapter.ViewHolder row = (CandidateListAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(at[0]);
        assertEquals(name, row.tvName.getText().toString());
        tap(row.itemView);
        host = open(nextStarted(main));
        CandidateDetailFragment detail = shownFragment(host, CandidateDetailFragment.class);
        waitFor(() -> detail.presenter.isLoadSuccess);
        return detail;
    }

    /** The profile tab, once its applications are listed. */
    static CandidateProfileFragment profile(CandidateDetailFragment detail) {
        CandidateProfileFragment profile = (CandidateProfileFragment) detail.adapter.getItem(0);
        waitFor(() -> profile.rvHistory.getChildCount() > 0);
        return profile;
    }

    /** Taps the floating button of the profile tab, which opens the action menu. */
    static void openMenu(CandidateDetailFragment detail) {
        tap(detail.fabOther.getChildAt(detail.fabOther.getChildCount() - 1));
    }

    /** The count shown on a tab, "" when none. */
    static String badge(CandidateDetailFragment detail, int tab) {
        TextView badge = detail.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvBadge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The rejection mail the backend now holds for the candidate, read with the app's own client. */
    static EmailResponse rejectionMail(int candidateId) {
        for (EmailResponse mail : ServiceRetrofit.newInstance().getAllEmail(candidateId).blockingFirst().getData()) {
            if (mail.getSubject().contains("Kết quả ứng tuyển")) {
                return mail;
            }
        }
        throw new AssertionError("no rejection mail for candidate " + candidateId);
    }
}
