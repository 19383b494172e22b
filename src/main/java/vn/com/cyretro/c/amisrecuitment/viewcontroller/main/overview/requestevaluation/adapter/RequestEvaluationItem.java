/*
 * Wraps one evaluation entity for the request list, with an expand flag that the view holder
 * toggles and reads back whenever the row is rebound.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import vn.com.cyretro.c.amisrecuitment.entity.Model;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class RequestEvaluationItem extends Model {
    public DataEvaluationEntity requestEvaluation;
    public boolean isExpandReceiver = false;

    public RequestEvaluationItem(DataEvaluationEntity requestEvaluation) {
        super();
        this.requestEvaluation = requestEvaluation;
    }
}
