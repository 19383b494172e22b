/*
 * Holds one candidate record as mutable properties. Each is a private field with a getter and
 * setter that only read or overwrite it, except IsEmployee, which is also public and can be
 * changed without its setter. No field is validated or derived from another, and no setter touches
 * more than one field. Most values are kept as Strings, including dates, the status ID and nested
 * data such as comments, tags, documents and evaluations, so any parsing into dates, numbers or
 * lists happens in the code that reads them.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class Candidate extends Model {

    /**
     * AttachmentCVID and UserID are Strings, while CandidateID, RecruitmentID and the other
     * numeric IDs are ints. Code that compares IDs across these fields needs a conversion.
     */
    private String AttachmentCVID;
    private String UserID;
    private String AttachmentCVName;
    private String ReasonRemoved;
    /**
     * The int IDs read 0 on a fresh object until their setters run, so 0 can also mean that no
     * value was ever assigned.
     */
    private int RecruitmentRoundID;
    private String ModifiedDate;
    private String CreatedDate;
    private int EducationMajorID;
    /**
     * Score is a String here, as in EvaluationContentsEntity, so numeric use needs a parse that
     * fails on empty or non-numeric text.
     */
    private String Score;
    private String Skype;
    /**
     * IsEmployee is a public Boolean, so it can be null. getEmployee returns it as is, and
     * unboxing that result into a boolean throws NullPointerException when it is null.
     */
    public Boolean IsEmployee;
    private String Gender;
    private String Address;
    private String JobPositionName;
    /**
     * Active is a String rather than a boolean, so getActive returns whatever text was stored,
     * including null.
     */
    private String Active;
    private String CandidateComments;
    private String EducationPlaceName;
    /**
     * EditVersionConvert is a double kept apart from the String EditVersion. Setting one never
     * updates the other, and this field reads 0.0 until setEditVersionConvert runs.
     */
    private double EditVersionConvert;
    private String PassWarningCode;
    private String RecruitmentRoundName;
    private String CandidateStatusName;
    private int RecruitmentID;
    /**
     * CandidateUserFollows, CountTask, RecruitmentDetails and the other aggregate-looking fields
     * are single Strings. This class never splits or parses them, so CountTask, for example, is
     * text rather than a number.
     */
    private String CandidateUserFollows;
    private String CountTask;
    private String RecruitmentDetails;
    private String EditVersion;
    private String TenantID;
    private String ModifiedBy;
    /**
     * Birthday, ApplyDate and the created and modified dates are stored as raw text. Unlike
     * Comment, this class has no getter that parses them into Date.
     */
    private String Birthday;
    private String CandidateDocuments;
    private String CreatedBy;
    private int RecruitmentChannelID;
    private String OtherSocial;
    private int EducationDegreeID;
    private String EducationDegreeName;
    private String CoverLetter;
    private String TagNames;
    private String Email;
    private String Mobile;
    private int EducationPlaceID;
    private String CandidateName;
    /**
     * RoundType is an int with no range check, so any value passes through setRoundType unchanged.
     */
    private int RoundType;
    private String TalentPoolDetails;
    private String TaskUsers;
    private String TagInfos;
    private String Tags;
    private String CandidateScheduleDetails;
    private String EducationMajorName;
    private String CandidateOtherInfoFields;
    private String ApplyDate;
    private String CandidateEvaluations;
    private String Zalo;
    private String ChannelName;
    private int CandidateID;
    private String Avatar;
    private String AvatarColor;
    private String WorkExperiences;
    /**
     * State is a primitive int that defaults to 0, while Status is an Integer that stays null
     * until set. They are separate fields with separate setters, and neither updates the other.
     */
    private int State;
    private String WorkPlaceRecent;
    /**
     * CandidateStatusID is a String even though the other IDs here are ints, so comparing it with
     * an int ID needs a conversion.
     */
    private String CandidateStatusID;
    private String Facebook;
    private String SkypeLive;
    private String CandidateOtherInfos;
    /**
     * OldData is a String here, whereas EvaluationContentsEntity types its OldData as Object.
     */
    private String OldData;
    private Integer Status;

    public String getActive() {
        return Active;
    }

    public String getAddress() {
        return Address;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public String getAttachmentCVID() {
        return AttachmentCVID;
    }

    public String getAttachmentCVName() {
        return AttachmentCVName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarColor() {
        return AvatarColor;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCandidateComments() {
        return CandidateComments;
    }

    public String getCandidateDocuments() {
        return CandidateDocuments;
    }

    public String getCandidateEvaluations() {
        return CandidateEvaluations;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public String getCandidateOtherInfoFields() {
        return CandidateOtherInfoFields;
    }

    public String getCandidateOtherInfos() {
        return CandidateOtherInfos;
    }

    public String getCandidateScheduleDetails() {
        return CandidateScheduleDetails;
    }

    public String getCandidateStatusID() {
        return CandidateStatusID;
    }

    public String getCandidateStatusName() {
        return CandidateStatusName;
    }

    public String getCandidateUserFollows() {
        return CandidateUserFollows;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getCountTask() {
        return CountTask;
    }

    public String getCoverLetter() {
        return CoverLetter;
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

    public double getEditVersionConvert() {
        return EditVersionConvert;
    }

    public int getEducationDegreeID() {
        return EducationDegreeID;
    }

    public String getEducationDegreeName() {
        return EducationDegreeName;
    }

    public int getEducationMajorID() {
        return EducationMajorID;
    }

    public String getEducationMajorName() {
        return EducationMajorName;
    }

    public int getEducationPlaceID() {
        return EducationPlaceID;
    }

    public String getEducationPlaceName() {
        return EducationPlaceName;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * The getter and setter use the name Employee rather than IsEmployee, so a JavaBeans property
     * lookup finds a property called employee. The field can also be read directly because it is
     * public.
     */
    public Boolean getEmployee() {
        return IsEmployee;
    }

    public String getFacebook() {
        return Facebook;
    }

    public String getGender() {
        return Gender;
    }

    public String getJobPositionName() {
        return JobPositionName;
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

    public String getOldData() {
        return OldData;
    }

    public String getOtherSocial() {
        return OtherSocial;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public String getReasonRemoved() {
        return ReasonRemoved;
    }

    public int getRecruitmentChannelID() {
        return RecruitmentChannelID;
    }

    public String getRecruitmentDetails() {
        return RecruitmentDetails;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public int getRecruitmentRoundID() {
        return RecruitmentRoundID;
    }

    public String getRecruitmentRoundName() {
        return RecruitmentRoundName;
    }

    public int getRoundType() {
        return RoundType;
    }

    public String getScore() {
        return Score;
    }

    public String getSkype() {
        return Skype;
    }

    public String getSkypeLive() {
        return SkypeLive;
    }

    public int getState() {
        return State;
    }

    /**
     * Can return null, because Status is an Integer with no default. Assigning the result to an
     * int then throws NullPointerException.
     */
    public Integer getStatus() {
        return Status;
    }

    public String getTagInfos() {
        return TagInfos;
    }

    public String getTagNames() {
        return TagNames;
    }

    public String getTags() {
        return Tags;
    }

    public String getTalentPoolDetails() {
        return TalentPoolDetails;
    }

    public String getTaskUsers() {
        return TaskUsers;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkExperiences() {
        return WorkExperiences;
    }

    public String getWorkPlaceRecent() {
        return WorkPlaceRecent;
    }

    public String getZalo() {
        return Zalo;
    }

    public void setActive(String active) {
        Active = active;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public void setAttachmentCVID(String attachmentCVID) {
        AttachmentCVID = attachmentCVID;
    }

    public void setAttachmentCVName(String attachmentCVName) {
        AttachmentCVName = attachmentCVName;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarColor(String avatarColor) {
        AvatarColor = avatarColor;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCandidateComments(String candidateComments) {
        CandidateComments = candidateComments;
    }

    public void setCandidateDocuments(String candidateDocuments) {
        CandidateDocuments = candidateDocuments;
    }

    public void setCandidateEvaluations(String candidateEvaluations) {
        CandidateEvaluations = candidateEvaluations;
    }

    public void setCandidateID(int candidateID) {
        CandidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public void setCandidateOtherInfoFields(String candidateOtherInfoFields) {
        CandidateOtherInfoFields = candidateOtherInfoFields;
    }

    public void setCandidateOtherInfos(String candidateOtherInfos) {
        CandidateOtherInfos = candidateOtherInfos;
    }

    public void setCandidateScheduleDetails(String candidateScheduleDetails) {
        CandidateScheduleDetails = candidateScheduleDetails;
    }

    public void setCandidateStatusID(String candidateStatusID) {
        CandidateStatusID = candidateStatusID;
    }

    public void setCandidateStatusName(String candidateStatusName) {
        CandidateStatusName = candidateStatusName;
    }

    public void setCandidateUserFollows(String candidateUserFollows) {
        CandidateUserFollows = candidateUserFollows;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public void setCountTask(String countTask) {
        CountTask = countTask;
    }

    public void setCoverLetter(String coverLetter) {
        CoverLetter = coverLetter;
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

    public void setEditVersionConvert(double editVersionConvert) {
        EditVersionConvert = editVersionConvert;
    }

    public void setEducationDegreeID(int educationDegreeID) {
        EducationDegreeID = educationDegreeID;
    }

    public void setEducationDegreeName(String educationDegreeName) {
        EducationDegreeName = educationDegreeName;
    }

    public void setEducationMajorID(int educationMajorID) {
        EducationMajorID = educationMajorID;
    }

    public void setEducationMajorName(String educationMajorName) {
        EducationMajorName = educationMajorName;
    }

    public void setEducationPlaceID(int educationPlaceID) {
        EducationPlaceID = educationPlaceID;
    }

    public void setEducationPlaceName(String educationPlaceName) {
        EducationPlaceName = educationPlaceName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Accepts null and stores it as is.
     */
    public void setEmployee(Boolean employee) {
        IsEmployee = employee;
    }

    public void setFacebook(String facebook) {
        Facebook = facebook;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setJobPositionName(String jobPositionName) {
        JobPositionName = jobPositionName;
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

    public void setOldData(String oldData) {
        OldData = oldData;
    }

    public void setOtherSocial(String otherSocial) {
        OtherSocial = otherSocial;
    }

    public void setPassWarningCode(String passWarningCode) {
        PassWarningCode = passWarningCode;
    }

    public void setReasonRemoved(String reasonRemoved) {
        ReasonRemoved = reasonRemoved;
    }

    public void setRecruitmentChannelID(int recruitmentChannelID) {
        RecruitmentChannelID = recruitmentChannelID;
    }

    public void setRecruitmentDetails(String recruitmentDetails) {
        RecruitmentDetails = recruitmentDetails;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setRecruitmentRoundID(int recruitmentRoundID) {
        RecruitmentRoundID = recruitmentRoundID;
    }

    public void setRecruitmentRoundName(String recruitmentRoundName) {
        RecruitmentRoundName = recruitmentRoundName;
    }

    public void setRoundType(int roundType) {
        RoundType = roundType;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setSkype(String skype) {
        Skype = skype;
    }

    public void setSkypeLive(String skypeLive) {
        SkypeLive = skypeLive;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Accepts null, which getStatus then returns.
     */
    public void setStatus(Integer status) {
        Status = status;
    }

    public void setTagInfos(String tagInfos) {
        TagInfos = tagInfos;
    }

    public void setTagNames(String tagNames) {
        TagNames = tagNames;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public void setTalentPoolDetails(String talentPoolDetails) {
        TalentPoolDetails = talentPoolDetails;
    }

    public void setTaskUsers(String taskUsers) {
        TaskUsers = taskUsers;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setWorkExperiences(String workExperiences) {
        WorkExperiences = workExperiences;
    }

    public void setWorkPlaceRecent(String workPlaceRecent) {
        WorkPlaceRecent = workPlaceRecent;
    }

    public void setZalo(String zalo) {
        Zalo = zalo;
    }
}
