/*
 * Wraps a CandidateSummaryEntity of counters for ratings, attachments, tasks, emails, comments,
 * evaluations and waiting ratings. The nested class is a non-static inner class, so creating one
 * in code needs an enclosing CandidateSummaryResponse instance.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class CandidateSummaryResponse {
    public CandidateSummaryEntity TotalSumary;

    public class CandidateSummaryEntity {
        public int TotalRating;
        public int TotalAttachment;
        public int TotalTask;
        public int TotalEmail;
        public int TotalComment;
        public int TotalEvaluation;
        public int TotalWaitRating;
    }
}
