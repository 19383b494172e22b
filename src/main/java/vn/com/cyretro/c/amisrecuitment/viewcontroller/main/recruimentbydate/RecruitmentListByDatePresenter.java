/*
 * Sits between the schedule fragment and RecruitmentListByModel. getSchedule passes the returned
 * list to the view, and it passes null on an empty reply or a failure, which the view treats as a
 * retryable failure. getScheduleInYear counts the year's dates that fall after now or on today and
 * posts that count as a CountCalendarEvent over EventBus. Its failures are not reported to the
 * view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.c.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class RecruitmentListByDatePresenter extends BasePresenter<IRecruitmentListByDateView, RecruitmentListByModel> implements IRecruitmentListByDatePresenter {

    public RecruitmentListByDatePresenter(IRecruitmentListByDateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * The base presenter uses this to create its model.
     */
    @Override
    public RecruitmentListByModel getModel() {
        return new RecruitmentListByModel();
    }

    // hàm xử lí lấy dữ liệu calendar
    @Override
    public void getSchedule(String currentDate, Boolean isLoadMore) {
        // currentDate and isLoadMore go to the model unchanged, so the caller's cursor decides
        // whether the reply replaces or appends.
        try {
            this.model.getSchedule(compositeDisposable, currentDate, isLoadMore, new ICallbackResponse<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ArrayList<ScheduleInDayDataItem>> arrayListBaseEntityResult) {
                    // A missing result and a failure both reach the view as null.
                    if (arrayListBaseEntityResult != null) {
                        view.onGetScheduleListSuccess(arrayListBaseEntityResult.getData());
                    } else {
                        view.onGetScheduleListSuccess(null);
                    }
                }

                @Override
                public void iCallbackFail() {
                    view.onGetScheduleListSuccess(null);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Counts the year's dates that are still ahead or fall on today, and posts the count only when
     * it is at least one.
     */
    @Override
    public void getScheduleInYear(int year) {
        try {
            this.model.getScheduleInYear(compositeDisposable, year, new ICallbackResponse<ScheduleInYearResponse>() {
                @Override
                public void iCallbackResponse(ScheduleInYearResponse scheduleInYearResponse) {
                    // An unsuccessful response is ignored, so no count is posted.
                    if (scheduleInYearResponse.isSuccess()) {
                        List<String> allDates = new ArrayList<>();
                        ArrayList<Date> arrayDates = new ArrayList<>();
                        // Each date is turned into a dd-MM-yyyy string and parsed back, which
                        // drops its time part; if parsing fails, dateEvent stays null.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        for (DataScheduleInYear dataItem : scheduleInYearResponse.getData()) {
                            Date dateEvent = null;
                            // set ngày trong 1 năm
                            try {
                                dateEvent = sdf.parse(DateTimeUtils.convertDateTime(dataItem.getDateEven(), "dd-MM-yyyy"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Counts days whose event time is after now, else today's entries by the day match.
                            if (DateTimeUtils.getDateFromString(dataItem.getDateEven()).isAfterNow()) { // ngày lớn hơn bây giờ
                                allDates.add(DateTimeUtils.convertDateTime(dataItem.getDateEven(), "yyyy-MM-dd"));
                                arrayDates.add(dateEvent);
                            } else if (DateTimeUtils.convertDateToString(dateEvent, "dd-MM-yyyy").equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd-MM-yyyy"))) {
                                allDates.add(DateTimeUtils.convertDateTime(dataItem.getDateEven(), "yyyy-MM-dd"));
                                arrayDates.add(dateEvent);
                            }
                        }
                        // When no date qualifies nothing is posted, so subscribers keep whatever
                        // count they had before.
                        if (!allDates.isEmpty()) {
                            EventBus.getDefault().post(new CountCalendarEvent(allDates.size()));
                        }
                    }
                }

                // Failures are silent here; no event and no view call.
                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
