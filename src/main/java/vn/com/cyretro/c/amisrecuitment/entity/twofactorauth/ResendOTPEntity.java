/*
 * Gson-mapped pair of a token and an integer SendType, which stays 0 when its key is missing.
 */
package vn.com.cyretro.c.amisrecuitment.entity.twofactorauth;

import com.google.gson.annotations.SerializedName;

public class ResendOTPEntity {

    /**
     * SendType : 0
     * Token : string
     */
    @SerializedName("SendType")
    public int SendType;
    @SerializedName("Token")
    public String Token;
}
