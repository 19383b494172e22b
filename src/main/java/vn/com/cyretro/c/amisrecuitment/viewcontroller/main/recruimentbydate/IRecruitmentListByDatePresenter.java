package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

/**
 * Loads schedule data for the recruitment-by-date list.
 */
public interface IRecruitmentListByDatePresenter {
    /**
     * get schedule data in year
     */
    void getScheduleInYear(int days);

    /**
     * get schedule
     */
    void getSchedule(String date , Boolean isShowHeaderLoading);
}
