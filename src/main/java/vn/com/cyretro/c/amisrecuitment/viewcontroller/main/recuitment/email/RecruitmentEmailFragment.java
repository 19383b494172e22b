/*
 * Shows one candidate's email threads as a flat list, where each top-level email is a title row
 * and its replies are inserted directly after it when expanded. The candidate arrives as JSON in
 * the fragment arguments and is parsed at startup, and its ID drives the presenter's load. Results
 * come back through the view callbacks, which rebuild or edit mData and pass it to
 * afterLoadedDataSuccess. Expansion state is kept only in mData: a title counts as collapsed when
 * it is last or the next item is another title. Reply, forward and delete open the typing screen
 * or a confirm dialog, and a NewEmailEvent posted on EventBus while attached triggers a reload.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseListFragment;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.c.amisrecuitment.event.NewEmailEvent;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.ListEmailAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailChildSeparator;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailContentItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailHeaderItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailTitleItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.NodatatItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

/**
 * The fragment is its own adapter listener, so row taps on ListEmailAdapter items come back here
 * as collapseExpandView, fullyExpandGroup and the reply and more-action callbacks.
 */
public class RecruitmentEmailFragment extends BaseListFragment<BaseItem, EmailPresenter> implements IEmailView, IEmailListener {

    /**
     * Intent extra key for the candidate, sent as Gson JSON to TypingEmailActivity.
     */
    public static final String PASS_CANDIDATE = "PASS_CANDIDATE";
    /**
     * Intent extra key for the email being replied to or forwarded, sent as Gson JSON; a new email
     * is started without it.
     */
    public static final String PASS_EMAIL = "PASS_EMAIL";
    /**
     * Intent extra key for the integer value of a CommonEnum.SendEmailMode.
     */
    public static final String PASS_EMAIL_MODE = "PASS_EMAIL_MODE";

    /**
     * Rows backing the adapter, in display order: each EmailTitleItem is followed by the child
     * rows of its thread when expanded. It stays null until a load result or the empty view
     * creates it.
     */
    private List<BaseItem> mData;
    /**
     * ứng viên hiện tại
     */
    private Candidate candidate;
    /**
     * Kept only as a field, not in the arguments bundle; it receives the badge count computed in
     * loadEmailSuccess.
     */
    private ICandidateListener candidateListener;


    /**
     * tạo fragment
     *
     * @param candidate
     * @param listener
     * @return
     */
    public static RecruitmentEmailFragment newInstance(Candidate candidate, ICandidateListener listener) {
        Bundle bundle = new Bundle();
        // The candidate travels as JSON so the Bundle can carry it, and getDataBundle reads it
        // back under the same key.
        bundle.putString("EXTRA_CANDIDATE", new Gson().toJson(candidate));
        RecruitmentEmailFragment recruitmentEmailFragment = new RecruitmentEmailFragment();
        recruitmentEmailFragment.setArguments(bundle);
        recruitmentEmailFragment.setCandidateListener(listener);
        return recruitmentEmailFragment;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // The candidate must be parsed here, because excuteLoadData sends no request while it
            // is null.
            this.getDataBundle();
            this.initView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy dữ liệu
     */
    private void getDataBundle() {
        try {
            if (getArguments() != null) {
                String strCandidate = getArguments().getString("EXTRA_CANDIDATE");
                // Gson returns null for a null string, so missing arguments leave candidate null
                // and loading becomes a no-op.
                this.candidate = new Gson().fromJson(strCandidate, Candidate.class);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setCandidateListener(ICandidateListener candidateListener) {
        this.candidateListener = candidateListener;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public EmailPresenter getPresenter() {
        return new EmailPresenter(this, compositeDisposable);
    }

    @Override
    public void excuteLoadData() {
        try {
            if (this.candidate != null) {
                // Only the candidate ID is sent; the result arrives later in loadEmailSuccess or
                // loadEmailError.
                presenter.loadEmailData(this.candidate.getCandidateID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public BaseRecyclerViewAdapter<BaseItem> getAdapter() {
        return new ListEmailAdapter(getContext(), this);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_email;
    }

    @Override
    public void showFormDetail(BaseItem itemData, int position) {

    }

    @Override
    public String getTrackName() {
        return null;
    }

    private void initView() {
        try {
            swipeRefresh.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is stopped at once instead of when the load returns, and the
                    // reload itself goes through the base class's loadData.
                    swipeRefresh.setRefreshing(false);
                    loadData(false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        // Goes through excuteLoadData, so it also does nothing without a candidate.
        excuteLoadData();
    }

    @Override
    public void collapseExpandView(int emailID, int position, int candidateID, String messageID) {
        try {
            /**
             * nếu email đang thu gọn (phần tử cuối hoặc kế tiếp là email cha)
             * => xử lý load lên Child
             */
            if (position == mData.size() - 1 || mData.get(position + 1) instanceof EmailTitleItem) {
                // The loading dialog is closed in onLoadEmailChildSuccess or loadEmailChildFail.
                this.showDiloagLoading();
                presenter.loadEmailChild(candidateID, emailID, position, messageID);
            } else {
                /**
                 * nếu không phải EMAIL CHA CUỐI CÙNG
                 * => collapse vs group
                 */
                if (!isLastParentEmail(position)) {
                    // Finds the next title after the tapped one and removes every row between
                    // them. For [T0, H, C, T1] and position 0, the title is found at index 3, so
                    // subList(1, 3) removes H and C and leaves [T0, T1].
                    for (int i = 0; i < mData.size(); i++) {
                        if (i > position) {
                            if (mData.get(i) instanceof EmailTitleItem) {
                                List<BaseItem> list = mData.subList(position + 1, i);
                                mData.removeAll(list);
                                break;
                            }
                        }
                    }
                }
                /**
                 * nếu là EMAIL CHA CUỐI CÙNG
                 * => xóa hết các email con phía sau
                 */
                else {
                    // With no later title, every row after the tapped title belongs to its thread,
                    // so everything up to the end is removed.
                    List<BaseItem> list2 = mData.subList(position + 1, mData.size());
                    mData.removeAll(list2);
                }
                // Both collapse branches edit mData in place and then refresh the adapter with it.
                this.afterLoadedDataSuccess(mData);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * XAC DINH EMAIL CHA CUOI CUNG
     *
     * @param position
     * @return
     */
    public boolean isLastParentEmail(int position) {
        // Returns true when no EmailTitleItem appears after position, including when position is
        // the last index; the loop simply skips indexes up to position.
        boolean isLastItem = true;
        for (int i = 0; i < mData.size(); i++) {
            if (i > position) {
                if (mData.get(i) instanceof EmailTitleItem) {
                    isLastItem = false;
                    break;
                }
            }
        }
        return isLastItem;
    }

    @Override
    public void fullyExpandGroup(int position, int candidateID, String messageID) {
        // The row at position must be an EmailChildSeparator, or the cast throws. Its list holds
        // the middle replies that onLoadEmailChildSuccess left hidden.
        ArrayList<EmailResponse> list = ((EmailChildSeparator) mData.get(position)).list;
        if (list != null && list.size() > 0) {
            // The separator is replaced in the same spot by header and content pairs. For example,
            // a separator at index 3 holding three replies becomes six rows at indexes 3 to 8.
            mData.remove(mData.get(position));
            List<BaseItem> listOfChild = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                EmailHeaderItem emailHeaderItem = new EmailHeaderItem(list.get(i), candidateID, messageID);
                EmailContentItem emailContentItem = new EmailContentItem(list.get(i));
                listOfChild.add(emailHeaderItem);
                listOfChild.add(emailContentItem);
            }
            mData.addAll(position, listOfChild);
        }
        // Runs even when the separator's list is empty, in which case the separator stays in
        // place.
        this.afterLoadedDataSuccess(mData);
    }


    @Override
    public void typingEmail() {
        Intent intent = new Intent(getContext(), TypingEmailActivity.class);
        // A new email carries only the mode and the candidate, with no PASS_EMAIL extra.
        intent.putExtra(PASS_EMAIL_MODE, CommonEnum.SendEmailMode.NewEmail.getValue());
        intent.putExtra(PASS_CANDIDATE, new Gson().toJson(candidate));
        startActivity(intent);
    }

    @Override
    public void onReplyEmailChild(EmailResponse emailResponse, int emailID, String messageID) {
        // The thread's email and message IDs are written into the response before it is
        // serialized, so the typing screen receives them inside the JSON.
        emailResponse.setEmailID(emailID);
        emailResponse.setMessageID(messageID);
        directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
    }

    @Override
    public void onClickMoreActionChild(View view, EmailResponse emailResponse) {
        try {
            ListPopup listPopup = new ListPopup(getContext());
            listPopup.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            listPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            // The child popup has two entries, so forward is index 0 and delete is index 1; the
            // switch below depends on this order.
            final List<ObjectPopup> listData = new ArrayList<>();
            //FORWARD
            listData.add(new ObjectPopup(getResources().getString(R.string.forward) + "                  "));
            //DELETE
            listData.add(new ObjectPopup(getResources().getString(R.string.delete_email), R.color.red));
            listPopup.setData(listData);
            listPopup.setOnClickItemTabFilter(new ListPopup.OnClickItemTabFilter() {
                @Override
                public void onClickItemTabFilter(String itemName, int position) {
                    // The position is the index of the tapped entry in listData.
                    switch (position) {
                        case 0: {
                            //CHUYỂN TIẾP
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                            break;
                        }
                        case 1: {
                            //XÓA EMAIL
                            deleteEmail(emailResponse);
                            break;
                        }
                    }
                }
            });
            // The anchor is the tapped view, and the background is dimmed once the popup is
            // showing.
            listPopup.showAsDropDown(view, 0, 10, 80);
            MISACommon.dimBehind(listPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickMoreActionParent(View view, EmailResponse emailResponse) {
        try {
            ListPopup listPopup = new ListPopup(getContext());
            listPopup.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            listPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            // The parent popup has three entries from getDataDummy, so reply is index 0, forward
            // is 1 and delete is 2.
            final List<ObjectPopup> listData = getDataDummy();
            listPopup.setData(listData);
            listPopup.setOnClickItemTabFilter(new ListPopup.OnClickItemTabFilter() {
                @Override
                public void onClickItemTabFilter(String itemName, int position) {
                    switch (position) {
                        case 0: {
                            //TRẢ LỜI
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
                            break;
                        }
                        case 1: {
                            //CHUYỂN TIẾP
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                            break;
                        }
                        case 2: {
                            //XÓA EMAIL
                            deleteEmail(emailResponse);
                            break;
                        }
                    }
                }
            });
            listPopup.showAsDropDown(view, 0, 10, 80);
            MISACommon.dimBehind(listPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Qua màn hình gửi email
     *
     * @param emailResponse
     */
    private void directToTypingEmail(EmailResponse emailResponse, int sendEmailMode) {
        try {
            Intent intent = new Intent(getContext(), TypingEmailActivity.class);
            intent.putExtra(PASS_EMAIL_MODE, sendEmailMode);
            // Both the email and the candidate are sent as Gson JSON under the shared keys.
            intent.putExtra(PASS_EMAIL, new Gson().toJson(emailResponse));
            intent.putExtra(PASS_CANDIDATE, new Gson().toJson(candidate));
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xóa mail
     *
     * @param emailResponse
     */
    private void deleteEmail(EmailResponse emailResponse) {
        try {
            // The presenter is only called after the user accepts the dialog; its result comes
            // back through deleteEmailSuccess or deleteEmailError.
            DialogLogout.newInstance(getString(R.string.are_you_sure_delete_email), new DialogLogout.OnClickAccept() {
                @Override
                public void onClickAccept() {
                    presenter.deleteEmail(emailResponse);
                }
            }).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void openLink(String link) {
        try {
            // Any exception here is only printed, so a link that cannot be opened does nothing
            // visible.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            /**
             * When url is link empty, you will get ActivityNotFoundException
             */
            e.printStackTrace();
        }
    }

    /**
     * lấy dữ liệu giả
     *
     * @return
     */
    private List<ObjectPopup> getDataDummy() {
        // The entry order must match the switch in onClickMoreActionParent.
        List<ObjectPopup> list = new ArrayList<>();
        //REPLY
        list.add(new ObjectPopup(getResources().getString(R.string.reply)));
        //FORWARD
        list.add(new ObjectPopup(getResources().getString(R.string.forward) + "                  "));
        //DELETE
        list.add(new ObjectPopup(getResources().getString(R.string.delete_email), R.color.red));
        return list;
    }

    /**
     * cache data
     *
     * @param listEmail
     */
    private void cacheData(List<EmailResponse> listEmail) {
        // Each top-level email is wrapped in an OverViewEmailItem, and the JSON list is stored in
        // MISACache under "emaildemo", replacing whatever the last load stored.
        List<OverViewEmailItem> lisItem = new ArrayList<>();
        for (EmailResponse emailResponse : listEmail) {
            OverViewEmailItem overViewEmailItem = new OverViewEmailItem(emailResponse);
            lisItem.add(overViewEmailItem);
        }
        String jsonEmail = MISACommon.convertObjectToJsonString(lisItem);
        MISACache.getInstance().putString("emaildemo", jsonEmail);
    }

    /**
     * hiển thjij giao diện khi không có email nào
     */
    private void showNodataView() {
        try {
            // Whether mData was never created or already has rows, it ends up holding exactly one
            // NodatatItem.
            if (this.mData == null) {
                this.mData = new ArrayList<>();
            } else if (!this.mData.isEmpty()) {
                this.mData.clear();
            }
            this.mData.add(new NodatatItem());
            this.afterLoadedDataSuccess(this.mData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadEmailChildSuccess(List<EmailResponse> emailChild, int emailID, int position, int candidateID, String messageID) {
        try {
            this.hideDialogLoading();
            List<BaseItem> listOfChild = new ArrayList<>();
            // The layout depends on the reply count. With one or two replies, all of them are
            // shown. With more, only the first and last are shown, with a separator between them;
            // for example, replies [A, B, C, D] become A header, A content, separator [B, C], D
            // header, D content, which is five rows.
            switch (emailChild.size()) {
                case 0: {
                    break;
                }
                case 1: {
                    EmailHeaderItem emailHeaderItem = new EmailHeaderItem(emailChild.get(0), candidateID, messageID);
                    EmailContentItem emailContentItem = new EmailContentItem(emailChild.get(0));
                    listOfChild.add(emailHeaderItem);
                    listOfChild.add(emailContentItem);
                    break;
                }
                case 2: {
                    EmailHeaderItem emailHeaderItem1 = new EmailHeaderItem(emailChild.get(0), candidateID, messageID);
                    EmailContentItem emailContentItem1 = new EmailContentItem(emailChild.get(0));
                    listOfChild.add(emailHeaderItem1);
                    listOfChild.add(emailContentItem1);

                    EmailHeaderItem emailHeaderItem2 = new EmailHeaderItem(emailChild.get(1), candidateID, messageID);
                    EmailContentItem emailContentItem2 = new EmailContentItem(emailChild.get(1));
                    listOfChild.add(emailHeaderItem2);
                    listOfChild.add(emailContentItem2);
                    break;
                }
                default: {
                    EmailHeaderItem emailChildHeader = new EmailHeaderItem(emailChild.get(0), candidateID, messageID);
                    EmailContentItem emailChildContent = new EmailContentItem(emailChild.get(0));

                    // A copy is trimmed so emailChild keeps its size for the last-item lookups
                    // below. After the last and first entries are removed, three replies leave one
                    // in the separator.
                    ArrayList<EmailResponse> emailResponses = new ArrayList<>(emailChild);
                    emailResponses.remove(emailResponses.size() - 1);
                    emailResponses.remove(0);

                    // The separator records the parent title's position together with the hidden
                    // replies, for fullyExpandGroup.
                    EmailChildSeparator emailChildSeparator = new EmailChildSeparator(position, emailResponses, candidateID, messageID);

                    EmailHeaderItem emailChildHeaderLast = new EmailHeaderItem(emailChild.get(emailChild.size() - 1), candidateID, messageID);
                    EmailContentItem emailChildContentLast = new EmailContentItem(emailChild.get(emailChild.size() - 1));

                    listOfChild.add(emailChildHeader);
                    listOfChild.add(emailChildContent);
                    listOfChild.add(emailChildSeparator);
                    listOfChild.add(emailChildHeaderLast);
                    listOfChild.add(emailChildContentLast);
                }
            }
            // The children go directly after the tapped title, at the index captured when the
            // request was made. With zero replies nothing is inserted, so the title still counts
            // as collapsed.
            mData.addAll(position + 1, listOfChild);
            this.afterLoadedDataSuccess(mData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadEmailChildFail() {
        // Only the dialog is closed, so the list is unchanged and the title stays collapsed.
        hideDialogLoading();
    }

    @Override
    public void loadEmailError() {
        // A failed load shows the same placeholder as an empty result.
        this.showNodataView();
    }

    @Override
    public void loadEmailSuccess(List<EmailResponse> listEmail) {
        try {
            // Each load builds a fresh list, so any expanded threads are dropped and all titles
            // come back collapsed.
            this.mData = new ArrayList<>();
            if (listEmail != null && listEmail.size() > 0) {
                int unread = 0;
                for (int i = 0; i < listEmail.size(); i++) {
                    // Each title is given its index i in the loaded list.
                    EmailTitleItem emailTitle = new EmailTitleItem(listEmail.get(i), i);
                    mData.add(emailTitle);
                }
                // The cache is written before the adapter refresh and before the badge update.
                this.cacheData(listEmail);
                this.afterLoadedDataSuccess(mData);
                // The badge count is the total size of every top-level email's reply list, with
                // null lists counted as zero. For example, reply lists of sizes 2, null and 3 give
                // a badge of 5.
                if (candidateListener != null) {
                    for (EmailResponse response : listEmail
                    ) {
                        List<EmailResponse> replies = response.getEmailReplys();
                        if (replies != null && replies.size() > 0)
                            unread = unread + replies.size();
                    }
                    candidateListener.loadBadge(unread);
                }
            } else {
                // A null or empty result shows the placeholder instead.
                this.showNodataView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteEmailSuccess() {
        try {
            // After the toast, the whole list is reloaded so the deleted email disappears, which
            // also collapses every thread.
            showToastSuccess(getString(R.string.delete_email_success));
            /**
             * load lại data
             */
            this.excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteEmailError() {
        try {
            // The list is left as it is, and only an error toast is shown.
            showToastError(getString(R.string.ApplicationError));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // fragment only between those two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onReloadEvent(NewEmailEvent newEmailEvent) {
        try {
            // Every NewEmailEvent reloads this candidate's list, whatever the event carries.
            this.excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stops receiving events only after the superclass has finished its own
        // teardown.
        EventBus.getDefault().unregister(this);
    }
}
