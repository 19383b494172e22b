/*
 * Models one candidate evaluation as decoded by Gson: who was evaluated and by whom, the
 * recruitment and round, schedule times, score, pass flag and evaluation contents. The contents
 * arrive as one JSON text in evaluationContents. setEvaluationContentList() parses that text into
 * mEvaluationContentList, and getEvaluationContentList() returns that list, so the parse must run
 * after decoding and before the list is read. isEditRatting() compares the sender ID with the
 * USER_ID string held in MISACache. Every other member reads or writes a single field.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.rate.EvaluationContent;

public class DataEvaluationEntity {

    private String Avatar;
    private String AvatarColor;
    @SerializedName("CandidateID")
    private int candidateID;
    private String CandidateName;
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;
    @SerializedName("Comment")
    private String comment;
    /**
     * Fields typed Object, like CreatedBy, IsEdit, Receivers and OldData, take any JSON value, so
     * Gson yields a String, Double, Boolean, map or list depending on the payload, and callers
     * must check the type first.
     */
    @SerializedName("CreatedBy")
    private Object createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("EditVersion")
    private String editVersion;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("EvaluateDate")
    private String evaluateDate;
    @SerializedName("EvaluateTemplateScript")
    private Object evaluateTemplateScript;
    @SerializedName("EvaluationCandidateID")
    private int evaluationCandidateID;
    /**
     * Raw JSON text of the evaluation contents; decoding does not parse it, and only
     * setEvaluationContentList() turns it into a list.
     */
    @SerializedName("EvaluationContents")
    private String evaluationContents;

    /**
     * Starts as an empty list because Gson builds the object through the no-argument constructor,
     * which runs this initialiser. Either setEvaluationContentList overload replaces the whole
     * list.
     */
    private List<EvaluationContent> mEvaluationContentList = new ArrayList<>();

    @SerializedName("EvaluationTemplateName")
    private String evaluationTemplateName;
    @SerializedName("IsEdit")
    private Object isEdit;
    /**
     * isPass() and isIsPass() both read this field, and setPass() and setIsPass() both write it,
     * so the two name pairs always see the same value.
     */
    @SerializedName("IsPass")
    private boolean isPass;
    @SerializedName("IsReceiver")
    private Object isReceiver;
    @SerializedName("ModifiedBy")
    private Object modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("OldData")
    private Object oldData;
    @SerializedName("PassWarningCode")
    private Object passWarningCode;
    @SerializedName("ReceiverID")
    private String receiverID;
    @SerializedName("ReceiverName")
    private String receiverName;
    @SerializedName("Receivers")
    private Object receivers;
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    /**
     * This field has no annotation, so its key is the capitalised field name; RecruitmentStatus
     * and ScheduleTime below carry annotations that match their names.
     */
    private String RecruitmentRoundName;
    @SerializedName("RecruitmentStatus")
    private int RecruitmentStatus;
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;
    @SerializedName("ScheduleTime")
    private String ScheduleTime;
    /**
     * Kept as text, so any arithmetic on it needs an explicit parse.
     */
    @SerializedName("Score")
    private String score;
    @SerializedName("SendDate")
    private String sendDate;
    /**
     * isEditRatting() compares this value with the cached USER_ID.
     */
    @SerializedName("SenderID")
    private String senderID;
    @SerializedName("SenderName")
    private String senderName;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("State")
    private int state;
    @SerializedName("Status")
    private int status;
    /**
     * Stays false when the HaveRatingStar key is missing.
     */
    @SerializedName("HaveRatingStar")
    private boolean haveRatingStar;
    @SerializedName("TenantID")
    private String tenantID;

    /**
     * Gson calls this constructor, so field initialisers such as the empty content list run before
     * any JSON values are assigned.
     */
    public DataEvaluationEntity() {
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarColor() {
        return AvatarColor;
    }

    public int getCandidateID() {
        return candidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public String getComment() {
        return comment;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEditVersion() {
        return editVersion;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public Object getEvaluateTemplateScript() {
        return evaluateTemplateScript;
    }

    public int getEvaluationCandidateID() {
        return evaluationCandidateID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * entity. It is null if the list setter was given null.
     */
    public List<EvaluationContent> getEvaluationContentList() {
        return mEvaluationContentList;
    }

    public String getEvaluationContents() {
        return evaluationContents;
    }

    public String getEvaluationTemplateName() {
        return evaluationTemplateName;
    }

    public boolean getHaveRatingStar() {
        return haveRatingStar;
    }

    public Object getIsEdit() {
        return isEdit;
    }

    public Object getIsReceiver() {
        return isReceiver;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getOldData() {
        return oldData;
    }

    public Object getPassWarningCode() {
        return passWarningCode;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Object getReceivers() {
        return receivers;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getRecruitmentRoundName() {
        return RecruitmentRoundName;
    }

    public int getRecruitmentStatus() {
        return RecruitmentStatus;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public String getScheduleTime() {
        return ScheduleTime;
    }

    public String getScore() {
        return score;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantID() {
        return tenantID;
    }

    /**
     * The current user may edit the rating only when they sent it.
     */
    public boolean isEditRatting() {
        // A null sender ID gives false without reading the cache; otherwise the match ignores
        // case, so a sender ID of "ab12" equals a cached USER_ID of "AB12".
        return getSenderID() != null
                && getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID"));
    }

    /**
     * Returns the same value as isPass(); both getters exist for callers that use either name.
     */
    public boolean isIsPass() {
        return isPass;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarColor(String avatarColor) {
        AvatarColor = avatarColor;
    }

    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public void setCandidateScheduleID(int candidateScheduleID) {
        this.candidateScheduleID = candidateScheduleID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        this.editVersion = editVersion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setEvaluateTemplateScript(Object evaluateTemplateScript) {
        this.evaluateTemplateScript = evaluateTemplateScript;
    }

    public void setEvaluationCandidateID(int evaluationCandidateID) {
        this.evaluationCandidateID = evaluationCandidateID;
    }

    /**
     * Parses evaluationContents into mEvaluationContentList and returns this, so calls can be
     * chained, as in setEvaluationContentList().getEvaluationContentList(). Calling it again
     * reparses the current text and replaces the list, which drops any edits made through the
     * getter.
     */
    public DataEvaluationEntity setEvaluationContentList() {
        // When MISACommon.isNullOrEmpty accepts the text, the list is reset to a fresh empty list
        // instead of being parsed, so clearing the text and calling this again leaves an empty
        // list rather than the old one.
        if (MISACommon.isNullOrEmpty(evaluationContents)) {
            mEvaluationContentList = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic type
            // ArrayList<EvaluationContent>, which erasure would lose with plain ArrayList.class.
            Type listType = new TypeToken<ArrayList<EvaluationContent>>() {
            }.getType();
            // Stores whatever MISACommon.convertJsonToList returns for this text and type, without
            // copying or checking it.
            mEvaluationContentList = MISACommon.convertJsonToList(evaluationContents, listType);
        }
        return this;
    }

    public void setEvaluationContents(String evaluationContents) {
        this.evaluationContents = evaluationContents;
    }

    public void setEvaluationTemplateName(String evaluationTemplateName) {
        this.evaluationTemplateName = evaluationTemplateName;
    }

    public void setHaveRatingStar(boolean haveRatingStar) {
        this.haveRatingStar = haveRatingStar;
    }

    public void setIsEdit(Object isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public void setIsReceiver(Object isReceiver) {
        this.isReceiver = isReceiver;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOldData(Object oldData) {
        this.oldData = oldData;
    }

    /**
     * Writes the same field as setIsPass().
     */
    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setPassWarningCode(Object passWarningCode) {
        this.passWarningCode = passWarningCode;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceivers(Object receivers) {
        this.receivers = receivers;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setRecruitmentRoundName(String recruitmentRoundName) {
        RecruitmentRoundName = recruitmentRoundName;
    }

    public void setRecruitmentStatus(int recruitmentStatus) {
        RecruitmentStatus = recruitmentStatus;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setScheduleTime(String scheduleTime) {
        ScheduleTime = scheduleTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    /**
     * Stores the given list reference directly, with no parsing, copying or null check, and leaves
     * evaluationContents unchanged, so the text and the list can then disagree.
     */
    public void setEvaluationContentList(List<EvaluationContent> evaluationContentList) {
        mEvaluationContentList = evaluationContentList;
    }
}
