/*
 * Holds one time filter for each of three overview panels as public fields, read and written
 * directly, each starting at THIS_MONTH.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource;

import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;

public class OverviewFilterCached {
    public ETimeFilter recruitmentEfficiency = ETimeFilter.THIS_MONTH;
    public ETimeFilter ratioCandidate = ETimeFilter.THIS_MONTH;
    public ETimeFilter candidateResourceFilter = ETimeFilter.THIS_MONTH;

    public OverviewFilterCached() {

    }
}
