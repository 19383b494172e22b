/*
 * View contract a presenter drives: it receives the recruitment periods and the rounds with their
 * candidates, switches a loading placeholder on or off, and is told when fetching data failed.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IRecruitmentDetailView extends IBaseView {
    void setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> recruitmentPeriodsDetails);

    void setRecruitmentDetailList(List<RecruitmentRoundDetail> mListExam);

    void setShimmerLoading(boolean isLoading);

    void getDataFailure();

}
