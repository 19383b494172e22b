package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

/**
 * description: class chứa các thông tin ve access token
 */
public class AccessToken implements Serializable {
    // Access token
    private String Token;
    // Ngày hết hạn
    private String TokenExpired;

    /**
     * Mô tả: get
     */
    public String getToken() {
        // Null until set or filled from serialized data. There is no default.
        return Token;
    }

    /**
     * Mô tả: get
     */
    public String getTokenExpired() {
        // The expiry stays the raw string. Nothing here parses or checks it.
        return TokenExpired;
    }

    /**
     * Mô tả: set
     */
    public void setToken(String token) {
        Token = token;
    }

    /**
     * Mô tả: set
     */
    public void setTokenExpired(String tokenExpired) {
        TokenExpired = tokenExpired;
    }
}
