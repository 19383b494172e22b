/*
 * Builds the parameters for a paged candidate search. The page size comes from
 * AmisConstant.PAGE_SIZE, the page index comes from the constructor, and the keyword is wrapped in
 * a QuickSearch object under SearchValue.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import vn.com.cyretro.c.amisrecuitment.common.AmisConstant;

public class SearchCandidateParam {
    public int pageSize = AmisConstant.PAGE_SIZE;
    public int pageIndex;
    public QuickSearchParam QuickSearch;

    /**
     * The keyword is stored as given; nothing trims it or checks it for null.
     */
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
