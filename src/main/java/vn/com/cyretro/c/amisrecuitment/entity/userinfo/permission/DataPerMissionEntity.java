/*
 * Holds a permission token string and a list of RecruitmentPermissionItem entries, read by Gson
 * from Recruitment_PermissionToken and Recruitment_Permission.
 */
package vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPerMissionEntity {
    @SerializedName("Recruitment_PermissionToken")
    private String recruitmentPermissionToken;
    /**
     * The setter stores the given list and the getter returns that same list, so changes made
     * through it affect this object.
     */
    @SerializedName("Recruitment_Permission")
    private List<RecruitmentPermissionItem> recruitmentPermission;

    public List<RecruitmentPermissionItem> getRecruitmentPermission() {
        return recruitmentPermission;
    }

    public String getRecruitmentPermissionToken() {
        return recruitmentPermissionToken;
    }

    public void setRecruitmentPermission(List<RecruitmentPermissionItem> recruitmentPermission) {
        this.recruitmentPermission = recruitmentPermission;
    }

    public void setRecruitmentPermissionToken(String recruitmentPermissionToken) {
        this.recruitmentPermissionToken = recruitmentPermissionToken;
    }
}
