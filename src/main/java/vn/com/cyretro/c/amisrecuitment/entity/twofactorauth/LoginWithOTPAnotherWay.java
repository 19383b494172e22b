/*
 * Gson-mapped result carrying an AccessToken, an email, a phone number and a flag telling whether
 * an authenticator app is available.
 */
package vn.com.cyretro.c.amisrecuitment.entity.twofactorauth;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.c.amisrecuitment.entity.login.AccessToken;

public class LoginWithOTPAnotherWay {
    @SerializedName("AccessToken")
    public AccessToken AccessToken;
    @SerializedName("Email")
    public String Email;
    @SerializedName("HasAuthenticatorApp")
    public boolean HasAuthenticatorApp;
    @SerializedName("PhoneNumber")
    public String PhoneNumber;

}
