/*
 * Shows the detail of one scheduled recruitment event. On start it binds the views, shows a
 * loading dialog and asks the presenter for the schedule detail and the council list, using the
 * ids given to newInstance. When the detail arrives, initData fills the header, time, place and
 * evaluation card. The fragment then asks for the candidate's evaluation and profile, and those
 * replies fill the candidate and dataEvaluationEntity fields that the click handlers read later.
 * It registers on the default EventBus in fragmentGettingStarted, closes itself on a candidate
 * deletion event and unregisters in onDestroyView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.line.CustomViewLine;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailData;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.EInterview;
import vn.com.cyretro.c.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.adapter.CouncilAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;

public class DetailInterviewFragment extends BaseFragment<IDetailInterviewPresenter> implements IDetailInterviewView {
    @BindView(R.id.tvTitlePosition)
    public TextView tvTitle;
    @BindView(R.id.line)
    public CustomViewLine line;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvRoomName)
    public TextView tvRoomName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvTemplateName)
    public TextView tvTemplateName;
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.rcvCouncil)
    public RecyclerView rcvCouncil;
    @BindView(R.id.cvEvaluation)
    public CardView cvEvaluation;
    @BindView(R.id.tvTitleEvaluation)
    public TextView tvTitleEvaluation;
    @BindView(R.id.tvRateCandidate)
    public TextView tvRateCandidate;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.rlAddress)
    public RelativeLayout rlAddress;
    @BindView(R.id.rlVideoCall)
    public LinearLayout rlVideoCall;
    @BindView(R.id.rlShare)
    public RelativeLayout rlShare;
    @BindView(R.id.rlLinkCall)
    public RelativeLayout rlLinkCall;
    /**
     * Candidate id from the latest schedule detail. It stays 0 until onSuccessGetScheduleDetail
     * runs and is copied into the evaluation data whenever that data still holds 0.
     */
    private int candidateId = 0;
    public Unbinder unbinder;
    /**
     * Set only by newInstance and sent to the presenter by callService and callbackSuccessRate. A
     * fragment built any other way sends 0 for both ids.
     */
    private int idDetail;
    private int idCouncil;
    private CouncilAdapter adapter;
    private String userId;
    /**
     * Template name taken from the schedule detail. It is written into the evaluation data when
     * the evaluation reply arrives, and again on the rate click if that data's own name is empty.
     */
    private String evaluateTemplateName;
    private int recruitmentId;

    private Candidate candidate;
    private ScheduleDetailData entity;
    /**
     * Starts as an empty entity so the rate button has data before the evaluation request returns.
     * A non-null server result in onSuccessCandidateEvaluation replaces it.
     */
    private DataEvaluationEntity dataEvaluationEntity = new DataEvaluationEntity();
    private CandidateDetailFragment.CallBackCandidate callBackCandidate = () ->  closeFragment();

    /**
     * Passed to the rating screen. After a successful rating it reloads both the schedule detail
     * and the council list, so this screen shows the new state.
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = new DetailRateCandidateFragment.CallbackSuccessRate() {
        @Override
        public void callBackSuccessRate() {
            try {
                presenter.onGetScheduleDetail(idDetail);
                presenter.onGetScheduleCouncil(idCouncil);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private void closeFragment() {
        try {
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_detail_interview;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Views must be bound before the toolbar listener and the adapter setup below use
            // them. The returned unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    // The back action finishes the host activity rather than popping this
                    // fragment.
                    getActivity().finish();
                }

                @Override
                public void actionClickCircle() {

                }

                @Override
                public void actionClickRight() {

                }

                @Override
                public void actionClickTextRight() {

                }
            });
            userId = MISACache.getInstance().getString("USER_ID");
            // Whichever presenter callback runs, success or failure, hides this dialog again.
            showDiloagLoading();
            initRecyclerViewCouncil();
            callService();
            // The check avoids a second registration if the view is created again, since EventBus
            // throws when one subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        callService();
    }

    /**
     * Sends the detail and council requests independently. Their replies come back through
     * onSuccessGetScheduleDetail and onSuccessGetScheduleCouncil.
     */
    private void callService() {
        try {
            presenter.onGetScheduleDetail(idDetail);
            presenter.onGetScheduleCouncil(idCouncil);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public IDetailInterviewPresenter getPresenter() {
        // Gives the presenter the fragment's compositeDisposable, so its subscriptions are
        // collected in that container.
        return new DetailInterviewPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Fills the screen from one schedule entry and keeps it in this.entity for the click handlers.
     * The schedule type picks the toolbar title: 2 is examination, 3 or 4 is video call, 5 is
     * online test, and 1, 6 or any other value is interview.
     */
    private void initData(ScheduleDetailData entity) {
        try {
            this.entity = entity;
            EInterview eInterview;
            switch (entity.getScheduleType()) {
                case 2:
                    eInterview = EInterview.EXAMINATION;
                    break;
                case 3:
                case 4:
                    eInterview = EInterview.VIDEOCALL;
                    break;
                case 5:
                    eInterview = EInterview.TEST_ONLINE;
                    break;
                case 1:
                    eInterview = EInterview.INTERVIEW;
                    break;
                case 6:
                default:
                    eInterview = EInterview.INTERVIEW;
                    break;
            }
            toolbar.setTitle(eInterview.getTitle());

            scrollView.setVisibility(entity == null ? View.GONE : View.VISIBLE);
            // Start and end are each formatted as HH:mm, for example 09:00 and 10:30, and then
            // placed into the calendar_time string.
            tvTime.setText(getString(R.string.calendar_time, DateTimeUtils.convertDateTime(entity.getStartTime(), "HH:mm"), DateTimeUtils.convertDateTime(entity.getEndTime(), "HH:mm")));
            // The times are copied here as well, so the evaluation data carries them even if the
            // evaluation reply never comes.
            dataEvaluationEntity.setStartTime(entity.getStartTime());
            dataEvaluationEntity.setEndTime(entity.getEndTime());
            tvDate.setText(String.format("%s, %s", DateTimeUtils.getTimeInterview(getContext(), entity.getStartTime()), getString(R.string.date_rate, DateTimeUtils.convertDateTime(entity.getStartTime(), "dd/MM/yyyy"))));
            tvName.setText(entity.getCandidateName());
            tvTitle.setText(entity.getTitle());
            tvAddress.setText(entity.getAddress());
            tvTemplateName.setText(entity.getEvaluateTemplateName());
            ivAvatar.setTextAvatar(entity.getCandidateName(), entity.getAvatarColor())
                    .setAvatarFromId(entity.getAvatar());
            tvRoomName.setText(entity.getRoom());
            // An isMine value of 1 shows the card with an enabled rate button. A value of 2 shows
            // the card with the button disabled and drawn with the disabled border. Any other
            // value hides both the card and its title.
            if (entity.isMine() == 1) {
                cvEvaluation.setVisibility(View.VISIBLE);
                tvRateCandidate.setBackgroundResource(R.drawable.selector_button_login);
                tvRateCandidate.setEnabled(true);
                tvTitleEvaluation.setVisibility(View.VISIBLE);
            } else if (entity.isMine() == 2) {
                cvEvaluation.setVisibility(View.VISIBLE);
                tvRateCandidate.setBackgroundResource(R.drawable.disable_border_button);
                tvRateCandidate.setEnabled(false);
                tvTitleEvaluation.setVisibility(View.VISIBLE);
            } else {
                cvEvaluation.setVisibility(View.GONE);
                tvTitleEvaluation.setVisibility(View.GONE);
            }

            // Types 3 and 4 show the video call block and hide the address, and every other type
            // does the reverse. One of the two blocks is therefore visible.
            rlVideoCall.setVisibility(entity.getScheduleType() == 3 || entity.getScheduleType() == 4 ? View.VISIBLE : View.GONE);
            rlAddress.setVisibility(entity.getScheduleType() == 3 || entity.getScheduleType() == 4 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerViewCouncil() {
        try {
            rcvCouncil.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvCouncil.setHasFixedSize(true);
            adapter = new CouncilAdapter(getContext());
            rcvCouncil.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Each entry is drawn in turn and sends its own evaluation and profile requests. With several
     * entries, the last one decides the screen and the shared fields. An empty list only hides the
     * loading dialog.
     */
    @Override
    public void onSuccessGetScheduleDetail(List<ScheduleDetailData> listData) {
        try {
            hideDialogLoading();
            for (ScheduleDetailData data : listData) {
                initData(data);
                candidateId = data.getCandidateID();
                presenter.getCandidateEvaluation(data.getCandidateID());
                presenter.onGetDetailCandidate(data.getCandidateID());
                evaluateTemplateName = MISACommon.getStringData(data.getEvaluateTemplateName());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDetailSuccess(Candidate candidate) {
        try {
            hideDialogLoading();
            // Kept for the candidate card click, which sets the recruitment id on it before
            // opening the candidate detail.
            this.candidate = candidate;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetScheduleCouncil(DataScheduleCouncil councilData) {
        try {
            hideDialogLoading();
            // Setting the same adapter again makes the RecyclerView drop its current item views
            // and bind fresh ones from the new data.
            adapter.setData(councilData.getData());
            rcvCouncil.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCandidateEvaluation(DataEvaluationEntity entity) {
        try {
            hideDialogLoading();
            // A null reply keeps the current entity. In both cases the template name, candidate id
            // and times from the schedule detail are then written onto it.
            if (entity != null)
                dataEvaluationEntity = entity;
            dataEvaluationEntity.setEvaluationTemplateName(evaluateTemplateName);
            dataEvaluationEntity.setCandidateID(candidateId);
            // this.entity is set by initData, which runs before the evaluation request for that
            // candidate is sent.
            dataEvaluationEntity.setStartTime(this.entity.getStartTime());
            dataEvaluationEntity.setEndTime(this.entity.getEndTime());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFailed() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void errorData() {
        // Bad data shows an error toast and then closes this screen.
        try {
            hideDialogLoading();
            showToastError(getString(R.string.error_data));
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops a destroyed view from receiving deletion events. The unbind below
        // then clears every bound view field.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    /**
     * Stores the schedule detail id, council id and recruitment id that callService and the
     * candidate card click read later.
     */
    public static DetailInterviewFragment newInstance(int idDetail, int idCouncil, int recruitmentId) {
        DetailInterviewFragment fragment = new DetailInterviewFragment();
        fragment.idDetail = idDetail;
        fragment.idCouncil = idCouncil;
        fragment.recruitmentId = recruitmentId;
        return fragment;
    }

    /**
     * Any candidate deletion event closes this screen, whichever candidate was deleted.
     */
    @Subscribe
    public void callBackCandidate(CandidateDeleteEvent entityEvent) {
        try {
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @OnClick({R.id.rlLinkCall, R.id.rlShare, R.id.tvRateCandidate, R.id.cvCandidate})
    public void onClickView(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rlLinkCall:
                    // Opens the online call link of the schedule shown, using any app that handles
                    // that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(entity.getLinkCallOnline()));
                    startActivity(intent);
                    break;
                case R.id.rlShare:
                    // Shares the same call link as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, entity.getLinkCallOnline());
                    startActivity(Intent.createChooser(sendIntent, "Chia sẻ link"));
                    break;
                case R.id.cvCandidate:
                    // Sets the recruitment id from newInstance on the loaded candidate, then opens
                    // the candidate detail screen in its own activity. Its own catch keeps a
                    // failure here inside this branch.
                    try {
                        candidate.setRecruitmentID(recruitmentId);
                        AloneFragmentActivity.with(getContext())
                                .parameters(CandidateDetailFragment.newBundle(candidate, null))
                                .start(CandidateDetailFragment.class);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.tvRateCandidate:
                    // Fills only what the evaluation reply left empty: the candidate id when it is
                    // 0, the template name when it is null or empty, and the evaluation id from
                    // the schedule detail when it is 0. For example, if no evaluation has loaded
                    // yet, all three come from the schedule detail.
                    if (dataEvaluationEntity.getCandidateID() == 0) {
                        dataEvaluationEntity.setCandidateID(candidateId);
                    }
                    if (MISACommon.isNullOrEmpty(dataEvaluationEntity.getEvaluationTemplateName())) {
                        dataEvaluationEntity.setEvaluationTemplateName(evaluateTemplateName);
                    }
                    if (dataEvaluationEntity.getEvaluationCandidateID() == 0) {
                        dataEvaluationEntity.setEvaluationCandidateID(entity.getEvaluationCandidateID());
                    }
                    // Adds the rating screen on top of this one and gives it callbackSuccessRate,
                    // which reloads this screen after a successful rating.
                    addFragment(DetailRateCandidateFragment.newInstance(dataEvaluationEntity, true, false, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
