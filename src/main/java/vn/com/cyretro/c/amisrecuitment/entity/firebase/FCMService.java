/*
 * Turns Firebase data messages into system notifications whose tap opens the screen the message
 * points to. onMessageReceived converts the data map to a NotificationObject and hands it to
 * sendNotification. sendNotification resolves a navigation type from the message's Action, takes a
 * PendingIntent from one of the sendNotificationNavigateTo helpers or from
 * sendNotificationDefault, and posts the notification on the "Channel_AMIS" channel. Each helper
 * picks its route by whether AmisApplication has a current activity: an intent into the running
 * app, or a TaskStackBuilder stack rooted at MainActivity. The candidate helper may instead
 * register a static receiver so that a later tap switches tabs on an already open detail screen.
 */
package vn.com.cyretro.c.amisrecuitment.entity.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.notifications.NotificationObject;
import vn.com.cyretro.c.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.NewCommentEvent;
import vn.com.cyretro.c.amisrecuitment.event.NewEmailEvent;
import vn.com.cyretro.c.amisrecuitment.event.NewEvaluateEvent;
import vn.com.cyretro.c.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class FCMService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "Channel_AMIS";
    private static final String AMIS = "AMIS.VN Mobile";

    // On the application context and kept across service instances: the service stops after each
    // message, and the tap that sends "KeyNavigateTab" comes later.
    private static BroadcastReceiver mReceiverChangeTab;

    /**
     * Tạo PendingIntent mặc định: khi đã có ứng dụng thì dùng Service để click không mở gì, chưa có thì mở MainActivity
     * @param haveApp : có ứng dụng
     */
    private PendingIntent sendNotificationDefault(boolean haveApp ) {
        PendingIntent contentIntent = null;
        if (!haveApp) {
            // Below Android 12 (S) FLAG_UPDATE_CURRENT is used; from S on a mutability flag is
            // required, so FLAG_IMMUTABLE is added there. The same choice is made for every
            // PendingIntent below.
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                            MainActivity.class),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getService(this, 0, new Intent(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return contentIntent;
    }


    /**
     * Builds the tap action for a calendar event: a DirectionalActivity intent routed as
     * DETAIL_CALENDAR, carrying whichever of the schedule detail, schedule and recruitment IDs are
     * present. IDs are parsed with Integer.parseInt, so a non-numeric ID throws;
     * sendNotification's catch then drops the whole notification.
     */
    private PendingIntent sendNotificationNavigateToCalendarDetail(NotificationV2Entity notificationV2Entity, boolean haveApp) {
        PendingIntent contentIntent = null;
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.CandidateScheduleDetailID)) {
            intent.putExtra("ID_DETAIL_CALENDAR", Integer.parseInt(notificationV2Entity.ExtraData.CandidateScheduleDetailID));
        }
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.CandidateScheduleID)) {
            intent.putExtra("ID_CANDIDATE_SCHEDULE", Integer.parseInt(notificationV2Entity.ExtraData.CandidateScheduleID));
        }
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.RecruitmentID)) {
            intent.putExtra("RECRUITMENT_ID", Integer.parseInt(notificationV2Entity.ExtraData.RecruitmentID));

        }
        if (haveApp) {
            // The request code comes from the current time, truncated to int, so it differs
            // between notifications. FLAG_UPDATE_CURRENT therefore cannot overwrite the extras of
            // an earlier notification's PendingIntent. A shared code such as 0 would make every
            // older notification open the newest IDs.
            contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // With no activity on screen, the stack is MainActivity (with any parents declared for
            // it) under DirectionalActivity. Back from the detail screen then lands on the main
            // screen instead of leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            contentIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return contentIntent;
    }

    /**
     * Tạo PendingIntent mở chi tiết ứng viên tại tab tabIndex
     */
    private PendingIntent sendNotificationNavigateToCandidateDetail(NotificationV2Entity notificationV2Entity, boolean haveApp, int tabIndex) {
        // Three outcomes when the app is running: the same candidate's detail screen is already on
        // another tab (the tap broadcasts a tab switch); it is on this tab (the tap does nothing);
        // no matching screen is open (DirectionalActivity opens). With the app not running, the
        // same stack as the calendar route is used.
        PendingIntent contentIntent = null;
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.CANDIDATE_DETAIL.name());
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.CandidateID)) {
            intent.putExtra("CANDIDATE_ID", Integer.parseInt(notificationV2Entity.ExtraData.CandidateID));
        }
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.RecruitmentID)) {
            intent.putExtra("RECRUITMENT_ID", Integer.parseInt(notificationV2Entity.ExtraData.RecruitmentID));
        }
        // sendNotification passes 0 for profile, 1 for email, 2 for evaluation and 3 for comment
        // messages.
        intent.putExtra("SELECTED_TAB", tabIndex);
        if (haveApp) {
            FragmentManager fragmentManager;
            Fragment candidateDetailFragment;
            CandidateDetailFragment homeFragment = null;
            // The fragment is found only if the current activity's support FragmentManager holds
            // it under the tag equal to CandidateDetailFragment's simple class name.
            FragmentActivity currentActivity = AmisApplication.getInstance().currentActivity;
            if (currentActivity != null) {
                fragmentManager = currentActivity.getSupportFragmentManager();
                candidateDetailFragment = fragmentManager.findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
                if (candidateDetailFragment != null) {
                    homeFragment = (CandidateDetailFragment) candidateDetailFragment;
                }
            }
            // The detail screen is reused only when it is showing the same candidate. A null or
            // empty CandidateID skips reuse and opens the detail route instead.
            if (homeFragment != null && !MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.CandidateID) && homeFragment.mCandidate.getCandidateID() == Integer.parseInt(notificationV2Entity.ExtraData.CandidateID)) {
                // The event matching the message's tab is posted at once, while the message
                // arrives, not when the user taps. A tab index equal to none of the three adapter
                // constants posts no event.
                if(tabIndex==CandidateDetailFragment.FragmentViewPagerAdapter.EMAIL_INDEX){
                    EventBus.getDefault().post(new NewEmailEvent());
                }else if(tabIndex==CandidateDetailFragment.FragmentViewPagerAdapter.EVALUATION_INDEX){
                    EventBus.getDefault().post(new NewEvaluateEvent());
                }else if(tabIndex==CandidateDetailFragment.FragmentViewPagerAdapter.COMMENT_INDEX){
                    EventBus.getDefault().post(new NewCommentEvent());
                }
                // A tab switch is set up only when the open screen shows a different tab.
                // Otherwise the tap has nothing to change.
                if(tabIndex!=homeFragment.currentTabIndex){
                    // The fragment is captured now, so the tap acts on the screen open when the
                    // notification was built.
                    final CandidateDetailFragment targetFragment = homeFragment;
                    IntentFilter intentFilterHome = new IntentFilter("KeyNavigateTab");
                    // Only one receiver is kept. The previous one is unregistered first, so
                    // repeated messages do not pile up receivers, and a tap reaches only the
                    // fragment captured by the newest message.
                    if (mReceiverChangeTab != null) {
                        getApplicationContext().unregisterReceiver(mReceiverChangeTab);
                    }
                    mReceiverChangeTab = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // A screen closed since the message came has no tabs to switch.
                            if (!MISACommon.isNullOrEmpty(intent.getAction()) && intent.getAction().equals("KeyNavigateTab") && targetFragment.isAdded()) {
                                // The default argument returns tabIndex only when the broadcast
                                // carries no SELECTED_TAB extra.
                                targetFragment.reSetTabIndex(intent.getIntExtra("SELECTED_TAB", tabIndex)); //chuyển tab
                            }
                        }
                    };
                    getApplicationContext().registerReceiver(mReceiverChangeTab, intentFilterHome);

                    Intent intentRecent = new Intent("KeyNavigateTab");
                    // This broadcast is matched by action only, so it reaches the receiver
                    // registered with the filter above. The tab goes with it, so an older
                    // notification still opens its own tab.
                    intentRecent.putExtra("SELECTED_TAB", tabIndex);
                    // Using tabIndex as the request code gives each tab its own PendingIntent.
                    // Extras are not part of PendingIntent matching, and without
                    // FLAG_UPDATE_CURRENT an existing one is returned unchanged. Because each code
                    // always carries the same tab, the stored extra still matches.
                    contentIntent = PendingIntent.getBroadcast(this, tabIndex, intentRecent, PendingIntent.FLAG_IMMUTABLE);
                }
                else{//cùng tabIndex -> không cần chuyển tab
                    // The tap targets an empty service intent, so it only dismisses the
                    // notification through auto-cancel and leaves the open screen as it is.
                    contentIntent = PendingIntent.getService(this, 0, new Intent(),
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
            } else {
                // Reached when no detail screen is found, the screen shows another candidate, or
                // CandidateID is empty. DirectionalActivity then opens over the running app with
                // the CANDIDATE_DETAIL route and SELECTED_TAB.
                contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

        } else {// nếu chưa có app thì navigate đến UIDetail
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            Log.e("Devuser_log_e", stackBuilder.toString());
            contentIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return contentIntent;
    }

    /**
     * Uses the same two routes as the calendar helper, routed as DETAIL_RECRUITMENT. The
     * recruitment ID is parsed to int, while the title and URL are passed as strings, each only
     * when non-empty.
     */
    private PendingIntent sendNotificationNavigateToRecruitmentDetail(NotificationV2Entity notificationV2Entity, boolean haveApp) {
        PendingIntent contentIntent = null;
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.RecruitmentID)) {
            intent.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(notificationV2Entity.ExtraData.RecruitmentID));
        }
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.Title)) {
            intent.putExtra("TITLE_DETAIL_RECRUITMENT", notificationV2Entity.ExtraData.Title);
        }
        if (!MISACommon.isNullOrEmpty(notificationV2Entity.ExtraData.RecruitmentURL)) {
            intent.putExtra("URL_DETAIL_RECRUITMENT", notificationV2Entity.ExtraData.RecruitmentURL);
        }
        if (haveApp) {
            contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            contentIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return contentIntent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String TAG = "devuser_log_push";
            Log.e(TAG, "devuser");
            // Only the data payload is read. The map is serialised with Gson and parsed back as
            // NotificationObject, so its keys must match that class's fields. An empty map shows
            // nothing.
            if (remoteMessage.getData().size() > 0) {
                NotificationObject notificationObject = MISACommon.convertJsonToObject(
                        (new Gson()).toJson(remoteMessage.getData()),
                        NotificationObject.class);
                Log.d("NotiMsg", new Gson().toJson(remoteMessage.getData()));
                // ExtraData and RawData are filled here from the parsed fields, before
                // sendNotification copies them into the NotificationV2Entity.
                notificationObject.setExtraData();
                notificationObject.setRawData();
                sendNotification(notificationObject);
            }
        } catch (Exception e) {
            // Catches failures in parsing and preparing the object. Exceptions inside
            // sendNotification are caught there instead and post no HideLoadingEvent.
            EventBus.getDefault().post(new HideLoadingEvent());
            MISACommon.handleException(e);
        }
    }

    public void sendNotification(NotificationObject notificationObject) {
        try {
            // Set before the message check, so it is set even for messages that end up showing
            // nothing.
            AmisApplication.isRelogin = true;
            String msg = "";
            if (notificationObject != null && !MISACommon.isNullOrEmpty(notificationObject.message)) {
                msg = notificationObject.message;
            } else {
                // A null object or a missing or empty message ends here, before
                // ReloadNotificationEvent is posted and before any notification is built.
                return;
            }
            // Posted before the notification is built, so listeners still reload if a later step
            // throws.
            EventBus.getDefault().post(new ReloadNotificationEvent());

            //handle action of firebase push notification
            NotificationV2Entity notificationV2Entity = new NotificationV2Entity();
            notificationV2Entity.Action = notificationObject.Action;
            // typeNavigate is read below only after this call, which runs once Action has been
            // copied.
            notificationV2Entity.setUpItemV2();
            notificationV2Entity.ExtraData = notificationObject.mExtraData;
            notificationV2Entity.RawData = notificationObject.RawData;

            // The same check decides every route: a non-null current activity counts as the app
            // running.
            boolean haveApp = (AmisApplication.getInstance().currentActivity != null);
            PendingIntent contentIntent = null;
            // An Action whose typeNavigate matches none of these branches leaves contentIntent
            // null. The notification then shows with no tap action, since the null check below
            // skips setContentIntent.
            if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.recruitmentDetail) {
                contentIntent = sendNotificationNavigateToRecruitmentDetail(notificationV2Entity, haveApp);

            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.calendarDetail) {
                contentIntent = sendNotificationNavigateToCalendarDetail(notificationV2Entity, haveApp);

            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateProfile) {
                contentIntent = sendNotificationNavigateToCandidateDetail(notificationV2Entity, haveApp, 0);

            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateEmail) {
                contentIntent = sendNotificationNavigateToCandidateDetail(notificationV2Entity, haveApp, 1);


            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateEvaluate) {
                contentIntent = sendNotificationNavigateToCandidateDetail(notificationV2Entity, haveApp, 2);

            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateComment) {
                contentIntent = sendNotificationNavigateToCandidateDetail(notificationV2Entity, haveApp, 3);

            } else if (notificationV2Entity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.none) {
                contentIntent = sendNotificationDefault(haveApp);

            }
            // Each message plays the default notification sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = null;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Android 8 (O) and later need a channel, so it is created on every message.
                // Re-creating an existing channel is allowed and does not change the importance it
                // already has.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ONE_NAME = AMIS;
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ONE_NAME, importance);
                    notificationManager.createNotificationChannel(notificationChannel);

                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this);
                }

                // The message is parsed as HTML twice, once for the collapsed text and once for
                // the expanded BigTextStyle. Markup therefore renders as formatting instead of
                // showing as tags.
                notificationBuilder.setSmallIcon(R.drawable.ic_push_tuyendung)
                        .setColor(getResources().getColor(R.color.color_button_blue))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)));

                if (contentIntent != null) {
                    notificationBuilder.setContentIntent(contentIntent);
                }
                // The notification id is random in 0 to 999, so messages usually stack as separate
                // notifications. An equal id replaces the earlier notification still shown.
                Random rand = new Random();
                int n = rand.nextInt(1000);
                notificationManager.notify(n, notificationBuilder.build());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
