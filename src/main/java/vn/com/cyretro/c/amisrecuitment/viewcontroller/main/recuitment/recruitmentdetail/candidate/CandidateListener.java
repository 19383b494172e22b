/*
 * Callback for a tap on a candidate, receiving the tapped Candidate.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public interface CandidateListener {
    void clickCandidate(Candidate item);
}
