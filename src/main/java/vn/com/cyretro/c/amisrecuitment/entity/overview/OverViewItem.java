/*
 * Holds summary totals of emails, recruitments, quantity, candidates, evaluations and schedules,
 * with one getter and one setter for each; every value is zero until it is set.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview;

public class OverViewItem {

    private int TotalEmail;

    private int TotalRecruitment;

    /**
     * The only float total, so it can hold a fractional quantity while the others are whole-number
     * counts.
     */
    private float TotalQuantity;

    private int TotalCandidate;

    private int TotalEvaluation;

    private int TotalSchedule;


    public int getTotalEmail() {
        return TotalEmail;
    }

    public int getTotalRecruitment() {
        return TotalRecruitment;
    }

    public float getTotalQuantity() {
        return TotalQuantity;
    }

    public int getTotalCandidate() {
        return TotalCandidate;
    }

    public int getTotalEvaluation() {
        return TotalEvaluation;
    }

    public int getTotalSchedule() {
        return TotalSchedule;
    }

    public void setTotalEmail(int totalEmail) {
        TotalEmail = totalEmail;
    }

    public void setTotalRecruitment(int totalRecruitment) {
        TotalRecruitment = totalRecruitment;
    }

    public void setTotalQuantity(float totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public void setTotalCandidate(int totalCandidate) {
        TotalCandidate = totalCandidate;
    }

    public void setTotalEvaluation(int totalEvaluation) {
        TotalEvaluation = totalEvaluation;
    }

    public void setTotalSchedule(int totalSchedule) {
        TotalSchedule = totalSchedule;
    }
}
