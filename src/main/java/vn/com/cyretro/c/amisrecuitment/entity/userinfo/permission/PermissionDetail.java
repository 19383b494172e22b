/*
 * Holds one access level for each area (recruitment, schedule, setting, talent pool, task,
 * candidate and report), each read by Gson from the key in its @SerializedName. Values stay as raw
 * strings such as Full, as in the listing, and nothing here checks or interprets them.
 */
package vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission;

import com.google.gson.annotations.SerializedName;

public class PermissionDetail {

    /**
     * Recruitment : Full
     * Schedule : Full
     * Setting : Full
     * TalentPool : Full
     * Task : Full
     * Candidate : Full
     * Report : Full
     */
    @SerializedName("Recruitment")
    private String recruitment;
    @SerializedName("Schedule")
    private String schedule;
    @SerializedName("Setting")
    private String setting;
    @SerializedName("TalentPool")
    private String talentPool;
    @SerializedName("Task")
    private String task;
    @SerializedName("Candidate")
    private String candidate;
    @SerializedName("Report")
    private String report;

    /**
     * Getters return the stored text unchanged. Gson assigns only fields whose keys are present,
     * so a key missing from the JSON leaves its field null.
     */
    public String getCandidate() {
        return candidate;
    }

    public String getRecruitment() {
        return recruitment;
    }

    public String getReport() {
        return report;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getSetting() {
        return setting;
    }

    public String getTalentPool() {
        return talentPool;
    }

    public String getTask() {
        return task;
    }

    public void setCandidate(String candidate) {
        this.candidate = candidate;
    }

    public void setRecruitment(String recruitment) {
        this.recruitment = recruitment;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setTalentPool(String talentPool) {
        this.talentPool = talentPool;
    }

    public void setTask(String task) {
        this.task = task;
    }
}
