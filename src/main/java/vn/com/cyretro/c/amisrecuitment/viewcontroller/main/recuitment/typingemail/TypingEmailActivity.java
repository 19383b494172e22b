/*
 * Runs a screen for writing and sending an email about a candidate, with three recipient fields
 * (To, CC, BCC), a subject field and a rich-text body editor. Each recipient field is backed by a
 * list of EmailUser and a FlexboxLayout of chip views that ends with its input EditText. On start,
 * the last template used is read from the cache, intent extras are parsed, templates are requested
 * and the form is prefilled for the chosen mode. When templates arrive, merge data is requested,
 * and the cached template is then applied with merged values. Sending commits any leftover typed
 * text, validates, and hands an Email and EmailParams to the presenter; on success the chosen
 * template is cached and the screen closes with RESULT_OK.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinalwb.are.AREditor;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailUser;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.popup.TemplateEmailPopup;

/**
 * View side of the screen: TypingEmailPresenter makes the requests and reports back through the
 * ITypingEmailView callbacks near the end of this class.
 */
public class TypingEmailActivity extends BaseActivity<ITypingPresenter> implements ITypingEmailView {
    /**
     * Receives the rich-text editor's toolbar in initEditor.
     */
    @BindView(R.id.lnContainer)
    public LinearLayout lnContainer;

    @BindView(R.id.editor)
    public AREditor editor;

    @BindView(R.id.edtSubject)
    public EditText edtSubject;

    @BindView(R.id.tvTemplate)
    public TextView tvTemplate;

    @BindView(R.id.edtTo)
    public EditText edtTo;

    @BindView(R.id.edtCC)
    public EditText edtCC;

    @BindView(R.id.edtBCC)
    public EditText edtBCC;

    /**
     * Chip row for To recipients. Chips are always inserted before the last flex item, and
     * removeFlexView keeps EditText items, so the trailing input field stays last; the chip click
     * handler relies on this.
     */
    @BindView(R.id.flbContainerTo)
    public FlexboxLayout flbContainerTo;

    @BindView(R.id.flbContainerCC)
    public FlexboxLayout flbContainerCC;

    @BindView(R.id.flbContainerBCC)
    public FlexboxLayout flbContainerBCC;

    @BindView(R.id.edtContent)
    public EditText edtContent;

    @BindView(R.id.ivArrowExtends)
    public ImageView ivArrowExtends;

    @BindView(R.id.lnExpand)
    public LinearLayout lnExpand;

    /**
     * Template read from the cache at start. Its ID is matched against the loaded templates to
     * mark which one is chosen and to apply it once merge data arrives.
     */
    private TemplateEmail entity;
    /**
     * Read from the intent with a default of 0, then compared against the CommonEnum.SendEmailMode
     * values to choose between reply, forward and new-email behaviour.
     */
    private int sendEmailMode;
    private Candidate candidate;
    private EmailResponse emailResponse;
    /**
     * Recipient lists, one per field. Each is both the source for its chip row and the list passed
     * as-is to the Email builder when sending.
     */
    private List<EmailUser> listEmailCC = new ArrayList<>();
    private List<EmailUser> listEmailTo = new ArrayList<>();
    private List<EmailUser> listEmailBCC = new ArrayList<>();
    /**
     * Null until loadTemplateSuccess runs; showPopup uses this to decide whether to open the
     * picker or to fetch templates first.
     */
    private List<TemplateEmail> listTemplate;
    /**
     * Set only in loadDataMergeSuccess; supplies the placeholder map that mapDataEmail uses to
     * fill template text.
     */
    private ResponseMergeMail mergeMail;
    /**
     * Cached board members, used by getEmailDisplay to show a full name in place of a bare
     * address.
     */
    private List<CommentMentionEntity> listRecruitmentBoard;


    @Override
    public ITypingPresenter getPresenter() {
        // The presenter shares this activity's compositeDisposable, so its subscriptions live in
        // the container the base activity holds.
        return new TypingEmailPresenter(this, compositeDisposable);
    }

    @Override
    public void activityGettingStarted() {
        try {
            // The cache key is written in sendMailSuccess, so the template used for the last sent
            // email is preselected here.
            entity = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_EMAIL_TEMPLATE"), TemplateEmail.class);
            // All steps share one try block, so an exception in any step skips the ones after it.
            // getDataIntent must run before bindView, which reads sendEmailMode, emailResponse and
            // candidate.
            initView();
            getDataIntent();
            loadData();
            bindView();
            executeListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : load dữ liệu liên quan mẫu mail
     */
    private void loadData() {
        try {
            // Results come back through loadTemplateSuccess or loadFailTemplateEmail; both go on
            // to request merge data.
            presenter.getTemplate();
            listRecruitmentBoard = MISACache.getInstance().getPreferenceRecruitmentBoard();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : bind view mặc định
     */
    private void bindView() {
        try {
            // Any mode other than NewEmail needs the original email. Only Reply and Forward
            // prefill anything; other values leave the form empty.
            if (sendEmailMode != CommonEnum.SendEmailMode.NewEmail.getValue()){
                if (emailResponse == null) return;
                    if (sendEmailMode == CommonEnum.SendEmailMode.Reply.getValue()) {
                        // The subject is built from a string-resource pattern held by the mode
                        // enum, with the original subject as its argument.
                        edtSubject.setText(String.format(getString(CommonEnum.SendEmailMode.Reply.getSubject()), emailResponse.getSubject()));
                        if (!MISACommon.isNullOrEmpty(emailResponse.getFrom())) {
                            // The sender string is split by MISACommon.getInfo; elements 0 and 2
                            // are passed as the name and address of the single To recipient.
                            String[] info = MISACommon.getInfo(emailResponse.getFrom());
                            listEmailTo.add(new EmailUser(info[0], info[2], true));
                            drawAllEmail(flbContainerTo,listEmailTo);
                        }
                    } else if (sendEmailMode == CommonEnum.SendEmailMode.Forward.getValue()) {
                        edtSubject.setText(String.format(getString(CommonEnum.SendEmailMode.Forward.getSubject()), emailResponse.getSubject()));
                        if (!MISACommon.isNullOrEmpty(emailResponse.getContentPreview())) {
                            // Forwarding loads the original preview into the editor through
                            // bindContent, with the same div handling as template content.
                            bindContent(emailResponse.getContentPreview());
                        }
                    }
            } else {
                // For a new email, the candidate's address becomes the first To recipient. A
                // missing candidate or address leaves To empty.
                if (candidate == null || MISACommon.isNullOrEmpty(candidate.getEmail())) return;
                listEmailTo.add(new EmailUser(candidate.getCandidateName(),candidate.getEmail(),true));
                drawAllEmail(flbContainerTo,listEmailTo);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : lắng nghe các sự kiện
     */
    private void executeListener() {
        try {
            // Pressing Done commits the typed CC text as a chip. The field is then cleared even
            // when the text was invalid, so invalid text is dropped after the toast. Returning
            // true consumes the action.
            edtCC.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            addViewIntoFlexbox(flbContainerCC,listEmailCC,v.getText().toString());
                            edtCC.setText(null);
                            return true;
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            return false;
                        }
                    }
                    return false;
                }
            });
            // Gaining focus expands CC to every chip. Losing focus commits valid leftover text,
            // skipping duplicates, and collapses the row to two chips plus a count. Invalid text
            // shows a toast and returns early, so the text stays and the row is not collapsed.
            edtCC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        drawAllEmail(flbContainerCC,listEmailCC);
                        // Focus is requested again after the chip row is rebuilt, so the field
                        // keeps it.
                        edtCC.requestFocus();
                    } else {
                        if (!MISACommon.isNullOrEmpty(edtCC.getText().toString())) {
                            String toEmail = edtCC.getText().toString();
                            if (!MISACommon.isValidEmail(toEmail)) {
                                showToastError(getString(R.string.invalidate_email));
                                return;
                            }
                            if (!checkHasEmail(toEmail,listEmailCC)) {
                                listEmailCC.add(new EmailUser(toEmail));
                            }
                            edtCC.setText(null);
                            edtCC.clearFocus();
                        }
                        drawTwoEmail(flbContainerCC,listEmailCC);
                    }
                }
            });

            // Done on BCC behaves as on CC: commit, then clear the field.
            edtBCC.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            addViewIntoFlexbox(flbContainerBCC, listEmailBCC,v.getText().toString());
                            edtBCC.setText(null);
                            return true;
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            return false;
                        }
                    }
                    return false;
                }
            });
            // Focus handling for BCC works the same way as for CC.
            edtBCC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        drawAllEmail(flbContainerBCC, listEmailBCC);
                        edtBCC.requestFocus();
                    } else {
                        if (!MISACommon.isNullOrEmpty(edtBCC.getText().toString())) {
                            String toEmail = edtBCC.getText().toString();
                            if (!MISACommon.isValidEmail(toEmail)) {
                                showToastError(getString(R.string.invalidate_email));
                                return;
                            }
                            if (!checkHasEmail(toEmail,listEmailBCC)) {
                                listEmailBCC.add(new EmailUser(toEmail));
                            }
                            edtBCC.setText(null);
                            edtBCC.clearFocus();
                        }
                        drawTwoEmail(flbContainerBCC,listEmailBCC);
                    }
                }
            });
            // Done on To behaves as on CC: commit, then clear the field.
            edtTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            addViewIntoFlexbox(flbContainerTo, listEmailTo,v.getText().toString());
                            edtTo.setText(null);
                            return true;
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            return false;
                        }
                    }
                    return false;
                }
            });
            // Focus handling for To works the same way as for CC.
            edtTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        drawAllEmail(flbContainerTo,listEmailTo);
                        edtTo.requestFocus();
                    } else {
                        if (!MISACommon.isNullOrEmpty(edtTo.getText().toString())) {
                            String toEmail = edtTo.getText().toString();
                            if (!MISACommon.isValidEmail(toEmail)) {
                                showToastError(getString(R.string.invalidate_email));
                                return;
                            }
                            if (!checkHasEmail(toEmail,listEmailTo)) {
                                listEmailTo.add(new EmailUser(toEmail));
                            }
                            edtTo.setText(null);
                            edtTo.clearFocus();
                        }
                        drawTwoEmail(flbContainerTo,listEmailTo);
                    }
                }
            });

            // Back closes the screen. Delete on an empty field removes the last To chip. Unlike CC
            // and BCC, a last entry marked disable-edit is kept, but the key is still consumed.
            edtTo.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down events are handled
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    String input = edtTo.getText().toString();
                    if (MISACommon.isNullOrEmpty(input) && keyCode == KeyEvent.KEYCODE_DEL && listEmailTo != null && listEmailTo.size() > 0) {
                        EmailUser entity = listEmailTo.get(listEmailTo.size() - 1);
                        if (entity != null && !entity.isDisableEdit()) {
                            listEmailTo.remove(entity);
                            if (listEmailTo.size() > 0) {
                                drawAllEmail(flbContainerTo,listEmailTo);
                            } else {
                                // drawAllEmail does nothing on an empty list, so the last chip
                                // view has to be removed here.
                                removeFlexView(flbContainerTo);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            // CC version of the key handling; the last entry is removed without any disable-edit
            // check.
            edtCC.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down events are handled
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    String input = edtCC.getText().toString();
                    if (MISACommon.isNullOrEmpty(input) && keyCode == KeyEvent.KEYCODE_DEL && listEmailCC != null && listEmailCC.size() > 0) {
                        EmailUser entity = listEmailCC.get(listEmailCC.size() - 1);
                        if (entity != null) {
                            listEmailCC.remove(entity);
                            if (listEmailCC.size() > 0) {
                                drawAllEmail(flbContainerCC,listEmailCC);
                            } else {
                                removeFlexView(flbContainerCC);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            // BCC version of the key handling; the last entry is removed without any disable-edit
            // check.
            edtBCC.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down events are handled
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    String input = edtBCC.getText().toString();
                    if (MISACommon.isNullOrEmpty(input) && keyCode == KeyEvent.KEYCODE_DEL && listEmailBCC != null && listEmailBCC.size() > 0) {
                        EmailUser entity = listEmailBCC.get(listEmailBCC.size() - 1);
                        if (entity != null) {
                            listEmailBCC.remove(entity);
                            if (listEmailBCC.size() > 0) {
                                drawAllEmail(flbContainerBCC,listEmailBCC);
                            } else {
                                removeFlexView(flbContainerBCC);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The watchers let a typed space commit an address as a chip, as Done does.
            edtTo.addTextChangedListener(mailWatcher);
            edtCC.addTextChangedListener(mailCCWatcher);
            edtBCC.addTextChangedListener(mailBCCWatcher);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở rộng cc bcc
     */
    private void expandExtensions(View view) {
        // Hides the tapped arrow and expands lnExpand, which holds the CC and BCC rows.
        try {
            view.setVisibility(View.GONE);
            MISACommon.expand(lnExpand);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private TextWatcher mailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (s.toString().charAt(s.length() - 1) == ' ') {
                    addViewIntoFlexbox(flbContainerTo, listEmailTo, s.toString().trim());
                    if (MISACommon.isValidEmail(s.toString().trim())) {
                        edtTo.setText(null);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same space-to-chip handling for the CC field.
     */
    private TextWatcher mailCCWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (s.toString().charAt(s.length() - 1) == ' ') {
                    addViewIntoFlexbox(flbContainerCC, listEmailCC, s.toString().trim());
                    if (MISACommon.isValidEmail(s.toString().trim())) {
                        edtCC.setText(null);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same space-to-chip handling for the BCC field.
     */
    private TextWatcher mailBCCWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (s.toString().charAt(s.length() - 1) == ' ') {
                    addViewIntoFlexbox(flbContainerBCC, listEmailBCC, s.toString().trim());
                    if (MISACommon.isValidEmail(s.toString().trim())) {
                        edtBCC.setText(null);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shared commit path. A valid address not already in the list is appended and drawn as an
     * editable chip. A duplicate is ignored without a message. An invalid address shows a toast
     * and leaves the list unchanged.
     */
    private void addViewIntoFlexbox(FlexboxLayout flexboxLayout, List<EmailUser> list,String text) {
        try {
            if (MISACommon.isValidEmail(text)) {
                if (!checkHasEmail(text,list)) {
                    EmailUser emailUser = new EmailUser(text);
                    list.add(emailUser);
                    addViewEmail(flexboxLayout,emailUser,list,true);
                }
            } else {
                showToastError(getString(R.string.invalidate_email));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : intent data
     */
    private void getDataIntent() {
        try {
            // Extras arrive as JSON strings. Gson returns null for a null string, so a missing
            // extra leaves emailResponse or candidate null.
            String dataJson = getIntent().getStringExtra("PASS_EMAIL");
            emailResponse = new Gson().fromJson(dataJson, EmailResponse.class);

            String candidateJson = getIntent().getStringExtra("PASS_CANDIDATE");
            candidate = new Gson().fromJson(candidateJson, Candidate.class);

            // kiểu sendmail
            sendEmailMode = getIntent().getIntExtra("PASS_EMAIL_MODE", 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : khởi tạo
     */
    private void initView() {
        try {
            // Must run before anything reads an @BindView field.
            ButterKnife.bind(this);
            initEditor();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initEditor() {
        try {
            // Puts the toolbar at the bottom and adds it to lnContainer as a separate child.
            editor.setToolbarAlignment(AREditor.ToolbarAlignment.BOTTOM);
            lnContainer.addView(editor.getmToolbar());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tapping a recipient row expands its chips, focuses its field and opens the keyboard.
     * edtContent is bound here but has no case, so it only goes through MISACommon.enableView.
     */
    @OnClick({R.id.ivCancel, R.id.lnChooseTemplate, R.id.ivSend, R.id.lnRecipientEmail, R.id.lnCC, R.id.lnBCC, R.id.ivArrowExtends, R.id.edtContent})
    public void onClick(View view) {
        try {
            MISACommon.enableView(view);
            switch (view.getId()) {
                case R.id.ivArrowExtends:
                    expandExtensions(view);
                    break;
                case R.id.ivCancel:
                    onBack();
                    break;
                case R.id.lnChooseTemplate:
                    showPopup(view);
                    break;
                case R.id.ivSend:
                    sendEmail();
                    break;
                case R.id.lnCC:
                    try {
                        drawAllEmail(flbContainerCC,listEmailCC);
                        edtCC.requestFocus();
                        MISACommon.showKeyboardWithEditText(edtCC);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.lnBCC:
                    try {
                        drawAllEmail(flbContainerBCC,listEmailBCC);
                        edtBCC.requestFocus();
                        MISACommon.showKeyboardWithEditText(edtBCC);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.lnRecipientEmail:
                    try {
                        drawAllEmail(flbContainerTo,listEmailTo);
                        edtTo.requestFocus();
                        MISACommon.showKeyboardWithEditText(edtTo);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public boolean checkBold = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sendmail
     */
    private void sendEmail() {
        try {
            // Text still typed in the three fields is committed before validation. An invalid
            // address shows a toast and stops the sending.
            if (!checkEmail() || !checkValidate()) return;
            // The loading dialog is hidden again in sendMailSuccess or sendMailError.
            showDiloagLoading();
            presenter.sendEmail(getEmail(), getEmailParams());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : kiểm tra email
     */
    private boolean checkEmail() {
        try {
            String toEmail = edtTo.getText().toString();
            if (!MISACommon.isNullOrEmpty(toEmail)) {
                if (!MISACommon.isValidEmail(toEmail)) {
                    showToastError(getString(R.string.invalidate_email));
                    return false;
                }
                if (!checkHasEmail(toEmail,listEmailTo)) {
                    listEmailTo.add(new EmailUser(toEmail));
                }
            }
            String toCC = edtCC.getText().toString();
            if (!MISACommon.isNullOrEmpty(toCC)) {
                if (!MISACommon.isValidEmail(toCC)) {
                    showToastError(getString(R.string.invalidate_email));
                    return false;
                }
                if (!checkHasEmail(toCC,listEmailCC)) {
                    listEmailCC.add(new EmailUser(toCC));
                }
            }
            String toBCC = edtBCC.getText().toString();
            if (!MISACommon.isNullOrEmpty(toBCC)) {
                if (!MISACommon.isValidEmail(toBCC)) {
                    showToastError(getString(R.string.invalidate_email));
                    return false;
                }
                if (!checkHasEmail(toBCC,listEmailBCC)) {
                    listEmailBCC.add(new EmailUser(toBCC));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * func : kiểm tra xem đã nhập lần nào chưa
     */
    private boolean checkHasEmail(String toEmail, List<EmailUser> list) {
        boolean check = false;
        try {
            if (list != null && list.size() > 0) {
                for (EmailUser emailUser : list) {
                    if (toEmail.equals(emailUser.getEmail())) {
                        check = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return check;
    }

    private EmailParams getEmailParams() {
        // Reply adds the original message and email IDs and sets replyTo to true. New and forward
        // emails send only the candidate and recruitment IDs. A candidate is required in every
        // mode.
        if (sendEmailMode == CommonEnum.SendEmailMode.Reply.getValue()) {
            return new EmailParams.EmailParamsBuilder()
                    .setCandidateIDs(candidate.getCandidateID())
                    .setRecruitmentID(candidate.getRecruitmentID())
                    .setReferences(emailResponse.getMessageID())
                    .setEmailID(emailResponse.getEmailID())
                    .setReplyTo(true)
                    .build();
        }
        return new EmailParams.EmailParamsBuilder()
                .setCandidateIDs(candidate.getCandidateID())
                .setRecruitmentID(candidate.getRecruitmentID())
                .setReplyTo(false)
                .build();
    }

    private Email getEmail() {
        // Body is the editor's HTML. The recipient lists are passed as they stand after checkEmail
        // has added any leftover text.
        return new Email.EmailBuilder()
                .setEmailSubject(edtSubject.getText().toString())
                .setEmailContent(editor.getHtml())
                .setToRecipients(listEmailTo)
                .setCcRecipients(listEmailCC)
                .setBccRecipients(listEmailBCC)
                .build();
    }

    /**
     * func : validate dữ liệu nhập vào
     */
    private boolean checkValidate() {
        try {
            // At least one To recipient and a non-empty body are required; CC, BCC and subject are
            // optional.
            if (listEmailTo == null || listEmailTo.size() == 0) {
                ContextCommon.showToast(this, getString(R.string.error_sender));
                return false;
            }
            if (MISACommon.isNullOrEmpty(editor.getHtml().toString())) {
                ContextCommon.showToast(this, getString(R.string.error_content));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    private void showPopup(View view) {
        try {
            // If templates are not yet loaded, they are fetched behind a loading dialog. The
            // picker does not open afterwards, so the user has to tap again.
            if (listTemplate != null && listTemplate.size() > 0){
                TemplateEmailPopup templateEmailPopup = new TemplateEmailPopup(this, listTemplate, view, -1);
                // The popup hands back the picked template and a list, which replaces
                // listTemplate; sendMailSuccess later scans that list for the chosen template.
                templateEmailPopup.setiSwitchScreen((object, o) -> {
                    onTemplateSelected((TemplateEmail) object,(List) o);
                });
                templateEmailPopup.show();
            }else{
                showDiloagLoading();
                presenter.getTemplate();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : khi người dùng chọn email
     */
    private void onTemplateSelected(TemplateEmail entity, List list) {
        try {
            mapDataEmail(entity);
            listTemplate = list;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : map dữ liệu , nội dung email và tiêu đề email lấy từ mẫu mail
     */
    private void mapDataEmail(TemplateEmail entity) {
        try {
            if (entity == null) return;
                // mergeMail is set only by loadDataMergeSuccess. A template picked before that
                // gets no map, so the raw title and content are used.
                Map<String, String> map = mergeMail != null ? mergeMail.buildMapObject(this) : null;
                if (map != null) {
                    if (!MISACommon.isNullOrEmpty(entity.getTitleEmail())) {
                        edtSubject.setText(Html.fromHtml(MISACommon.mergeMail(entity.getTitleEmail(), map)));
                    }
                    if (!MISACommon.isNullOrEmpty(entity.getContentEmail())) {
                        bindContent(MISACommon.mergeMail(entity.getContentEmail(), map));
                    }
                } else {
                    if (!MISACommon.isNullOrEmpty(entity.getTitleEmail())) {
                        edtSubject.setText(entity.getTitleEmail());
                    }
                    if (!MISACommon.isNullOrEmpty(entity.getContentEmail())) {
                        bindContent(entity.getContentEmail());
                    }
                }
            // Shows the template's name, or empty text when the name is null.
            tvTemplate.setText(entity.getEmailTemplateName() != null ? entity.getEmailTemplateName() : "");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * func : bin dữ liệu cho con
     */
    private void bindContent(String content) {
        try {
            if (!MISACommon.isNullOrEmpty(content)) {
                // If the HTML has div elements, the inner HTML of the outermost ones, joined, is
                // loaded into the editor. Otherwise head and images are stripped, the editor is
                // cleared, and the whole document is loaded.
                Element elements = Jsoup.parse(content);
                StringBuilder threadBuilder = new StringBuilder();
                for (Element div : elements.select("div")) {
                    // Only top-level divs count. Example: for
                    // <div>A<div>B</div></div><div>C</div>, two divs contribute, the nested B
                    // arrives inside the first one's inner HTML, and a newline separates the two
                    // parts.
                    if (!div.parents().is("div")) {
                        if (threadBuilder.length() > 0) {
                            threadBuilder.append("\n");
                        }
                        threadBuilder.append(div.html());
                    }
                }
                String contentThreadEmails = threadBuilder.toString();
                if (!MISACommon.isNullOrEmpty(contentThreadEmails)) {
                    editor.getARE().fromHtml(contentThreadEmails);
                } else {
                    elements.select("head").remove();
                    elements.select("img").remove();
                    editor.getARE().setText(null);
                    editor.getARE().fromHtml(elements.toString());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * func : custom giao diện email to,cc,bcc
     */
    private void addViewEmail(FlexboxLayout flexboxLayout,EmailUser entity,List<EmailUser> list,boolean hasEdit) {
        // Inflated without a parent; it is placed into the chip row at the end of this method.
        View v = LayoutInflater.from(this).inflate(R.layout.item_email_cc, null);
        TextView tvEmail = v.findViewById(R.id.tvEmail);
        // Collapsed rows pass hasEdit as false, so their chips can't be tapped. Entries marked
        // disable-edit never get a click handler.
        if (hasEdit && !entity.isDisableEdit()) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an editable chip turns it back into text. Any text already in the
                    // trailing EditText is committed as a chip first, then the chip's address is
                    // moved into the field with the cursor at the end. The chip view is removed,
                    // along with the first list entry whose email equals the chip's address. Nothing
                    // happens if the last flex item is not an EditText.
                    View lastChild = flexboxLayout.getFlexItemAt(flexboxLayout.getFlexItemCount() - 1);
                    if (lastChild instanceof EditText) {
                        EditText lastTextView = (EditText) lastChild;
                        String text = lastTextView.getText().toString();
                        if (!MISACommon.isNullOrEmpty(text)) {
                            addViewIntoFlexbox(flexboxLayout,list,text);
                        }
                        lastTextView.setText(entity.getEmail());
                        lastTextView.setSelection(lastTextView.getText().length());
                        flexboxLayout.removeView(v);
                        for (EmailUser emailUser : list) {
                            if (emailUser.getEmail().equals(entity.getEmail())) {
                                list.remove(emailUser);
                                break;
                            }
                        }
                    }
                }
            });
        }
        // Label order: display name, then the board member's full name, then the raw address.
        if (!MISACommon.isNullOrEmpty(entity.getDisplayName())){
            tvEmail.setText(entity.getDisplayName());
        }else{
            tvEmail.setText(getEmailDisplay(entity));
        }
        // Inserted before the last item so the input field stays at the end of the row.
        flexboxLayout.addView(v, flexboxLayout.getFlexItemCount() - 1);
    }

    /**
     * func : lấy tên hiển thị khi trong list danh sách bảng ghi
     */
    private String getEmailDisplay(EmailUser emailUser) {
        // The first board member whose email equals the address wins; with no match, the address
        // itself is shown.
        String result = emailUser.getEmail();
        try {
            if (listRecruitmentBoard != null && listRecruitmentBoard.size() > 0) {
                for (CommentMentionEntity commentMentionEntity: listRecruitmentBoard){
                    if (commentMentionEntity.getEmail().equals(emailUser.getEmail())){
                        result = commentMentionEntity.getFullName();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Rebuilds every chip as editable. An empty or null list leaves the current views untouched.
     */
    private void drawAllEmail(FlexboxLayout flexboxLayout,List<EmailUser> emailUsers) {
        try {
            if (emailUsers != null && emailUsers.size() > 0) {
                removeFlexView(flexboxLayout);
                for (EmailUser emailUser: emailUsers){
                    addViewEmail(flexboxLayout,emailUser,emailUsers,true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void removeFlexView(FlexboxLayout flexboxLayout) {
        try {
            // Iterates backwards because each removal shifts the indices of later items; EditText
            // items are kept.
            for (int i = flexboxLayout.getFlexItemCount() - 1; i >= 0; i--) {
                if (!(flexboxLayout.getFlexItemAt(i) instanceof EditText)) {
                    flexboxLayout.removeView(flexboxLayout.getFlexItemAt(i));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Collapsed view. Example: 5 recipients show the first two as non-tappable chips plus a "+3"
     * badge; fewer than 3 shows all of them as editable chips.
     */
    private void drawTwoEmail(FlexboxLayout flexboxLayout,List<EmailUser> emailUsers) {
        try {
            if (emailUsers != null && emailUsers.size() > 0) {
                removeFlexView(flexboxLayout);
                if (emailUsers.size() < 3) {
                    drawAllEmail(flexboxLayout,emailUsers);
                } else {
                    for (int i = 0; i < 2; i++) {
                        addViewEmail(flexboxLayout,emailUsers.get(i),emailUsers,false);
                    }
                    drawBonus(flexboxLayout,emailUsers.size() - 2);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void drawBonus(FlexboxLayout flexboxLayout,int number) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_bonus, null);
        TextView tvBonus = v.findViewById(R.id.tvBonus);
        // The badge shows how many recipients are hidden, prefixed with a plus sign.
        tvBonus.setText("+" + number);
        flexboxLayout.addView(v, flexboxLayout.getFlexItemCount() - 1);
    }


    @Override
    public void loadTemplateSuccess(List<TemplateEmail> list) {
        try {
            listTemplate = new ArrayList<>();
            listTemplate.addAll(list);
            // gán trạng thái chọn
            if (entity != null) {
                for (TemplateEmail templateEmail : listTemplate) {
                    if (entity.getEmailTemplateID() == templateEmail.getEmailTemplateID()) {
                        templateEmail.setChoose(true);
                    } else {
                        templateEmail.setChoose(false);
                    }
                }
            }
            // send api get data merge filed
            presenter.getDataMerge(candidate.getRecruitmentID(),candidate.getCandidateID());
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadFailTemplateEmail() {
        try {
            hideDialogLoading();
            // Merge data is still requested after a template failure, so mergeMail can still be
            // set.
            presenter.getDataMerge(candidate.getRecruitmentID(),candidate.getCandidateID());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadDataMergeSuccess(ResponseMergeMail mergeMail) {
        // After storing the merge data, the cached template is applied only if its ID is among the
        // loaded templates. This replaces the subject and editor content with merged values.
        try {
            this.mergeMail = mergeMail;
            if (entity != null) {
                for (TemplateEmail templateEmail : listTemplate) {
                    if (entity.getEmailTemplateID() == templateEmail.getEmailTemplateID()) {
                        mapDataEmail(entity);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadDataError() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadMixEmailSuccess(List<MixField> listMixField) {

    }

    @Override
    public void sendMailError() {
        try {
            // The screen stays open with the form intact, so sending can be retried.
            hideDialogLoading();
            ContextCommon.showToast(this, getString(R.string.ApplicationError));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void sendMailSuccess() {
        try {
            // lưu template cache
            if (listTemplate != null) {
                for (TemplateEmail templateEmail : listTemplate) {
                    if (templateEmail.isChoose()) {
                        MISACache.getInstance().putString("CACHE_EMAIL_TEMPLATE", MISACommon.convertObjectToJson(templateEmail));
                        break;
                    }
                }
            }
            hideDialogLoading();
            ContextCommon.showToast(this, getString(R.string.send_mail_success));
            // Returns the launching intent with RESULT_OK so the caller can react to the sent
            // email.
            setResult(RESULT_OK, getIntent());
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_typing_email;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // A new CompositeDisposable is created on each call.
        return new CompositeDisposable();
    }

}
