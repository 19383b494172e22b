/*
 * Serializable record of one email: addresses as plain strings, subject, HTML body and preview,
 * ids linking it to a candidate and a recruitment, status numbers, audit fields and nested
 * replies. Apart from getCreatedDateV2, every method only reads or writes one field, so the object
 * enforces no rules and accepts any value, including null. Dates stay as text; only the creation
 * date has a helper that turns it into a java.util.Date, and the other date strings are never
 * parsed here.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;

public class EmailResponse implements Serializable {
    /**
     * Element type is Object, so the list may hold anything and callers must check and cast each
     * item themselves.
     */
    private List<Object> Attachments;
    /**
     * Recipients here are one string per field, unlike the EmailUser lists in Email; this class
     * never splits them into separate addresses.
     */
    private String BCC;	//	string
    private String BodyHtmlText;
    private String CC;	//	string
    private int CandidateID;	//	int
    private String ContentPreview;	//	string
    private String CreatedBy;	//	string
    /**
     * Kept as raw text; getCreatedDateV2 parses it on each call and never changes the stored
     * string.
     */
    private String CreatedDate;
    private String EditVersion;	//	string
    private String EditVersionConvert;	//	string
    private int EmailChild;	//	int
    private int EmailID;	//	int
    /**
     * Same type as the enclosing class, so replies can nest to any depth; code walking a thread
     * should recurse and expect null where the list was never set.
     */
    private List<EmailResponse> EmailReplys;
    private String From;	//	string
    /**
     * Read through isView and written through setView, following JavaBean boolean naming rather
     * than the field name.
     */
    private boolean IsView;
    private String MailingDate;	//	string
    private String MessageID;	//	string
    private String MessageUid;	//	string
    private String ModifiedBy;	//	string
    private String ModifiedDate;
    private String OldData;
    private String PassWarningCode;	//	string
    private int RecruitmentID;	//	int
    private String References;	//	string
    private String ReplyTo;	//	string
    private int State;	//	int
    private int Status;	//	int
    private String Subject;	//	string
    private String TenantID;	//	string
    private String To;	//	string
    /**
     * An int separate from the boolean IsView; no method here keeps the two in step, so they can
     * disagree.
     */
    private int UnView;	//	int

    public List<Object> getAttachments() {
        return Attachments;
    }

    public String getBCC() {
        return BCC;
    }

    public String getBodyHtmlText() {
        return BodyHtmlText;
    }

    public String getCC() {
        return CC;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getContentPreview() {
        return ContentPreview;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Parses CreatedDate with a fixed pattern: four-digit year, month and day, a literal T,
     * 24-hour time with seconds and three-digit milliseconds, then an RFC 822 zone offset, a sign
     * followed by four digits. Parsing, and the result for null or non-matching text, are left to
     * DateTimeUtils.convertStringToDate, which runs afresh on every call, so no Date is cached.
     */
    public Date getCreatedDateV2() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", CreatedDate, null);
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public String getEditVersionConvert() {
        return EditVersionConvert;
    }

    public int getEmailChild() {
        return EmailChild;
    }

    public int getEmailID() {
        return EmailID;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<EmailResponse> getEmailReplys() {
        return EmailReplys;
    }

    public String getFrom() {
        return From;
    }

    public String getMailingDate() {
        return MailingDate;
    }

    public String getMessageID() {
        return MessageID;
    }

    public String getMessageUid() {
        return MessageUid;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getOldData() {
        return OldData;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public String getReferences() {
        return References;
    }

    public String getReplyTo() {
        return ReplyTo;
    }

    public int getState() {
        return State;
    }

    public int getStatus() {
        return Status;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTo() {
        return To;
    }

    public int getUnView() {
        return UnView;
    }

    public boolean isView() {
        return IsView;
    }

    public void setAttachments(List<Object> attachments) {
        this.Attachments = attachments;
    }

    public void setBCC(String BCC) {
        this.BCC = BCC;
    }

    public void setBodyHtmlText(String bodyHtmlText) {
        this.BodyHtmlText = bodyHtmlText;
    }

    public void setCC(String CC) {
        this.CC = CC;
    }

    public void setCandidateID(int candidateID) {
        this.CandidateID = candidateID;
    }

    public void setContentPreview(String contentPreview) {
        this.ContentPreview = contentPreview;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        this.EditVersion = editVersion;
    }

    public void setEditVersionConvert(String editVersionConvert) {
        this.EditVersionConvert = editVersionConvert;
    }

    public void setEmailChild(int emailChild) {
        this.EmailChild = emailChild;
    }

    public void setEmailID(int emailID) {
        this.EmailID = emailID;
    }

    public void setEmailReplys(List<EmailResponse> emailReplys) {
        this.EmailReplys = emailReplys;
    }

    public void setFrom(String from) {
        this.From = from;
    }

    public void setMailingDate(String mailingDate) {
        this.MailingDate = mailingDate;
    }

    public void setMessageID(String messageID) {
        this.MessageID = messageID;
    }

    public void setMessageUid(String messageUid) {
        this.MessageUid = messageUid;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public void setOldData(String oldData) {
        this.OldData = oldData;
    }

    public void setPassWarningCode(String passWarningCode) {
        this.PassWarningCode = passWarningCode;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.RecruitmentID = recruitmentID;
    }

    public void setReferences(String references) {
        this.References = references;
    }

    public void setReplyTo(String replyTo) {
        this.ReplyTo = replyTo;
    }

    public void setState(int state) {
        this.State = state;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public void setTenantID(String tenantID) {
        this.TenantID = tenantID;
    }

    public void setTo(String to) {
        this.To = to;
    }

    public void setUnView(int unView) {
        this.UnView = unView;
    }

    public void setView(boolean view) {
        this.IsView = view;
    }


}
