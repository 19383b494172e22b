/*
 * Carries two public lists, recruitment periods and recruitment rounds, with no accessors; each
 * stays null until assigned.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

public class DataRecruitmentDetail {

    public ArrayList<RecruitmentPeriodsDetail> RecruitmentPeriods;
    public ArrayList<RecruitmentRoundDetail> RecruitmentRounds;
}
