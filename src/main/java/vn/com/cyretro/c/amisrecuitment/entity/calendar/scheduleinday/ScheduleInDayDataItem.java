/*
 * Holds one entry of a day's schedule list as Gson reads it from JSON, with each annotated field
 * taking the value of the key named in its annotation. Unlike the detail record, it also carries a
 * recruitment id and title. It adds needShowDate, a display flag that starts false and changes
 * only through its setter or a needShowDate key. Getters and setters copy values straight through.
 * toString prints every JSON-bound field but not needShowDate.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinday;

import com.google.gson.annotations.SerializedName;

public class ScheduleInDayDataItem {

    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("AvatarColor")
    private String avatarColor;
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("CandidateName")
    private String candidateName;
    @SerializedName("CandidateScheduleDetailID")
    private int candidateScheduleDetailID;
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;
    /**
     * Times stay raw strings; nothing in this class parses or orders them.
     */
    @SerializedName("EndTime")
    private String endTime;
    /**
     * ScheduleDetailData has no recruitmentID or recruitmentTitle field, so code that moves from a
     * day entry to its detail must carry these values itself.
     */
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;
    @SerializedName("ScheduleName")
    private String scheduleName;
    @SerializedName("ScheduleType")
    private int scheduleType;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("StatusRecruitment")
    private int statusRecruitment;
    @SerializedName("TenantID")
    private String tenantID;
    @SerializedName("UserID")
    private String userID;
    /**
     * The initializer runs because Gson builds this class through the no-argument constructor. The
     * field has no annotation, so a JSON key named needShowDate would also set it.
     */
    private boolean needShowDate = false;

    public ScheduleInDayDataItem() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public int getCandidateID() {
        return candidateID;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public int getCandidateScheduleDetailID() {
        return candidateScheduleDetailID;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatusRecruitment() {
        return statusRecruitment;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Read-only view of the display flag; false unless setNeedShowDate or the JSON changed it.
     */
    public boolean isNeedShowDate() {
        return needShowDate;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarColor(String avatarColor) {
        this.avatarColor = avatarColor;
    }

    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    public void setCandidateScheduleDetailID(int candidateScheduleDetailID) {
        this.candidateScheduleDetailID = candidateScheduleDetailID;
    }

    public void setCandidateScheduleID(int candidateScheduleID) {
        this.candidateScheduleID = candidateScheduleID;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The only member of this class that changes the flag after parsing, and it stores the value
     * with no check.
     */
    public void setNeedShowDate(boolean needShowDate) {
        this.needShowDate = needShowDate;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusRecruitment(int statusRecruitment) {
        this.statusRecruitment = statusRecruitment;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers included, so candidateID 42 prints as
        // candidateID = '42' and a null name prints as candidateName = 'null'. Fields appear in a
        // fixed order that differs from the declaration order, and needShowDate is left out.
        return "ScheduleInDayDataItem{" +
                "candidateScheduleID = '" + candidateScheduleID + '\'' +
                ",scheduleType = '" + scheduleType + '\'' +
                ",avatarColor = '" + avatarColor + '\'' +
                ",endTime = '" + endTime + '\'' +
                ",candidateScheduleDetailID = '" + candidateScheduleDetailID + '\'' +
                ",startTime = '" + startTime + '\'' +
                ",recruitmentTitle = '" + recruitmentTitle + '\'' +
                ",avatar = '" + avatar + '\'' +
                ",scheduleName = '" + scheduleName + '\'' +
                ",tenantID = '" + tenantID + '\'' +
                ",candidateID = '" + candidateID + '\'' +
                ",userID = '" + userID + '\'' +
                ",candidateName = '" + candidateName + '\'' +
                ",statusRecruitment = '" + statusRecruitment + '\'' +
                ",recruitmentID = '" + recruitmentID + '\'' +
                "}";
    }
}
