/*
 * Mutable record of one recruitment period with public fields and no validation. The four-argument
 * constructor fills only the two ids, the name and the selection flag, leaving the rest null or 0.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public class RecruitmentPeriodsDetail {
    public String CreatedBy;
    public String CreatedDate;
    public String EditVersion;
    public String EndDate;
    public String ModifiedBy;
    public String ModifiedDate;
    public Object OldData;
    public Object PassWarningCode;
    /**
     * Starts as false. The no-argument constructor keeps that value, and only the four-argument
     * constructor sets it.
     */
    public boolean isSelect = false;
    public String StartDate;
    public int State;
    public String TenantID;
    public int RecruitmentPeriodID;
    public int RecruitmentID;
    public String PeriodName;

    public RecruitmentPeriodsDetail() {
    }

    public RecruitmentPeriodsDetail(int recruitmentPeriodID, int recruitmentID, String periodName, boolean isSelect) {
        RecruitmentPeriodID = recruitmentPeriodID;
        RecruitmentID = recruitmentID;
        PeriodName = periodName;
        this.isSelect = isSelect;
    }
}
