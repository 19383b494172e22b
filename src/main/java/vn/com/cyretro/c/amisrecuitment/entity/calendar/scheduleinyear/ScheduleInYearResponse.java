/*
 * Holds one Gson-decoded result for a schedule-in-year request: a result envelope of code,
 * sub-code, success flag, server time, messages and validation info, plus a Data list of
 * DataScheduleInYear items. Every field is private and is reached only through plain getters and
 * setters, and no method checks or changes the values.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleInYearResponse {
    /**
     * The class has no explicit constructor, so Gson builds it through the default one; if a key
     * is missing, the int and boolean fields stay 0 or false.
     */
    @SerializedName("Code")
    private int code;
    @SerializedName("ServerTime")
    private String serverTime;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives (a String, Double, Boolean, map or
     * list), and callers must check the type before use.
     */
    @SerializedName("SystemMessage")
    private Object systemMessage;
    @SerializedName("UserMessage")
    private Object userMessage;
    @SerializedName("Success")
    private boolean success;
    @SerializedName("SubCode")
    private int subCode;
    /**
     * Null when the ValidateInfo key is absent; its items are untyped for the same reason as the
     * message fields.
     */
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;
    /**
     * Null, not empty, when the Data key is missing, so callers should check it before iterating.
     */
    @SerializedName("Data")
    private List<DataScheduleInYear> data;

    public int getCode() {
        return code;
    }

    public List<DataScheduleInYear> getData() {
        return data;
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

    public void setData(List<DataScheduleInYear> data) {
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

    public void setSystemMessage(Object systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
