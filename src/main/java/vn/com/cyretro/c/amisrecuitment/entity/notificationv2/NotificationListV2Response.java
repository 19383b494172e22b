package vn.com.cyretro.c.amisrecuitment.entity.notificationv2;

import java.util.ArrayList;

/**
 * List response thông báo
 */
public class NotificationListV2Response {
	public ArrayList<NotificationV2Entity> Data;//new format
	public int NumberDisplay;//new format

	public NotificationListV2Response() {
		// Starts as an empty list, so Data is non-null unless later set to null.
		Data = new ArrayList<>();
	}
}
