/*
 * Holds an evaluation count and a float score; both are zero after the empty constructor.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class CandidateEvaluationEntity {

    public int TotalEvaluated;
    public float Score;

    public CandidateEvaluationEntity() {}
}
