/*
 * Gathers a candidate's name, document type, address, platform, contact details, tags and apply
 * history, each bound by @SerializedName to a lower camel case JSON key. The class is
 * Serializable, and both list element types, CandidateTagEntity and CandidateApplyHistoryEntity,
 * also implement Serializable, so a whole profile can be serialized together with its lists.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CandidateProfileEntity implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("documentType")
    public String documentType;
    @SerializedName("address")
    public String address;
    @SerializedName("platform")
    public String platform;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("email")
    public String email;
    @SerializedName("facebook")
    public String facebook;
    @SerializedName("tags")
    public ArrayList<CandidateTagEntity> tags;
    @SerializedName("applyHistory")
    public ArrayList<CandidateApplyHistoryEntity> applyHistory;
}
