/*
 * Callbacks the new-candidates presenter uses to report a filter result: either the empty case or
 * the non-empty list of matches.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface INewCandidatesView extends IBaseView {
    void getCandidateEmpty();
    void getCandidateSuccess(List<CandidateNewsItem> list);
}
