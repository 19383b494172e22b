/*
 * Screen for rejecting a candidate with a reason and an optional email. It reads the candidate
 * from its arguments and builds the send-time choices and a free-text "other" reason on the
 * presenter. It then wires two lists whose clicks go to the presenter, and asks the presenter for
 * the reason list. The presenter holds the shared state (candidate, reasons, times, selected
 * reason and time), and the fragment reads it to validate a submit. After a successful reject, the
 * fragment either asks the presenter to prepare the email or posts a reload event and closes the
 * activity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonTimeEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.event.CandidateRemoveEvent;
import vn.com.cyretro.c.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.HorizontalSpaceItemDecoration;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters.ReasonRemoveAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters.ReasonTimeSendAdapter;

public class ReasonRemoveFragment extends BaseFragment<ReasonRemovePresenter> implements IReasonRemoveView {

    @BindView(R.id.tbToolbar)
    public CustomToolbar tbToolbar;

    @BindView(R.id.rvReason)
    public RecyclerView rvReason;

    @BindView(R.id.edtReason)
    public EditText edtReason;

    @BindView(R.id.swSendEmail)
    public SwitchCompat swSendEmail;

    @BindView(R.id.rvTime)
    public RecyclerView rvTime;

    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    /**
     * Argument key under which newBundle stores the candidate as JSON for getDataBundle to read
     * back.
     */
    public static String KEY_CANDIDATE = "KEY_CANDIDATE";

    public ReasonRemoveAdapter adapter;
    public ReasonTimeSendAdapter adapterTime;

    public static ReasonRemoveFragment newInstance() {
        return new ReasonRemoveFragment();
    }

    /**
     * The bundle must be set as this fragment's arguments, since getDataBundle parses it
     * unconditionally and getArguments() is null when no arguments were given.
     */
    public static Bundle newBundle(Candidate candidate) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CANDIDATE, new Gson().toJson(candidate));
        return bundle;
    }

    @Override
    public ReasonRemovePresenter getPresenter() {
        return new ReasonRemovePresenter(this, compositeDisposable);
    }

    @Override
    public void fragmentGettingStarted(View view) {
        // Reasons are loaded only after initViews, because getSuccess writes into the adapter
        // created there.
        getDataBundle();
        initViews();
        loadData();

    }

    private void getDataBundle() {
        String dataStr = getArguments().getString(KEY_CANDIDATE);
        presenter.candidate = new Gson().fromJson(dataStr, Candidate.class);
    }

    private void initViews() {
        // The negative ID marks the free-text reason; changeReasonSuccess and onClickSubmit test
        // ID < 0 to decide whether the text box is needed.
        presenter.reasonOther = new ReasonRemoveEntity(-1, getString(R.string.reason_other), false);

        setupToolbar();

        //setup switch
        swSendEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Toggling the email switch sets isEnable on every send-time choice, then redraws that
            // list so it follows the switch.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ReasonTimeEntity item : presenter.times) {
                    item.isEnable = isChecked;
                }
                changeTimeSuccess();
            }
        });

        //setup time
        presenter.times.add(new ReasonTimeEntity(1, getString(R.string.after_reject_instantly), false, true, 0));
        // There are three send-time choices: instant, then after 1 and after 3. Each last
        // constructor argument repeats the count formatted into its label (0, 1, 3), and only the
        // instant entry passes true as the fourth argument.
        presenter.times.add(new ReasonTimeEntity(2, getString(R.string.after_reject_template, 1), false, false, 1));
        presenter.times.add(new ReasonTimeEntity(3, getString(R.string.after_reject_template, 3), false, false, 3));
        // The instant entry is the default send time until the user picks another.
        presenter.reasonTime = presenter.times.get(0);

        // setup reason
        adapter = new ReasonRemoveAdapter(getContext());
        // The adapter starts on the presenter's list; getSuccess later replaces its items with the
        // loaded data.
        adapter.setItems(presenter.reasons);
        adapter.setOnClickItemCallback(new IOnClickItemCallback<ReasonRemoveEntity>() {
            @Override
            public void onItemClick(ReasonRemoveEntity entity, int action) {
                // Selection is handled by the presenter; the list is redrawn in
                // changeReasonSuccess.
                presenter.changeReason(entity);
            }
        });
        rvReason.setAdapter(adapter);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReason.setHasFixedSize(true);

        //setup time send mail
        adapterTime = new ReasonTimeSendAdapter(getContext());
        adapterTime.setItems(presenter.times);
        adapterTime.setOnClickItemCallback(new IOnClickItemCallback<ReasonTimeEntity>() {
            @Override
            public void onItemClick(ReasonTimeEntity entity, int action) {
                // Time selection goes through the presenter too; the list is refreshed in
                // changeTimeSuccess.
                presenter.changeTime(entity);
            }
        });
        rvTime.setAdapter(adapterTime);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvTime.setHasFixedSize(true);
        rvTime.addItemDecoration(new HorizontalSpaceItemDecoration(requireContext()));

        edtReason.clearFocus();
        // Focusing the text box selects the "other" reason, so typing a reason never leaves a
        // predefined one selected.
        edtReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    presenter.changeReason(presenter.reasonOther);
                }
            }
        });

    }

    private void setupToolbar() {
        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                requireActivity().onBackPressed();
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
    }

    private void loadData() {
        presenter.getAllReason();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_reason_remove;
    }

    @Override
    public void getAllReasonFailure() {
        showToastError(getString(R.string.error_get_reason_fail));
    }

    @Override
    public void rejectFail() {
        showToastError(getString(R.string.error_reject_fail));
    }

    @Override
    public void reloadData() {
        // A retry reloads the reasons; any exception is passed to handleException instead of
        // escaping.
        try {
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void removeSuccess(String candidateID, int status) {
        // The removal event is posted before the email decision, so listeners learn of the reject
        // whatever happens with the email.
        EventBus.getDefault().post(new CandidateRemoveEvent(candidateID, status));

        if (swSendEmail.isChecked()) {
            // With the switch on but no usable address, the screen finishes as if the mail was
            // sent. For example, an empty email goes straight to sendMailSuccess. Otherwise the
            // presenter fetches the template and merge data.
            if (MISACommon.isNullOrEmpty(presenter.candidate.getEmail()) || !MISACommon.isValidEmail(presenter.candidate.getEmail())) {
                sendMailSuccess();
            } else {
                presenter.getTemplate();
                presenter.getDataMerge();
            }
            return;
        } else {
            // Without email, the loading dialog is closed, the detail screen is told to reload,
            // and the activity closes.
            hideDialogLoading();
            showToastSuccess(getString(R.string.reject_send_email_success));
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            requireActivity().finish();
        }
    }

    @Override
    public void getSuccess(ArrayList<ReasonRemoveEntity> data) {
        adapter.setItems(data);
    }

    @Override
    public void sendMailSuccess() {
        showToastSuccess(getString(R.string.reject_send_email_success));
        EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
        requireActivity().finish();
    }

    @Override
    public void sendEmailFail() {
        // The activity still closes, because the candidate was already rejected before the mail
        // step.
        showToastSuccess(getString(R.string.error_send_email_reject_fail));
        requireActivity().finish();
    }

    @Override
    public void changeReasonSuccess() {
        adapter.notifyDataSetChanged();

        // The free-text reason (negative ID) opens the keyboard on the text box; any predefined
        // reason hides it.
        if (presenter.reason.ID < 0) {
            MISACommon.showKeyboardWithEditText(edtReason);
        } else {
            ContextCommon.hideKeyBoard(getContext(), edtReason);
        }
    }

    @Override
    public void changeTimeSuccess() {
        adapterTime.notifyDataSetChanged();
    }

    @OnClick(R.id.tvSubmit)
    public void onClickSubmit() {
        // btn submit
        if (presenter.reason == null) {
            showToastError(getString(R.string.error_require_reason));
            return;
        }

        // Text is required only for the "other" reason. With ID -1 and an empty box, the user gets
        // an error and the keyboard, and nothing is sent.
        if (presenter.reason.ID < 0 && edtReason.getText().length() <= 0) {
            showToastError(getString(R.string.error_require_reason_text));
            MISACommon.showKeyboardWithEditText(edtReason);
            return;
        }

        // The box's text is passed even when a predefined reason is selected.
        presenter.reject(String.valueOf(edtReason.getText()));
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The focus listener is removed before the views are released, so a late focus change
        // cannot reach the presenter from a torn-down view.
        edtReason.setOnFocusChangeListener(null);
        super.onDestroyView();
    }
}
