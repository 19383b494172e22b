/*
 * Shared row type codes; both list adapters read them from each item to pick a holder and layout.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter;

public class EmailListType {

	public static final int HEADER = 1;
	public static final int CONTENT = 2;
	public static final int TITLE = 3;
	public static final int NODATA = 4;
	public static final int CHILD_SEPARATOR = 5;

	public static final int COMMENT = 6;
	public static final int COMMENT_CHILD = 7;

}
