/*
 * Callbacks the candidate list presenter uses to drive its screen: toggle the loading shimmer, and
 * report a fetched page or a failure.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface ICandidateListView extends IBaseView {
    void setShimmerLoading(boolean b);

    void getListCandidateSuccess(ArrayList<Candidate> listCandidate);

    void getListCanidateFail();
}
