/*
 * Wraps a conversion-rate response in two lists that Gson fills from the "Config" and "Data" keys:
 * the configuration entries and the data rows.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataConversion {

    /**
     * Either list stays null when its key is missing from the JSON, so callers must check before
     * iterating. The setters store the given list reference as is.
     */
    @SerializedName("Config")
    private List<ConfigConversionItem> config;

    @SerializedName("Data")
    private List<ConversionRateEntity> data;

    /**
     * @return config
     */
    public List<ConfigConversionItem> getConfig() {
        return config;
    }

    /**
     * @return data
     */
    public List<ConversionRateEntity> getData() {
        return data;
    }

    /**
     * @param config .
     */
    public void setConfig(List<ConfigConversionItem> config) {
        this.config = config;
    }

    /**
     * @param data .
     */
    public void setData(List<ConversionRateEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Data{" +
                "config = '" + config + '\'' +
                ",data = '" + data + '\'' +
                "}";
    }
}
