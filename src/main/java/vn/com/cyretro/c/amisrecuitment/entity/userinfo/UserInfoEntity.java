/*
 * Holds user profile fields mapped from JSON by Gson. Each @SerializedName gives the capitalised
 * JSON key, while the Java field uses lower camel case. Every value is a String behind a plain
 * getter and setter, and none is checked or converted.
 */
package vn.com.cyretro.c.amisrecuitment.entity.userinfo;

import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {


    /**
     * FullName : string
     * UserName : string
     * Email : string
     * Mobile : string
     * UserID : string
     * TenantID : string
     * MISACode : string
     * TenantCode : string
     * AvatarURL : string
     */

    @SerializedName("FullName")
    private String fullName;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Email")
    private String email;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("UserID")
    private String userID;
    @SerializedName("TenantID")
    private String tenantID;
    /**
     * Read from the key MISACode. The lower-case m keeps the Java name apart from the JSON key,
     * and getMISACode and setMISACode expose it.
     */
    @SerializedName("MISACode")
    private String mISACode;
    @SerializedName("TenantCode")
    private String tenantCode;
    private String AvatarURL;

    public String getAvatarURL() {
        return AvatarURL;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMISACode() {
        return mISACode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarURL(String avatarURL) {
        AvatarURL = avatarURL;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMISACode(String MISACode) {
        this.mISACode = MISACode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
