/*
 * Models the login call's JSON envelope: status flags, server messages, validation entries and a
 * LoginData payload, each bound by Gson from its @SerializedName key. getErrorMessage and
 * getSystemMessageError build display text from it.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ValidateInfoReponse;

public class LoginResponse implements Serializable {
    @SerializedName("Code")
    private int code;

    @SerializedName("Data")
    private LoginData data;

    @SerializedName("ServerTime")
    private String serverTime;

    @SerializedName("SubCode")
    private int subCode;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("SystemMessage")
    private String systemMessage;

    /**
     * Typed Object, so any JSON shape parses into it.
     */
    @SerializedName("UserMessage")
    private Object userMessage;

    @SerializedName("ValidateInfo")
    private List<ValidateInfoReponse> validateInfo;

    public int getCode() {
        return code;
    }

    public LoginData getData() {
        return data;
    }

    /**
     * Returns an empty string on success. Otherwise it returns the ErrorMessage of the first
     * ValidateInfo entry only, unless MISACommon.isNullOrEmpty rejects it. A null or empty list,
     * or a first entry without a message, also gives an empty string, never null.
     */
    public String getErrorMessage() {
        if (isSuccess()) {
            return "";
        }

        if (validateInfo != null && validateInfo.size() >= 1) {
            String message = validateInfo.get(0).ErrorMessage;
            if (!MISACommon.isNullOrEmpty(message)) {
                return message;
            }
        }
        return "";
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    /**
     * Splits SystemMessage on '-' and returns the second piece: "E1-Bad password" gives "Bad
     * password" and "a-b-c" gives "b". It expects a non-null message with text after at least one
     * dash, or the split or the index throws.
     */
    public String getSystemMessageError() {
        return systemMessage.split("-")[1];
    }

    public Object getUserMessage() {
        return userMessage;
    }

    public List<ValidateInfoReponse> getValidateInfo() {
        return validateInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<ValidateInfoReponse> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
