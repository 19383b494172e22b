/*
 * A single host activity that opens one screen, chosen by the DIRECTIONAL_ACTIVITY string extra,
 * which must match an EDirectionalActivity constant name. activityGettingStarted binds the two
 * frames and registers on the default EventBus. It then builds the matching fragment from ids,
 * titles and URLs in the extras keyed by the constants below and hands it to replaceFragment.
 * While alive, the activity listens for ShowCoverFrameEvent to show or hide the flCover overlay,
 * and onDestroy unregisters it from the bus.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.ShowCoverFrameEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview.DetailInterviewFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate.NewCandidatesFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.NotificationFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.OverviewEmailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.RecruitmentDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.InfoProductFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.ListCompanyFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.UserFragment;

public class DirectionalActivity extends BaseActivity {

    /**
     * Extra keys read in activityGettingStarted; callers must put ids as int extras, since missing
     * or differently typed values read back as 0.
     */
    public static final String SELECTED_TAB = "SELECTED_TAB";
    public static final String CANDIDATE_ID = "CANDIDATE_ID";
    public static final String RECRUITMENT_ID = "RECRUITMENT_ID";
    public static final String NEW_CANDIDATE = "NEW_CANDIDATE";

    /**
     * Extras for the DETAIL_CALENDAR case, passed to DetailInterviewFragment together with
     * RECRUITMENT_ID.
     */
    public static final String ID_DETAIL_CALENDAR = "ID_DETAIL_CALENDAR";
    public static final String ID_CANDIDATE_SCHEDULE = "ID_CANDIDATE_SCHEDULE";

    /**
     * Extras for the DETAIL_RECRUITMENT case; the title and URL read back as null when absent.
     */
    public static final String ID_DETAIL_RECRUITMENT = "ID_DETAIL_RECRUITMENT";
    public static final String TITLE_DETAIL_RECRUITMENT = "TITLE_DETAIL_RECRUITMENT";
    public static final String URL_DETAIL_RECRUITMENT = "URL_DETAIL_RECRUITMENT";

    @BindView(R.id.frmContainer)
    public FrameLayout frmContainer;
    /**
     * An overlay frame whose visibility is set by onShowCoverFrameEvent.
     */
    @BindView(R.id.flCover)
    public FrameLayout flCover;

    private boolean isChangeLanguage = false;

    @Override
    public int getFormID() {
        return R.layout.activity_none;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void activityGettingStarted() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ButterKnife.bind(this);
            // Registration here is paired with unregister in onDestroy. The activity must keep a
            // public @Subscribe method, or EventBus rejects the registration.
            EventBus.getDefault().register(this);
            Intent intent = getIntent();
            if (intent != null) {
                // valueOf throws on a null or unknown name, so a missing or misspelled
                // DIRECTIONAL_ACTIVITY extra skips the switch and lands in the catch, leaving the
                // container empty.
                EDirectionalActivity eDirectionalActivity = EDirectionalActivity.valueOf(intent.
                        getStringExtra("DIRECTIONAL_ACTIVITY"));
                switch (eDirectionalActivity) {
                    case DETAIL_CALENDAR:
                        // Each id defaults to 0 when absent; for example, an intent carrying only
                        // ID_DETAIL_CALENDAR = 12 opens the fragment with (12, 0, 0).
                        replaceFragment(DetailInterviewFragment.newInstance(
                                intent.getIntExtra(ID_DETAIL_CALENDAR, 0),
                                intent.getIntExtra(ID_CANDIDATE_SCHEDULE, 0),
                                intent.getIntExtra(RECRUITMENT_ID, 0)),
                                DetailInterviewFragment.class.getSimpleName());
                        break;
                    case INFO_USER:
                        replaceFragment(UserFragment.newInstance(), UserFragment.class.getSimpleName());
                        break;
                    case APP_INFO:
                        // An empty callback is supplied, so invoking it from the fragment has no
                        // effect here.
                        replaceFragment(InfoProductFragment.newInstance(() -> {

                        }), InfoProductFragment.class.getSimpleName());
                        break;
                    case LIST_COMPANY:
                        replaceFragment(ListCompanyFragment.newInstance(), ListCompanyFragment.class.getSimpleName());
                        break;
                    case NOTIFICATION:
                        replaceFragment(NotificationFragment.newInstance(), NotificationFragment.class.getSimpleName());
                        break;
                    case NEW_CANDIDATE:
                        replaceFragment(NewCandidatesFragment.newInstance(), NewCandidatesFragment.class.getSimpleName());
                        break;
                    case DETAIL_RECRUITMENT:
                        replaceFragment(RecruitmentDetailFragment.newInstance(
                                intent.getIntExtra(ID_DETAIL_RECRUITMENT, 0),
                                intent.getStringExtra(TITLE_DETAIL_RECRUITMENT),
                                intent.getStringExtra(URL_DETAIL_RECRUITMENT)
                        ), RecruitmentDetailFragment.class.getSimpleName());
                        break;
                    case EMAIL:
                        replaceFragment(OverviewEmailFragment.newInstance(), OverviewEmailFragment.class.getSimpleName());
                        break;
                    case REQUEST_EVALUATION:
                        replaceFragment(RequestEvaluationFragment.newInstance(), RequestEvaluationFragment.class.getSimpleName());
                        break;
                    case CANDIDATE_DETAIL:
                        // The candidate detail screen is configured through a bundle rather than
                        // direct arguments. A Candidate carrying only the two ids is packed by
                        // CandidateDetailFragment.newBundle, along with a null second value and
                        // the selected tab index (default 0), and set as the new fragment's
                        // arguments.
                        Candidate candidate = new Candidate();
                        candidate.setCandidateID(intent.getIntExtra(CANDIDATE_ID, 0));
                        candidate.setRecruitmentID(intent.getIntExtra(RECRUITMENT_ID, 0));
                        Bundle bundle = CandidateDetailFragment.newBundle(candidate, null, /*IsNewCandidate*/
                                intent.getIntExtra(SELECTED_TAB, 0));
                        CandidateDetailFragment candidateDetailFragment = new CandidateDetailFragment();
                        candidateDetailFragment.setArguments(bundle);
                        replaceFragment(candidateDetailFragment, candidateDetailFragment.getClass().getSimpleName());
                        break;
                    // Constants without a case leave the container empty.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unregistering stops bus events from reaching this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShowCoverFrameEvent(ShowCoverFrameEvent event) {
        // A null event is ignored; otherwise isShow true makes the cover visible, and false
        // removes it from layout with GONE.
        if (event == null) return;

        flCover.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }
}
