/*
 * Request body naming which tenant to log in to, holding the token, MISAID and tenant ID as plain
 * strings.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import java.io.Serializable;

public class RequestTenantLogin implements Serializable {
    private String MISAID;
    private String TenantID;
    private String Token;

    /**
     * Arguments come in the order token, MISAID, tenant ID, unlike the field order, and swapping
     * two of these strings still compiles.
     */
    public RequestTenantLogin(String token, String MISAID, String tenantID) {
        Token = token;
        this.MISAID = MISAID;
        TenantID = tenantID;
    }

    public String getMISAID() {
        return MISAID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getToken() {
        return Token;
    }


    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setToken(String token) {
        Token = token;
    }
}
