/*
 * Holds one schedule-detail record as Gson reads it from a JSON object. Each annotated field takes
 * the value of the JSON key named in its annotation, and the getters and setters only read and
 * write those fields, with no checks or conversion. Times and dates stay as the raw strings the
 * JSON carries, while ids, durations and status codes are plain ints. A key that is missing or
 * null therefore leaves an int at 0 and a reference at null. The fields header and type have no
 * annotation, and callers can also fill them through their setters after parsing.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail;

import com.google.gson.annotations.SerializedName;

public class ScheduleDetailData {
    /**
     * Gson matches on the annotation value, not the field name. Renaming a field keeps the JSON
     * mapping, but a wrong annotation string leaves the field at its default with no error.
     */
    @SerializedName("Address")
    private String address;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("AvatarColor")
    private String avatarColor;
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("CandidateName")
    private String candidateName;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: null, a String, a Double for
     * any number, a list for an array or a map for an object. Callers must test the type before
     * casting. The same holds for createdUserID and recruitmentRoundID.
     */
    @SerializedName("CandidateNote")
    private Object candidateNote;
    @SerializedName("CandidateScheduleDetailID")
    private int candidateScheduleDetailID;
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("CreatedUserID")
    private Object createdUserID;
    /**
     * A plain int with no unit stated in this class. A missing key reads as 0, which cannot be
     * told apart from a real zero duration.
     */
    @SerializedName("Duration")
    private int duration;
    @SerializedName("EditVersion")
    private String editVersion;
    /**
     * Start and end times are kept as unparsed strings, so any date parsing or time-zone handling
     * happens wherever they are read.
     */
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("EvaluateTemplateName")
    private String evaluateTemplateName;
    /**
     * The capitalised field names here, on LinkCallOnline and on IsMine, do not affect JSON
     * because the annotation fixes the key. Only Java access uses the names as written.
     */
    @SerializedName("EvaluationCandidateID")
    private int EvaluationCandidateID;
    @SerializedName("EvaluationFormIDs")
    private String evaluationFormIDs;
    @SerializedName("Fullname")
    private String fullname;
    /**
     * Without an annotation Gson still binds this field under its own name, header. It stays null
     * unless the JSON has that key or setHeader is called.
     */
    private String header;
    @SerializedName("LinkCallOnline")
    private String LinkCallOnline;
    /**
     * Stored as an int rather than a boolean, so isMine returns the raw number and any comparison
     * against a flag value is left to the caller.
     */
    @SerializedName("IsMine")
    private int IsMine;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("RecruitmentRoundID")
    private Object recruitmentRoundID;
    @SerializedName("Room")
    private String room;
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
    @SerializedName("TimeRemindCouncil")
    private int timeRemindCouncil;
    @SerializedName("Title")
    private String title;
    @SerializedName("UserID")
    private String userID;
    /**
     * Like header, Gson binds this under the plain key type if it is present; otherwise it is 0
     * until setType assigns it. It is separate from scheduleType, which comes from the
     * ScheduleType key.
     */
    private int type;

    /**
     * The explicit no-argument constructor lets Gson build instances through it, so the field
     * defaults are in place before the JSON values are written in.
     */
    public ScheduleDetailData() {
    }

    public String getAddress() {
        return address;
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

    /**
     * Returns the raw Object parsed for CandidateNote without conversion; see the field for the
     * shapes it can take.
     */
    public Object getCandidateNote() {
        return candidateNote;
    }

    public int getCandidateScheduleDetailID() {
        return candidateScheduleDetailID;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getCreatedUserID() {
        return createdUserID;
    }

    public int getDuration() {
        return duration;
    }

    public String getEditVersion() {
        return editVersion;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvaluateTemplateName() {
        return evaluateTemplateName;
    }

    public int getEvaluationCandidateID() {
        return EvaluationCandidateID;
    }

    public String getEvaluationFormIDs() {
        return evaluationFormIDs;
    }

    public String getFullname() {
        return fullname;
    }

    /**
     * Returns null unless a header key in the JSON or a call to setHeader supplied a value.
     */
    public String getHeader() {
        return header;
    }

    public String getLinkCallOnline() {
        return LinkCallOnline;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getRecruitmentRoundID() {
        return recruitmentRoundID;
    }

    public String getRoom() {
        return room;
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

    public int getTimeRemindCouncil() {
        return timeRemindCouncil;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Breaks the get-prefix pattern and returns an int, not a boolean. Gson reads fields directly,
     * so this name has no effect on parsing.
     */
    public int isMine() {
        return IsMine;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setCandidateNote(Object candidateNote) {
        this.candidateNote = candidateNote;
    }

    public void setCandidateScheduleDetailID(int candidateScheduleDetailID) {
        this.candidateScheduleDetailID = candidateScheduleDetailID;
    }

    public void setCandidateScheduleID(int candidateScheduleID) {
        this.candidateScheduleID = candidateScheduleID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedUserID(Object createdUserID) {
        this.createdUserID = createdUserID;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEditVersion(String editVersion) {
        this.editVersion = editVersion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluateTemplateName(String evaluateTemplateName) {
        this.evaluateTemplateName = evaluateTemplateName;
    }

    /**
     * Assigns without this. because the parameter starts lowercase and the field uppercase, so the
     * names do not clash; setLinkCallOnline does the same.
     */
    public void setEvaluationCandidateID(int evaluationCandidateID) {
        EvaluationCandidateID = evaluationCandidateID;
    }

    public void setEvaluationFormIDs(String evaluationFormIDs) {
        this.evaluationFormIDs = evaluationFormIDs;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLinkCallOnline(String linkCallOnline) {
        LinkCallOnline = linkCallOnline;
    }

    /**
     * Pairs with isMine and stores the value as given, with no range check.
     */
    public void setMine(int mine) {
        IsMine = mine;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setRecruitmentRoundID(Object recruitmentRoundID) {
        this.recruitmentRoundID = recruitmentRoundID;
    }

    public void setRoom(String room) {
        this.room = room;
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

    public void setTimeRemindCouncil(int timeRemindCouncil) {
        this.timeRemindCouncil = timeRemindCouncil;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
