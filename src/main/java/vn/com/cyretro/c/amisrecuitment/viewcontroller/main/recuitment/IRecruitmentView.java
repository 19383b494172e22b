/*
 * Contract for the recruitment list screen: a caller can toggle its shimmer placeholder and
 * deliver either a loaded recruitment list or a failure.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IRecruitmentView extends IBaseView {

    void setShimmerLoading(boolean pIsShow);

    void getRecruitmentSuccess(RecruitmentListResponse recruitmentListResponse);

    void getRecruitmentFailure();
}
