/*
 * Callbacks from AddTagPresenter to its screen: redraw after a tag change or full refresh, and
 * report that loading tags failed.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import androidx.annotation.Nullable;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IAddTagView extends IBaseView {

    void changeTagSuccess(boolean select, @Nullable CandidateTagEntity tag);

    void getTagFail();
}
