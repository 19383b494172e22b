/*
 * Shows one candidate evaluation and lets the user view it, edit it, send it or delete it.
 * fragmentGettingStarted binds the views and builds the time text. It takes the evaluation items
 * from the entity's JSON or asks the presenter for them, then styles the pass/fail buttons and
 * shows either the per-question list or, for statuses 5 and 7, the score list. Pass/fail taps set
 * selectButton, and together with a non-empty conclusion this enables sending. sendRate averages
 * the scores, checks the required items and hands the entity to the presenter, whose success
 * callbacks notify the caller and pop the screen. Viewing the CV opens a file already in dirPath,
 * or first looks up the file id through the service and downloads it with PRDownloader.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;
import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseNormalActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.FileUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;
import vn.com.cyretro.c.amisrecuitment.entity.DataCVResponse;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.c.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.event.ICustomRequestPemission;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateDetailAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint.InputPointAdapter;

/**
 * The presenter reports back through the IDetailRateCandidateView callbacks below: the candidate
 * details, the loaded evaluation list, send and delete success, and failures.
 */
public class DetailRateCandidateFragment extends BaseFragment<IDetailRateCandidatePresenter> implements IDetailRateCandidateView {

    /**
     * Fields are set directly on the new instance, and fragmentGettingStarted reads entity at
     * once, so entity must not be null. isEdit opens editing. enableButton, together with isEdit,
     * preselects pass or fail from the entity. callbackSuccessRate may be null; both success
     * handlers check it before calling.
     */
    public static DetailRateCandidateFragment newInstance(DataEvaluationEntity entity, boolean isEdit, boolean enableButton, CallbackSuccessRate callbackSuccessRate) {
        DetailRateCandidateFragment fragment = new DetailRateCandidateFragment();
        fragment.entity = entity;
        fragment.isEdit = isEdit;
        fragment.enableButton = enableButton;
        fragment.callbackSuccessRate = callbackSuccessRate;
        return fragment;
    }

    /**
     * Order matters here. enableByIsEdit and initData set selectButton and the button look before
     * the text watcher exists. setUpRecyclerView wraps whatever evaluationContentsEntities holds
     * at that moment. The status 5/7 branch then builds the score list over the same list. Any
     * exception stops the remaining setup and goes to the shared handler.
     */
    public void fragmentGettingStarted(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            // Fallback file name used by getCVFileName when the attachment name yields no usable
            // file name; a new random value is made each time this setup runs.
            cvName = UUID.randomUUID().toString();
            // PRDownloader must be initialised before downloadCV calls PRDownloader.download. The
            // database option lets the library keep records of its downloads.
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build();
            PRDownloader.initialize(getContext(), config);
            // dirPath is static, so every instance of this fragment shares the last value written
            // here.
            dirPath = MISACommon.getRootDirPath(getContext());
            toolbar.setOnClickListener(onClickListener);
            // The presenter answers in getDetailSuccess, which stores the candidate;
            // callServiceGetCV and getCVFileName both read it, so viewing the CV needs this call
            // to have succeeded first.
            presenter.onGetDetailCandidate(entity.getCandidateID());
            // Items already stored on the entity as JSON are parsed here. Otherwise the list stays
            // empty until onLoadListRate finds the matching evaluation and fills it in place.
            if (entity.getEvaluationContents() != null) {
                Type type = new TypeToken<ArrayList<EvaluationContentsEntity>>() {
                }.getType();
                evaluationContentsEntities = MISACommon.convertJsonToList(entity.getEvaluationContents(), type);
            } else {
                presenter.getAllEvaluation(entity.getCandidateID(), 0);
            }
            // Status 6 with both a start and an end time shows the time range, then the weekday
            // name, then the date resource filled with the dd/MM/yyyy start date. Any other case
            // shows the send date.
            if (entity.getStatus() == 6) {
                if (entity.getStartTime() != null && entity.getEndTime() != null) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(DateTimeUtils.convertDateTime(entity.getStartTime(), "HH:mm")
                            + " - " + DateTimeUtils.convertDateTime(entity.getEndTime(), "HH:mm")
                            + " - " + DateTimeUtils.convertDateTime(entity.getStartTime(), "EEEE") + ", "
                            + this.getString(R.string.date_rate, DateTimeUtils.convertDateTime(entity.getStartTime(), "dd/MM/yyyy")));
                } else {
                    // When the cached language does not contain "vi", the formatted text has its
                    // CH and SA markers replaced with PM and AM.
                    if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("vi")) {
                        tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")));
                    } else {
                        tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")).replaceAll("CH", "PM").replaceAll("SA", "AM"));
                    }
                }
            } else {
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("vi")) {
                    tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")));
                } else {
                    tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")).replaceAll("CH", "PM").replaceAll("SA", "AM"));
                }
            }
            // initData runs after enableByIsEdit, so for statuses 2 and 5 its pass/fail styling
            // and selectButton replace the values enableByIsEdit set.
            enableByIsEdit();
            initData();
            setUpRecyclerView();
            // Only evaluations flagged as editable get the toolbar action icon, which opens the
            // edit/delete popup.
            if (entity.isEditRatting()) {
                int resId = R.drawable.ic_action;
                toolbar.ivRight.setImageResource(resId);
                toolbar.ivRight.setOnClickListener((v) -> {
                    showPopupMenu(v);
                });
            }
            // The watcher is attached after enableByIsEdit has already put the saved comment in
            // the field, so that initial text does not change the send button.
            edInputConclude.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Sending is enabled only with a non-empty conclusion and a pass/fail choice.
                    // For example, selectButton 0 with the text "ok" keeps the button disabled,
                    // while selectButton 2 with "ok" enables it.
                    if (s.length() > 0) {
                        if (selectButton != 0) {
                            btnSendRate.setBackgroundResource(R.drawable.selector_button_login);
                            btnSendRate.setEnabled(true);
                        } else {
                            btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
                            btnSendRate.setEnabled(false);
                        }
                    } else {
                        btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
                        btnSendRate.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The required-conclusion label is parsed as HTML, so its markup renders as styling.
            // It replaces any text initData set on this label.
            tvConclude.setText(Html.fromHtml(getResources().getString(R.string.detail_rate_conclude_required)));
            // Statuses 7 and 5 use the score list (rcvInputPoint) instead of the per-question
            // list. inputPointAdapter is created only on this branch.
            if (entity.getStatus() == 7 || entity.getStatus() == 5) {
                viewInputPoint.setVisibility(View.VISIBLE);
                rcvData.setVisibility(View.GONE);
                initRcvInputPoint();
            } else {
                viewInputPoint.setVisibility(View.GONE);
                rcvData.setVisibility(View.VISIBLE);
            }
            // Asking the parent not to intercept lets the conclusion box scroll its own lines
            // inside the NestedScrollView. Returning false on other actions leaves normal editing
            // to the EditText.
            edInputConclude.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edInputConclude
                            .getParent()
                            .requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_SCROLL) {
                        edInputConclude.getParent()
                                .requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void reloadData() {

    }

    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_detail_rate_candidate;
    }

    @Override
    public IDetailRateCandidatePresenter getPresenter() {
        // The presenter gets the fragment's compositeDisposable, the same container that
        // callServiceGetCV adds its subscription to.
        return new DetailRateCandidatePresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.tvFullName)
    public TextView tvFullName;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    @BindView(R.id.tvWatchCv)
    public TextView tvWatchCv;
    @BindView(R.id.tvAvgPoint)
    public TextView tvAvgPoint;
    @BindView(R.id.tvInterview)
    public TextView tvInterview;
    @BindView(R.id.rlRate)
    public CustomRelativeLayoutView rlRate;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.edInputConclude)
    public EditText edInputConclude;
    @BindView(R.id.btnSendRate)
    public TextView btnSendRate;
    @BindView(R.id.lnUnActive)
    public LinearLayout lnUnActive;
    @BindView(R.id.tvLike)
    public TextView tvLike;
    @BindView(R.id.ivLike)
    public ImageView ivLike;
    @BindView(R.id.lnActive)
    public LinearLayout lnActive;
    @BindView(R.id.tvUnLike)
    public TextView tvUnLike;
    @BindView(R.id.ivUnLike)
    public ImageView ivUnLike;
    @BindView(R.id.viewInputPoint)
    public LinearLayout viewInputPoint;
    @BindView(R.id.rcvInputPoint)
    public RecyclerView rcvInputPoint;
    @BindView(R.id.tvConclude)
    public TextView tvConclude;
    public Unbinder unbinder;
    private RateDetailAdapter adapter;
    private CallbackSuccessRate callbackSuccessRate;
    /**
     * 0 means no choice, 1 means pass and 2 means fail. validateSendRate accepts only 1 or 2.
     */
    private int selectButton = 0;
    private DataEvaluationEntity entity;
    private String cvName;
    private boolean isEdit;
    private Candidate candidate;
    /**
     * One list instance is shared by both adapters and read by sendRate. onLoadListRate refills it
     * with clear and addAll rather than replacing it, so the adapters keep a live reference.
     */
    private List<EvaluationContentsEntity> evaluationContentsEntities = new ArrayList<>();
    private boolean enableButton = false;
    public Unbinder unbinder1;

    /**
     * With isEdit and enableButton both set, the pass/fail buttons are styled from entity.isIsPass
     * and selectButton follows: 1 for pass, 2 for fail. The block after the branches then sets the
     * send button's enabled state from isEdit alone, overriding the enabled state chosen above
     * while leaving that branch's background in place.
     */
    private void enableByIsEdit() {
        try {
            if (isEdit) {
                if (enableButton) {
                    lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                    tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                    tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    selectButton = entity.isIsPass() ? 1 : 2;
                } else {
                    btnSendRate.setEnabled(false);
                    btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
                }

            } else {
                btnSendRate.setEnabled(false);
                btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
            }

            btnSendRate.setEnabled(isEdit);
            btnSendRate.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            lnUnActive.setEnabled(isEdit);
            lnActive.setEnabled(isEdit);
            edInputConclude.setFocusableInTouchMode(isEdit);
            // Read-only mode dims the field to 0.4 and allows up to 100 lines so a long comment
            // shows in full. Edit mode caps it at 4 lines, and the touch listener lets those lines
            // scroll.
            edInputConclude.setAlpha(isEdit ? 1 : (float) 0.4);
            edInputConclude.setMaxLines(isEdit ? 4 : 100);
            edInputConclude.setText(entity.getComment());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The template name is preferred over the recruitment title. When a CV id exists but its name
     * is empty, the id is copied into the name so getCVFileName has something to work with.
     */
    public void getDetailSuccess(Candidate item) {
        try {
            this.candidate = item;
            tvFullName.setText(MISACommon.getStringData(item.getCandidateName()));
            ivAvatar.setTextAvatar(MISACommon.getStringData(this.candidate.getCandidateName()), this.candidate.getAvatarColor()).setAvatarFromId(this.candidate.getAvatar());
            if (entity.getEvaluationTemplateName() == null) {
                tvInterview.setText(MISACommon.getStringData(entity.getRecruitmentTitle()));
            } else {
                tvInterview.setText(entity.getEvaluationTemplateName());
            }
            if (MISACommon.isNullOrEmpty(this.candidate.getAttachmentCVID())) {
                tvWatchCv.setVisibility(View.GONE);
            } else {
                tvWatchCv.setVisibility(View.VISIBLE);
                if (MISACommon.isNullOrEmpty(this.candidate.getAttachmentCVName())) {
                    this.candidate.setAttachmentCVName(this.candidate.getAttachmentCVID());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The receiver handles DownloadManager completion broadcasts and is unregistered in
        // onDestroyView.
        requireContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onFail() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadFail() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        requireContext().unregisterReceiver(onComplete);
    }

    @OnClick({R.id.tvWatchCv, R.id.lnUnActive, R.id.lnActive, R.id.btnSendRate, 2131362456})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWatchCv:
                if (ContextCommon.checkNetworkWithToast(requireContext())) {
                    watchCV();
                }
                break;
            case R.id.lnUnActive:
                // Fail: isIsPass becomes false, so the fail area turns red with white text and the
                // pass area goes grey; selectButton 2 records the choice.
                entity.setIsPass(!true);
                if (edInputConclude.getText().toString().isEmpty()) {
                    btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
                    btnSendRate.setEnabled(false);
                } else {
                    btnSendRate.setBackgroundResource(R.drawable.selector_button_login);
                    btnSendRate.setEnabled(true);
                }
                lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                lnUnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                selectButton = 2;
                break;
            case R.id.lnActive:
                // Pass: isIsPass becomes true, so the pass area gets the like background with
                // white text and the fail area goes grey; selectButton 1 records the choice.
                entity.setIsPass(!false);
                if (edInputConclude.getText().toString().isEmpty()) {
                    btnSendRate.setBackgroundResource(R.drawable.disable_border_button);
                    btnSendRate.setEnabled(false);
                } else {
                    btnSendRate.setBackgroundResource(R.drawable.selector_button_login);
                    btnSendRate.setEnabled(true);
                }
                lnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like);
                tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                lnUnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                selectButton = 1;
                break;
            case R.id.btnSendRate:
                // Only the pass/fail choice is checked here; the conclusion is guarded by the
                // button being disabled while the field is empty.
                if (validateSendRate()) {
                    sendRate();
                }
                break;
        }
    }

    /**
     * Returns true only when selectButton is 1 or 2; any other value, including the initial 0,
     * returns false.
     */
    private boolean validateSendRate() {
        boolean isValid = false;
        try {
            if (selectButton == 1 || selectButton == 2) {
                isValid = true;
            } else {
                isValid = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isValid;
    }

    /**
     * Edit switches on edit mode, turns edit mode on in both adapters and reapplies
     * enableByIsEdit, which now preselects pass or fail from the entity. Delete asks for
     * confirmation before calling deleteRate.
     */
    private void onPopupItemClick(String text, int customOptionID) {
        switch (customOptionID) {
            case 0://edit
                isEdit = true;
                enableButton = true;
                adapter.setEdit(true);
                enableByIsEdit();
                adapter.notifyDataSetChanged();
                if (inputPointAdapter != null) {
                    inputPointAdapter.setEdit(true);
                    inputPointAdapter.notifyDataSetChanged();
                }
                break;
            case 1://delete
                DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                    deleteRate();
                }).show(getFragmentManager());
                break;
        }
    }

    /**
     * Sets state 0 on the entity and sends it as a one-item list; the presenter reports success
     * through onSuccessDeleteRate.
     */
    private void deleteRate() {
        entity.setState(0);
        EvaluationDeleteParam evaluationDeleteParam = new EvaluationDeleteParam();
        List<DataEvaluationEntity> data = new ArrayList<>();
        data.add(entity);
        evaluationDeleteParam.setDataEvaluationEntities(data);
        presenter.deleteEvaluation(evaluationDeleteParam);
    }

    @Override
    public void onSuccessDeleteRate() {
        try {
            if (callbackSuccessRate != null) {
                callbackSuccessRate.callBackSuccessRate();
            }
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Two items, edit then delete, with the delete item coloured red. The popup's choice is passed
     * to onPopupItemClick. The screen behind the popup is dimmed while it shows.
     */
    private void showPopupMenu(View view) {
        ArrayList<ObjectPopup> objectPopups = new ArrayList<>();
        objectPopups.add(new ObjectPopup(getString(R.string.edit), R.color.textBlack));
        objectPopups.add(new ObjectPopup(getString(R.string.delete), R.color.colorPrimaryRed));
        ListPopup listPopup = new ListPopup(getContext());
        listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
        listPopup.setData(objectPopups);
        listPopup.setOnClickItemTabFilter((text, customOptionID) -> {
            onPopupItemClick(text, customOptionID);
        });
        listPopup.showAsDropDown(view, 0, 10, 80);
        MISACommon.dimBehind(listPopup);
    }

    /**
     * Nothing happens unless the host activity is a BaseNormalActivity, which runs the storage
     * permission request and then onContinuteAfterRequest.
     */
    private void watchCV() {
        try {
            ICustomRequestPemission requestPemission = new ICustomRequestPemission() {
                @Override
                public int getRequestCode() {
                    return 0;
                }

                @Override
                public String[] getPermisstion() {
                    return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                @Override
                public String getPermissionNotifyString() {
                    return null;
                }

                @Override
                public void onContinuteAfterRequest() {
                    // A file already saved under dirPath with the CV file name is opened directly,
                    // with no new download. A failure to open it, for example when no app can view
                    // the file, shows a toast.
                    File path = new File(dirPath + "/" + getCVFileName());
                    if (FileUtils.isFileExist(path)) {
                        try {
                            Intent intent = MISACommon.getIntentViewFile(getContext(), path);
                            startActivity(intent);
                        } catch (Exception e) {
                            showToastError(getString(R.string.no_viewer_for_file));
                            MISACommon.handleException(e);
                        }
                    } else {
                        showDiloagLoading();
                        showToastSuccess(getString(R.string.download_started));
                        // The background thread only checks the permission and starts the request;
                        // callServiceGetCV subscribes on the io scheduler and delivers its results
                        // on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            callServiceGetCV();
                                        } else {
                                            // Request code REQUEST_DOWNLOAD is matched in
                                            // onRequestPermissionsResult, which calls
                                            // callServiceGetCV as well. This path can therefore
                                            // start two fetches.
                                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CandidateProfileFragment.REQUEST_DOWNLOAD);
                                            callServiceGetCV();
                                        }
                                    } else {
                                        callServiceGetCV();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            };
            if (getActivity() instanceof BaseNormalActivity) {
                ((BaseNormalActivity) getActivity()).requestPermissions(requestPemission);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For REQUEST_DOWNLOAD this fetches the CV whatever grantResults contains.
        if (requestCode == CandidateProfileFragment.REQUEST_DOWNLOAD) {
            callServiceGetCV();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The download URL joins the service base, the cached company code, the fixed segment 3 and
     * the file id from the response, and the file is saved into dirPath as getCVFileName. When the
     * download completes, the file is opened with a view intent. An unsuccessful response only
     * shows the generic error toast.
     */
    private void downloadCV(DataCVResponse response) throws Exception {
        if (response.isSuccess()) {
            int downloadId = PRDownloader.download(MisaService.Service
                            + "/APIS/RecruitmentAPI/api/download/file/" + MISACache.getInstance().getString("COMPANY_CODE") + "/3/" + response.getData() + "?temp=",
                    dirPath, getCVFileName())
                    .build()
                    .setOnStartOrResumeListener(() -> {
                    })
                    .setOnPauseListener(() -> {
                    })
                    .setOnCancelListener(() -> {
                    })
                    .setOnProgressListener(progress -> {
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            hideDialogLoading();
                            File path = new File(dirPath + "/" + getCVFileName());
                            Intent intent = MISACommon.getIntentViewFile(getContext(), path);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            hideDialogLoading();
                            showToastError(getString(R.string.download_error));
                        }
                    });
        } else {
            ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), 0);
        }
    }

    /**
     * Needs candidate set by getDetailSuccess. The disposable goes into compositeDisposable so it
     * is released along with the fragment's other subscriptions.
     */
    private void callServiceGetCV() {
        try {
            Disposable disposable = ServiceRetrofit.newInstance().getCVInfo(candidate.getCandidateID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((response) -> {
                        downloadCV(response);
                    }, (throwable) -> {
                        onGetCVError(throwable);
                    });
            compositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Any error from the CV info request shows the same generic application error toast.
     */
    private void onGetCVError(Throwable throwable) throws Exception {
        ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), 0);
    }

    private static String dirPath;

    /**
     * Only the last path part is kept. For example, "docs/cv.pdf" gives "cv.pdf", while "", "." or
     * ".." fall back to cvName. A null name becomes the string "null" through String.valueOf, so
     * the file is named "null".
     */
    private String getCVFileName() {
        String name = new File(String.valueOf(candidate.getAttachmentCVName())).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return cvName;
        }
        return name;
    }

    /**
     * Looks up the completed download by the id in the broadcast, which defaults to 0 when the
     * extra is missing. On success it opens the CV file from the public Downloads folder, or shows
     * a toast if that file is absent. Any other status shows the download error. The cursor is
     * closed whether or not a row was found.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialogLoading();
            File cv = Environment.getExternalStorageDirectory();
            File path = new File(cv + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getCVFileName());
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = manager.query(query);
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if (FileUtils.isFileExist(path)) {
                            try {
                                Intent intentOpen = MISACommon.getIntentViewFile(requireContext(), path);
                                startActivity(intentOpen);
                            } catch (Exception e) {
                                showToastError(getString(R.string.no_viewer_for_file));
                                MISACommon.handleException(e);
                            }
                        } else {
                            showToastError(getString(R.string.download_complete_cv));
                        }
                    } else {
                        showToastError(getString(R.string.download_error));
                    }
                }
            }
            cursor.close();
            Log.e("path", path.getAbsolutePath());
        }
    };

    private void sendRate() {
        try {
            // A score field commits its value when it loses focus, which tapping send doesn't do.
            if (rcvInputPoint.findFocus() != null) {
                rcvInputPoint.findFocus().clearFocus();
            }
            entity.setComment(edInputConclude.getText().toString().trim());
            entity.setEvaluationContents(new Gson().toJson(adapter.getEvaluationContentsEntities()));
            // Statuses 7 and 5 are saved as 5, and every other status is saved as 2.
            entity.setStatus(entity.getStatus() == 7 || entity.getStatus() == 5 ? 5 : 2);
            if (isEdit && (entity.getStatus() == 7 || entity.getStatus() == 5)) {
                entity.setStatus(5);
            }
            entity.setEvaluateTemplateScript("");
            // The average divides the sum of scores by the number of positive scores. For example,
            // "4", "0" and "2" sum to 6 with a count of 2, giving "3.0". When no score is above 0
            // the stored score is "0.0". An empty list leaves the score and the star flag
            // unchanged. A score that is not numeric throws, the outer catch handles it, and
            // nothing is sent.
            double score = 0.0;
            int count = 0;
            if (adapter.getEvaluationContentsEntities() != null) {
                if (!adapter.getEvaluationContentsEntities().isEmpty()) {
                    for (EvaluationContentsEntity evaluationContents : adapter.getEvaluationContentsEntities()) {
                        if (evaluationContents.getScore() != null) {
                            score += Double.parseDouble(evaluationContents.getScore());
                            if (Double.parseDouble(evaluationContents.getScore()) > 0) {
                                count++;
                            }
                        }
                    }
                    entity.setHaveRatingStar(score > 0);
                    if (score > 0) {
                        entity.setScore(String.valueOf(score / count));
                    } else {
                        entity.setScore(String.valueOf(score));
                    }
                }
            }
            // Required items are checked in order and the first failure stops the loop. Type 2
            // needs text and a score above 0. Type 3 needs a score above 0. Other types need text.
            // An empty score on type 2 or 3 is not rated.
            boolean isValid = true;
            if (adapter.getEvaluationContentsEntities() != null) {
                for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                    String value = item.getText() == null ? "" : item.getText();
                    String valueNumber = item.getScore() == null ? "" : item.getScore();
                    if (item.getIsRequired()) {
                        if (item.getEvaluateQuestionType() == 2) {
                            isValid = !value.isEmpty() && !valueNumber.isEmpty() && Double.parseDouble(valueNumber) > 0;
                        } else if (item.getEvaluateQuestionType() == 3) {
                            isValid = !valueNumber.isEmpty() && Double.parseDouble(valueNumber) > 0;
                        } else {
                            isValid = !value.isEmpty();
                        }
                        if (!isValid) {
                            break;
                        }
                    }
                }
            }
            if (isValid) {
                showDiloagLoading();
                // An edited evaluation gets state 2 before insertCandidateEvaluation. The loading
                // dialog stays open until onSuccessSendRate or a failure callback closes it.
                if (isEdit) {
                    entity.setState(2);
                }
                presenter.insertCandidateEvaluation(entity);
            } else {
                showToastError(getString(R.string.Please_rate_candidate));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessSendRate() {
        try {
            hideDialogLoading();
            if (callbackSuccessRate != null) {
                callbackSuccessRate.callBackSuccessRate();
            }
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The adapter receives the list reference current at this moment. Fixed size is declared
     * because item changes do not alter the list's own size.
     */
    private void setUpRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            adapter = new RateDetailAdapter(getContext(), evaluationContentsEntities, isEdit);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadListRate(List<DataEvaluationEntity> list) {
        try {
            for (DataEvaluationEntity dataEvaluationEntity : list) {
                if (dataEvaluationEntity.getEvaluationCandidateID() == entity.getEvaluationCandidateID()) {
                    Type type = new TypeToken<ArrayList<EvaluationContentsEntity>>() {
                    }.getType();
                    List<EvaluationContentsEntity> loaded = MISACommon.convertJsonToList(dataEvaluationEntity.getEvaluationContents(), type);
                    evaluationContentsEntities.clear();
                    if (loaded != null) {
                        evaluationContentsEntities.addAll(loaded);
                    }
                    if (inputPointAdapter != null) {
                        inputPointAdapter.notifyDataSetChanged();
                    }
                    // If the list arrives before setUpRecyclerView has run, the adapter is built
                    // here from the refilled list instead of being notified.
                    if (adapter == null) {
                        setUpRecyclerView();
                        return;
                    }
                    adapter.setEvaluationContentsEntities(evaluationContentsEntities);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initData() {
        // Status 1 hides the per-question list. Status 2 switches the conclusion label and styles
        // pass/fail from the entity. Status 5 hides the per-question list and does the same
        // styling. Any other status changes nothing here.
        try {
            switch (entity.getStatus()) {
                case 1:
                    rcvData.setVisibility(View.GONE);
                    break;
                case 2:
                    tvConclude.setText(getResources().getString(R.string.detail_rate_conclude));
                    lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                    tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                    tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    selectButton = entity.isIsPass() ? 1 : 2;
                    break;
                case 5:
                    rcvData.setVisibility(View.GONE);
                    lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                    tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                    tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    selectButton = !entity.isIsPass() ? 2 : 1;
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only the left toolbar action does something: it leaves this screen.
     */
    private CustomToolbar.OnClickListener onClickListener = new CustomToolbar.OnClickListener() {
        @Override
        public void actionClickLeft() {
            popFragment();
        }

        @Override
        public void actionClickTextRight() {

        }

        @Override
        public void actionClickRight() {

        }

        @Override
        public void actionClickCircle() {

        }
    };

    /**
     * Null unless the status is 5 or 7, which is why every use checks it first.
     */
    public InputPointAdapter inputPointAdapter;

    private void initRcvInputPoint() {
        try {
            inputPointAdapter = new InputPointAdapter(evaluationContentsEntities, isEdit, new InputPointAdapter.IItemCallback() {
                @Override
                public void newPoint(int position, float point) {
                    evaluationContentsEntities.get(position).setScore(point + "");
                    double totalScore = 0;
                    int totalWeight = 0;
                    for (EvaluationContentsEntity evaluationContentsEntity : evaluationContentsEntities) {
                        totalWeight += evaluationContentsEntity.getWeight();
                        totalScore += evaluationContentsEntity.getScore() != null ? (Double.parseDouble(evaluationContentsEntity.getScore()) * evaluationContentsEntity.getWeight()) : 0;
                    }
                    // "%.1f" uses the default locale, so the decimal separator may be a comma.
                    tvAvgPoint.setText(String.format("%.1f", (totalScore / totalWeight)));
                }
            });
            rcvInputPoint.setAdapter(inputPointAdapter);
            rcvInputPoint.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Edit mode starts the average at "0". View mode shows the stored score to one
            // decimal; a null or non-numeric score throws here, and the catch leaves the average
            // text unset.
            if (isEdit) {
                tvAvgPoint.setText("0");
            } else {
                tvAvgPoint.setText(String.format("%.1f", Double.parseDouble(entity.getScore())));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Called after a successful send or delete, just before this screen is popped.
     */
    public interface CallbackSuccessRate {
        void callBackSuccessRate();
    }
}
