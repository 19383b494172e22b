/*
 * Pairs an organization unit ID and a MISACode with a nested PermissionDetail that Gson builds
 * from the PermissionDetail JSON object. DataPerMissionEntity holds a list of these.
 */
package vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission;

import com.google.gson.annotations.SerializedName;

public class RecruitmentPermissionItem {
    /**
     * PermissionDetail : {"Recruitment":"Full","Schedule":"Full","Setting":"Full","TalentPool":"Full","Task":"Full","Candidate":"Full","Report":"Full"}
     */
    @SerializedName("OrganizationUnitID")
    private String organizationUnitID;
    @SerializedName("MISACode")
    private String mISACode;
    /**
     * Read as a whole object, so a missing or null PermissionDetail key leaves this field null and
     * getPermissionDetail returns null.
     */
    @SerializedName("PermissionDetail")
    private PermissionDetail permissionDetail;

    public String getMISACode() {
        return mISACode;
    }

    public String getOrganizationUnitID() {
        return organizationUnitID;
    }

    public PermissionDetail getPermissionDetail() {
        return permissionDetail;
    }

    public void setMISACode(String mISACode) {
        this.mISACode = mISACode;
    }

    public void setOrganizationUnitID(String organizationUnitID) {
        this.organizationUnitID = organizationUnitID;
    }

    public void setPermissionDetail(PermissionDetail permissionDetail) {
        this.permissionDetail = permissionDetail;
    }
}
