/*
 * Maps one evaluation content item from JSON onto fields through Gson's @SerializedName, which
 * binds each capitalized JSON key to a camel-case field, so renaming a Java field leaves the wire
 * format unchanged. The class only stores values: each getter returns its field and each setter
 * overwrites it. The required flag has two getter names and two setter names over one field, so
 * each pair sees the other's writes.
 */
package vn.com.cyretro.c.amisrecuitment.entity.rate.contentrate;

import com.google.gson.annotations.SerializedName;

public class EvaluationContentsEntity {

    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("EditVersion")
    private String editVersion;
    @SerializedName("EvaluateContent")
    private String evaluateContent;
    /**
     * For int fields, Gson leaves the Java default of 0 when the key is absent, so 0 here cannot
     * be told apart from a missing value.
     */
    @SerializedName("EvaluateCriteriaID")
    private int evaluateCriteriaID;
    @SerializedName("EvaluateGuide")
    private String evaluateGuide;
    @SerializedName("EvaluateQuestionType")
    private int evaluateQuestionType;
    @SerializedName("EvaluateTemplateID")
    private int evaluateTemplateID;
    /**
     * Declared as Object, so Gson picks the type from the JSON itself: a number arrives as Double,
     * a string as String, an object as a map and JSON null as null. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("EvaluateWeight")
    private Object evaluateWeight;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * Also an Object, so its runtime type follows whatever JSON value arrives under this key.
     */
    @SerializedName("OldData")
    private Object oldData;
    @SerializedName("PassWarningCode")
    private Object passWarningCode;
    /**
     * Score is kept as text, so arithmetic on it needs a parse, and that parse fails on empty or
     * non-numeric text.
     */
    @SerializedName("Score")
    private String score;
    @SerializedName("State")
    private int state;
    @SerializedName("TenantID")
    private String tenantID;
    @SerializedName("Text")
    private String text;
    /**
     * Weight is an int separate from evaluateWeight. The two come from different JSON keys and
     * nothing here keeps them in step.
     */
    @SerializedName("Weight")
    private int Weight;
    @SerializedName("ExaminationSubjectName")
    private String ExaminationSubjectName;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEditVersion() {
        return editVersion;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public int getEvaluateCriteriaID() {
        return evaluateCriteriaID;
    }

    public String getEvaluateGuide() {
        return evaluateGuide;
    }

    public int getEvaluateQuestionType() {
        return evaluateQuestionType;
    }

    public int getEvaluateTemplateID() {
        return evaluateTemplateID;
    }

    public Object getEvaluateWeight() {
        return evaluateWeight;
    }

    /**
     * The field is reached only through getGetExaminationSubjectName and
     * setGetExaminationSubjectName, so code that looks up getExaminationSubjectName by name will
     * not find it.
     */
    public String getGetExaminationSubjectName() {
        return ExaminationSubjectName;
    }

    /**
     * getIsRequired and isRequired return the same field, so both reflect writes made through
     * either setIsRequired or setRequired.
     */
    public boolean getIsRequired() {
        return isRequired;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getOldData() {
        return oldData;
    }

    public Object getPassWarningCode() {
        return passWarningCode;
    }

    public String getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getText() {
        return text;
    }

    public int getWeight() {
        return Weight;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        this.editVersion = editVersion;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateCriteriaID(int evaluateCriteriaID) {
        this.evaluateCriteriaID = evaluateCriteriaID;
    }

    public void setEvaluateGuide(String evaluateGuide) {
        this.evaluateGuide = evaluateGuide;
    }

    public void setEvaluateQuestionType(int evaluateQuestionType) {
        this.evaluateQuestionType = evaluateQuestionType;
    }

    public void setEvaluateTemplateID(int evaluateTemplateID) {
        this.evaluateTemplateID = evaluateTemplateID;
    }

    public void setEvaluateWeight(Object evaluateWeight) {
        this.evaluateWeight = evaluateWeight;
    }

    public void setGetExaminationSubjectName(String examinationSubjectName) {
        ExaminationSubjectName = examinationSubjectName;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOldData(Object oldData) {
        this.oldData = oldData;
    }

    public void setPassWarningCode(Object passWarningCode) {
        this.passWarningCode = passWarningCode;
    }

    /**
     * Writes the same field as setIsRequired, and the last call wins.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }
}
