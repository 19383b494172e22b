/*
 * Describes one tag with its name, colours, sort order, state, link to a candidate, and audit
 * fields such as creator and edit version. isSelected is a selection flag that starts false. The
 * class extends Model and is Serializable.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import java.io.Serializable;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class CandidateTagEntity extends Model implements Serializable {

    public String EditVersion;
    public String TenantID;

    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;
    public int State;
    public int TagID;
    public int SortOrder;
    public String TagName;
    public String TagColor;
    public String TextColor;
    public boolean isSelected = false;
    public int CandidateTagID;
    public int CandidateID;
}
