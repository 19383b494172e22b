/*
 * Holds the Data block of a tenant response: the User and whether the account spans several
 * tenants.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

public class TernantData {
    @SerializedName("User")
    private User user;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("IsMultiTenants")
    private boolean isMultiTenants;

    public User getUser() {
        return user;
    }

    public boolean isIsMultiTenants() {
        return isMultiTenants;
    }

    public void setIsMultiTenants(boolean isMultiTenants) {
        this.isMultiTenants = isMultiTenants;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
