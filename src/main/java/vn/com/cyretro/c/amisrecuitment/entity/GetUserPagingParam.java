/*
 * Paging request with public fields. The constructor asks for page 0 with up to 1000 rows, empty
 * text criteria and UseSp true.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

/**
 * Tìm kiếm người sử dụng phân trang
 */
public class GetUserPagingParam {
    public int PageSize;
    public int PageIndex;
    public String Columns;
    public String Filter;
    public String Sort;
    public String ColumnsSummary;
    public String CustomFilter;
    public boolean UseSp;

    public GetUserPagingParam() {
        this.PageSize = 1000;
        this.PageIndex = 0;
        this.Columns = "";
        this.Filter = "";
        this.Sort = "";
        this.ColumnsSummary = "";
        this.CustomFilter = "";
        this.UseSp = true;
    }
}
