/*
 * Gson-mapped object pairing an OTP string with a token, plus two booleans, Remember and
 * UseAppAuthenticator, which stay false when their keys are absent.
 */
package vn.com.cyretro.c.amisrecuitment.entity.twofactorauth;

import com.google.gson.annotations.SerializedName;

public class OTPEntity {
    /**
     * OTP : string
     * Token : string
     * UseAppAuthenticator: true
     */
    @SerializedName("OTP")
    public String OTP;
    @SerializedName("Remember")
    public boolean Remember;
    @SerializedName("Token")
    public String Token;
    @SerializedName("UseAppAuthenticator")
    public boolean UseAppAuthenticator;
}
