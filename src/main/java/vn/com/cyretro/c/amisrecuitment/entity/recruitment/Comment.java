/*
 * Stores one comment on a candidate, including the ID of a parent comment, as Serializable fields
 * behind getters and setters. The created and modified timestamps are held as text and turned into
 * Date only when read. Each call to getCreatedDate or getModifiedDate parses the stored string
 * again through DateTimeUtils, so repeated calls cost a parse each and return separate Date
 * objects. The setters for those two take Strings while the getters return Date, so the two sides
 * do not form a matching property type.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;

public class Comment implements Serializable {

    private int CandidateCommentID;
    private int CandidateID;
    private String CommentContent;
    private String CommentPersonName;
    private String CommentTime;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    private String ModifiedBy;
    private String ModifiedDate;
    /**
     * ParentCommentID is an int, so it reads 0 until set.
     */
    private int ParentCommentID;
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

    public Date getCreatedDate() {
        // Parses with a fixed pattern that requires a literal T between date and time and three
        // fractional-second digits before the zone. Stored text must match that shape. What comes
        // back for other text, or for a null field, is decided by DateTimeUtils, which receives
        // null as its third argument.
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", CreatedDate, null);
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public Date getModifiedDate() {
        // Uses the same pattern as getCreatedDate, but the literal is written out twice, so a
        // change to the expected format must be made in both places.
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", ModifiedDate, null);
    }

    public int getParentCommentID() {
        return ParentCommentID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCandidateCommentID(int candidateCommentID) {
        CandidateCommentID = candidateCommentID;
    }

    public void setCandidateID(int candidateID) {
        CandidateID = candidateID;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public void setCommentPersonName(String commentPersonName) {
        CommentPersonName = commentPersonName;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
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

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setParentCommentID(int parentCommentID) {
        ParentCommentID = parentCommentID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
