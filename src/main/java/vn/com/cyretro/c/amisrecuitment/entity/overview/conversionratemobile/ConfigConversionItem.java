/*
 * Holds one entry of a conversion-rate configuration as Gson reads it: a text key paired with a
 * checked flag, with plain accessors and no logic of its own.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

public class ConfigConversionItem {

    @SerializedName("key")
    private String key;

    /**
     * Gson leaves this false when the JSON has no "isCheck" key, so an absent flag reads the same
     * as unchecked.
     */
    @SerializedName("isCheck")
    private boolean isCheck;

    /**
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return isCheck
     */
    public boolean isIsCheck() {
        return isCheck;
    }

    /**
     * @param isCheck .
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * @param key .
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "ConfigItem{" +
                "isCheck = '" + isCheck + '\'' +
                ",key = '" + key + '\'' +
                "}";
    }
}
