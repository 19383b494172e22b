/*
 * A response whose Data payload is read into a MISAIDToken, next to the status fields it inherits
 * from BaseResponse.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.c.amisrecuitment.entity.login.MISAIDToken;

public class MISAIDTokenResponse extends BaseResponse {
    /**
     * Gson maps the JSON key Data onto this field.
     */
    @SerializedName("Data")
    private MISAIDToken misaidToken;

    public MISAIDToken getMisaidToken() {
        return misaidToken;
    }

    public void setMisaidToken(MISAIDToken misaidToken) {
        this.misaidToken = misaidToken;
    }
}
