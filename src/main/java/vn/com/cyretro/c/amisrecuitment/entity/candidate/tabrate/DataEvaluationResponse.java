/*
 * Extends BaseResponse with a single DataEvaluationEntity in Data. The field has no
 * @SerializedName, so under Gson's default naming its JSON key is the field name Data itself.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class DataEvaluationResponse extends BaseResponse {
    private DataEvaluationEntity Data;

    public DataEvaluationEntity getData() {
        return Data;
    }

    public void setData(DataEvaluationEntity data) {
        Data = data;
    }

}
