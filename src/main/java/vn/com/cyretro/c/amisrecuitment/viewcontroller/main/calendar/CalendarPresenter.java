/*
 * Links ICalendarView to CalendarModel. getScheduleInYear asks the model for one year's schedule,
 * using the presenter's CompositeDisposable, and passes the response's data list to the view's
 * onLoadGetScheduleInYear. Failures are ignored, so the view receives nothing when a request
 * fails.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class CalendarPresenter extends BasePresenter<ICalendarView, CalendarModel> implements ICalendarPresenter {
    public static final int TYPE_IN_DAY = 0;
    public static final int TYPE_YEAR = 1;

    public CalendarPresenter(ICalendarView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public CalendarModel getModel() {
        // Returns a new CalendarModel on every call.
        return new CalendarModel();
    }

    @Override
    public void getScheduleInYear(int year) {
        try {
            model.getScheduleInYear(compositeDisposable, year, new ICallbackResponse<ScheduleInYearResponse>() {
                @Override
                public void iCallbackResponse(ScheduleInYearResponse response) {
                    // The model calls back only for successful responses, so this check passes on
                    // that path.
                    if (response.isSuccess())
                        view.onLoadGetScheduleInYear(response.getData());
                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
