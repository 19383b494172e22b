package vn.com.cyretro.c.amisrecuitment.enums;

/**
 * Codes skip 4 and 5, so RATE_REQUEST is 6 and ordinals cannot stand in for codes.
 */
public enum ETypeRate {
    RATE_FAST(1),   // đánh giá nhanh
    RATE_TEMPLE(2),  // mẫu mặc định
    RATE_SAVE_DRAFT(3), // lưu nháp
    RATE_REQUEST(6);   // lấy yêu cầu

    private int typeRate;
    ETypeRate(int typeRate) {
        this.typeRate = typeRate;
    }

    public int getTypeRate() {
        return typeRate;
    }
}
