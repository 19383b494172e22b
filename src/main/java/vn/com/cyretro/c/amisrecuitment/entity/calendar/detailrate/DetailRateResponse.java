/*
 * Top-level Gson response whose Data payload is the detailrate Data class, carried alongside the
 * Code/SubCode pair, a Success flag, server time, system and user messages, and validation info.
 * Unlike ScheduleListResponse, it declares these envelope fields itself instead of extending
 * BaseResponse.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.detailrate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailRateResponse{

	@SerializedName("Code")
	private int code;

	@SerializedName("Data")
	private Data data;

	@SerializedName("ServerTime")
	private String serverTime;

	@SerializedName("SubCode")
	private int subCode;

	/**
	 * A missing Success key leaves this false, and a missing Data key leaves data null.
	 */
	@SerializedName("Success")
	private boolean success;

	/**
	 * The two messages and the ValidateInfo entries are typed Object, so Gson turns them into
	 * generic values such as strings or maps, which callers must inspect themselves.
	 */
	@SerializedName("SystemMessage")
	private Object systemMessage;

	@SerializedName("UserMessage")
	private Object userMessage;

	@SerializedName("ValidateInfo")
	private List<Object> validateInfo;

	public int getCode(){
		return code;
	}

	public Data getData(){
		return data;
	}

	public String getServerTime(){
		return serverTime;
	}

	public int getSubCode(){
		return subCode;
	}

	public Object getSystemMessage(){
		return systemMessage;
	}

	public Object getUserMessage(){
		return userMessage;
	}

	public List<Object> getValidateInfo(){
		return validateInfo;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Data data) {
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
