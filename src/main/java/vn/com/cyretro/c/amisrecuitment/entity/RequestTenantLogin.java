package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Truyền thông tin Misaid khi đăng nhập vào ứng dụng có nhiều tenant
 */
public class RequestTenantLogin implements Serializable {
    /**
     * There is no no-arg constructor, so every instance starts with the three values passed in.
     */
    private String Token;
    private String MISAID;
    private String TenantID;

    /**
     * The parameter named MISAID matches the field name, so this. is required for that assignment.
     */
    public RequestTenantLogin(String token, String MISAID, String tenantID) {
        Token = token;
        this.MISAID = MISAID;
        TenantID = tenantID;
    }

    /**
     *
     * Mô tả: get value
     */
    public String getMISAID() {
        return MISAID;
    }

    /**
     *
     * Mô tả: get value
     */
    public String getTenantID() {
        return TenantID;
    }

    /**
     *
     * Mô tả: get value
     */
    public String getToken() {
        return Token;
    }

    /**
     *
     * Mô tả: set
     */
    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    /**
     *
     * Mô tả: set
     */
    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    /**
     *
     * Mô tả: set
     */
    public void setToken(String token) {
        Token = token;
    }
}
