/*
 * Request body that names a recruitment, a round and a candidate id; RecruitmentPeriodID is a
 * boxed Integer, so it can be left null.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class CandidateChangeRoundRequest {
    public int RecruitmentID;
    public Integer RecruitmentPeriodID;
    public int RecruitmentRoundID;
    public int CandidateIDs;


}
