package vn.com.cyretro.c.amisrecuitment.entity;

public class GetScheduleParam {
    /**
     * SearchToward is a boxed Boolean, so it may be null.
     */
    public Boolean SearchToward;
    // Ngày bắt đầu
    public String StartDate;
    // Số lượng bản ghi lấy
    public int PageSize;

    /**
     * Mô tả: khởi tạo hàm có tham số
     */
    public GetScheduleParam(Boolean searchToward, String startDate) {
        // Each request asks for at most 10 records.
        this.PageSize = 10;
        this.SearchToward = searchToward;
        this.StartDate = startDate;
    }
}
