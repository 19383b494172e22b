/*
 * Holds one email template record as a serializable bean: its name, subject, body, type and
 * ordering, plus tenant and audit fields. Each field is read and written through a plain getter
 * and setter, with no checks or conversion.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

public class TemplateEmail implements Serializable{
    private String ContentEmail;
    private String CreatedBy;
    /**
     * The created and modified timestamps, the edit version and the sort order are all kept as raw
     * strings. No parsing or date handling happens here, so callers get back exactly the text that
     * was set.
     */
    private String CreatedDate;
    private String EditVersion;
    /**
     * EmailTemplateID and EmailType are primitive ints, so an instance that never had them set
     * reports 0 rather than null.
     */
    private int EmailTemplateID;
    private String EmailTemplateName;
    private int EmailType;
    private String InvitationsWork;
    private String ModifiedBy;
    private String ModifiedDate;
    private String SortOrder;
    private String TenantID;
    private String TitleEmail;
    /**
     * Selection flag with no counterpart among the other fields. As a primitive it starts false,
     * and it is exposed through isChoose/setChoose rather than a get-prefixed pair.
     */
    private boolean isChoose;

    public String getContentEmail() {
        return ContentEmail;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public int getEmailTemplateID() {
        return EmailTemplateID;
    }

    public String getEmailTemplateName() {
        return EmailTemplateName;
    }

    public int getEmailType() {
        return EmailType;
    }

    public String getInvitationsWork() {
        return InvitationsWork;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getSortOrder() {
        return SortOrder;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTitleEmail() {
        return TitleEmail;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setContentEmail(String contentEmail) {
        ContentEmail = contentEmail;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setEmailTemplateID(int emailTemplateID) {
        EmailTemplateID = emailTemplateID;
    }

    public void setEmailTemplateName(String emailTemplateName) {
        EmailTemplateName = emailTemplateName;
    }

    public void setEmailType(int emailType) {
        EmailType = emailType;
    }

    public void setInvitationsWork(String invitationsWork) {
        InvitationsWork = invitationsWork;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setSortOrder(String sortOrder) {
        SortOrder = sortOrder;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTitleEmail(String titleEmail) {
        TitleEmail = titleEmail;
    }
}
