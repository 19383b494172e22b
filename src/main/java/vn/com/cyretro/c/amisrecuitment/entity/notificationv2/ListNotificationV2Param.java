/*
 * Carries request parameters for the version-two notification list, with defaults of Limit 30,
 * AppCode "Recruitment", paging off and NumberDisplay 1. The constructor supplies MaxDate and
 * QuickFilter, and any field can be changed afterwards through its setter.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

import vn.com.cyretro.c.amisrecuitment.enums.enumnotificationv2.EnumAllNotification;

/**
 * @Description: Param của danh sách thông báo v2
 */

public class ListNotificationV2Param {
	private int Limit = 30;
	private String AppCode = "Recruitment";
	private String MaxDate;
	/**
	 * Boxed Boolean, so setPaging(null) is accepted and getPaging then returns null.
	 */
	private Boolean IsPaging = false;
	private int NumberDisplay = 1;
	private int QuickFilter = EnumAllNotification.ALL_NOTIFY.getState();

	/**
	 * This is the only constructor, so QuickFilter's initializer is always overwritten; pass
	 * EnumAllNotification.ALL_NOTIFY.getState() to keep that value.
	 */
	public ListNotificationV2Param(String maxDate, int quickFilter) {
		MaxDate = maxDate;
		QuickFilter = quickFilter;
	}

	public String getAppCode() {
		return AppCode;
	}

	public int getLimit() {
		return Limit;
	}

	public String getMaxDate() {
		return MaxDate;
	}

	public int getNumberDisplay() {
		return NumberDisplay;
	}

	public Boolean getPaging() {
		return IsPaging;
	}

	public int getQuickFilter() {
		return QuickFilter;
	}

	public void setAppCode(String appCode) {
		AppCode = appCode;
	}

	public void setLimit(int limit) {
		Limit = limit;
	}

	public void setMaxDate(String maxDate) {
		MaxDate = maxDate;
	}

	public void setNumberDisplay(int numberDisplay) {
		NumberDisplay = numberDisplay;
	}

	public void setPaging(Boolean paging) {
		IsPaging = paging;
	}

	public void setQuickFilter(int quickFilter) {
		QuickFilter = quickFilter;
	}
}
