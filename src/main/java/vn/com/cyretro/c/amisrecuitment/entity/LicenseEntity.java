package vn.com.cyretro.c.amisrecuitment.entity;

public class LicenseEntity {

    /**
     * Each field's note sits on the line below that field.
     */
    public String Title;
//	Tiêu đề cảnh báo
    public String Body;
//	Nội dung phần thông báo
    public String TextButton;
//	Tên Nút
    public String LinkButton;
//	Link chuyển hướng khi click vào nút
    public int Type;
//	Loại License (>= 1)
//            1: Còn thời gian dùng thử.
//            2: Thời gian dùng thử cho User là Admin.
//            3: Thời gian dùng thử cho User không phải là Admin.
//    4 - 8 ứng với 5 mức độ thời hạn chính thức
//    9: Không có quyền truy cập ứng dụng

    public static final int STILL_HAVE_A_TRIAL_PERIOD = 1;
    /**
     * These constants mirror the Type values listed above. Nothing here checks that Type falls
     * within 1 to 9.
     */
    public static final int TRIAL_DURATION_FOR_USER_IS_ADMIN = 2;
    public static final int TRIAL_DURATION_FOR_NON_ADMIN_USER = 3;

    /**
     * The official levels are contiguous, so 4 <= Type <= 8 matches all five of them.
     */
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_4 = 4;
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_5 = 5;
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_6 = 6;
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_7 = 7;
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_8 = 8;

    /**
     * Type 9 denies access to the app.
     */
    public static final int NO_RIGHT_TO_ACCESS_THE_APP = 9;

    /**
     * Mô tả: get
     */
    public String getBody() {
        return Body;
    }

    /**
     * Mô tả: get
     */
    public String getLinkButton() {
        return LinkButton;
    }

    /**
     * Mô tả: get
     */
    public String getTextButton() {
        return TextButton;
    }

    /**
     * Mô tả: get
     */
    public String getTitle() {
        return Title;
    }

    /**
     * Mô tả: get
     */
    public int getType() {
        return Type;
    }

    /**
     * Mô tả: set
     */
    public void setBody(String body) {
        Body = body;
    }

    /**
     * Mô tả: set
     */
    public void setLinkButton(String linkButton) {
        LinkButton = linkButton;
    }

    /**
     * Mô tả: set
     */
    public void setTextButton(String textButton) {
        TextButton = textButton;
    }

    /**
     * Mô tả: set
     */
    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Mô tả: set
     */
    public void setType(int type) {
        Type = type;
    }
}
