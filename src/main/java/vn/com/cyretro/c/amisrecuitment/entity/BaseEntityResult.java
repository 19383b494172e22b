package vn.com.cyretro.c.amisrecuitment.entity;

/**
 * description: class base để chứa dữ liệu khi gọi http cho 1 đối tượng
 */
public class BaseEntityResult<T> extends BaseResponse {
    /**
     * Single payload object. It is null until set.
     */
    private T Data;

    /**
     * Mô tả: get
     */
    public T getData() {
        return Data;
    }

    /**
     * Mô tả: set
     */
    public void setData(T data) {
        Data = data;
    }
}
