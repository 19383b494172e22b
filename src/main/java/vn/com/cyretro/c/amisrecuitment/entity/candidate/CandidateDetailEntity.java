/*
 * Groups one Candidate with its apply-history entries and its tags; no field is initialised, so
 * each of the three is null until assigned.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public class CandidateDetailEntity {
    public ArrayList<CandidateApplyHistoryEntity> ListRecruitmentDetails;
    public ArrayList<CandidateTagEntity> ListTags;
    public Candidate Candidate;
}
