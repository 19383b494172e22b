/*
 * Holds one recruitment posting as a flat set of private fields, with one public getter and one
 * setter for each and no other logic. Values pass through unchanged. No setter validates, trims,
 * parses or copies anything, so dates stay as strings, salaries stay as doubles, and the rounds
 * list is the very ArrayList that was set. Round data lives in RecruitmentRoundDetail objects,
 * whose display lists are built only by their own setUpItem, and this class never calls it. Fields
 * that are never set keep Java defaults: null for objects and the Boolean flag, 0 for ints and 0.0
 * for doubles.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class RecruitmentItem extends Model {
    /**
     * The spelling Benifit is shared by the field, getBenifit and setBenifit. Changing it in one
     * place without the others breaks the getter and setter pairing.
     */
    private String Benifit;
    private String ContactEmail;
    private String ContactName;
    private String ContactPhone;
    private String ContactTitle;
    private String ContactUserID;
    private String CoverImage;
    private String CreatedBy;
    /**
     * The created and modified dates are kept as raw strings. Nothing here parses or checks their
     * format, so ordering or comparing them needs parsing by the caller first.
     */
    private String CreatedDate;
    /**
     * Primitive ints such as this one, JobPositionID, Quantity, RecruitmentID and Status read 0
     * when never set. A stored 0 therefore cannot be told apart from a missing value.
     */
    private int CurrencyCodeID;
    private String DepartmentID;
    private String DepartmentName;
    private String Description;
    private String EditVersion;
    /**
     * Stored independently of EditVersion. Setting either one does not update the other, so they
     * stay consistent only if both are set together.
     */
    private double EditVersionConvert;
    private String Email;
    private String EmailApplyTemplate;
    private String EmailRecruitment;
    private String EmailSubject;
    private String FullName;
    /**
     * Boxed Boolean, so it can be null. Unboxing a null into a primitive boolean, for example in
     * an if condition, throws NullPointerException.
     */
    private Boolean IsSendMailWhenCandidateApply;
    private int JobPositionID;
    private String JobPositionName;
    private String LastMessageUid;
    /**
     * MaxSalary and MinSalary accept any double, including negatives or NaN. Nothing checks that
     * MinSalary is at most MaxSalary, and SalaryContent is a separate string that is not derived
     * from either.
     */
    private double MaxSalary;
    private double MinSalary;
    private String Mobile;
    private String ModifiedBy;
    private String ModifiedDate;
    private String PasswordEmail;
    private String Position;
    private String Province;
    private String ProvinceID;
    private int Quantity;
    /**
     * Held as a single String. This class does not split, validate or count what it contains.
     */
    private String RecruitmentChannelIDs;
    private int RecruitmentID;
    /**
     * Holds whatever list reference was passed to setRecruitmentRounds, or null if it was never
     * set.
     */
    private ArrayList<RecruitmentRoundDetail> RecruitmentRounds;
    private String RecruitmentURL;
    private String RegistrationExpiryDate;
    private String Requirement;
    private String SalaryContent;
    /**
     * Spelled ShowRecruiment in the field, getter and setter alike, so all three must be renamed
     * together. The int value is stored without any range check.
     */
    private int ShowRecruiment;
    private int Status;
    private String TenantID;
    private String Title;
    /**
     * A stored count, not computed from RecruitmentRounds. Nothing here keeps it in step with the
     * candidates inside the rounds.
     */
    private int TotalCandidate;
    private String UserID;
    private String WorkLocationID;
    private String WorkLocationName;
    private int WorkType;

    public String getBenifit() {
        return Benifit;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public String getContactTitle() {
        return ContactTitle;
    }

    public String getContactUserID() {
        return ContactUserID;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getCurrencyCodeID() {
        return CurrencyCodeID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDescription() {
        return Description;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public double getEditVersionConvert() {
        return EditVersionConvert;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmailApplyTemplate() {
        return EmailApplyTemplate;
    }

    public String getEmailRecruitment() {
        return EmailRecruitment;
    }

    public String getEmailSubject() {
        return EmailSubject;
    }

    public String getFullName() {
        return FullName;
    }

    public Boolean getIsSendMailWhenCandidateApply() {
        return IsSendMailWhenCandidateApply;
    }

    public int getJobPositionID() {
        return JobPositionID;
    }

    public String getJobPositionName() {
        return JobPositionName;
    }

    public String getLastMessageUid() {
        return LastMessageUid;
    }

    public double getMaxSalary() {
        return MaxSalary;
    }

    public double getMinSalary() {
        return MinSalary;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getPasswordEmail() {
        return PasswordEmail;
    }

    public String getPosition() {
        return Position;
    }

    public String getProvince() {
        return Province;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getRecruitmentChannelIDs() {
        return RecruitmentChannelIDs;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    /**
     * Returns the live list, not a copy. A caller that adds or removes rounds changes this item's
     * rounds directly.
     */
    public ArrayList<RecruitmentRoundDetail> getRecruitmentRounds() {
        return RecruitmentRounds;
    }

    public String getRecruitmentURL() {
        return RecruitmentURL;
    }

    public String getRegistrationExpiryDate() {
        return RegistrationExpiryDate;
    }

    public String getRequirement() {
        return Requirement;
    }

    public String getSalaryContent() {
        return SalaryContent;
    }

    public int getShowRecruiment() {
        return ShowRecruiment;
    }

    public int getStatus() {
        return Status;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalCandidate() {
        return TotalCandidate;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkLocationID() {
        return WorkLocationID;
    }

    public String getWorkLocationName() {
        return WorkLocationName;
    }

    public int getWorkType() {
        return WorkType;
    }

    /**
     * Setters rely on Java's case sensitivity. The lowercase parameter differs from the
     * capitalized field, so the plain assignment reaches the field. Naming the parameter exactly
     * like the field would make it assign to itself and leave the field unchanged.
     */
    public void setBenifit(String benifit) {
        Benifit = benifit;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public void setContactTitle(String contactTitle) {
        ContactTitle = contactTitle;
    }

    public void setContactUserID(String contactUserID) {
        ContactUserID = contactUserID;
    }

    public void setCoverImage(String coverImage) {
        CoverImage = coverImage;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCurrencyCodeID(int currencyCodeID) {
        CurrencyCodeID = currencyCodeID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setEditVersionConvert(double editVersionConvert) {
        EditVersionConvert = editVersionConvert;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmailApplyTemplate(String emailApplyTemplate) {
        EmailApplyTemplate = emailApplyTemplate;
    }

    public void setEmailRecruitment(String emailRecruitment) {
        EmailRecruitment = emailRecruitment;
    }

    public void setEmailSubject(String emailSubject) {
        EmailSubject = emailSubject;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Accepts null as well as true or false, and the getter returns whichever was stored.
     */
    public void setIsSendMailWhenCandidateApply(Boolean isSendMailWhenCandidateApply) {
        IsSendMailWhenCandidateApply = isSendMailWhenCandidateApply;
    }

    public void setJobPositionID(int jobPositionID) {
        JobPositionID = jobPositionID;
    }

    public void setJobPositionName(String jobPositionName) {
        JobPositionName = jobPositionName;
    }

    public void setLastMessageUid(String lastMessageUid) {
        LastMessageUid = lastMessageUid;
    }

    /**
     * No comparison with MinSalary is made here or in setMinSalary, so the two can be set in
     * either order to any values.
     */
    public void setMaxSalary(double maxSalary) {
        MaxSalary = maxSalary;
    }

    public void setMinSalary(double minSalary) {
        MinSalary = minSalary;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setPasswordEmail(String passwordEmail) {
        PasswordEmail = passwordEmail;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setProvinceID(String provinceID) {
        ProvinceID = provinceID;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRecruitmentChannelIDs(String recruitmentChannelIDs) {
        RecruitmentChannelIDs = recruitmentChannelIDs;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    /**
     * Stores the reference as given. The rounds' preview and view-more lists are not rebuilt, so
     * each round's setUpItem still has to be called before its lists are read.
     */
    public void setRecruitmentRounds(ArrayList<RecruitmentRoundDetail> recruitmentRounds) {
        RecruitmentRounds = recruitmentRounds;
    }

    public void setRecruitmentURL(String recruitmentURL) {
        RecruitmentURL = recruitmentURL;
    }

    public void setRegistrationExpiryDate(String registrationExpiryDate) {
        RegistrationExpiryDate = registrationExpiryDate;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public void setSalaryContent(String salaryContent) {
        SalaryContent = salaryContent;
    }

    public void setShowRecruiment(int showRecruiment) {
        ShowRecruiment = showRecruiment;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalCandidate(int totalCandidate) {
        TotalCandidate = totalCandidate;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setWorkLocationID(String workLocationID) {
        WorkLocationID = workLocationID;
    }

    public void setWorkLocationName(String workLocationName) {
        WorkLocationName = workLocationName;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

}
