/*
 * Holds a flat set of candidate, tenant, HR and interview values, mostly as raw strings, and turns
 * them into a String-to-String map. Four fields (StartTime, Time, ProbationaryTime, WorkTime) hold
 * timestamp text that their getters and Time() parse with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ
 * through DateTimeUtils. buildMapObject is the main consumer. It copies each plain field under a
 * key spelled like the field. For the four timestamps it passes the parsed Date to
 * MISACommon.getFullTimeDisplay with the caller's Context, so the map holds display text rather
 * than the stored strings. The class is Serializable and its fields are Strings and one int, so
 * instances can go through Java serialization whole.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import android.content.Context;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Several fields, such as LinkCallOnline, Room, Remuneration and SalaryContent, have no getter or
 * setter, so buildMapObject is their only reader here.
 */
public class ResponseMergeMail implements Serializable {




    /**
     * CandidateID : 0
     * Title : string
     * CandidateName : string
     * CandidateEmail : string
     * Mobile : string
     * Birthday : string
     * WorkLocationName : string
     * Address : string
     * EmailRecruitment : string
     * HREmail: string
     * LinkRecruitment: string
     * Website : string
     * TenantName : string
     * TenantAddress : string
     * HRFullName : string
     * HRPhone : string
     * CurrentRound : string
     * MemberFullNameBoard : string
     * LastRound : string
     * TenantID : string
     * CandidateNote : string
     * StartTime : string
     * InterviewAddress : string
     * MISAWebsite : string
     * MISAEmailSupport : string
     * JobPositionName : string
     * Time : string
     * LinkCallOnline : string
     * Room : string
     * Remuneration : string
     * ProfilePreparation : string
     * NoteOffer : string
     * CandidateFullName : string
     * JobPosition : string
     * Department : string
     * ProbationaryTime : string
     * WorkTime : string
     * WorkLocationAddress : string
     * SalaryContent : string
     */


    private int CandidateID;
    private String Title;
    private String CandidateName;
    private String CandidateEmail;
    private String Mobile;
    private String Birthday;
    private String WorkLocationName;
    private String Address;
    private String EmailRecruitment;
    private String HREmail;
    private String LinkRecruitment;
    private String Website;
    private String TenantName;
    private String TenantAddress;
    private String HRFullName;
    private String HRPhone;
    private String CurrentRound;
    private String MemberFullNameBoard;
    private String LastRound;
    private String TenantID;
    private String CandidateNote;
    /**
     * Kept as the raw timestamp text. getStartTime parses it again on every call rather than
     * caching a Date, which is why setStartTime takes a String while the getter returns a Date.
     */
    private String StartTime;
    private String InterviewAddress;
    private String MISAWebsite;
    private String MISAEmailSupport;
    private String JobPositionName;
    /**
     * Raw timestamp text that only Time() reads. It has no setter and no String getter.
     */
    private String Time;
    private String LinkCallOnline;
    private String Room;
    private String Remuneration;
    private String ProfilePreparation;
    private String NoteOffer;
    private String CandidateFullName;
    private String JobPosition;
    private String Department;
    /**
     * Like WorkTime below, this holds text but is exposed only as a parsed Date.
     */
    private String ProbationaryTime;
    private String WorkTime;
    private String WorkLocationAddress;
    private String SalaryContent;
    private String JobpositionName;

    /**
     * Parses the Time field with the same millisecond-and-zone pattern as the other date getters,
     * passing the trailing null straight to DateTimeUtils. Java keeps fields and methods in
     * separate namespaces, so this method and the field Time can share a name.
     */
    public Date Time() {
        return  DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Time, null);
    }


    /**
     * Builds a new HashMap on every call, so changing one result does not affect later ones.
     * HashMap accepts null values, so a field that was never filled still appears as a key, mapped
     * to null. The Context is used only for the four timestamp entries.
     */
    public Map<String, String> buildMapObject(Context context) {
        Map<String, String> mapData = new HashMap<>();

        // CandidateID is a primitive int, so an unset ID becomes the text "0" rather than null.
        mapData.put("CandidateID", String.valueOf(CandidateID));
        mapData.put("Title", Title);
        mapData.put("CandidateName", CandidateName);
        mapData.put("CandidateEmail", CandidateEmail);
        mapData.put("Mobile", Mobile);
        mapData.put("Birthday", Birthday);
        mapData.put("WorkLocationName", WorkLocationName);
        mapData.put("Address", Address);
        mapData.put("EmailRecruitment", EmailRecruitment);
        mapData.put("HREmail", HREmail);
        mapData.put("LinkRecruitment", LinkRecruitment);
        mapData.put("Website", Website);
        mapData.put("TenantName", TenantName);
        mapData.put("TenantAddress", TenantAddress);
        mapData.put("HRFullName", HRFullName);
        mapData.put("HRPhone", HRPhone);
        mapData.put("CurrentRound", CurrentRound);
        mapData.put("MemberFullNameBoard", MemberFullNameBoard);
        mapData.put("LastRound", LastRound);
        mapData.put("TenantID", TenantID);
        mapData.put("CandidateNote", CandidateNote);
        // The stored text is parsed to a Date and then formatted for display, so this value is not
        // the raw StartTime string.
        mapData.put("StartTime", MISACommon.getFullTimeDisplay(getStartTime(), context));
        mapData.put("InterviewAddress", InterviewAddress);
        mapData.put("MISAWebsite", MISAWebsite);
        mapData.put("MISAEmailSupport", MISAEmailSupport);
        // Both spellings, JobpositionName and JobPositionName, are filled from the JobPositionName
        // field, so a lookup by either key gives the same text.
        mapData.put("JobpositionName", JobPositionName);
        mapData.put("JobPositionName", JobPositionName);
        // Calls Time() instead of reading the field, so this entry is also parsed and formatted.
        mapData.put("Time", MISACommon.getFullTimeDisplay(Time(), context));
        mapData.put("LinkCallOnline", LinkCallOnline);
        mapData.put("Room", Room);
        mapData.put("Remuneration", Remuneration);
        mapData.put("ProfilePreparation", ProfilePreparation);
        mapData.put("NoteOffer", NoteOffer);
        mapData.put("CandidateFullName", CandidateFullName);
        mapData.put("JobPosition", JobPosition);
        mapData.put("Department", Department);
        // ProbationaryTime and WorkTime are handled the same way: each is parsed by its getter and
        // formatted with the same Context.
        mapData.put("ProbationaryTime", MISACommon.getFullTimeDisplay(getProbationaryTime(), context));
        mapData.put("WorkTime", MISACommon.getFullTimeDisplay(getWorkTime(), context));
        mapData.put("WorkLocationAddress", WorkLocationAddress);
        mapData.put("SalaryContent", SalaryContent);

        return mapData;
    }

    public String getAddress() {
        return Address;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCandidateEmail() {
        return CandidateEmail;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public String getCandidateNote() {
        return CandidateNote;
    }

    public String getCurrentRound() {
        return CurrentRound;
    }

    public String getEmailRecruitment() {
        return EmailRecruitment;
    }

    public String getHREmail() {
        return HREmail;
    }

    public String getHRFullName() {
        return HRFullName;
    }

    public String getHRPhone() {
        return HRPhone;
    }

    public String getInterviewAddress() {
        return InterviewAddress;
    }

    public String getJobPositionName() {
        return JobPositionName;
    }

    public String getLastRound() {
        return LastRound;
    }

    public String getLinkRecruitment() {
        return LinkRecruitment;
    }

    public String getMISAEmailSupport() {
        return MISAEmailSupport;
    }

    public String getMISAWebsite() {
        return MISAWebsite;
    }

    public String getMemberFullNameBoard() {
        return MemberFullNameBoard;
    }

    public String getMobile() {
        return Mobile;
    }

    /**
     * Parses the stored text on each call instead of returning it, using the same pattern as
     * Time().
     */
    public Date getProbationaryTime() {
        return  DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ",ProbationaryTime,null);
    }

    /**
     * Parses StartTime again on every call, so a value stored through setStartTime shows up on the
     * next read.
     */
    public Date getStartTime() {

        return  DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ",StartTime,null);
    }

    public String getTenantAddress() {
        return TenantAddress;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTenantName() {
        return TenantName;
    }

    public String getTitle() {
        return Title;
    }

    public String getWebsite() {
        return Website;
    }

    public String getWorkLocationName() {
        return WorkLocationName;
    }

    public Date getWorkTime() {
        return  DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ",WorkTime,null);
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCandidateEmail(String candidateEmail) {
        CandidateEmail = candidateEmail;
    }

    public void setCandidateID(int candidateID) {
        CandidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public void setCandidateNote(String candidateNote) {
        CandidateNote = candidateNote;
    }

    public void setCurrentRound(String currentRound) {
        CurrentRound = currentRound;
    }

    public void setEmailRecruitment(String emailRecruitment) {
        EmailRecruitment = emailRecruitment;
    }

    public void setHREmail(String HREmail) {
        this.HREmail = HREmail;
    }

    public void setHRFullName(String HRFullName) {
        this.HRFullName = HRFullName;
    }

    public void setHRPhone(String HRPhone) {
        this.HRPhone = HRPhone;
    }

    public void setInterviewAddress(String interviewAddress) {
        InterviewAddress = interviewAddress;
    }

    public void setJobPositionName(String jobPositionName) {
        JobPositionName = jobPositionName;
    }

    public void setLastRound(String lastRound) {
        LastRound = lastRound;
    }

    public void setLinkRecruitment(String linkRecruitment) {
        LinkRecruitment = linkRecruitment;
    }

    public void setMISAEmailSupport(String MISAEmailSupport) {
        this.MISAEmailSupport = MISAEmailSupport;
    }

    public void setMISAWebsite(String MISAWebsite) {
        this.MISAWebsite = MISAWebsite;
    }

    public void setMemberFullNameBoard(String memberFullNameBoard) {
        MemberFullNameBoard = memberFullNameBoard;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Stores the text as given. The pattern is applied only when getStartTime or buildMapObject
     * reads it, so no format check happens here.
     */
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTenantAddress(String tenantAddress) {
        TenantAddress = tenantAddress;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public void setWorkLocationName(String workLocationName) {
        WorkLocationName = workLocationName;
    }
}
