/*
 * Serializable description of one field: id, key, key name, display name, type and state, plus
 * tenant and the created and modified dates as text. Every method reads or writes one field
 * directly with no checks.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class MixField implements Serializable {
    private String CreatedDate;
    /**
     * FieldID, FieldType and State are doubles: using one as an int switch value or map key needs
     * an explicit cast, and printing gives text such as 3.0 rather than 3.
     */
    private double FieldID;
    private String FieldKey;
    private String FieldKeyName;
    private String FieldName;
    private double FieldType;
    private String ModifiedDate;
    private double State;
    private String TenantID;

    public String getCreatedDate() {
        return CreatedDate;
    }

    public double getFieldID() {
        return FieldID;
    }

    public String getFieldKey() {
        return FieldKey;
    }

    public String getFieldKeyName() {
        return FieldKeyName;
    }

    public String getFieldName() {
        return FieldName;
    }

    public double getFieldType() {
        return FieldType;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public double getState() {
        return State;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setFieldID(double fieldID) {
        FieldID = fieldID;
    }

    public void setFieldKey(String fieldKey) {
        FieldKey = fieldKey;
    }

    public void setFieldKeyName(String fieldKeyName) {
        FieldKeyName = fieldKeyName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setFieldType(double fieldType) {
        FieldType = fieldType;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setState(double state) {
        State = state;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }
}
