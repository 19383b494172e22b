/*
 * Drives the screen for rejecting a candidate: it loads the list of removal reasons, tracks which
 * reason and which time option the user has selected, sends the reject request, and then emails
 * the candidate. The email path needs two server results, a mail template and the candidate's
 * merge data. These are cached in `templateEmail` and `mergeMail`, and each fetch (`getTemplate`,
 * `getDataMerge`) ends by calling `sendEmail`. `sendEmail` returns without doing anything until
 * both caches are filled, so either fetch can finish first. It also reads the selected
 * `reasonTime` and the shared `candidate`, so both must be set before it runs.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonTimeEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailUser;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class ReasonRemovePresenter extends BasePresenter<IReasonRemoveView, ReasonRemoveModel> {

    /**
     * Danh sách lý do loại ứng viên
     */
    public ArrayList<ReasonRemoveEntity> reasons = new ArrayList<>();
    /**
     * danh sách thời gian
     */
    public ArrayList<ReasonTimeEntity> times = new ArrayList<>();
    /**
     * Đối tượng lý do bị loại khác
     */
    public ReasonRemoveEntity reasonOther;
    /**
     * Đối tượng lý do bị loại đang chọn
     */
    public ReasonRemoveEntity reason;
    /**
     * Đối tượng thời gian
     */
    public ReasonTimeEntity reasonTime;

    /**
     * Supplies the IDs for the reject and merge requests, and the recipient name and address for
     * the email, so it must be set before `reject`, `getDataMerge` or `sendEmail` run.
     */
    public Candidate candidate;

    /**
     * Cached template; once it is set, `getTemplate` skips the request and goes straight to
     * `sendEmail`.
     */
    public TemplateEmail templateEmail;

    /**
     * Cached merge data; once it is set, `getDataMerge` skips the request and goes straight to
     * `sendEmail`.
     */
    public ResponseMergeMail mergeMail;

    /**
     *
     * CONTRUCTER
     *
     * @param view
     * @param compositeDisposable
     */

    public ReasonRemovePresenter(IReasonRemoveView view, CompositeDisposable compositeDisposable) {
        super(view,compositeDisposable);
    }

    @Override
    public ReasonRemoveModel getModel() {
        // Returns a new model instance on every call.
        return new ReasonRemoveModel();
    }

    /**
     * 
     * Hàm thay đổi lý do
     *
     * @param reason
     */
    public void changeReason(ReasonRemoveEntity reason){
        // With no loaded reasons there is nothing to mark, and the view is not notified.
        if (reasons == null || reasons.isEmpty()) {
            return;
        }
        for(ReasonRemoveEntity item : reasons){
            // Items are matched by ID, so the list can be a different set of objects from the one
            // passed in. For example, with IDs 1, 2 and -1, choosing 2 selects only item 2 and
            // stores that list item as `reason`. If no ID matches, every item is deselected and
            // `reason` keeps its earlier value.
            item.isSelected = item.ID == reason.ID;
            if (item.isSelected) {
                this.reason = item;
            }
        }
        view.changeReasonSuccess();
    }

    /**
     *
     * Hàm thay đổi thời gian
     *
     * @param reasonTime
     */
    public void changeTime(ReasonTimeEntity reasonTime){
        // Same early exit as `changeReason`: an empty time list leaves the selection unchanged and
        // the view is not notified.
        if (times == null || times.isEmpty()) {
            return;
        }
        for(ReasonTimeEntity item : times){
            // Works like `changeReason`: exactly the item with the matching ID is flagged and
            // stored in `reasonTime`, which `sendEmail` later reads for the remind time.
            item.isSelected = item.ID == reasonTime.ID;
            if (item.isSelected) {
                this.reasonTime = item;
            }
        }
        view.changeTimeSuccess();
    }

    /**
     *
     * Hàm lấy lý do loại ứng viên
     */
    public void getAllReason(){
        try {
            // Without a network connection the method stops before the loading dialog is shown, so
            // there is no dialog to hide.
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            view.showDiloagLoading();
            model.getAllReason(compositeDisposable, new ICallbackResponse<List<ReasonRemoveEntity>>() {
                @Override
                public void iCallbackResponse(List<ReasonRemoveEntity> data) {
                    // Copies the server list and appends `reasonOther` at the end, so the "other"
                    // entry always appears last in what the view receives.
                    reasons = new ArrayList<>(data);
                    reasons.add(reasonOther);
                    view.getSuccess(reasons);
                    view.hideDialogLoading();
                }

                @Override
                public void iCallbackFail() {
                    view.getAllReasonFailure();
                    view.hideDialogLoading();
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm lấy dữ liệu trộn mail rồi gửi email
     */
    public void getDataMerge() {
        // A cached merge result skips the request. Unlike `getAllReason`, this method neither
        // checks the network nor shows the loading dialog.
        if (mergeMail != null) {
            sendEmail();
            return;
        }
        try {
            model.getDataMerge(compositeDisposable, candidate.getRecruitmentID(), candidate.getCandidateID(),
                    new ICallbackResponse<BaseEntityResult<ResponseMergeMail>>() {
                        @Override
                        public void iCallbackResponse(BaseEntityResult<ResponseMergeMail> obj) {
                            // A response with no data counts as a send failure and stops the chain
                            // here, so `sendEmail` is never reached.
                            mergeMail = obj.getData();
                            if (mergeMail == null) {
                                view.sendEmailFail();
                                view.hideDialogLoading();
                                return;
                            }
                            sendEmail();
                        }

                        @Override
                        public void iCallbackFail() {
                            view.sendEmailFail();
                            view.hideDialogLoading();
                        }
                    });
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm lấy template mail
     */
    public void getTemplate() {
        // A cached template skips the request and goes directly to `sendEmail`.
        if (templateEmail != null) {
            sendEmail();
            return;
        }
        try {
            RequestTemplateMail requestTemplateMail = new RequestTemplateMail();
            // The template query uses a fixed, prebuilt filter string rather than one built from
            // fields.
            requestTemplateMail.Filter = "W1siRW1haWxUeXBlIiwiPSIsIjUiXV0=";
            model.getTemplateEmail(compositeDisposable, requestTemplateMail, new ICallbackResponse<BaseResult<TemplateEmail>>() {
                @Override
                public void iCallbackResponse(BaseResult<TemplateEmail> obj) {
                    try {
                        // An empty or missing data list leaves `templateEmail` null, which is
                        // reported as a send failure.
                        templateEmail = obj.getData().get(0);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Also covers a template left null from an earlier attempt, because the field
                    // is only assigned when the list has a first element.
                    if (templateEmail == null) {
                        view.sendEmailFail();
                        view.hideDialogLoading();
                        return;
                    }
                    sendEmail();
                }

                @Override
                public void iCallbackFail() {
                    view.sendEmailFail();
                    view.hideDialogLoading();
                }
            });
        }catch (Exception ex){
            MISACommon.handleException(ex);
            view.hideDialogLoading();
        }
    }

    /**
     * Call model loại ứng viên
     */
    public void reject(final String otherReason){
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            view.showDiloagLoading();
            // The request carries the candidate and recruitment IDs plus the selected reason's ID.
            // The text sent as the reason depends on the sign of that ID.
            final CandidateRejectRequest request = new CandidateRejectRequest();
            request.CandidateIDs = candidate.getCandidateID();
            request.RecruitmentID = candidate.getRecruitmentID();
            request.ReasonRemovedID = reason.ID;
            // A negative ID marks the free-text reason, so the user's typed text is sent. For
            // example, ID -1 with text "Moved abroad" sends "Moved abroad", while ID 3 sends that
            // reason's own `ReasonRejectName`.
            if (reason.ID < 0) {
                request.ReasonRemoved = otherReason;
            }else {
                request.ReasonRemoved = reason.ReasonRejectName;
            }
            model.rejectCandidate(compositeDisposable, request, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean obj) {
                    // Passes back the exact reason text that was sent, whether it came from the
                    // list or was typed by the user.
                    view.removeSuccess(request.ReasonRemoved,request.RecruitmentID );
                }

                @Override
                public void iCallbackFail() {
                    view.rejectFail();
                    view.hideDialogLoading();
                }
            });
        }catch (Exception ex){
            MISACommon.handleException(ex);
            view.hideDialogLoading();
        }
    }

    /**
     * gửi email
     */
    public void sendEmail() {
        // Acts as the join point for the two fetches: whichever of template or merge data arrives
        // first finds the other still null and returns, and the later arrival performs the send.
        if (templateEmail == null || mergeMail == null) {
            return;
        }
        try {
            Map<String, String> map = mergeMail.buildMapObject(context);
            String subject;
            String body;
            // When the merge data produces no map, the template's title and content are sent
            // unmerged. An empty title or content becomes "" in both branches.
            if (map != null) {
                subject = MISACommon.isNullOrEmpty(templateEmail.getTitleEmail()) ? "" : MISACommon.mergeMail(templateEmail.getTitleEmail(), map);
                body = MISACommon.isNullOrEmpty(templateEmail.getContentEmail()) ? "" : MISACommon.mergeMail(templateEmail.getContentEmail(), map);
            }else {
                subject = MISACommon.isNullOrEmpty(templateEmail.getTitleEmail()) ? "" : templateEmail.getTitleEmail();
                body = MISACommon.isNullOrEmpty(templateEmail.getContentEmail()) ? "" : templateEmail.getContentEmail();
            }
            // The email has exactly one recipient, the candidate, wrapped in a mutable list as the
            // builder expects.
            final EmailUser user = new EmailUser(candidate.getCandidateName(),candidate.getEmail());
            ArrayList<EmailUser> listUser = new ArrayList<>(Collections.singletonList(user));
            final Email email = new Email.EmailBuilder().setEmailSubject(subject).setEmailContent(body).setToRecipients(listUser).build();
            // The remind time is the selected time option's multiplier times 24; for example, a
            // multiplier of 3 gives 72.
            EmailParams emailParams = new EmailParams.EmailParamsBuilder().setCandidateIDs(candidate.getCandidateID()).
                    setRecruitmentID(candidate.getRecruitmentID()).setRemindTime(reasonTime.multiplier * 24).build();
            model.sendEmail(compositeDisposable, email, emailParams, new ICallbackResponse<BaseEntityResult<Boolean>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Boolean> obj) {
                    view.hideDialogLoading();
                    if (view != null) {
                        // Only a non-null `true` in the response counts as success; a null or
                        // `false` result is reported as a failure.
                        if (obj.getData() != null && obj.getData()) {
                            //OK
                            view.sendMailSuccess();
                        }else {
                            //Fail
                            view.sendEmailFail();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {
                    view.sendEmailFail();
                    view.hideDialogLoading();
                }
            });
        }catch (Exception ex){
            MISACommon.handleException(ex);
            view.hideDialogLoading();
        }

    }
}
