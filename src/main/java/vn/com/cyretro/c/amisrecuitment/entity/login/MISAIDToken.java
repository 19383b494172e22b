/*
 * Pairs an access token with a refresh token as two public strings, reachable directly or through
 * the matching getters and setters.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

public class MISAIDToken {
    public String AccessToken;
    public String RefreshToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
