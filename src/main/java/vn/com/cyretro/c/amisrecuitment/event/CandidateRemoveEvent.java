/*
 * Carries a reason name and a recruitment id as public mutable fields, filled by the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class CandidateRemoveEvent {
    public String reasonName;
    public int recruitmentID;

    public CandidateRemoveEvent(String reasonName, int recruitmentID) {
        this.reasonName = reasonName;
        this.recruitmentID = recruitmentID;
    }
}
