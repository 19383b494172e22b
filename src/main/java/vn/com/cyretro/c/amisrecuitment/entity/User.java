/*
 * Serializable bean for a user profile: user id, user name, email, first, last and full name,
 * tenant id and an Applications string, plus a nested AccessTokenForApps object. Each is read and
 * written through a plain getter and setter.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

public class User implements Serializable {
    private String Applications;
    private String Email;
    private String FirstName;
    /**
     * FullName is stored on its own beside FirstName and LastName. Nothing here derives it from
     * the other two, so setting one leaves the others unchanged.
     */
    private String FullName;
    private String LastName;
    private String TenantID;
    private String UserID;
    private String UserName;
    /**
     * The field has the same simple name as its type, so the getter and setter spell out the fully
     * qualified type to keep the type apart from the field when reading the code.
     */
    private AccessTokenForApps AccessTokenForApps;

    public vn.com.cyretro.c.amisrecuitment.entity.AccessTokenForApps getAccessTokenForApps() {
        return AccessTokenForApps;
    }

    public String getApplications() {
        return Applications;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAccessTokenForApps(vn.com.cyretro.c.amisrecuitment.entity.AccessTokenForApps accessTokenForApps) {
        AccessTokenForApps = accessTokenForApps;
    }

    public void setApplications(String applications) {
        Applications = applications;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
