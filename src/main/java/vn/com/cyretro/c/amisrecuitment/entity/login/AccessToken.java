/*
 * Holds the token pair returned at login: Gson fills token from the JSON key Token and
 * tokenExpired from TokenExpired, both kept as raw strings with no parsing of the expiry.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessToken implements Serializable {
    @SerializedName("Token")
    private String token;

    @SerializedName("TokenExpired")
    private String tokenExpired;

    public String getToken() {
        return token;
    }

    public String getTokenExpired() {
        return tokenExpired;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpired(String tokenExpired) {
        this.tokenExpired = tokenExpired;
    }
}
