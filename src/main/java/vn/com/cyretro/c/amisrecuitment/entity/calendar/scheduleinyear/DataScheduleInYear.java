/*
 * Carries one date value from the JSON key DateEven as raw text, with no parsing or checking of
 * its format.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduleinyear;

import com.google.gson.annotations.SerializedName;

public class DataScheduleInYear {
    @SerializedName("DateEven")
    private String dateEven;

    public String getDateEven() {
        return dateEven;
    }

    public void setDateEven(String dateEven) {
        this.dateEven = dateEven;
    }
}
