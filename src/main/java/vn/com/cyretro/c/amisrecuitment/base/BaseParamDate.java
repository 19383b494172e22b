package vn.com.cyretro.c.amisrecuitment.base;

/**
 * Request body of the overview reports: a date range in server text format.
 */
public class BaseParamDate {
    public String StartDate;
    public String EndDate;

    public BaseParamDate(String startDate, String endDate) {
        this.StartDate = startDate;
        this.EndDate = endDate;
    }
}
