/*
 * Gson-mapped wrapper around a single Token string, read from and written under the key Token.
 */
package vn.com.cyretro.c.amisrecuitment.entity.twofactorauth;

import com.google.gson.annotations.SerializedName;

public class TokenEntity {
    /**
     * Token : string
     */
    @SerializedName("Token")
    public String Token;
}
