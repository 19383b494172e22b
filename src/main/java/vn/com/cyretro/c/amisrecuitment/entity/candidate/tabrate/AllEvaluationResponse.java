/*
 * Extends BaseResponse with a Data list of DataEvaluationEntity items, read from the JSON key
 * Data. The list is null when the key is missing. Each item's parsed content list is filled from
 * its EvaluationContents text only when setEvaluationContentList() is called on that item.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class AllEvaluationResponse extends BaseResponse {
    @SerializedName("Data")
    private ArrayList<DataEvaluationEntity> data;

    public ArrayList<DataEvaluationEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEvaluationEntity> data) {
        this.data = data;
    }
}
