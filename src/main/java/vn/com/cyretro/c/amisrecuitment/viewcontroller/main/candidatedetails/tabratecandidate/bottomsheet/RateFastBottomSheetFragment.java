/*
 * Bottom sheet where the user posts a quick pass or fail evaluation, with a comment, for one
 * candidate. The candidate comes in through the constructor. onCreateView inflates and binds the
 * view, and from then on the text listener and the like/unlike taps enable the send button only
 * when an option is chosen and some text is typed. Tapping send builds a RateEntity from that
 * state and passes it to sendCandidateEvaluation, which posts it, announces success on the event
 * bus and closes the sheet. Subscriptions are held in a CompositeDisposable that is disposed in
 * onDestroyView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.c.amisrecuitment.entity.rate.RateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.ETypeRate;
import vn.com.cyretro.c.amisrecuitment.event.OnReceiverRateFast;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

@SuppressLint("ValidFragment")
public class RateFastBottomSheetFragment extends BottomSheetDialogFragment {
    @BindView(R.id.ivCancel)
    public CustomImageView ivCancel;
    @BindView(R.id.edInputRate)
    public EditText edInputRate;
    @BindView(R.id.lnActive)
    public LinearLayout lnActive;
    @BindView(R.id.lnUnActive)
    public LinearLayout lnUnActive;
    @BindView(R.id.btnSendRate)
    public TextView btnSendRate;
    @BindView(R.id.ivLike)
    public ImageView ivLike;
    @BindView(R.id.tvLike)
    public TextView tvLike;
    @BindView(R.id.ivUnLike)
    public ImageView ivUnLike;
    @BindView(R.id.tvUnLike)
    public TextView tvUnLike;
    @BindView(R.id.lnRate)
    public CustomLinearLayoutView lnRate;
    private CustomProgressDialog progressDialog;
    /**
     * Selection state shared by the click handler and the text listener; only the value 1 is sent
     * as a pass.
     */
    private int isActive = 0;// 0 = no select 1= like 2 = unlike
    private Candidate candidate;
    private CompositeDisposable compositeDisposable;

    /**
     * The candidate supplies the CandidateID and RecruitmentID that are sent with the evaluation.
     * It is kept only in this field and not in an arguments Bundle, which is what the
     * ValidFragment lint suppression on the class relates to.
     */
    public RateFastBottomSheetFragment(Candidate candidate) {
        this.candidate = candidate;
    }

    /**
     * Sets the enabled flag and the matching background together, so the button also looks
     * disabled whenever it cannot be used.
     */
    private void enableButton(boolean isCheck){
        try{
            btnSendRate.setEnabled(isCheck);
            btnSendRate.setBackgroundResource(isCheck? R.drawable.selector_button_login: R.drawable.disable_border_button);
        }catch (Exception e){
          MISACommon.handleException(e);
        }
    }
    /**
     * Colors the chosen option white on its highlighted background and greys the other one, so
     * only one option looks selected; for example, false gives the unlike block the red background
     * and greys the like block.
     */
    private void highlightTextAndImage(boolean isLike) {
        try {
            tvLike.setTextColor(isLike ? getResources().getColor(R.color.white)
                    : getResources().getColor(R.color.textGray));
            ivLike.setColorFilter(isLike ? getResources().getColor(R.color.white)
                    :getResources().getColor(R.color.textGray));
            lnActive.setBackgroundResource(isLike ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
            tvUnLike.setTextColor(!isLike ? getResources().getColor(R.color.white)
                    : getResources().getColor(R.color.textGray));
            ivUnLike.setColorFilter(!isLike ? getResources().getColor(R.color.white)
                    :getResources().getColor(R.color.textGray));
            lnUnActive.setBackgroundResource(!isLike ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
        } catch (Exception e) {
           MISACommon.handleException(e);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom sheet theme; setStyle must run before the dialog is created to take
        // effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reapplies the cached language to the resources before inflation, so the sheet's strings
        // follow the chosen locale.
        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") != null) {
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
        }
        // Resizing the window for the soft keyboard keeps the comment field and send button
        // visible while typing; the dialog already exists at this point, so getDialog() is
        // available.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rate_fast_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // Starts disabled because no option is chosen and the text is empty.
        enableButton(false);
        edInputRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sending needs both a chosen option and non-empty text; for example, typing "ok"
                // while isActive is 0 keeps the button disabled until like or unlike is tapped.
                if (isActive != 0 && s.length() > 0) {
                    btnSendRate.setEnabled(true);
                    enableButton(true);
                } else {
                    btnSendRate.setEnabled(false);
                    enableButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created here, so requests can be tracked only after the view exists; it is disposed in
        // onDestroyView.
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels any request still running, so its callbacks do not touch the dialog or
        // views once the view is gone.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ivCancel, R.id.lnRate, R.id.lnActive, R.id.lnUnActive, R.id.btnSendRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.lnRate:
                // Tapping the sheet's background closes the soft keyboard.
                ContextCommon.hideKeyBoard(getActivity());
                break;
            case R.id.lnActive:
                isActive = 1;
                // Choosing an option enables sending only if a comment is already typed, the same
                // rule the text listener applies.
                enableButton(edInputRate.getText().length() > 0);
                highlightTextAndImage(true);
                break;
            case R.id.lnUnActive:
                isActive = 2;
                enableButton(edInputRate.getText().length() > 0);
                highlightTextAndImage(false);
                break;
            case R.id.btnSendRate:
                // Both inputs are checked again on send, with a toast naming what is missing; an
                // empty comment is reported before a missing choice.
                if (MISACommon.isNullOrEmpty(edInputRate.getText().toString())) {
                    ContextCommon.showToastError(getContext(), getString(R.string.rate_fast_body_not_empty), Toast.LENGTH_SHORT);
                    return;
                } else if (isActive == 0) {
                    ContextCommon.showToastError(getContext(), getString(R.string.rate_fast_please_choose_rate), Toast.LENGTH_SHORT);
                    return;
                }
                // The progress dialog is shown before the request, and sendCandidateEvaluation
                // closes it or marks it done on every outcome it handles.
                progressDialog = MISACommon.showProgressDialog(getActivity());
                RateEntity rateFastEntity = new RateEntity();
                rateFastEntity.setComment(edInputRate.getText().toString().trim());
                // Like maps to pass and unlike to fail; the quick type is used for both status and
                // state, with a score of zero and no star rating.
                rateFastEntity.setIsPass(isActive == 1);
                rateFastEntity.setStatus(ETypeRate.RATE_FAST.getTypeRate());
                rateFastEntity.setState(ETypeRate.RATE_FAST.getTypeRate());
                rateFastEntity.setScore(0);
                rateFastEntity.setCandidateID(candidate.getCandidateID());
                rateFastEntity.setRecruitmentID(candidate.getRecruitmentID());
                rateFastEntity.setRecruitmentTitle("");
                rateFastEntity.setHaveRatingStar(false);
                sendCandidateEvaluation(rateFastEntity);
                break;
        }
    }

    /**
     * Expects progressDialog to be shown and compositeDisposable to be created, which
     * onViewClicked and onCreateView do first. The request runs on an IO thread and its callbacks
     * run on the main thread, so they can touch the UI.
     */
    public void sendCandidateEvaluation(RateEntity rateFastEntity) {
        try {
            if (ContextCommon.checkNetworkWithToast(requireContext())) {
                Disposable disposable = ServiceRetrofit.newInstance().sendCandidateEvaluation(rateFastEntity).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(baseResponse -> {
                            // On success it shows the done status, posts OnReceiverRateFast for
                            // other screens to react to, and closes the sheet. A failed response
                            // or an error only closes the progress dialog, so the sheet stays open
                            // for another try.
                            if (baseResponse.isSuccess()) {
                                progressDialog.showDoneStatus();
                                EventBus.getDefault().post(new OnReceiverRateFast());
                                dismiss();
                            } else {
                                progressDialog.dismiss();
                            }

                        }, throwable -> progressDialog.dismiss());
                compositeDisposable.add(disposable);
            } else {
                // The network check shows its own toast, so only the progress dialog needs closing
                // here.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
         MISACommon.handleException(e);
        }
    }
}
