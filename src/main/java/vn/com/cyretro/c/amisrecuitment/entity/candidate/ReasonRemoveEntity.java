/*
 * Describes one removal reason with an id, a display name, a tenant, a publish value and a
 * selection flag. The only constructor sets the id, the name and the selection, and leaves
 * TenantID null and IsPublish zero.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class ReasonRemoveEntity extends Model {

    public String TenantID;
    public int ID;
    public String ReasonRejectName;
    public boolean isSelected = false;
    public int IsPublish;

    public ReasonRemoveEntity(int ID, String ReasonRejectName, boolean isSelected) {
        this.ID = ID;
        this.ReasonRejectName = ReasonRejectName;
        this.isSelected = isSelected;
    }
}
