/*
 * Serializable bean for one tenant record: a numeric ID and State, the tenant's code, name and
 * string TenantID, plus MISAID and an edit version, each behind a plain getter and setter.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

public class Tenant implements Serializable {
    private String EditVersion;
    /**
     * The record carries two identifiers, this int ID and the String TenantID. They are stored
     * independently, and nothing here keeps them in step.
     */
    private int ID;
    private String MISAID;
    private int State;
    private String TenantCode;
    private String TenantID;
    private String TenantName;

    public String getEditVersion() {
        return EditVersion;
    }

    public int getID() {
        return ID;
    }

    public String getMISAID() {
        return MISAID;
    }

    public int getState() {
        return State;
    }

    public String getTenantCode() {
        return TenantCode;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. to reach the field; the
     * same holds in setMISAID.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setState(int state) {
        State = state;
    }

    public void setTenantCode(String tenantCode) {
        TenantCode = tenantCode;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }
}
