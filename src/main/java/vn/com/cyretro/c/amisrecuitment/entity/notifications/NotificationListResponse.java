/*
 * Holds a list of NotificationEntity items in PageData alongside an integer Total.
 */
package vn.com.cyretro.c.amisrecuitment.entity.notifications;

import java.util.ArrayList;

/**
 * List response thông báo
 */
public class NotificationListResponse {
	public ArrayList<NotificationEntity> PageData;
	public int Total;
}
