/*
 * Search text plus the fixed columns Title and JobPositionName; toString serializes the whole
 * object to JSON with Gson.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import com.google.gson.Gson;

public class QuickSearch{
    private String SearchValue = "";
    private String[] Columns = new String[]{
            "Title","JobPositionName",
    };

    public QuickSearch(String searchValue) {
        this.SearchValue = searchValue;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
