/*
 * Describes one time reason with an id, a name, a tenant, a publish value, enabled and selected
 * flags, and an integer multiplier. The only constructor sets the id, the name, both flags and the
 * multiplier, replacing the false and 0 initialisers, which run before the constructor body.
 * TenantID stays null and IsPublish stays zero.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import vn.com.cyretro.c.amisrecuitment.entity.Model;

public class ReasonTimeEntity extends Model {

    public String TenantID;
    public String ReasonTimeName;
    public int ID;
    public boolean isSelected = false;
    public int IsPublish;
    public boolean isEnable = false;
    public int multiplier = 0;

    public ReasonTimeEntity(int ID, String ReasonTimeName, boolean isEnable, boolean isSelected,int multiplier) {
        this.ID = ID;
        this.ReasonTimeName = ReasonTimeName;
        this.isEnable = isEnable;
        this.isSelected = isSelected;
        this.multiplier = multiplier;
    }
}
