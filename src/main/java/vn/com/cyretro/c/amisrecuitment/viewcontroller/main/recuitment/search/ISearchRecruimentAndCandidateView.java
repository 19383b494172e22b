/*
 * View contract for the combined search screen, adding nothing to IBaseView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface ISearchRecruimentAndCandidateView extends IBaseView {
}
