/*
 * Callbacks a recruitment list screen implements, so its presenter can deliver a loaded page,
 * report a failed load and switch the shimmer placeholder.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IRecruimentListView extends IBaseView {
    void getRecruitmentSuccess(RecruitmentListResponse response);

    void getRecruitmentFailure();

    void setShimmerLoading(boolean isEnable);
}
