/*
 * Shows one candidate's detail screen: a header with avatar and name, a four-page pager (profile,
 * email, evaluation, comment), a floating action menu, and a comment composer with @mention
 * suggestions. fragmentGettingStarted reads the arguments into mCandidate and
 * presenter.candidateDetail, builds the pager when a recruitment id is already known, wires the
 * listeners and asks the presenter for data. The presenter answers through callbacks such as
 * getDetailSuccess, getRoundSuccess and getSummarySuccess, which fill views and badges. When no
 * recruitment id came in, getDetailSuccess picks one from the apply history and only then builds
 * the pager. EventBus subscriptions, registered at start and removed in onDestroyView, update
 * badges, trigger reloads or close the screen.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.TagEditTextSpan;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.customview.floatingaction.FloatingActionButton;
import vn.com.cyretro.c.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.enums.RecruitmentDetailStatusEnum;
import vn.com.cyretro.c.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.c.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.CandidateRemoveEvent;
import vn.com.cyretro.c.amisrecuitment.event.CommentCountChange;
import vn.com.cyretro.c.amisrecuitment.event.EvaluateCountChange;
import vn.com.cyretro.c.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.c.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.dialog.CandidateChangeRoundDialogFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.ReasonRemoveFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.AddTagFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.TagListAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment.CommentFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Candidate detail fragment
 */
public class CandidateDetailFragment extends BaseFragment<CandidateDetailPresenter> implements ICandidateDetailView, ICandidateListener, TagListAdapter.ItemListener {
    /**
     * Argument key for the candidate, stored as Gson JSON and parsed back in getDataBundle.
     */
    public static final String EXTRA_CANDIDATE = "EXTRA_CANDIDATE";
    /**
     * Argument key for a JSON list of RecruitmentRoundDetail; when it is missing, getDataBundle
     * asks the presenter for the rounds instead.
     */
    public static final String EXTRA_RECRUITMENT = "EXTRA_RECRUITMENT";
    /**
     * Argument key for the page to open first; getDataBundle resets values past COMMENT_INDEX to
     * the profile page.
     */
    public static final String EXTRA_DEFAULT_INDEX_TAB = "EXTRA_DEFAULT_INDEX_TAB";
    @BindView(R.id.tbToolbar)
    public Toolbar tbToolbar;

    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;

    @BindView(R.id.aplAppbar)
    public AppBarLayout aplAppbar;

    @BindView(R.id.avAvatar)
    public AvatarView avAvatar;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.vpContent)
    public ViewPager vpContent;

    @BindView(R.id.menuFloatButton)
    public FloatingActionsMenu menuFloatButton;

    @BindView(R.id.fabChuyenVong)
    public FloatingActionButton fabChuyenVong;

    @BindView(R.id.fabLoaiUV)
    public FloatingActionButton fabLoaiUV;

    @BindView(R.id.fabOther)
    public FloatingActionsMenu fabOther;

    @BindView(R.id.flFragment)
    public FrameLayout flFragment;

    @BindView(R.id.edtWriteComment)
    public EditText edtWriteComment;

    @BindView(R.id.ivWriteComment)
    public ImageView ivWriteComment;

    @BindView(R.id.lnWriteComment)
    public LinearLayout lnWriteComment;

    @BindView(R.id.lnReply)
    public LinearLayout lnReply;

    @BindView(R.id.tvReplyName)
    public TextView tvReplyName;

    @BindView(R.id.tvReplyContent)
    public TextView tvReplyContent;

    @BindView(R.id.rcvTagList)
    public RecyclerView rcvTagList;

    @BindView(R.id.tvRate)
    public TextView tvRate;

    @BindView(R.id.rbRating)
    public MaterialRatingBar rbRating;

    private List<CommentMentionEntity> listEmployee = new ArrayList<>();
    /**
     * Mentions placed in the current comment text, each with its start offset and its length (held
     * in EndPosition). processTextWithListMention walks it in order, so entries must ascend by
     * start and not overlap.
     */
    private List<CommentMentionEntity> listMentionTemp = new ArrayList<>();
    private TagListAdapter tagListAdapter;
    /**
     * Debounce timer for the comment watcher: each text change cancels the pending run, and
     * onDestroyView cancels it so no run fires after the views are gone.
     */
    private Timer timer;
    /**
     * Kept as a field because the composer here calls straight into it (writeComment,
     * checkVisibleComment, isShowComment); the same instance becomes the comment page in
     * setupViewPager.
     */
    private CommentFragment commentFragment = CommentFragment.newInstance();
    /**
     * Null until setupViewPager runs, so the badge setters below sit in try blocks that catch the
     * failure when data arrives before the pager exists.
     */
    public FragmentViewPagerAdapter adapter;
    /**
     * Parent comment while a reply is being written; passed to writeComment and set back to null
     * after sending.
     */
    private Comment replyComment;
    private CallBackCandidate callBackCandidate;
    /**
     * Page chosen from the arguments; applied once, when the pager is built.
     */
    public int defaultTabIndex = 0;
    /**
     * Last page reported by the pager listener; reSetTabIndex compares against it to skip
     * redundant switches.
     */
    public int currentTabIndex = 0;
    /**
     * Working copy of the candidate, parsed separately from presenter.candidateDetail.Candidate,
     * so the recruitment id and round set on it here do not reach the presenter's copy.
     */
    public Candidate mCandidate;

    /**
     * handle More action
     *
     * @param title
     * @param pos
     */
    private void handleMoreAction(String title, int pos) {
        // Positions follow the order of the items built for ivMore in onClick: index 0 copies the
        // link, index 1 asks to delete; title plays no part in the choice.
        if (pos == 0) {
            // The link joins the service base address with the id from the presenter's loaded
            // candidate, not from mCandidate.
            String link = MisaService.Service + "/recruit/candidates?id=" + presenter.candidateDetail.Candidate.getCandidateID();
            MISACommon.copyToClipboard(getContext(), link);
            showToastSuccess(getString(R.string.copy_success));
        } else if (pos == 1) {
            // Deletion starts only after the user accepts the dialog; the outcome comes back
            // through deleteCandidateSuccess or deleteCandidateFail.
            DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_candidate),
                    new DialogLogout.OnClickAccept() {
                        @Override
                        public void onClickAccept() {
                            presenter.deleteCandidate();
                        }
                    }).show(getFragmentManager());
        }
    }

    /**
     * Build object CommentMentionEntity from object Comment above
     *
     * @param task
     * @return
     */
    private CommentMentionEntity buildCommentObject(Comment task) {
        // Only the author's name and user id are copied, which is all onClickItem needs to insert
        // a mention of that person.
        CommentMentionEntity objectComment = new CommentMentionEntity();
        objectComment.setFullName(task.getCommentPersonName());
        objectComment.setUserID(task.getUserID());
        return objectComment;
    }

    /**
     * update round and period
     */
    private void updateRoundWithPeriod(RecruitmentRoundDetail round, @Nullable RecruitmentPeriodsDetail period) {
        // A missing period sends a null period id; the result arrives in updateRoundSuccess or
        // updateRoundFail.
        if (period == null) {
            presenter.updateRound(round, null);
        } else {
            presenter.updateRound(round, period.RecruitmentPeriodID);
        }
    }

    /**
     * update the floating action button for the current tab
     *
     * @param currentIndex
     */
    private void changeActionButton(int currentIndex) {
        try {
            // The profile, email and evaluation pages hide the composer and show the single action
            // button with a page-specific icon; the comment page leaves the visibility of both the
            // composer and that button to commentFragment.checkVisibleComment.
            switch (currentIndex) {
                case FragmentViewPagerAdapter.PROFILE_INDEX:
                    fabOther.setImageButtonResource(R.drawable.ic_quickadd);
                    goneCommentView();
                    fabOther.setVisibility(View.VISIBLE);
                    break;
                case FragmentViewPagerAdapter.EMAIL_INDEX:
                    fabOther.setImageButtonResource(R.drawable.ic_createemail);
                    goneCommentView();
                    fabOther.setVisibility(View.VISIBLE);
                    break;
                case FragmentViewPagerAdapter.EVALUATION_INDEX:
                    fabOther.setImageButtonResource(R.drawable.ic_danhgia);
                    goneCommentView();
                    fabOther.setVisibility(View.VISIBLE);
                    break;
                case FragmentViewPagerAdapter.COMMENT_INDEX:
                    fabOther.setImageButtonResource(R.drawable.ic_float_binhluan);
                    commentFragment.checkVisibleComment(lnWriteComment, fabOther);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show/hide the send comment button
     */
    private void enableWriteComment(boolean isEnable) {
        try {
            // GONE rather than INVISIBLE, so the send icon takes no room in the composer row while
            // hidden.
            ivWriteComment.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get data from bundle
     */
    private void getDataBundle() {
        try {
            if (getArguments() != null) {
                String candidate = getArguments().getString(EXTRA_CANDIDATE);
                String recruitment = getArguments().getString(EXTRA_RECRUITMENT);
                try {
                    // mở lên tab đánh giá/bình luận/email thay cho tab thông tin chung
                    defaultTabIndex = getArguments().getInt(EXTRA_DEFAULT_INDEX_TAB);
                    // COMMENT_INDEX + 1 is 4, so for example an index of 5 falls back to page 0
                    // while 0 to 3 are kept.
                    if (defaultTabIndex >= FragmentViewPagerAdapter.COMMENT_INDEX + 1)
                        defaultTabIndex = FragmentViewPagerAdapter.PROFILE_INDEX;
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                if (candidate != null) {
                    // Parsed twice on purpose of separation: mCandidate and the presenter's
                    // candidate are distinct objects with the same starting values.
                    mCandidate = new Gson().fromJson(candidate, Candidate.class);
                    presenter.candidateDetail.Candidate = new Gson().fromJson(candidate, Candidate.class);
                } else {
                    mCandidate = new Candidate();
                    presenter.candidateDetail.Candidate = new Candidate();
                }
                if (recruitment != null) {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // RecruitmentRoundDetail elements rather than plain maps.
                    presenter.recruitmentDetails = new Gson().fromJson(recruitment, new TypeToken<ArrayList<RecruitmentRoundDetail>>() {
                    }.getType());
                } else {
                    // Rounds are requested only for a known recruitment; the list is set empty
                    // right away, so code that iterates it before any result sees an empty list,
                    // not null.
                    if (mCandidate.getRecruitmentID() > 0) {
                        presenter.getCandidateRecruitment(mCandidate.getRecruitmentID());
                    }
                    presenter.recruitmentDetails = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hide the write comment layout
     */
    private void goneCommentView() {
        try {
            // Only touches the view when it is visible, so repeated calls do nothing.
            if (lnWriteComment.getVisibility() == View.VISIBLE) {
                lnWriteComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * init data
     */
    private void initForTag() {
        try {
            // Sets up the mention list over listEmployee. Board members are requested here only
            // when the recruitment id is already positive; otherwise getDetailSuccess requests
            // them after choosing a recruitment.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rcvTagList.setLayoutManager(linearLayoutManager);
            tagListAdapter = new TagListAdapter(getContext(), this, listEmployee);
            tagListAdapter.setData(listEmployee);
            rcvTagList.setAdapter(tagListAdapter);
            if (mCandidate != null && mCandidate.getRecruitmentID() > 0) {
                presenter.getRecruitmentBoard(mCandidate.getRecruitmentID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load data from api
     */
    private void loadData(boolean isDetail, boolean onlyRating) {
        // With onlyRating only the rating is refreshed. Otherwise detail (isDetail passed through)
        // and rating are requested, plus the recruitment detail and summary badges when a
        // recruitment id is known at that moment.
        if (onlyRating) {
            presenter.getCandidateRating();
        } else {
            presenter.getCandidateDetail(isDetail);
            presenter.getCandidateRating();
            if (mCandidate.getRecruitmentID() > 0) {
                presenter.getRecruitmentDetail(mCandidate.getRecruitmentID());
                presenter.getCandidateSummary();
            }
        }

    }

    /**
     * Builds arguments for hosting this fragment elsewhere; recruitmentDetail must be the JSON
     * round list getDataBundle expects, or null to fetch rounds.
     */
    public static Bundle newBundle(Candidate candidate, @Nullable String recruitmentDetail) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        bundle.putString(EXTRA_RECRUITMENT, recruitmentDetail);
        return bundle;
    }

    /**
     * Same as the two-argument form, plus the page to open first, which getDataBundle bounds.
     */
    public static Bundle newBundle(Candidate candidate, @Nullable String recruitmentDetail, int currentIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        bundle.putString(EXTRA_RECRUITMENT, recruitmentDetail);
        bundle.putInt(EXTRA_DEFAULT_INDEX_TAB, currentIndex);
        return bundle;
    }

    /**
     * No page index is stored, so the new fragment opens on the profile page.
     */
    public static CandidateDetailFragment newInstance(Candidate candidate, @Nullable String recruitmentDetail) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        args.putString(EXTRA_RECRUITMENT, recruitmentDetail);
        CandidateDetailFragment fragment = new CandidateDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CandidateDetailPresenter getPresenter() {
        // The presenter receives this view and the fragment's disposable container.
        return new CandidateDetailPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_candidate_detail;
    }


    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Text watcher for comment
     */
    private TextWatcher commentChange = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            try {
                // The send icon is recoloured on every change, before the delay: empty text
                // disables it in gray, any text enables it in blue.
                if (s.toString().isEmpty()) {
                    ivWriteComment.setEnabled(false);
                    ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textGray));
                } else {
                    ivWriteComment.setEnabled(true);
                    ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textBlue));
                }
                // delay in milliseconds before processing the typed text
                final int it = 250;
                // A fresh Timer each time, since the previous one was cancelled in onTextChanged
                // and a cancelled Timer cannot schedule again.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so all view work is moved to
                        // the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The watcher is detached while this runs so that setText in
                                    // processTextWithListMention does not schedule another run; it
                                    // is attached again at the end of the block.
                                    edtWriteComment.removeTextChangedListener(commentChange);
                                    final String content = edtWriteComment.getText().toString();
                                    enableWriteComment(content.length() > 0);
                                    int cursorPosition = edtWriteComment.getSelectionStart();
                                    if (listMentionTemp != null && !listMentionTemp.isEmpty()) {
                                        boolean isNeedToRemove = false;
                                        for (int i = listMentionTemp.size() - 1; i >= 0; i--) {
                                            CommentMentionEntity o = listMentionTemp.get(i);
                                            // A mention covers start to start + length - 1. With
                                            // start 6 and length 5, a cursor at 8 lies inside it,
                                            // meaning the user edited the name, so that mention is
                                            // dropped; scanning from the end removes at most one,
                                            // the last match.
                                            if (cursorPosition >= o.getStartPosition() && cursorPosition < o.getStartPosition() + o.getEndPosition()) {
                                                listMentionTemp.remove(i);
                                                isNeedToRemove = true;
                                                break;
                                            }
                                        }
                                        if (isNeedToRemove) {
                                            // Rebuilds the text so the dropped mention loses its
                                            // tag span while the remaining ones keep theirs.
                                            processTextWithListMention(content, cursorPosition);
                                        }
                                    }
                                    // Word from the last '@' up to the cursor; empty when there is
                                    // no '@' before the cursor.
                                    String keyWord = getCurrentWordStartWithKey();
                                    if (!keyWord.isEmpty()) {
                                        String str = edtWriteComment.getText().toString();
                                        char[] chars = str.toCharArray();
                                        // The list appears only when the whole text holds exactly
                                        // one '@'. For "hi @an" the count is 1 and "an" filters
                                        // the list; for "a@b @c" the count is 2 and the list
                                        // hides. onClickItem deletes the '@' it replaces, so a
                                        // later '@' can count as 1 again.
                                        int count = 0;
                                        for (char c : chars) {
                                            if (c == '@') {
                                                count++;
                                            }
                                        }
                                        if (count == 1) {
                                            // '@' is dropped and accents stripped so the filter
                                            // compares plain letters; a lone "@" arrives as a
                                            // single space and still shows the list.
                                            keyWord = keyWord.replaceAll("@", "");
                                            keyWord = ContextCommon.stripAcents(keyWord);
                                            tagListAdapter.getFilter().filter(keyWord);
                                            rcvTagList.setVisibility(View.VISIBLE);
                                        } else {
                                            rcvTagList.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rcvTagList.setVisibility(View.GONE);
                                    }
                                    edtWriteComment.addTextChangedListener(commentChange);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                    }
                }, it);
            } catch (Exception e1) {
                MISACommon.handleException(e1);
            }
        }
    };

    /**
     * handle Action for fab
     */
    @OnClick({R.id.fabGuiEmail, R.id.fabDanhGia, R.id.fabLoaiUV, R.id.fabGanThe, R.id.fabChuyenVong, R.id.fabBinhLuan, 2131362047, 2131362058})
    public void onClickFab(View view) {
        menuFloatButton.close(false);
        switch (view.getId()) {
            case R.id.fabGuiEmail:
                startEmail();
                break;
            case R.id.fabDanhGia:
                // Opens the quick rating sheet for mCandidate.
                new RateFastBottomSheetFragment(mCandidate).show(getFragmentManager(), RateFastBottomSheetFragment.class.getSimpleName());
                break;
            case R.id.fabLoaiUV:
                // Opens the rejection screen in a standalone activity with the candidate in its
                // arguments.
                AloneFragmentActivity.with(getContext())
                        .parameters(ReasonRemoveFragment.newBundle(mCandidate))
                        .start(ReasonRemoveFragment.class);
                break;
            case R.id.fabGanThe:
                AloneFragmentActivity.with(getContext())
                        .parameters(AddTagFragment.newBundle(presenter.candidateDetail))
                        .start(AddTagFragment.class);
                break;
            case R.id.fabChuyenVong:
                // The round dialog gets the presenter's rounds and periods; the chosen round and
                // period go to updateRoundWithPeriod.
                CandidateChangeRoundDialogFragment fragment = CandidateChangeRoundDialogFragment.newInstance((round, period) ->
                        updateRoundWithPeriod(round, period))
                        .setRecruitmentRounds(presenter.recruitmentDetails)
                        .setRecruitmentPeriods(presenter.recruitmentPeriods);

                // Preselects the period of the first apply history entry, or none when the history
                // is null or empty.
                Integer recruitmentPeriodId = presenter.candidateDetail.ListRecruitmentDetails != null && !presenter.candidateDetail.ListRecruitmentDetails.isEmpty()
                        ? presenter.candidateDetail.ListRecruitmentDetails.get(0).RecruitmentPeriodID : null;

                // Preselects the candidate's current round from mCandidate, which
                // updateRoundSuccess and getRoundSuccess keep current.
                fragment.setRecruitmentPeriodsId(recruitmentPeriodId)
                        .setCandidateRoundID(mCandidate.getRecruitmentRoundID())
                        .show(getFragmentManager());
                break;
            case R.id.fabBinhLuan:
                try {
                    // Switching to the comment page first lets the page listener run
                    // changeActionButton, then the composer is opened.
                    vpContent.setCurrentItem(FragmentViewPagerAdapter.COMMENT_INDEX);
                    showCommentView(true);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                break;
        }
    }

    /**
     * get the word from the last '@' up to the cursor, used to filter the tag list
     */
    public String getCurrentWordStartWithKey() {
        // Example: text "hi @an" with the cursor at 6 finds '@' at 3 and returns "@an". A cursor
        // before the last '@' returns "". A lone "@" becomes a single space so the caller's
        // isEmpty check still treats it as a keyword.
        String text = edtWriteComment.getText().toString();
        int pos = edtWriteComment.getSelectionStart();
        String keyWord;
        int i = edtWriteComment.getText().toString().lastIndexOf("@");
        if (i != -1 && i <= pos) {
            keyWord = text.substring(i, pos);
            if (keyWord.equalsIgnoreCase("@")) {
                keyWord = " ";
            }
        } else {
            keyWord = "";
        }
        return keyWord;
    }

    /**
     * setup when sent comment success
     */
    @Override
    public void commentSuccess() {
        try {
            // After a successful send the comment page re-decides the composer's visibility;
            // clearing the text fires the watcher, which disables the send icon.
            commentFragment.checkVisibleComment(lnWriteComment, fabOther);
            edtWriteComment.setText(null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event when delete candidate fail
     */
    @Override
    public void deleteCandidateFail() {
        showToastError(getString(R.string.error_delete_candidate_fail));
    }

    /**
     * Event when delete candidate success
     */
    @Override
    public void deleteCandidateSuccess() {
        showToastSuccess(getString(R.string.delete_candidate_success));
        // Events let list screens reload and drop the deleted candidate, then the host activity
        // closes.
        EventBus.getDefault().post(new CandidateDeleteEvent());
        EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
        requireActivity().finish();
    }

    /**
     * event start fragment
     *
     * @param view
     */
    @Override
    public void fragmentGettingStarted(View view) {
        // Resize mode makes the window shrink above the soft keyboard, keeping the comment
        // composer on screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Arguments must be read first: every step below uses mCandidate.
        getDataBundle();
        // The pager is built now only for a known recruitment; otherwise getDetailSuccess builds
        // it after choosing one.
        if (mCandidate.getRecruitmentID() > 0) {
            setupViewPager(false);
        }
        setupAppbar();
        initForTag();
        setTextHeader(mCandidate);
        loadData(true, false);
        // Opening the menu shows the flFragment overlay and hides the single action button behind
        // it.
        menuFloatButton.setOnMenuToggleListener(new FloatingActionsMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    flFragment.setVisibility(View.VISIBLE);
                    fabOther.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Starts disabled and gray because the composer starts empty; the watcher updates it
        // afterwards.
        ivWriteComment.setEnabled(false);
        ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textGray));

        menuFloatButton.setOnMenuOpenedListener(new FloatingActionsMenu.OnMenuOpenedListener() {
            @Override
            public void onMenuOpened(boolean isOpen) {
                // Closing the menu removes the overlay and brings back the single button, except
                // on the comment page where commentFragment controls it.
                if (!isOpen) {
                    flFragment.setVisibility(View.INVISIBLE);
                    // trừ khi đang ở tab bình luận
                    if (vpContent.getCurrentItem() != FragmentViewPagerAdapter.COMMENT_INDEX) {
                        fabOther.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        fabOther.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single button acts per page: email opens a new email, comment opens the
                // composer, evaluation opens the quick rating sheet.
                if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EMAIL_INDEX) {
                    startEmail();
                } else if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.COMMENT_INDEX) {
                    showCommentView(true);
                } else if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EVALUATION_INDEX) {
                    new RateFastBottomSheetFragment(mCandidate).show(getFragmentManager(), RateFastBottomSheetFragment.class.getSimpleName());
                }
                // On the profile page the button instead opens the full menu with its overlay,
                // unless the overlay is already showing.
                if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.PROFILE_INDEX && flFragment.getVisibility() != View.VISIBLE) {
                    flFragment.setVisibility(View.VISIBLE);
                    menuFloatButton.open(true);
                }
            }
        });
        edtWriteComment.addTextChangedListener(commentChange);
        // EventBus throws when an object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Event when get candidate detail fail
     */
    @Override
    public void getDetailFailure() {
        // Without detail data the screen has nothing to show, so it closes.
        showToastError(getString(R.string.error_candidate_detail_fail));
        requireActivity().finish();
    }

    /**
     * event when call api to get candidate detail
     *
     * @param candidate
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getDetailSuccess(Candidate candidate) {
        setTextHeader(candidate);
        // With no recruitment id, the first apply history entry that is neither REJECT nor MOVED
        // is chosen. For statuses [REJECT, active] the second entry wins; its id is set, rounds
        // and board members requested, and the pager built with loaded data.
        if (mCandidate.getRecruitmentID() <= 0) { // ứng viên ở tất cả tin tuyển dụng || ở màn hình đầu tiên (để còn handle trường hợp ứng viên add pool)
            for (CandidateApplyHistoryEntity d : presenter.candidateDetail.ListRecruitmentDetails) {
                // mở lên tin tuyển đầu tiên mà ứng viên này chưa rớt hoặc chưa chuyển sang vòng khác
                if (d.Status != RecruitmentDetailStatusEnum.REJECT.codeInt && d.Status != RecruitmentDetailStatusEnum.MOVED.codeInt) {
                    mCandidate.setRecruitmentID(d.RecruitmentID);
                    presenter.getCandidateRecruitment(mCandidate.getRecruitmentID());
                    presenter.getRecruitmentBoard(mCandidate.getRecruitmentID());
                    setupViewPager(true);
                    return;
                }
            }
            // If every entry is rejected or moved, the first entry is used; an empty history ends
            // in getDetailFailure, which closes the screen.
            if (!presenter.candidateDetail.ListRecruitmentDetails.isEmpty()) {
                // Nếu ứng viên ở trạng thái rớt hết tất cả thì mở lên tin tuyển đầu tiên trong danh sách
                mCandidate.setRecruitmentID(presenter.candidateDetail.ListRecruitmentDetails.get(0).RecruitmentID);
                presenter.getCandidateRecruitment(mCandidate.getRecruitmentID());
                presenter.getRecruitmentBoard(mCandidate.getRecruitmentID());
                setupViewPager(true);
                return;
            }
            getDetailFailure();
        } else {
            // With a recruitment already known the pager exists, so only the action buttons are
            // adjusted.
            setViewFabIcon();
        }
    }

    /**
     * event when call api to get rating of this candidate success
     *
     * @param candidateEvaluationEntity
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void getRatingSuccess(CandidateEvaluationEntity candidateEvaluationEntity) {
        // The count fills the text template and the score sets the stars.
        tvRate.setText(getString(R.string.total_evaluated_template, candidateEvaluationEntity.TotalEvaluated));
        rbRating.setRating(candidateEvaluationEntity.Score);
    }

    /**
     * event when call api to get status round candidate
     */
    @Override
    public void getRoundSuccess() {
        // Finds the round whose candidate list holds this candidate's id and copies its id and
        // name into mCandidate; the labelled break leaves both loops at the first match, and no
        // match leaves mCandidate unchanged.
        roundLoop:
        for (RecruitmentRoundDetail round : presenter.recruitmentDetails) {
            if (round != null) {
                List<Candidate> candidates = round.getCandidates();
                if (candidates != null) {
                    for (Candidate tempCandidate : candidates) {
                        if (tempCandidate.getCandidateID() == mCandidate.getCandidateID()) {
                            mCandidate.setRecruitmentRoundID(round.getRecruitmentRoundID());
                            mCandidate.setRecruitmentRoundName(round.getRecruitmentRoundName());
                            break roundLoop;
                        }
                    }
                }
            }
        }
        try {
            // The loading dialog is hidden whether or not a round was found.
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event when call api to get info summary of candidate
     *
     * @param candidateSummaryResponse
     */
    @Override
    public void getSummarySuccess(CandidateSummaryResponse candidateSummaryResponse) {
        try {
            // Only positive counts are shown; a zero leaves whatever badge is already there.
            if (candidateSummaryResponse.TotalSumary.TotalEmail > 0) {
                adapter.setBadge(FragmentViewPagerAdapter.EMAIL_INDEX, candidateSummaryResponse.TotalSumary.TotalEmail + "");
            }
            if (candidateSummaryResponse.TotalSumary.TotalRating > 0) {
                adapter.setBadge(FragmentViewPagerAdapter.EVALUATION_INDEX, candidateSummaryResponse.TotalSumary.TotalRating + "");
            }
            if (candidateSummaryResponse.TotalSumary.TotalComment > 0) {
                adapter.setBadge(FragmentViewPagerAdapter.COMMENT_INDEX, candidateSummaryResponse.TotalSumary.TotalComment + "");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * show badge on the email tab
     *
     * @param size
     */
    @Override
    public void loadBadge(int size) {
        // Positive sizes only; the adapter call fails and is caught when the pager is not built
        // yet.
        if (size > 0)
            try {
                adapter.setBadge(FragmentViewPagerAdapter.EMAIL_INDEX, size + "");
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
    }

    /**
     * event when call api to get data @mention
     *
     * @param listMentionEntity
     */
    @Override
    public void loadRecruitmentBoardSuccess(List<CommentMentionEntity> listMentionEntity) {
        try {
            // A null or empty result keeps the previous list. The current user, read from the
            // cached USER_ID, is left out of the suggestions, while the cache gets the full list.
            if (listMentionEntity != null && listMentionEntity.size() > 0) {
                if (listEmployee != null && listEmployee.size() > 0) {
                    listEmployee.clear();
                }
                String id = MISACache.getInstance().getString("USER_ID");
                for (CommentMentionEntity object : listMentionEntity) {
                    if (!id.equals(object.getUserID())) {
                        listEmployee.add(object);
                    }
                }
                tagListAdapter.setData(listEmployee);
                tagListAdapter.notifyDataSetChanged();
                // cache the recruitment board members
                MISACache.getInstance().setPreferenceRecruitmentBoard(new Gson().toJson(listMentionEntity));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open the comment input
     */
    @Override
    public void newComment() {
        showCommentView(true);
    }

    /**
     * handle click when user click a button
     */
    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ivWriteComment, R.id.ivCancel, 2131362837})
    public void onClick(View view) {
        MISACommon.enableView(view);
        switch (view.getId()) {
            case R.id.ivBack:
                requireActivity().finish();
                break;
            case R.id.ivCancel:
                try {
                    // Cancel hides the composer and the reply banner.
                    showCommentView(false);
                    lnReply.setVisibility(View.GONE);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                break;
            case R.id.ivMore:
                // popup more action
                ArrayList<ObjectPopup> listItem = new ArrayList<>();
                listItem.add(new ObjectPopup(getString(R.string.copy_url), R.color.textBlack));
                listItem.add(new ObjectPopup(getString(R.string.delete_candidate), R.color.colorPrimaryRed));
                final ListPopup listPopup = new ListPopup(getContext());
                listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                listPopup.setData(listItem);
                listPopup.setOnClickItemTabFilter((item, pos) -> handleMoreAction(item, pos));
                // Drops the popup 10 pixels below the tapped icon and dims the screen behind it.
                listPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
                MISACommon.dimBehind(listPopup);
                break;
            case R.id.ivWriteComment:
                // đây là mục đích gửi bình luận : gửi item comment cha để reply
                try {
                    // The text is turned into HTML using the mention positions, then sent with the
                    // mentions and the reply parent.
                    commentFragment.writeComment(MISACommon.convertCommentMentionToCommentHtml(getContext(), edtWriteComment.getText().toString(), listMentionTemp), listMentionTemp, replyComment);
                    // A new list instead of clear(), so the list just handed to writeComment is
                    // not emptied afterwards.
                    listMentionTemp = new ArrayList<>();
                    edtWriteComment.setText(null);
                    lnReply.setVisibility(View.GONE);
                    replyComment = null;
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                break;
        }
    }

    /**
     * Event when click item from popup tag to bind data for widget edit text
     */
    @Override
    public void onClickItem(CommentMentionEntity object) {
        try {
            // Works on a copy so the positions set below do not change the adapter's object.
            CommentMentionEntity objectTemp = CommentMentionEntity.cloneObject(object);
            // Detached so the text edits below do not schedule a watcher run; attached again at
            // the end.
            edtWriteComment.removeTextChangedListener(commentChange);
            String content = edtWriteComment.getText().toString();
            int cursorPosition = edtWriteComment.getSelectionStart();
            // Example: "hi @an" with the cursor at 6 deletes "@an", leaving "hi " with the cursor
            // at 3; text with no '@' left of the cursor is kept as is.
            String leftString = content.substring(0, cursorPosition);
            if (!MISACommon.isNullOrEmpty(leftString)) {
                if (leftString.contains("@")) {
                    // xóa kí tự @ và xóa kí tự sau nó cho đến hết
                    edtWriteComment.getText().replace(leftString.lastIndexOf("@"), leftString.length(), "");
                }
            }
            SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder("");
            int begin = spanStrBuilder.length();
            // The name goes into a tag span followed by a plain space.
            TagEditTextSpan.addText(getContext(), spanStrBuilder, begin, MISACommon.getStringData(objectTemp.getFullName()));
            spanStrBuilder.append(" ");
            // Start is the cursor after deletion and length is the name length, space excluded:
            // "An Le" inserted at 3 covers offsets 3 to 7.
            objectTemp.setStartPosition(edtWriteComment.getSelectionStart());
            objectTemp.setEndPosition(MISACommon.getStringData(objectTemp.getFullName()).length());
            listMentionTemp.add(objectTemp);
            edtWriteComment.getText().insert(edtWriteComment.getSelectionStart(), spanStrBuilder);
            rcvTagList.setVisibility(View.GONE);
            edtWriteComment.addTextChangedListener(commentChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event from CommentFragment to update comment
     *
     * @param countCommentEvent
     */
    @Subscribe
    public void onCommentCountChange(CommentCountChange countCommentEvent) {
        try {
            // Only positive counts update the badge; failures, such as no pager yet, are printed.
            if (countCommentEvent.count > 0)
                adapter.setBadge(FragmentViewPagerAdapter.COMMENT_INDEX, countCommentEvent.count + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending debounce and leaves the bus before the views are destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Event from rating fragment to update quantity rating
     *
     * @param countEvaluateEvent
     */
    @Subscribe
    public void onEvaluateCountChange(EvaluateCountChange countEvaluateEvent) {
        try {
            if (countEvaluateEvent.count > 0)
                adapter.setBadge(FragmentViewPagerAdapter.EVALUATION_INDEX, countEvaluateEvent.count + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Event when any fragment change something and reload data
     *
     * @param event
     */
    @Subscribe
    public void onLoading(CandidateLoadingEvent event) {
        if (event != null) {
            // Reloads only when the event asks to; isLoadingRating limits it to the rating,
            // otherwise a full reload runs with isDetail false.
            if (event.isLoading) {
                loadData(false, event.isLoadingRating);
            }
        }
    }

    /**
     * event remove candidate success
     *
     * @param candidateRemoveEvent
     */
    @Subscribe
    public void onRemoveCandidateSuccess(CandidateRemoveEvent candidateRemoveEvent) {
        if (candidateRemoveEvent != null) {
            // After removal the recruitment screens are told to reload and this screen closes.
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            requireActivity().finish();
        }
    }

    /**
     * Event when any fragment call to reply comment on this fragment
     *
     * @param task
     */
    @Override
    public void onReplyComment(Comment task) {
        try {
            // Replying starts from an empty composer with no mentions, then stores the parent and
            // shows the reply banner and the composer.
            edtWriteComment.setText(null);
            if (listMentionTemp != null && listMentionTemp.size() > 0)
                listMentionTemp.clear();
            replyComment = task;
            if (replyComment != null) {
                lnReply.setVisibility(View.VISIBLE);
                showCommentView(true);
                tvReplyName.setText(replyComment.getCommentPersonName());
                // Content with mentions goes through the mention builder; other content is shown
                // as HTML.
                if (MISACommon.hasMention(replyComment.getCommentContent())) {
                    MISACommon.buildMention(tvReplyContent, replyComment.getCommentContent(), getContext());
                } else {
                    tvReplyContent.setText(Html.fromHtml(replyComment.getCommentContent()));
                }
                String id = MISACache.getInstance().getString("USER_ID");
                // Mentions the author unless it is the current user; the text was just cleared, so
                // the mention lands at offset 0.
                if (!id.equals(task.getUserID()))
                    onClickItem(buildCommentObject(task));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Acts only when the requested page differs from the one last selected, moving both the pager
     * and the tab.
     */
    public void reSetTabIndex(int currentTabIndex) {
        if (this.currentTabIndex != currentTabIndex) {
            vpContent.setCurrentItem(currentTabIndex);
            try {
                TabLayout.Tab tabAt = tabLayout.getTabAt(currentTabIndex);
                if (tabAt != null) {
                    tabAt.select();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * reload data
     */
    @Override
    public void reloadData() {
        try {
            // Full reload with the detail flag set, same as on start.
            loadData(true, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set call back
     *
     * @param callBackCandidate
     */
    public void setCallBackCandidate(CallBackCandidate callBackCandidate) {
        this.callBackCandidate = callBackCandidate;
    }

    /**
     * show/hide layout tag
     * when user click '@'
     *
     * @param showList
     */

    @Override
    public void showList(boolean showList) {
        // Shows or hides the mention suggestion list.
        try {
            if (showList) {
                rcvTagList.setVisibility(View.VISIBLE);
            } else {
                rcvTagList.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Event update round when call api fail
     * then show toast
     */
    @Override
    public void updateRoundFail() {
        showToastError(getString(R.string.error_update_round_fail));
    }

    /**
     * Event update round when call api success
     * then reload data to update round and period
     */
    @Override
    public void updateRoundSuccess(RecruitmentRoundDetail round) {
        // Reloads, notifies list screens, and copies the new round into mCandidate so the next
        // round dialog preselects it.
        try {
            loadData(true, false);
            showToastSuccess(getString(R.string.update_round_success));
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            mCandidate.setRecruitmentRoundID(round.getRecruitmentRoundID());
            mCandidate.setRecruitmentRoundName(round.getRecruitmentRoundName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds the text from content, tagging each mention in list order while offset marks what
     * has been copied. Example: "hi An Le ok" with a mention at 3, length 5, appends "hi ", tags
     * "An Le", sets offset to 8, then appends " ok". The cursor is restored because setText moves
     * it.
     */
    private void processTextWithListMention(String content, int currentCursorPosition) {
        try {
            int offset = 0; // vị trí trong content đã được xử lý đến
            SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder("");
            for (CommentMentionEntity o : listMentionTemp) {
                spanStrBuilder.append(content.substring(offset, o.getStartPosition()));
                int begin = spanStrBuilder.length();
                int start = o.getStartPosition();
                TagEditTextSpan.addText(getContext(), spanStrBuilder, begin, content.substring(o.getStartPosition(), o.getStartPosition() + o.getEndPosition()));
                offset = start + o.getEndPosition();
            }
            spanStrBuilder.append(content.substring(offset, content.length()));
            edtWriteComment.setText(spanStrBuilder);
            edtWriteComment.setSelection(currentCursorPosition);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show candidate name and avatar in the header
     *
     * @param candidate
     */
    private void setTextHeader(Candidate candidate) {
        // The avatar uses the name and colour as fallback and the avatar id for the picture; the
        // toolbar title copies the name.
        avAvatar.setTextAvatar(candidate.getCandidateName(), candidate.getAvatarColor())
                .setAvatarFromId(candidate.getAvatar());
        tvName.setText(candidate.getCandidateName());
        tvToolbarTitle.setText(tvName.getText());
    }

    /**
     * Show toolbar title when the app bar is collapsed
     */
    private void setupAppbar() {
        try {
            aplAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The vertical offset runs from 0 (expanded) to minus the scroll range
                    // (collapsed), so the ratio runs from 0 to -1. With a range of 200, offset
                    // -100 gives -0.5 and shows the title; -80 gives -0.4 and hides it.
                    float heightScroll = appBarLayout.getTotalScrollRange();
                    float currentPos = verticalOffset;
                    float percentage = currentPos / heightScroll;
                    if (percentage >= -0.45) {
                        tvToolbarTitle.setAlpha(0.0f);
                    } else {
                        tvToolbarTitle.setAlpha(1.0f);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * set visible fab icon
     * for candidate
     */
    private void setViewFabIcon() {
        try {
            // Finds the apply history entry for the current recruitment: rejected or moved hides
            // both round and reject buttons with GONE, otherwise INVISIBLE keeps them in the menu
            // layout. No matching entry leaves them unchanged.
            for (CandidateApplyHistoryEntity t : presenter.candidateDetail.ListRecruitmentDetails) {
                if (t.RecruitmentID == mCandidate.getRecruitmentID()) {
                    if (t.Status == RecruitmentDetailStatusEnum.REJECT.codeInt || t.Status == RecruitmentDetailStatusEnum.MOVED.codeInt) {
                        fabChuyenVong.setVisibility(View.GONE);
                        fabLoaiUV.setVisibility(View.GONE);
                    } else {
                        fabChuyenVong.setVisibility(View.INVISIBLE);
                        fabLoaiUV.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Setup view pager
     */
    private void setupViewPager(boolean isRefresh) {
        // Builds the four pages in the order of the index constants. With isRefresh the profile
        // page gets the loaded detail and the summary is requested here, since loadData skipped it
        // while the recruitment id was still unknown.
        ArrayList<Fragment> fm = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        if (isRefresh) {
            fm.add(CandidateProfileFragment.newInstance(presenter.candidateDetail));
            presenter.getCandidateSummary();
        } else {
            fm.add(CandidateProfileFragment.newInstance(null));
        }
        fm.add(RecruitmentEmailFragment.newInstance(presenter.candidateDetail.Candidate, this));
        fm.add(TabRateCandidateFragment.newInstance(presenter.candidateDetail.Candidate.getCandidateID(), presenter.candidateDetail.Candidate));
        commentFragment.setCandidate(presenter.candidateDetail.Candidate);
        commentFragment.setListener(this);
        fm.add(commentFragment);

        // init title for TabLayout
        titles.add(getString(R.string.general_info));
        titles.add(getString(R.string.email));
        titles.add(getString(R.string.vote));
        titles.add(getString(R.string.comment));
        // One zero badge per page for the first render of the tab views.
        List<Integer> badges = new ArrayList<>();
        for (int i = 0; i < fm.size(); i++) {
            badges.add(0);
        }
        adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fm, titles);
        adapter.setBadges(badges);
        vpContent.setAdapter(adapter);
        // set limit page
        vpContent.setOffscreenPageLimit(fm.size());
        // set text for each tab
        tabLayout.setupWithViewPager(vpContent);
        // The page listener is attached only below, so the action button is set up directly for
        // the starting page.
        vpContent.setCurrentItem(defaultTabIndex);
        changeActionButton(defaultTabIndex);
        //------------------------------------------------------------------------------------------------
        for (int i = 0; i < FragmentViewPagerAdapter.COMMENT_INDEX + 1; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i, i == tabLayout.getSelectedTabPosition()));
        }

        // Extending ViewPagerOnTabSelectedListener keeps the pager following tab taps, while the
        // overrides colour the custom title blue when selected and gray otherwise.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpContent) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView txtCustomTab = tab.getCustomView().findViewById(R.id.tvTextName);
                txtCustomTab.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlue));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView txtCustomTab = tab.getCustomView().findViewById(R.id.tvTextName);
                txtCustomTab.setTextColor(ContextCompat.getColor(getContext(), R.color.textGray));
            }
        });
        //------------------------------------------------------------------------------------------------
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int currentIndex) {
                // Records the page for reSetTabIndex and updates the action button.
                currentTabIndex = currentIndex;
                changeActionButton(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Moving to email screen
     */
    private void startEmail() {
        // Opens the email editor in new-email mode with the candidate as JSON.
        Intent intent = new Intent(getContext(), TypingEmailActivity.class);
        intent.putExtra("PASS_EMAIL_MODE", CommonEnum.SendEmailMode.NewEmail.getValue());
        intent.putExtra("PASS_CANDIDATE", new Gson().toJson(mCandidate));
        startActivity(intent);
    }

    /**
     * Show comment view fragment - show/hide comment view
     *
     * @param isShowComment
     */
    private void showCommentView(boolean isShowComment) {
        try {
            // Sets the flag first because checkVisibleComment reads the comment page's state; the
            // keyboard is shown after a 100 ms delay so the composer can become visible first.
            commentFragment.isShowComment = isShowComment;
            commentFragment.checkVisibleComment(lnWriteComment, fabOther);
            if (isShowComment) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MISACommon.showKeyboardWithEditText(edtWriteComment);
                    }
                }, 100);
            } else {
                ContextCommon.hideKeyBoard(getContext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call back candidate
     */
    public interface CallBackCandidate {
        void callBackCandidate();
    }

    /**
     * fragment view pager adapter
     */
    public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
        public static final int PROFILE_INDEX = 0;
        public static final int EMAIL_INDEX = 1;
        public static final int EVALUATION_INDEX = 2;
        public static final int COMMENT_INDEX = 3;
        /**
         * Tab views in the order getTabView created them; setBadge reads them by position.
         */
        public List<View> views = new ArrayList<>();

        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;
        public List<Integer> badges;

        public FragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        public List<Integer> getBadges() {
            return badges;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        /**
         * Positive counts become text; zero, negative or missing positions give "", which hides
         * the badge.
         */
        public String getPageBadge(int position) {
            try {
                Integer badge = badges.get(position);
                if (badge > 0) {
                    return badge.toString();
                } else {
                    return "";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public View getTabView(int position, boolean isCurrent) {
            // Inflated without a parent because the tab layout adopts it as a custom view.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_badge, null);
            TextView tvTextName = v.findViewById(R.id.tvTextName);
            TextView tvBadge = v.findViewById(R.id.tvBadge);
            if (isCurrent) {
                tvTextName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlue));
            }
            tvTextName.setText(getPageTitle(position));
            String badgeString = getPageBadge(position);
            if (MISACommon.isNullOrEmpty(badgeString)) {
                tvBadge.setVisibility(View.GONE);
            } else {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(badgeString);
            }
            // Stored so setBadge can reach this tab's badge later.
            views.add(v);
            return v;
        }

        /**
         * Empty text is ignored, and this method only ever shows a badge, never hides one.
         */
        public void setBadge(int position, String badge) {
            if (MISACommon.isNullOrEmpty(badge))
                return;
            try {
                View badgesView = views.get(position);
                TextView tvBadge = badgesView.findViewById(R.id.tvBadge);
                tvBadge.setText(badge);
                tvBadge.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void setBadges(List<Integer> badges) {
            this.badges = badges;
        }
    }
}
