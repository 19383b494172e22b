/*
 * Wraps a single CandidateEvaluationEntity in EvaluationInfo; the field stays null until it is set
 * or decoded.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class EvaluationResponse  {
    public CandidateEvaluationEntity EvaluationInfo;

    public EvaluationResponse() {

    }

}
