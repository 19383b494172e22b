/*
 * Read-only page of RecruitmentItem results with a total and an untyped Info. Lacking setters, its
 * fields can only be filled reflectively.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

public class RecruitmentListResponse {
    private Object Info;
    private ArrayList<RecruitmentItem> PageData;
    private int Total;

    public Object getInfo() {
        return Info;
    }

    public ArrayList<RecruitmentItem> getPageData() {
        return PageData;
    }

    public int getTotal() {
        return Total;
    }
}
