/*
 * Carries one candidate comment with its author, time, parent-comment and tagging details as
 * read-only values. Fields are private with getters only, and there is no constructor or setter,
 * so they can only be filled reflectively, for example by serialization. It implements
 * Serializable without a declared serialVersionUID, so the id is computed from the class shape.
 * Adding, removing or retyping fields changes that id.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class ResponseComment implements Serializable {
    private int CandidateCommentID;
    private int CandidateID;
    private String CommentContent;
    private String CommentPersonName;
    private String CommentTime;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    /**
     * A String here, while RecruitmentRoundDetail and RecruitmentItem hold a double under the same
     * name. Values cannot be moved between them without parsing.
     */
    private String EditVersionConvert;
    private String ListTagUserIDs;
    private String ModifiedBy;
    private String ModifiedDate;
    private String OldData;
    /**
     * Held as a String while CandidateCommentID is an int, so matching the two requires converting
     * one side.
     */
    private String ParentCommentID;
    private String ParentCommentPersonName;
    private String ParentCommentUserID;
    private String PassWarningCode;
    /**
     * A String here, while CandidateID is an int and RecruitmentItem keeps its RecruitmentID as an
     * int. Comparing them needs a conversion.
     */
    private String RecruitmentID;
    private int State;
    private String TenantID;
    private String UserID;

    public int getCandidateCommentID() {
        return CandidateCommentID;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public String getCommentPersonName() {
        return CommentPersonName;
    }

    public String getCommentTime() {
        return CommentTime;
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

    public String getEditVersionConvert() {
        return EditVersionConvert;
    }

    public String getListTagUserIDs() {
        return ListTagUserIDs;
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

    public String getParentCommentID() {
        return ParentCommentID;
    }

    public String getParentCommentPersonName() {
        return ParentCommentPersonName;
    }

    public String getParentCommentUserID() {
        return ParentCommentUserID;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public String getRecruitmentID() {
        return RecruitmentID;
    }

    public int getState() {
        return State;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

}
