/*
 * Pair of an int status and a total count, each with a plain getter and setter; both default to 0.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public class InfoRecruitmentList {
    private int Status;
    private int Total;

    public int getStatus() {
        return Status;
    }

    public int getTotal() {
        return Total;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTotal(int total) {
        this.Total = total;
    }
}
