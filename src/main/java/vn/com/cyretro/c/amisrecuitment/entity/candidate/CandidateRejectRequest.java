/*
 * Request body that names a recruitment, a candidate id and a removal reason, given both as an id
 * and as free text.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class CandidateRejectRequest {
    public int ReasonRemovedID;
    public int RecruitmentID;
    public int CandidateIDs;
    public String ReasonRemoved;

}
