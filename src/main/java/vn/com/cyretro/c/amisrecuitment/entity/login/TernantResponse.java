/*
 * Models the tenant call's JSON envelope with the same keys as LoginResponse. Its Data key binds
 * to a TernantData, and it offers no error-message helpers, so callers read success and messages
 * themselves.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TernantResponse {
    @SerializedName("Code")
    private int code;

    /**
     * Bound to the JSON key Data despite the field name, and getTernantData returns null when the
     * key is absent.
     */
    @SerializedName("Data")
    private TernantData ternantData;

    @SerializedName("ServerTime")
    private String serverTime;

    @SerializedName("SubCode")
    private int subCode;

    @SerializedName("Success")
    private boolean success;

    /**
     * Unlike LoginResponse, SystemMessage is typed Object here, so any JSON shape parses and
     * callers must check its runtime type before treating it as text.
     */
    @SerializedName("SystemMessage")
    private Object systemMessage;

    @SerializedName("UserMessage")
    private Object userMessage;

    /**
     * Entries stay in Gson's generic form (maps, lists or primitives) because the list element
     * type is Object.
     */
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;

    public int getCode() {
        return code;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSubCode() {
        return subCode;
    }

    public Object getSystemMessage() {
        return systemMessage;
    }

    public TernantData getTernantData() {
        return ternantData;
    }

    public Object getUserMessage() {
        return userMessage;
    }

    public List<Object> getValidateInfo() {
        return validateInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setSystemMessage(Object systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setTernantData(TernantData ternantData) {
        this.ternantData = ternantData;
    }

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
