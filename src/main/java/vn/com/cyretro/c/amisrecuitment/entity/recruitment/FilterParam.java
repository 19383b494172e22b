/*
 * Paging and search request made of filter, sort and custom-filter strings, page size and index,
 * and an optional QuickSearch. Both constructors start paging from AmisConstant.PAGE_SIZE and
 * AmisConstant.PAGE_INDEX_DEFAULT, and every setter returns this so settings chain. QuickSearch
 * has a setter but no getter, so it is only written here.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import vn.com.cyretro.c.amisrecuitment.common.AmisConstant;

public class FilterParam {
    private String Filter;

    private int PageSize;

    private int PageIndex;

    private String Sort;

    private String CustomFilter;

    private QuickSearch QuickSearch;

    public FilterParam() {
        this.setPageSize(AmisConstant.PAGE_SIZE);
        this.setPageIndex(AmisConstant.PAGE_INDEX_DEFAULT);
    }

    /**
     * Same paging defaults as the no-argument form, plus a QuickSearch built from the text, which
     * searches the Title and JobPositionName columns.
     */
    public FilterParam(String quickSearch) {
        this.setPageSize(AmisConstant.PAGE_SIZE);
        this.setPageIndex(AmisConstant.PAGE_INDEX_DEFAULT);
        this.setQuickSearch(new QuickSearch(quickSearch));
    }

    public String getCustomFilter() {
        return CustomFilter;
    }

    public String getFilter() {
        return Filter;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSort() {
        return Sort;
    }

    public FilterParam setCustomFilter(String customFilter) {
        this.CustomFilter = customFilter;
        return this;
    }

    public FilterParam setFilter(String filter) {
        this.Filter = filter;
        return this;
    }

    public FilterParam setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
        return this;
    }

    public FilterParam setPageSize(int pageSize) {
        this.PageSize = pageSize;
        return this;
    }

    public FilterParam setQuickSearch(QuickSearch quickSearch) {
        this.QuickSearch = quickSearch;
        return this;
    }

    public FilterParam setSort(String sort) {
        this.Sort = sort;
        return this;
    }
}
