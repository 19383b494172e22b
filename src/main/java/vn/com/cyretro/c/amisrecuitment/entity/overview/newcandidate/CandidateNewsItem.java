/*
 * Describes one newly added candidate as Gson reads it: the candidate's ID and name, an avatar
 * string, the ID and title of the recruitment, and a row number. It extends Model, so whatever
 * Model declares is part of each item too. The class itself only stores and returns values.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

/**
 * Gson also reads and writes non-transient fields declared in superclasses, so fields in Model
 * take part in this item's JSON.
 */
public class CandidateNewsItem extends Model {

    /**
     * Stored exactly as received; nothing here loads or checks it.
     */
    @SerializedName("Avatar")
    private String avatar;

    @SerializedName("RecruitmentID")
    private int recruitmentID;

    @SerializedName("CandidateID")
    private int candidateID;

    /**
     * Taken from the JSON rather than from the item's place in any list, so it can differ from the
     * list index.
     */
    @SerializedName("RowNumber")
    private int rowNumber;

    @SerializedName("Title")
    private String title;

    @SerializedName("CandidateName")
    private String candidateName;

    /**
     * @return avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @return candidateID
     */
    public int getCandidateID() {
        return candidateID;
    }

    /**
     * @return candidateName
     */
    public String getCandidateName() {
        return candidateName;
    }

    /**
     * @return recruitmentID
     */
    public int getRecruitmentID() {
        return recruitmentID;
    }

    /**
     * @return rowNumber
     */
    public int getRowNumber() {
        return rowNumber;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param avatar .
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @param candidateID .
     */
    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    /**
     * @param candidateName .
     */
    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    /**
     * @param recruitmentID .
     */
    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    /**
     * @param rowNumber .
     */
    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    /**
     * @param title .
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field declared here, starting with the row number; fields inherited from Model
     * are not shown.
     */
    @Override
    public String toString() {
        return "CandidateNewsItem{" +
                "rowNumber = '" + rowNumber + '\'' +
                ",candidateID = '" + candidateID + '\'' +
                ",candidateName = '" + candidateName + '\'' +
                ",title = '" + title + '\'' +
                ",recruitmentID = '" + recruitmentID + '\'' +
                ",avatar = '" + avatar + '\'' +
                "}";
    }
}
