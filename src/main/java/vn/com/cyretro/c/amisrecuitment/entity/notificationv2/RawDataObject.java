/*
 * Holds the identifiers and display names that a notification refers to, such as recruitment,
 * candidate, schedule, exam and round names, exposed only through getters. The constructor sets
 * the recruitment and candidate IDs, and no method in the class writes any other field.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

public class RawDataObject {

    /**
     * The other sixteen fields are not assigned here, so on an object built this way their getters
     * return null.
     */
    public RawDataObject(String recruitmentID, String candidateID) {
        RecruitmentID = recruitmentID;
        CandidateID = candidateID;
    }

    private String RecruitmentID;
    private String CandidateID;
    private String CandidateName;
    private String TitleName;
    private String TalentPoolName;
    private String OldTalentPoolName;
    private String RecruitmentTitle;
    private String OldRecruitmentTitle;
    private String ScheduleTitle;
    private String ExamName;
    private String TaskName;
    /**
     * Kept as a String; nothing in this class parses it as a date.
     */
    private String RegistrationExpiryDate;
    private String RoundName;
    private String Examiner;
    private String TagName;
    private String OrganizationUnitSuitable;
    private String PeriodName;
    private String ParentCommentPersonName;


    public String getRecruitmentID() {
        return RecruitmentID;
    }

    public String getCandidateID() {
        return CandidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public String getTalentPoolName() {
        return TalentPoolName;
    }

    public String getOldTalentPoolName() {
        return OldTalentPoolName;
    }

    public String getRecruitmentTitle() {
        return RecruitmentTitle;
    }

    public String getOldRecruitmentTitle() {
        return OldRecruitmentTitle;
    }

    public String getScheduleTitle() {
        return ScheduleTitle;
    }

    public String getExamName() {
        return ExamName;
    }

    public String getTaskName() {
        return TaskName;
    }

    public String getRegistrationExpiryDate() {
        return RegistrationExpiryDate;
    }

    public String getRoundName() {
        return RoundName;
    }

    public String getExaminer() {
        return Examiner;
    }

    public String getTagName() {
        return TagName;
    }

    public String getOrganizationUnitSuitable() {
        return OrganizationUnitSuitable;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public String getParentCommentPersonName() {
        return ParentCommentPersonName;
    }

}
