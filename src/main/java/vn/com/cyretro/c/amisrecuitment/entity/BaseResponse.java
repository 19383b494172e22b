package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;
import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * description: class base để chứa dữ liệu khi gọi http cho 1 đối tượng
 */
public class BaseResponse implements Serializable {
    // Mã lỗi
    private int Code;
    // Mã lỗi mở rộng
    private int SubCode;
    // Trạng thái thành công
    private boolean Success;
    // Thông báo hệ thống
    private String SystemMessage;
    // Thông báo cho người dùng
    private String UserMessage;
    // Thời gian máy chủ
    private String ServerTime;
    // Danh sách thông tin kiểm tra dữ liệu
    public ArrayList<ValidateInfoReponse> ValidateInfo;

    /**
     * Mô tả: get trạng thái thành công của http
     */
    public boolean isSuccess() {
        // Success defaults to false, so a response that never sets it counts as failed.
        return Success;
    }

    /**
     * Mô tả: get
     */
    public int getCode() {
        return Code;
    }

    /**
     * Mô tả: get
     */
    public int getSubCode() {
        return SubCode;
    }

    /**
     * Mô tả: Trả về 1 message lỗi
     */
    public String getErrorMessage() {
        // Check success
        if(isSuccess()){
            // A successful response always yields "", even when validation entries exist.
            return "";
        }

        // Check list valid info
        if(ValidateInfo == null || ValidateInfo.size() < 1){
            // With no validation entries the result is "", never null.
            return "";
        }

        // Get first item
        final String errorMessage = ValidateInfo.get(0).ErrorMessage;
        // A null or empty first message also yields "", so callers never receive null here.
        return MISACommon.isNullOrEmpty(errorMessage) ? "" : errorMessage;
    }

    /**
     * Mô tả: get
     */
    public String getSystemMessage() {
        return SystemMessage;
    }

    /**
     * Mô tả: get
     */
    public String getUserMessage() {
        return UserMessage;
    }

    /**
     * Mô tả: get
     */
    public String getServerTime() {
        return ServerTime;
    }

    /**
     * Mô tả: set
     */
    public void setCode(int code) {
        Code = code;
    }

    /**
     * Mô tả: set
     */
    public void setSubCode(int subCode) {
        SubCode = subCode;
    }

    /**
     * Mô tả: set
     */
    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Mô tả: set
     */
    public void setSystemMessage(String systemMessage) {
        SystemMessage = systemMessage;
    }

    /**
     * Mô tả: set
     */
    public void setUserMessage(String userMessage) {
        UserMessage = userMessage;
    }

    /**
     * Mô tả: set
     */
    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }
}
