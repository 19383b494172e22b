/*
 * Holds one page of candidates in PageData, together with a separate Total count that is kept
 * apart from the list and so can differ from the list's size. The accessors only read or write the
 * two public fields.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateResponse {
    public int Total;
    /**
     * Null until it is set or decoded; the empty constructor does not create a list.
     */
    public ArrayList<Candidate> PageData;

    public CandidateResponse() {
    }

    public ArrayList<Candidate> getPageData() {
        return PageData;
    }

    public int getTotal() {
        return Total;
    }

    public void setPageData(ArrayList<Candidate> pageData) {
        PageData = pageData;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
