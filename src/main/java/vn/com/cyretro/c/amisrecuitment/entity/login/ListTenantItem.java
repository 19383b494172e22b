/*
 * Describes one tenant entry from a login response's tenant list. Each field is bound from a JSON
 * key through Gson's @SerializedName and read back through plain getters and setters. Besides the
 * server fields it carries a local boolean, isSelect, that other code can toggle. ID and MISAID
 * each have two accessor pairs that read and write the same field.
 */
package vn.com.cyretro.c.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListTenantItem implements Serializable {
    /**
     * Audit and versioning fields typed Object accept any JSON shape (null, number, string or
     * nested object) without failing the parse, so callers must check the runtime type before use.
     */
    @SerializedName("CreatedBy")
    private Object createdBy;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("EditVersion")
    private Object editVersion;

    /**
     * A primitive double, so an absent or null EditVersionConvert leaves 0.0 rather than null.
     */
    @SerializedName("EditVersionConvert")
    private double editVersionConvert;

    /**
     * Primitive int: a missing ID reads as 0, which can't be told apart from a real ID of 0.
     */
    @SerializedName("ID")
    private int iD;

    @SerializedName("MISAID")
    private String mISAID;

    @SerializedName("ModifiedBy")
    private Object modifiedBy;

    @SerializedName("ModifiedDate")
    private String modifiedDate;

    @SerializedName("OldData")
    private Object oldData;

    @SerializedName("PassWarningCode")
    private Object passWarningCode;

    /**
     * State is also a primitive int and defaults to 0 when absent.
     */
    @SerializedName("State")
    private int state;

    @SerializedName("Tax")
    private String tax;

    @SerializedName("TenantCode")
    private String tenantCode;

    @SerializedName("TenantID")
    private String tenantID;

    @SerializedName("TenantName")
    private String tenantName;

    public Object getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public Object getEditVersion() {
        return this.editVersion;
    }

    public double getEditVersionConvert() {
        return this.editVersionConvert;
    }

    public int getID() {
        return this.iD;
    }

    public String getMISAID() {
        return this.mISAID;
    }

    public Object getModifiedBy() {
        return this.modifiedBy;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public Object getOldData() {
        return this.oldData;
    }

    public Object getPassWarningCode() {
        return this.passWarningCode;
    }

    public int getState() {
        return this.state;
    }

    public String getTax() {
        return this.tax;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public String getTenantID() {
        return this.tenantID;
    }

    public String getTenantName() {
        return this.tenantName;
    }

    public void setCreatedBy(Object object) {
        this.createdBy = object;
    }

    public void setCreatedDate(String str) {
        this.createdDate = str;
    }

    public void setEditVersion(Object object) {
        this.editVersion = object;
    }

    public void setEditVersionConvert(double d) {
        this.editVersionConvert = d;
    }

    public void setID(int i) {
        this.iD = i;
    }

    public void setMISAID(String str) {
        this.mISAID = str;
    }

    public void setModifiedBy(Object object) {
        this.modifiedBy = object;
    }

    public void setModifiedDate(String str) {
        this.modifiedDate = str;
    }

    public void setOldData(Object object) {
        this.oldData = object;
    }

    public void setPassWarningCode(Object object) {
        this.passWarningCode = object;
    }

    public void setState(int i) {
        this.state = i;
    }

    public void setTax(String str) {
        this.tax = str;
    }

    public void setTenantCode(String str) {
        this.tenantCode = str;
    }

    public void setTenantID(String str) {
        this.tenantID = str;
    }

    public void setTenantName(String str) {
        this.tenantName = str;
    }

    /**
     * Second accessor pair for the same iD and mISAID fields as getID/setID and
     * getMISAID/setMISAID, so a write through either name shows through the other.
     */
    public int getiD() {
        return iD;
    }

    public String getmISAID() {
        return mISAID;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAID(String mISAID) {
        this.mISAID = mISAID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

}
