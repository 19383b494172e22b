/*
 * Shows the user's schedule items as a list with pull-to-refresh, paging on scroll and a day
 * picker opened from the calendar icon. Requests go through the presenter, and every result comes
 * back through onGetScheduleListSuccess. That handler uses currentDate as a cursor: null replaces
 * the list, and any other value appends to it. The items list is shared with the adapter, so each
 * change is followed by a notify call, and validateShowDate then marks which rows show a date
 * header. A RefreshEvent from EventBus, or "show all" in the picker, clears the day filter and
 * reloads from the start.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.RefreshEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.CalendarFragment;

public class RecruitmentListByDateFragment extends BaseFragment<IRecruitmentListByDatePresenter> implements IRecruitmentListByDateView {

    @BindView(R.id.rvData)
    public RecyclerView rvData;
    public MultiTypeAdapter adapter;
    @BindView(R.id.icCalendar)
    public ImageView icCalendar;

    public Unbinder unbinder;
    @BindView(R.id.swSwipeRefreshLayout)
    public SwipeRefreshLayout swSwipeRefreshLayout;

    @BindView(R.id.noDataLayout)
    public NoDataLayout noDataLayout;

    /**
     * Passed as the load-more flag only by the scroll pager, which sets it to true first; first
     * loads and day picks pass null to the presenter instead.
     */
    private boolean isLoadMore = true;
    /**
     * Backing list handed to the adapter in initRcv; only ScheduleInDayDataItem lists are ever
     * added, which the casts in the pager and validateShowDate rely on.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Null means a first load, so a result replaces the whole list. Non-null means the result is
     * appended, filtered to that day when a day is picked (isDateSelected).
     */
    public String currentDate = null;
    /**
     * Stops a second page request while one is pending: the scroll listener sets it and only
     * onGetScheduleListSuccess clears it, including on a failed (null) result.
     */
    private boolean isProcessingLoadNewData = false;
    /**
     * False until a load returns items; after that a page keeps paging on only when it added
     * exactly 10 rows, and an empty page stops it.
     */
    private boolean canLoadMore = false;
    /**
     * True from a day pick until onEvent resets it; while true, fragmentGettingStarted and
     * onRefresh keep currentDate, and appended results are filtered to that day.
     */
    public Boolean isDateSelected = false;

    public static RecruitmentListByDateFragment newInstance() {
        final Bundle bundle = new Bundle();
        final RecruitmentListByDateFragment newFragment = new RecruitmentListByDateFragment();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Compares calendar days only: both times are formatted as dd-MM-yyyy, so the hours are
     * ignored; currentDate must already be set, which holds on the append path that calls this.
     */
    private boolean isOnCurrentDate(ScheduleInDayDataItem scheduleInDayDataItem) {
        String currentDateTime = DateTimeUtils.convertDateTime(currentDate, "dd-MM-yyyy");
        String calendarDateTime = DateTimeUtils.convertDateTime(scheduleInDayDataItem.getStartTime(), "dd-MM-yyyy");
        return currentDateTime.equalsIgnoreCase(calendarDateTime);
    }

    // Link Avatar
    public static String getAvatarUrl() {
        // Reads the cached user JSON under "CACHE_USER" and returns its avatar URL; any exception
        // while reading or parsing goes to handleException and an empty string is returned.
        try {
            String value = MISACache.getInstance().getString("CACHE_USER");
            User user = MISACommon.convertJsonToObject(value, User.class);
            return user.getAvatarURL();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * Same cache lookup as getAvatarUrl, returning the user's full name, or an empty string after
     * any exception.
     */
    public static String getTextUser() {
        try {
            String value = MISACache.getInstance().getString("CACHE_USER");
            User user = MISACommon.convertJsonToObject(value, User.class);
            return user.getFullName();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    private void getData() {
        try {
            // Clears rows before the request so old data is gone while the spinner shows; a null
            // currentDate then makes the reply replace the list.
            items.clear();
            adapter.notifyDataSetChanged();
            swSwipeRefreshLayout.setRefreshing(true);
            this.presenter.getSchedule(this.currentDate, null);
            // Asks for this year's dates so the presenter can post the count of upcoming days.
            this.presenter.getScheduleInYear(DateTime.now().getYear());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void initNodataLayout() {
        noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.CALENDAR.name(), 0);
    }

    /**
     * Must run after ButterKnife.bind and before getData, since getData notifies the adapter
     * created here.
     */
    private void initRcv() {
        try {
            adapter = new MultiTypeAdapter(items);
            // A tap opens DirectionalActivity on the calendar-detail route with the item's detail,
            // schedule and recruitment IDs as extras.
            adapter.register(ScheduleInDayDataItem.class, new ScheduleInDayBinder(new ScheduleInDayBinder.ItemClickCallback() {
                @Override
                public void onClickItem(ScheduleInDayDataItem item, int position) {
                    Intent intent = new Intent(getContext(), DirectionalActivity.class);
                    intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
                    intent.putExtra("ID_DETAIL_CALENDAR", item.getCandidateScheduleDetailID());
                    intent.putExtra("ID_CANDIDATE_SCHEDULE", item.getCandidateScheduleID());
                    intent.putExtra("RECRUITMENT_ID", item.getRecruitmentID());
                    startActivity(intent);
                }
            }));
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvData.setLayoutManager(layoutManager);
            rvData.setAdapter(adapter);
            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        if (ContextCommon.checkNetwork(getActivity())) {
                            // This is the total item count, not the visible count.
                            int visibleItemCount = layoutManager.getItemCount();
                            int itemFirst = layoutManager.findLastVisibleItemPosition();
                            if (!isProcessingLoadNewData) {
                                // Fires near the end of the list: with 20 items and the last
                                // visible row at position 10, 20 <= 20 so the next page is
                                // requested.
                                if (visibleItemCount <= (itemFirst + 10) && canLoadMore && !items.isEmpty()) {
                                    isProcessingLoadNewData = true;
                                    // The start time of the last row becomes the cursor, and being
                                    // non-null it makes the reply append.
                                    currentDate = ((ScheduleInDayDataItem) items.get(items.size() - 1)).getStartTime();
                                    isLoadMore = true;
                                    if (!swSwipeRefreshLayout.isRefreshing()) {
                                        swSwipeRefreshLayout.setRefreshing(true);
                                    }
                                    presenter.getSchedule(currentDate, isLoadMore);
                                    adapter.notifyItemChanged(adapter.getItemCount());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Sets up the screen once the view exists: registers for RefreshEvent, builds the day picker,
     * binds views, then starts the first load.
     */
    @Override
    public void fragmentGettingStarted(View view) {
        // Registering an already registered subscriber makes EventBus throw, and the fragment can
        // outlive its view, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // tạo biến fragment Calendar
        CalendarFragment calendarFragment = CalendarFragment.newInstance(new CalendarFragment.ICallback() {
            // A day pick clears the list and asks for that day; the reply is appended into the
            // empty list, filtered by isOnCurrentDate.
            @Override
            public void onDateSelected(Date date) {
                isDateSelected = true;
                swSwipeRefreshLayout.setRefreshing(true);
                items.clear();
                adapter.notifyDataSetChanged();
                // With isDateSelected, the success handler filters results to this day and appends
                // them.
                currentDate = DateTimeUtils.convertDateToString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
                presenter.getSchedule(currentDate, null);
            }

            // "Show all" goes through the same reset as a RefreshEvent.
            @Override
            public void showAllEvent() {
                onEvent(new RefreshEvent());
            }
        });

        try {
            // Views must be bound before any init step, since each one touches bound views.
            unbinder = ButterKnife.bind(this, view);

            initNodataLayout();

            initRcv();

            swSwipeRefreshLayout.setRefreshing(true);
            // Keeps a picked day when the view is rebuilt; otherwise the first load is a full
            // load.
            if (!isDateSelected) {
                currentDate = null;
            }
            getData();
            swSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Only resets the cursor and calls getAllPermission; no schedule request is
                    // made here.
                    if (!isDateSelected) {
                        currentDate = null;
                    }
                    ContextCommon.getAllPermission(false);
                }
            });
            icCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same picker instance is added each time the icon is tapped.
                    addFragment(calendarFragment, true, R.id.container);
                }
            });
            this.presenter.getScheduleInYear(DateTime.now().getYear());
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Pairs with the register in fragmentGettingStarted.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Nulls the bound views through the generated binding; a second unbind of the same binding
     * throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Drops the day filter, closes the picker if it is the current fragment, and reloads the full
     * list.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        isDateSelected = false;
        currentDate = null;
        if (getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getCurrentFragment() instanceof CalendarFragment) {
                ((BaseActivity) getActivity()).popFragemnt();
            }
        }
        getData();
    }

    // gọi từ present xuống -> view hiển thị
    @Override
    public void onGetScheduleListSuccess(ArrayList<ScheduleInDayDataItem> listNew) {
        // Handles every schedule reply: a null list means the request failed, an empty list means
        // no more data, and otherwise rows are replaced or appended by currentDate.
        try {
            if (this.swSwipeRefreshLayout.isRefreshing()) {
                this.swSwipeRefreshLayout.setRefreshing(false);
            }
            // Cleared on every reply, so the pager can fire again.
            isProcessingLoadNewData = false;

            if (listNew != null) {
                // An empty page clears the list only on a first load; an empty page during paging
                // leaves the rows shown.
                if (listNew.isEmpty()) {
                    canLoadMore = false;
                    if (currentDate == null) {
                        items.clear();
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    // A first load replaces everything and allows paging.
                    if (currentDate == null) {
                        items.clear();
                        items.addAll(listNew);
                        canLoadMore = true;
                        this.adapter.notifyDataSetChanged();

                    } else {
                        // For a picked day, keeps only items on the same day as currentDate.
                        ArrayList<ScheduleInDayDataItem> scheduleInDayDataItems = (ArrayList<ScheduleInDayDataItem>) CollectionUtils.select(listNew, scheduleInDayDataItem -> !isDateSelected || isOnCurrentDate(scheduleInDayDataItem));
                        items.addAll(scheduleInDayDataItems);
                        // Rows were added at the end, so the range starts at the new count minus
                        // the added size: 20 rows after adding 10 gives start 10.
                        adapter.notifyItemRangeInserted(adapter.getItemCount() - scheduleInDayDataItems.size(), scheduleInDayDataItems.size());
                        // A full page of 10 kept rows allows another page; 7 kept rows stops
                        // paging.
                        canLoadMore = scheduleInDayDataItems.size() == 10;
                    }
                    validateShowDate();
                }
            } else {
                // A failure leaves the rows as they are but re-enables paging, so a later scroll
                // tries again.
                canLoadMore = true;
            }

            // The empty state follows the list size after any branch, including a failure.
            this.noDataLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * Marks one date header per day: every flag is reset, then for each distinct day the first row
     * with that day in list order is flagged; with days A, A, B, A only rows 0 and 2 show a
     * header.
     */
    private void validateShowDate() {
        try {
            if (!items.isEmpty()) {
                HashSet<String> dates = new HashSet<>();
                ScheduleInDayDataItem scheduleInDayDataItemn = (ScheduleInDayDataItem) items.get(0);
                scheduleInDayDataItemn.setNeedShowDate(true);
                dates.add(DateTimeUtils.convertDateTime(((ScheduleInDayDataItem) items.get(0)).getStartTime(), "dd/MM/yyyy"));
                // The first row was already flagged above, so every later row is reset before the
                // per-day pass.
                for (int i = 1; i < items.size(); i++) {
                    ((ScheduleInDayDataItem) items.get(i)).setNeedShowDate(false);
                    dates.add(DateTimeUtils.convertDateTime(((ScheduleInDayDataItem) items.get(i)).getStartTime(), "dd/MM/yyyy"));
                }

                // set show date theo list (tránh trường hôp bị trùng)
                for (String date : dates) {
                    // Stops at the first match, so later rows of the same day keep their header
                    // off.
                    for (int i = 0; i < items.size(); i++) {
                        if (DateTimeUtils.convertDateTime(((ScheduleInDayDataItem) items.get(i)).getStartTime(), "dd/MM/yyyy").equalsIgnoreCase(date)) {
                            // ngày năm bắt đầu của item này là ngày đầu tiên trùng của list dates -> hiển thị
                            ((ScheduleInDayDataItem) items.get(i)).setNeedShowDate(true);
                            break;
                        }
                    }
                }
                // Flags may change on rows anywhere in the list, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * Builds a presenter that reports to this fragment and shares the base fragment's
     * CompositeDisposable.
     */
    @Override
    public IRecruitmentListByDatePresenter getPresenter() {
        return new RecruitmentListByDatePresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_list_by_date;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * No-op; this screen reloads through getData, driven by onEvent and the day picker.
     */
    @Override
    public void reloadData() {

    }
}
