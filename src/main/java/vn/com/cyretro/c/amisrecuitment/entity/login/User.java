/*
 * Describes the signed-in user and their tenant, filled by Gson from the User object in login and
 * tenant responses and read back through getters and setters. Besides the server fields it keeps a
 * local selection flag. Some fields are public, so code can read them without accessors.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Applications arrives as a single string and is not parsed into a list here.
     */
    @SerializedName("Applications")
    private String applications;
    @SerializedName("AvatarURL")
    private String AvatarURL;
    @SerializedName("Email")
    private String email;

    @SerializedName("FullName")
    private String fullName;

    private String LoginName;
    @SerializedName("MISACode")
    private String mISACode;

    /**
     * MISAIDToken, tax and tenantName are public, so writes can bypass the setters. Neither path
     * validates the value.
     */
    @SerializedName("MISAIDToken")
    public String MISAIDToken;

    @SerializedName("Mobile")
    private String mobile;
    private String Password;

    @SerializedName("Tax")
    public String tax;

    @SerializedName("TenantCode")
    private String tenantCode;

    /**
     * Uses the same JSON keys as ListTenantItem (TenantID, TenantCode, TenantName, Tax), so values
     * from the two can be compared directly.
     */
    @SerializedName("TenantID")
    private String tenantID;

    @SerializedName("TenantName")
    public String tenantName;

    @SerializedName("UserID")
    private String UserID;

    @SerializedName("UserName")
    private String userName;

    /**
     * Boxed and set to false at first, but setSelected(null) can make getSelected() return null,
     * which throws if unboxed.
     */
    private Boolean isSelected = false;

    public String getApplications() {
        return applications;
    }

    public String getAvatarURL() {
        return AvatarURL;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMISACode() {
        return mISACode;
    }

    public String getMISAIDToken() {
        return MISAIDToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return Password;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getTax() {
        return tax;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Duplicate accessor for mISACode that returns the same value as getMISACode(). setmISACode
     * likewise writes the same field as setMISACode.
     */
    public String getmISACode() {
        return mISACode;
    }

    public void setApplications(String applications) {
        this.applications = applications;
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

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setMISACode(String mISACode) {
        this.mISACode = mISACode;
    }

    public void setMISAIDToken(String MISAIDToken) {
        this.MISAIDToken = MISAIDToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmISACode(String mISACode) {
        this.mISACode = mISACode;
    }
}
