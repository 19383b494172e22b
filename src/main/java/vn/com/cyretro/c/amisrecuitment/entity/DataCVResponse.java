package vn.com.cyretro.c.amisrecuitment.entity;

/**
 * description: class bieu dien gia tri trả về khi đẩy CV lên
 */
public class DataCVResponse extends BaseResponse {
    /**
     * Here the payload is a plain string, not a generic object.
     */
    private String Data;

    /**
     * Mô tả: get
     */
    public String getData() {
        return Data;
    }

    /**
     * Mô tả: set
     */
    public void setData(String data) {
        Data = data;
    }
}
