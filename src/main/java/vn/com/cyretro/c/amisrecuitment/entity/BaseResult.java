package vn.com.cyretro.c.amisrecuitment.entity;

import java.util.List;

/**
 * description: class base để chứa dữ liệu khi gọi http trả về là 1 danh sách
 */
public class BaseResult<T> extends BaseResponse {
    /**
     * List payload. It stays null until set, so callers check before iterating.
     */
    private List<T> Data;

    /**
     * Mô tả: get
     */
    public List<T> getData() {
        return Data;
    }

    /**
     * Mô tả: set
     */
    public void setData(List<T> data) {
        Data = data;
    }
}
