/*
 * Carries the Data block of a login response: the tenant list, access token, user and account
 * flags that LoginResponse exposes through getData().
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import java.io.Serializable;
import java.util.List;

public class LoginData implements Serializable {
    private List<ListTenantItem> ListTenant;
    private AccessToken AccessToken;
    /**
     * Boxed Boolean, so it stays null when the key is absent, and unboxing isMultiTenants()
     * without a null check throws NullPointerException.
     */
    private Boolean IsMultiTenants;
    private String MISAID;
    private User User;
    /**
     * These three flags have no accessors and are read as public fields.
     */
    public boolean UsePhoneNumber;
    public boolean UseEmail;
    public boolean UseAppAuthenticator;

    public vn.com.cyretro.c.amisrecuitment.entity.login.AccessToken getAccessToken() {
        return AccessToken;
    }

    public List<ListTenantItem> getListTenant() {
        return ListTenant;
    }

    public String getMISAID() {
        return MISAID;
    }

    public vn.com.cyretro.c.amisrecuitment.entity.login.User getUser() {
        return User;
    }

    public Boolean isMultiTenants() {
        return IsMultiTenants;
    }

    public void setAccessToken(vn.com.cyretro.c.amisrecuitment.entity.login.AccessToken accessToken) {
        AccessToken = accessToken;
    }

    public void setListTenant(List<ListTenantItem> listTenant) {
        ListTenant = listTenant;
    }

    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setMultiTenants(Boolean multiTenants) {
        IsMultiTenants = multiTenants;
    }

    public void setUser(vn.com.cyretro.c.amisrecuitment.entity.login.User user) {
        User = user;
    }
}
