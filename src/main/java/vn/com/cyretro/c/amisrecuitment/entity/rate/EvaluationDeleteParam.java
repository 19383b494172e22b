/*
 * Carries a list of evaluation entities as one parameter object, keeping the caller's list
 * reference rather than a copy.
 */
package vn.com.cyretro.c.amisrecuitment.entity.rate;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class EvaluationDeleteParam {

    /**
     * Unannotated, so Gson writes it under the key "ListEvaluation" even though the accessors use
     * another name.
     */
    private List<DataEvaluationEntity> ListEvaluation;

    public List<DataEvaluationEntity> getDataEvaluationEntities() {
        return ListEvaluation;
    }

    public void setDataEvaluationEntities(List<DataEvaluationEntity> dataEvaluationEntities) {
        this.ListEvaluation = dataEvaluationEntities;
    }
}
