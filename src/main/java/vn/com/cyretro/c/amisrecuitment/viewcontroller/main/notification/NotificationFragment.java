/*
 * Shows a paged notification list and lets the user open, mark read and filter notifications, with
 * a NotificationPresenter built on this fragment as its view. refreshData and loadMoreData send a
 * time cursor plus the current read filter, and getSuccessV2 either replaces or appends the
 * returned page and forwards the badge count to MainActivity. Tapping an unread item marks it read
 * on screen at once, queues it in the pending lists and asks the presenter, and
 * setViewNotifySuccess later matches the reply by position to keep or undo the change. Taps route
 * through static navigators that build detail intents from ExtraData, falling back to RawData.
 * EventBus subscriptions, registered in onAttach and removed in onDestroy, trigger reloads on tab
 * reselect, permission and reload events.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.enums.enumnotificationv2.EnumAllNotification;
import vn.com.cyretro.c.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.c.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.c.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.adapters.NotificationV2Adapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.popup.markallread.MarkAllAsReadNotifyPopup;

public class NotificationFragment extends BaseFragment<NotificationPresenter> implements INotificationView {
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.rvNotification)
    public ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder> rvNotification;
    @BindView(R.id.tbToolbar)
    public CustomToolbar tbToolbar;

    private NotificationV2Adapter mAdapterV2;
    public FilterParam filterParam = new FilterParam();
    /**
     * Read-state filter sent with both refresh and load-more requests. It starts at ALL_NOTIFY,
     * the type popup switches it, and under UNREAD_NOTIFY a confirmed read removes the item from
     * the list.
     */
    private int currentFilter = EnumAllNotification.ALL_NOTIFY.getState();
    /**
     * Items sent to the server to be marked read, with the position each had when tapped.
     */
    private final ArrayList<NotificationV2Entity> pendingViewItems = new ArrayList<>();
    /**
     * Kept index-aligned with pendingViewItems: the click handler adds to both together and
     * setViewNotifySuccess removes the same index from both, so the lists must never be changed
     * separately.
     */
    private final ArrayList<Integer> pendingViewPositions = new ArrayList<>();


    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_notification;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        // Views must be built first so that the adapter and the list listeners exist before the
        // first request is sent.
        initViews();
        rvNotification.clear();
        refreshData();
    }

    @Override
    public NotificationPresenter getPresenter() {
        // Each call builds a new presenter bound to this view and to the compositeDisposable
        // field.
        return new NotificationPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try {
            // Only reacts when the reselected tab is the one this fragment is tied to through
            // tabToScroll.
            if (tabToScroll == eventReselectTab.getTypeTab()) {
                // When the first child's Y equals the list's Y the list is taken to be at the top,
                // so a second reselect reloads from scratch; otherwise the reselect only scrolls
                // back to the first item.
                if (rvNotification.rvRecyclerView.getChildAt(0).getY() == rvNotification.getY()) {
                    rvNotification.clear();
                    refreshData();
                } else {
                    rvNotification.rvRecyclerView.smoothScrollToPosition(0);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo view cho fragment
     */
    private void initViews() {
        try {
            setUpToolBar();
            initRecycleView();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set sự kiện click cho toolbar
     */
    private void setUpToolBar() {
        tbToolbar.setImageCircleVisibility(View.GONE);
        tbToolbar.setTextViewLeftVisibility(View.GONE);
        tbToolbar.setHeightIvRight();

        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickCircle() {
                viewUserInfo();
            }

            @Override
            public void actionClickLeft() {
                popFragment();
            }

            @Override
            public void actionClickRight() {
                // The right icon asks for mark-all-read straight away; no local item is changed
                // here, and the list is reloaded in setViewMarkAllAsReadSuccess when it reports
                // success.
                presenter.markAllAsRead();
            }

            @Override
            public void actionClickTextRight() {
            }
        });
        // The left text view pops the fragment, the same as the left icon.
        tbToolbar.mTvLeftClickListener = new CustomToolbar.ITvLeftClickListener() {
            @Override
            public void onTvLeftClickListener() {
                popFragment();
            }
        };
    }

    /**
     * navigate to userInfo
     */
    private void viewUserInfo() {
        try {
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            // DirectionalActivity reads the "DIRECTIONAL_ACTIVITY" extra as an
            // EDirectionalActivity name to pick the screen to open.
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị popup filter theo trạng thái xem
     */
    private void showPopupTypeView() {
        try {
            // The order of the entries gives the positions the listener receives: 0 for all, 1 for
            // unread.
            ArrayList<ObjectPopup> listFilter = new ArrayList<>();
            listFilter.add(new ObjectPopup(getString(R.string.all), R.color.textBlack));
            listFilter.add(new ObjectPopup(getString(R.string.notification_no_read), R.color.textBlack));
            MarkAllAsReadNotifyPopup popup = new MarkAllAsReadNotifyPopup(getContext());
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            popup.setData(listFilter);
            popup.showAsDropDown(tbToolbar.tvToolbarLeft, 0, 0, Gravity.BOTTOM);
            MISACommon.dimBehind(popup);
            popup.mListener = new MarkAllAsReadNotifyPopup.IClickMarkerAllAsReadNotification() {
                @Override
                public void onClickMarkerAddAsReadNotification(String text, int position) {
                    tbToolbar.setTextForTvTextViewLeft(text);
                    // Every branch sets the filter and then shows the shimmer, clears and
                    // refreshes; any position other than 1 falls back to ALL_NOTIFY.
                    switch (position) {
                        case 0:
                            currentFilter = EnumAllNotification.ALL_NOTIFY.getState();
                            // setShimmerLoading posts its work to the main looper, so its
                            // empty-list check runs after this handler returns and sees the list
                            // emptied by the clear on the next line.
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                        case 1:
                            currentFilter = EnumAllNotification.UNREAD_NOTIFY.getState();
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                        default:
                            currentFilter = EnumAllNotification.ALL_NOTIFY.getState();
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                    }
                }
            };

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo recycleview
     */
    private void initRecycleView() {
        try {
            // notify new
            mAdapterV2 = new NotificationV2Adapter(getContext(), null, new NotificationV2Adapter.INotifyItemClickV2() {
                @Override
                public void onItemClickNotifyV2(NotificationV2Entity notification, int position) {
                    // Only unread items are updated. The item is marked read and redrawn before
                    // the server answers, and it is recorded with its tap position so the reply
                    // can be matched to it.
                    if (!notification.IsView) {
                        notification.IsView = true;
                        mAdapterV2.notifyItemChanged(position);
                        pendingViewItems.add(notification);
                        pendingViewPositions.add(position);
                        // The position travels with the request and comes back in
                        // setViewNotifySuccess, where it is used to find the pending entry.
                        presenter.changeNewV2(notification.Id, position);
                        // The MainActivity badge drops by one per unread tap, before the server
                        // confirms.
                        decreaseNotificationCount();
                    }
                    // Navigation happens whether or not the item was already read.
                    navigateNotification(notification);

                }
            });

            rvNotification.setAdapter(mAdapterV2);

            rvNotification.setEmptyListener(new IEventCallbackCustomize<ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder>>() {
                @Override
                public void eventCallback(ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder> extRecyclerView) {
                    // The empty-state view is set up only when the list reports itself empty.
                    setEmptyView();
                }
            });

            rvNotification.setRefreshListener(new IEventCallbackNormal() {
                @Override
                public void eventCallback() {
                    refreshData();
                    // A pull to refresh reloads both the notifications and the permission set.
                    ContextCommon.getAllPermission(false);
                }
            });

            rvNotification.setLoadMoreListener(new IEventCallbackNormal() {
                @Override
                public void eventCallback() {
                    // Paging is driven by the list's load-more callback; see loadMoreData for the
                    // cursor.
                    loadMoreData();
                }
            });

            // build is called after the adapter and all three listeners have been set.
            rvNotification.build();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * navigate to CandidateDetail, RecruitmentDetail, CalendarDetail
     */
    public void navigateNotification(NotificationV2Entity entity) {
        // The four candidate types share one screen and differ only in the index chosen inside
        // navigateToCandidateDetail; any other type opens nothing.
        switch (entity.typeNavigate) {
            case candidateProfile:
            case candidateEmail:
            case candidateEvaluate:
            case candidateComment:
                navigateToCandidateDetail(activity, entity);
                break;
            case recruitmentDetail:
                navigateToRecruitmentDetail(activity, entity);
                break;
            case calendarDetail:
                navigateToCalendarDetail(activity, entity);
                break;
            default:
                break;
        }
    }

    /**
     * navigate to Detail Calendar
     */
    public static void navigateToCalendarDetail(Activity activity, NotificationV2Entity entity) {
        try {
            // Without ExtraData nothing is opened. Each ID that is null or empty stays 0, for
            // example an empty CandidateScheduleID sends 0 as "ID_CANDIDATE_SCHEDULE"; a
            // non-numeric ID makes parseInt throw, which lands in the catch before any activity is
            // started.
            if (entity.ExtraData != null) {
                int idCandidateSchedule = 0;
                int idCandidateScheduleDetail = 0;
                int idRecruitment = 0;
                if (!MISACommon.isNullOrEmpty(entity.ExtraData.CandidateScheduleDetailID)) {
                    idCandidateScheduleDetail = Integer.parseInt(entity.ExtraData.CandidateScheduleDetailID);
                }
                if (!MISACommon.isNullOrEmpty(entity.ExtraData.RecruitmentID)) {
                    idRecruitment = Integer.parseInt(entity.ExtraData.RecruitmentID);
                }
                if (!MISACommon.isNullOrEmpty(entity.ExtraData.CandidateScheduleID)) {
                    idCandidateSchedule = Integer.parseInt(entity.ExtraData.CandidateScheduleID);
                }

                Intent intent = new Intent(activity, DirectionalActivity.class);
                intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
                intent.putExtra("ID_DETAIL_CALENDAR", idCandidateScheduleDetail);
                intent.putExtra("ID_CANDIDATE_SCHEDULE", idCandidateSchedule);
                intent.putExtra("RECRUITMENT_ID", idRecruitment);
                activity.startActivity(intent);
                Log.d("NavigateNotification", entity.typeNavigate.name());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * navigate to Detail Recruitment
     */
    public static void navigateToRecruitmentDetail(Activity activity, NotificationV2Entity entity) {
        try {
            // The intent is always started, even when neither ExtraData nor RawData gives a
            // recruitment ID.
            Intent intent = new Intent(activity, DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
            // With no ExtraData only the ID can come from RawData, and no title or URL extras are
            // added.
            if (entity.ExtraData == null) {
                if (entity.RawData != null) {
                    if (!MISACommon.isNullOrEmpty(entity.RawData.getRecruitmentID())) {
                        intent.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(entity.RawData.getRecruitmentID()));
                    }
                }
            } else {
                // ExtraData.RecruitmentID wins when present; otherwise RawData's recruitment ID is
                // used if there is one.
                if (MISACommon.isNullOrEmpty(entity.ExtraData.RecruitmentID)) {
                    if (entity.RawData != null) {
                        if (!MISACommon.isNullOrEmpty(entity.RawData.getRecruitmentID())) {
                            intent.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(entity.RawData.getRecruitmentID()));
                        }
                    }
                } else {
                    intent.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(entity.ExtraData.RecruitmentID));
                }

                // The title comes from ExtraData first and from RawData only when the ExtraData
                // title is null or empty.
                if (!MISACommon.isNullOrEmpty(entity.ExtraData.Title)) {
                    intent.putExtra("TITLE_DETAIL_RECRUITMENT", entity.ExtraData.Title);
                } else if (entity.RawData != null) {
                    intent.putExtra("TITLE_DETAIL_RECRUITMENT", entity.RawData.getRecruitmentTitle());
                }
                // The URL extra is always set when ExtraData exists, to an empty string when
                // ExtraData has none.
                if (!MISACommon.isNullOrEmpty(entity.ExtraData.RecruitmentURL)) {
                    intent.putExtra("URL_DETAIL_RECRUITMENT", entity.ExtraData.RecruitmentURL);
                } else {
                    intent.putExtra("URL_DETAIL_RECRUITMENT", "");
                }
            }

            activity.startActivity(intent);
            Log.d("NavigateNotification", entity.typeNavigate.name());

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * navigate to CandidateDetail
     */
    public static void navigateToCandidateDetail(Activity activity, NotificationV2Entity entity) {
        Log.e("TAG", "0");

        try {
            Candidate candidate = new Candidate();
            // index picks the section that CandidateDetailFragment.newBundle receives; it stays 0
            // for candidateProfile.
            int index = 0;
            // The candidate ID follows the same order as the recruitment navigator:
            // ExtraData.CandidateID first, then RawData.
            if (entity.ExtraData == null) {
                if (entity.RawData != null) {
                    if (!MISACommon.isNullOrEmpty(entity.RawData.getCandidateID())) {
                        candidate.setCandidateID(Integer.parseInt(entity.RawData.getCandidateID()));
                    }
                }
            } else {
                if (MISACommon.isNullOrEmpty(entity.ExtraData.CandidateID)) {
                    if (entity.RawData != null) {
                        if (!MISACommon.isNullOrEmpty(entity.RawData.getCandidateID())) {
                            candidate.setCandidateID(Integer.parseInt(entity.RawData.getCandidateID()));
                        }
                    }
                } else {
                    if (!MISACommon.isNullOrEmpty(entity.ExtraData.CandidateID)) {
                        candidate.setCandidateID(Integer.parseInt(entity.ExtraData.CandidateID));
                    }
                }

                // The recruitment ID is set only when ExtraData exists, and to 0 when its
                // RecruitmentID is null or empty.
                candidate.setRecruitmentID(MISACommon.isNullOrEmpty(entity.ExtraData.RecruitmentID) ? 0 : Integer.parseInt(entity.ExtraData.RecruitmentID));
            }

            // Worked mapping: candidateEmail gives 1, candidateEvaluate gives 2, candidateComment
            // gives 3, and any other type keeps 0.
            switch (entity.typeNavigate) {
                case candidateEmail:
                    index = 1;
                    break;
                case candidateEvaluate:
                    index = 2;
                    break;
                case candidateComment:
                    index = 3;
                    break;
            }
            // The candidate is opened in AloneFragmentActivity, with the second newBundle argument
            // passed as null.
            AloneFragmentActivity.with(activity)
                    .parameters(CandidateDetailFragment.newBundle(candidate, null, index))
                    .start(CandidateDetailFragment.class);
            Log.d("NavigateNotification", entity.typeNavigate.name());

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hien thị popup cho phép đánh dấu đã đọc tất cả thông báo
     */
    private void showPopupMarkAllAsRead() {
        try {
            ArrayList<ObjectPopup> listFilter = new ArrayList<>();
            // A single entry, so any pick of it, at position 0, triggers mark-all-read.
            listFilter.add(new ObjectPopup(getString(R.string.mark_all_as_read_notification), R.color.textBlack));
            MarkAllAsReadNotifyPopup popup = new MarkAllAsReadNotifyPopup(getContext());
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            popup.setData(listFilter);
            popup.showAsDropDown(tbToolbar.ivRight, 0, 0, Gravity.BOTTOM);
            MISACommon.dimBehind(popup);
            popup.mListener = new MarkAllAsReadNotifyPopup.IClickMarkerAllAsReadNotification() {
                @Override
                public void onClickMarkerAddAsReadNotification(String text, int position) {
                    presenter.markAllAsRead();
                }
            };
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo data
     */
    private void refreshData() {
        try {
            // A refresh sends the current time as the cursor together with the filter; the true
            // flag makes getSuccessV2 replace the list instead of appending to it.
            ListNotificationV2Param listNotificationV2Param =
                    new ListNotificationV2Param(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"), currentFilter);
            presenter.getNotificationsV2(listNotificationV2Param, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tải thêm dữ liệu
     */
    private void loadMoreData() {
        try {
            // Load-more sends the CreatedDate of the item two places from the end as its cursor,
            // with false so the page is appended; when that date is null no request is made.
            if (mAdapterV2.getItems().get(mAdapterV2.getItemCount() - 2).CreatedDate != null) {
                ListNotificationV2Param listNotificationV2Param =
                        new ListNotificationV2Param(mAdapterV2.getItems().get(mAdapterV2.getItemCount() - 2).CreatedDate, currentFilter);
                presenter.getNotificationsV2(listNotificationV2Param, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set empty view
     */
    private void setEmptyView() {
        try {
            View viewEmpty = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.NOTIFICATION.name(), "");
            rvNotification.setCustomizeViewNoData(viewEmpty);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getSuccess(ArrayList<NotificationEntity> listNotification) {
    }

    @Override
    public void getSuccessV2(NotificationListV2Response notificationListV2Response, Boolean isRefresh) {

        // A refresh clears the list before setting the new page, so a repeated reload never shows
        // duplicates.
        if (isRefresh) {
            rvNotification.clear();
            rvNotification.setItems(notificationListV2Response.Data);
        } else {
            rvNotification.addItems(notificationListV2Response.Data);
        }

        // NumberDisplay from every page, including appended pages, is pushed to the MainActivity
        // badge.
        updateNotificationCount(notificationListV2Response.NumberDisplay);
    }

    @Override
    public void getDataFailure() {
        try {
            // On failure, items already loaded stay and paging ends.
            if (rvNotification != null) {
                // With nothing loaded yet the list is reset first, so the empty append leaves it
                // in its empty state.
                if (rvNotification.getItemCount() <= 0) {
                    rvNotification.clear();
                }
                rvNotification.addItems(new ArrayList<>());
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * phản hổi sau khi getPermission bên main
     */
    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent event) {
        // A permission event reloads from scratch only once the views are bound.
        if (rvNotification != null) {
            rvNotification.clear();
            refreshData();
            hideDialogLoading();
        }
    }

    @Override
    public void setViewNotifySuccess(boolean isView, int position) {
        try {
            // The reply is matched by the tap position; a position with no pending entry means
            // nothing is queued for it, and the reply is dropped.
            int pending = pendingViewPositions.indexOf(position);
            if (pending < 0) {
                return;
            }
            // pending is an int, so remove takes it as an index, and the item at that same index
            // of the parallel list is the one tapped.
            pendingViewPositions.remove(pending);
            NotificationV2Entity item = pendingViewItems.remove(pending);
            // The item is looked up again because its position may have shifted since the tap; if
            // it is no longer in the list, the pending entry is dropped and nothing else changes.
            int index = mAdapterV2.getItems().indexOf(item);
            if (index < 0) {
                return;
            }
            // When the server did not mark it read, the early read state is undone and the row
            // redrawn.
            if (!isView) {
                item.IsView = false;
                mAdapterV2.notifyItemChanged(index);
            }
            // Under the unread filter a read item leaves the list. Once the last one is removed, a
            // reload fetches any remaining unread items.
            if (isView && currentFilter == EnumAllNotification.UNREAD_NOTIFY.getState()) {
                mAdapterV2.removeItemAtIndex(index);
                // For example, under the unread filter with a single row left, a confirmed read
                // removes it, the count reaches 0 and a fresh unread page is requested.
                if (mAdapterV2.getItemCount() == 0) {
                    rvNotification.clear();
                    refreshData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewMarkAllAsReadSuccess(Boolean isSuccess) {
        try {
            // After success the whole list is reloaded so that every row shows its read state from
            // the server.
            if (isSuccess) {
                rvNotification.clear();
                refreshData();
            } else {
                showToastError(getString(R.string.ApplicationError));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void setShimmerLoading(boolean isLoading) {
        try {
            // The view changes are posted to the main looper, so this may be called from any
            // thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sflShimmer != null) {
                        // The shimmer replaces the list only while loading and while the list has
                        // no items, so a reload over existing rows keeps them on screen.
                        if (isLoading && rvNotification != null && rvNotification.getItemCount() <= 0) {
                            rvNotification.setVisibility(View.INVISIBLE);
                            sflShimmer.setVisibility(View.VISIBLE);
                            sflShimmer.startShimmer();
                        } else {
                            // Hiding happens only when the shimmer is showing, so repeated calls
                            // with false do nothing.
                            if (sflShimmer.getVisibility() == View.VISIBLE) {
                                sflShimmer.stopShimmer();
                                sflShimmer.setVisibility(View.INVISIBLE);
                                rvNotification.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * nhan danh sach thong bao
     */
    @Subscribe
    public void reloadNotificationEvent(ReloadNotificationEvent eventBus) {
        // Unlike the other reload paths this one does not clear the list first, so the current
        // rows stay until the refreshed page replaces them.
        if (eventBus == null) {
            return;
        }
        refreshData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration in onAttach pairs with unregistration in onDestroy; the @Subscribe methods
        // only receive events between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set số thông báo
     */
    private void updateNotificationCount(int number) {
        try {
            Activity activity = this.activity;
            // The count reaches the badge only when the fragment is hosted in MainActivity; in any
            // other host it is ignored.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).getNewNotifyQuantitySuccess(number);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reset fragment khi bị động vào data
     */
    @Override
    public void reloadData() {
        try {
            // The clear comes before the request, so the refreshed page is not shown on top of the
            // old rows.
            rvNotification.clear();
            refreshData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Giảm thông báo
     */
    private void decreaseNotificationCount() {
        try {
            Activity activity = this.activity;
            // As with updateNotificationCount, the decrement applies only inside MainActivity.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).decreaseNotificationCount();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
