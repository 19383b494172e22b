/*
 * Describes a referenced user with an int StartPosition and EndPosition, plus that user's
 * identity, contact and avatar data, role, and recruitment and board IDs. cloneObject builds an
 * independent copy, so a caller can change the copy's values without touching the source. Every
 * other member only reads or overwrites a single field, with no checks.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public class CommentMentionEntity {

    private String Avatar;
    private String AvatarColor;
    /**
     * ContactEmail is separate from Email. Both are stored and cloned independently, and neither
     * setter fills in the other.
     */
    private String ContactEmail;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    private String Email;
    /**
     * EndPosition and StartPosition are plain ints with no check tying them together. Each setter
     * accepts any value, including one that puts the end before the start.
     */
    private int EndPosition;
    private String FullName;
    private String ModifiedBy;
    private String ModifiedDate;
    /**
     * RecruitmentBoardID and RecruitmentID read 0 until set, while the String fields such as
     * RoleID, UserID and TenantID read null.
     */
    private int RecruitmentBoardID;
    private int RecruitmentID;
    private String Role;
    private String RoleID;
    private int StartPosition;
    private String TenantID;
    private String UserID;

    /**
     * Builds a field-by-field copy. Every field is a String or int, so the copy shares nothing
     * mutable and shifting the clone's positions leaves the source untouched. A null argument
     * throws NullPointerException at the first getter. ContactEmail is copied as well, so the clone
     * carries the source's ContactEmail.
     */
    public static CommentMentionEntity cloneObject(CommentMentionEntity mentionEntity) {
        // Copies one field per getter and setter pair. A field added to the class later stays at
        // its default, 0 or null, in every clone until a matching line is added here.
        CommentMentionEntity newMentionEntity = new CommentMentionEntity();
        newMentionEntity.setStartPosition(mentionEntity.getStartPosition());
        newMentionEntity.setEndPosition(mentionEntity.getEndPosition());
        newMentionEntity.setFullName(mentionEntity.getFullName());
        newMentionEntity.setUserID(mentionEntity.getUserID());
        newMentionEntity.setRecruitmentBoardID(mentionEntity.getRecruitmentBoardID());
        newMentionEntity.setEmail(mentionEntity.getEmail());
        newMentionEntity.setContactEmail(mentionEntity.getContactEmail());
        newMentionEntity.setAvatarColor(mentionEntity.getAvatarColor());
        newMentionEntity.setAvatar(mentionEntity.getAvatar());
        newMentionEntity.setRecruitmentID(mentionEntity.getRecruitmentID());
        newMentionEntity.setRoleID(mentionEntity.getRoleID());
        newMentionEntity.setRole(mentionEntity.getRole());
        newMentionEntity.setTenantID(mentionEntity.getTenantID());
        newMentionEntity.setCreatedDate(mentionEntity.getCreatedDate());
        newMentionEntity.setCreatedBy(mentionEntity.getCreatedBy());
        newMentionEntity.setModifiedDate(mentionEntity.getModifiedDate());
        newMentionEntity.setModifiedBy(mentionEntity.getModifiedBy());
        newMentionEntity.setEditVersion(mentionEntity.getEditVersion());
        return newMentionEntity;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarColor() {
        return AvatarColor;
    }

    public String getContactEmail() {
        return ContactEmail;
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

    public String getEmail() {
        return Email;
    }

    public int getEndPosition() {
        return EndPosition;
    }

    public String getFullName() {
        return FullName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public int getRecruitmentBoardID() {
        return RecruitmentBoardID;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public String getRole() {
        return Role;
    }

    public String getRoleID() {
        return RoleID;
    }

    public int getStartPosition() {
        return StartPosition;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarColor(String avatarColor) {
        AvatarColor = avatarColor;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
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

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Changes only EndPosition. A caller moving a whole span must also call setStartPosition, or
     * the pair goes out of step.
     */
    public void setEndPosition(int endPosition) {
        EndPosition = endPosition;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setRecruitmentBoardID(int recruitmentBoardID) {
        RecruitmentBoardID = recruitmentBoardID;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    /**
     * Changes only StartPosition, leaving EndPosition as it was.
     */
    public void setStartPosition(int startPosition) {
        StartPosition = startPosition;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
