package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class SearchCandidateParam {
    /**
     * Defaults to 20 per request. pageIndex is passed through unchanged.
     */
    public int pageSize = 20;
    public int pageIndex;
    public QuickSearchParam QuickSearch;

    public SearchCandidateParam(int pageIndex, String keyword) {
        this.pageIndex = pageIndex;
        QuickSearch = new QuickSearchParam(keyword);
    }

    public class QuickSearchParam {
        public String SearchValue;

        public QuickSearchParam(String keyword) {
            SearchValue = keyword;
        }
    }
}
