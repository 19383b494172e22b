/*
 * Describes one application of a candidate to a recruitment: the recruitment and its status, the
 * channel, the round and its name, the score, the evaluation count and the timing. Public fields
 * with capitalised names hold the values, and the class is Serializable, so whole instances can be
 * written with Java serialization.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import java.io.Serializable;

public class CandidateApplyHistoryEntity implements Serializable {
    public int RecruitmentID;
    public String RecruitmentTitle;
    public String ApplyDate;
    public int RecruitmentStatus;
    public String RecruitmentChannelID;
    public int RecruitmentPeriodID;
    public String ChannelName;
    public int Status;
    public int CandidateID;
    public String StartTime;
    public String ReasonRemoved;
    public int RecruitmentRoundID;
    public String RecruitmentRoundName;
    /**
     * Score is text, so any arithmetic needs an explicit parse.
     */
    public String Score;
    public int CountEvaluation;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean IsEmployee;
    public int TotalRound;
    public String ModifiedDate;
    public int SortOrder;
}
