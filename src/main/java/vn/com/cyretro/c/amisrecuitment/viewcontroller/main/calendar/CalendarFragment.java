/*
 * Shows a scrollable calendar covering seven years on each side of today. It highlights the days
 * of the current year that have appointments from today onward, and hands the tapped date back
 * through ICallback before closing itself. fragmentGettingStarted binds the views, wires the
 * clicks, asks the presenter for this year's schedule, sets up the picker and registers for
 * EventBus events. The presenter's result arrives in onLoadGetScheduleInYear, which highlights the
 * days and posts a CountCalendarEvent with their count. The callback must be supplied through
 * newInstance, because it is not stored in the arguments Bundle.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.rangedate.CalendarPickerView;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear.DataScheduleInYear;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.c.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.c.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter.CalendarAdapter;

public class CalendarFragment extends BaseFragment<ICalendarPresenter> implements ICalendarView {

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.calendarView)
    public CalendarPickerView calendarView;
    @BindView(R.id.lnCalendarMonth)
    public LinearLayout lnCalendarMonth;
    @BindView(R.id.icCalendar)
    public ImageView icCalendar;
    public Unbinder unbinder;
    private CalendarAdapter adapter;
    /**
     * Set only by newInstance. Both date selection and the show-all icon call it without a null
     * check.
     */
    public ICallback mCallback;

    /**
     * Sends an adapter item click on to openDetailActivity.
     */
    private CalendarAdapter.OnClickItem clickItem = (item, i) -> openDetailActivity(item, i);

    /**
     * Only the left toolbar action does anything: it pops this fragment. The other three actions
     * are empty.
     */
    private CustomToolbar.OnClickListener clickListener = new CustomToolbar.OnClickListener() {
        @Override
        public void actionClickLeft() {
            popFragment();
        }

        @Override
        public void actionClickRight() {

        }

        @Override
        public void actionClickCircle() {

        }

        @Override
        public void actionClickTextRight() {

        }
    };

    /**
     * The fragment is popped first, and then the owner is asked to show all events.
     */
    private void onShowAllClick(View view) {
        popFragment();
        mCallback.showAllEvent();
    }

    /**
     * mở màn hình chi tiết lịch hẹn
     */
    private void openDetailActivity(ScheduleInDayDataItem item, int type) {
        try {
            // Passes the DETAIL_CALENDAR enum name as text, plus the schedule detail, schedule and
            // recruitment IDs as extras.
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
            intent.putExtra("ID_DETAIL_CALENDAR", item.getCandidateScheduleDetailID());
            intent.putExtra("ID_CANDIDATE_SCHEDULE", item.getCandidateScheduleID());
            intent.putExtra("RECRUITMENT_ID", item.getRecruitmentID());
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initCalendarView() {
        // If today falls in year Y, the picker runs from this moment in year Y-7 to this moment in
        // year Y+7.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 7);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -7);
        // Month titles use full month names in the Vietnamese locale.
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM", new Locale("vi"));
        // Only one day can be picked, and today starts out selected.
        calendarView.init(lastYear.getTime(), nextYear.getTime(), formatter)
                .inMode(CalendarPickerView.SelectionMode.SINGLE) //set mode chọn single (chọn một ngày) hoặc multiple(chọn nhiều ngày)
                .withSelectedDate(Calendar.getInstance().getTime());

        /**
         *  bắt sự kiện khi user chọn ngày
         */
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                try {
                    // The callback runs before the pop, so if it throws, the exception is handled
                    // and the fragment stays on screen.
                    mCallback.onDateSelected(date);
                    popFragment();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    public static CalendarFragment newInstance(ICallback callback) {
        // The arguments Bundle stays empty. The callback is set directly on the new instance.
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        fragment.mCallback = callback;
        return fragment;
    }
    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Views must be bound before any field below is used. The Unbinder is kept for
            // onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            toolbar.setImageLeftVisibility(View.GONE);
            toolbar.setOnClickListener(clickListener);
            toolbar.tvRight.setVisibility(View.GONE);
            icCalendar.setOnClickListener(view1 -> onShowAllClick(view1));
            // The result is delivered later on the main thread, so initCalendarView has already
            // run when highlightDates is called.
            presenter.getScheduleInYear(DateTime.now().getYear());
            toolbar.setImageCircleVisibility(View.GONE);
            initCalendarView();
            // The guard stops a second registration if the view is created again while still
            // registered.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * When a PermissionEvent arrives, the data is reloaded and the loading dialog is closed.
     */
    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent pE) {
        reloadData();
        hideDialogLoading();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Subscribe
    public void onDeleteCandidate(CandidateDeleteEvent candidateDeleteEvent) {
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no EventBus handler runs once the views are cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    /**
     * Adds a date when its timestamp is after now, else when it falls on today's date, so an item
     * later today is added once to each list.
     */
    @Override
    public void onLoadGetScheduleInYear(List<DataScheduleInYear> data) {
        // Each item contributes to both lists or to neither.
        try {
            List<Date> lstHighLightDay = new ArrayList<>();
            List<String> lstEvens = new ArrayList<>();
            //list hien thi ngay co cuoc hen
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String dateInString = "";
            Date date;
            for (DataScheduleInYear item : data
            ) {
                // Converting to a dd-MM-yyyy string and parsing it back gives midnight of the
                // item's day, which is the value the picker highlights.
                dateInString = DateTimeUtils.convertDateTime(item.getDateEven(), "dd-MM-yyyy");
                date = formatter.parse(dateInString);
                // At 10:00, an item at 15:00 today passes this test. An item at 08:00 today fails
                // it but matches today's date in the else branch. An item from yesterday fails
                // both and is dropped.
                if (DateTimeUtils.getDateFromString(item.getDateEven()).isAfterNow()) {
                    // Only the size of lstEvens is used later.
                    lstEvens.add(DateTimeUtils.convertDateTime(item.getDateEven(), "yyyy-MM-dd"));
                    lstHighLightDay.add(date);
                } else if (DateTimeUtils.convertDateToString(date, "dd-MM-yyyy")
                        .equalsIgnoreCase(DateTimeUtils.convertDateToString((Calendar.getInstance().getTime()), "dd-MM-yyyy"))) {
                    lstEvens.add(DateTimeUtils.convertDateTime(item.getDateEven(), "yyyy-MM-dd"));
                    lstHighLightDay.add(date);
                }

            }
            // If a date fails to parse, the catch skips both the highlighting and the count event.
            calendarView.highlightDates(lstHighLightDay);
            //truyen so luong cuoc hen
            EventBus.getDefault().post(new CountCalendarEvent(lstEvens.size()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        try {
            refreshData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void refreshData() {
    }

    @Override
    public ICalendarPresenter getPresenter() {
        // The presenter gets this fragment as its view, together with the fragment's
        // CompositeDisposable.
        return new CalendarPresenter(this, this.compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_calendar;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Implemented by the owner to receive the picked date or a request to show all events.
     */
    public interface ICallback {
        void onDateSelected(Date date);

        void showAllEvent();
    }
}
