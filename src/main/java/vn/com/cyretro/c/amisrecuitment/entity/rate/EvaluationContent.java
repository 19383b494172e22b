/*
 * Represents one evaluation line as Gson reads it: an examination subject name, an integer weight
 * and score, and template fields for the question's content, guide, weight and type. Every field
 * except the subject name is public, so callers can set values directly and bypass the setters.
 */
package vn.com.cyretro.c.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

public class EvaluationContent {
    @SerializedName("ExaminationSubjectName")
    private String ExaminationSubjectName;
    @SerializedName("Weight")
    public int Weight;
    /**
     * Because this is an int, a fractional score in the JSON makes Gson fail the whole parse
     * instead of rounding it.
     */
    @SerializedName("Score")
    public int Score;
    /**
     * These fields have no annotation, so Gson matches them by their exact Java names, e.g.
     * "EvaluateTemplateID". Renaming one of them changes its JSON key.
     */
    public int EvaluateTemplateID;
    public String EvaluateContent;
    public String EvaluateGuide;
    public int EvaluateWeight;
    public int EvaluateQuestionType;

    public String getEvaluateContent() {
        return EvaluateContent;
    }

    public String getEvaluateGuide() {
        return EvaluateGuide;
    }

    public int getEvaluateQuestionType() {
        return EvaluateQuestionType;
    }

    public int getEvaluateTemplateID() {
        return EvaluateTemplateID;
    }

    public int getEvaluateWeight() {
        return EvaluateWeight;
    }

    public String getExaminationSubjectName() {
        return ExaminationSubjectName;
    }

    public int getScore() {
        return Score;
    }

    public int getWeight() {
        return Weight;
    }

    public void setEvaluateContent(String EvaluateContent) {
        this.EvaluateContent = EvaluateContent;
    }

    public void setEvaluateGuide(String EvaluateGuide) {
        this.EvaluateGuide = EvaluateGuide;
    }

    public void setEvaluateQuestionType(int EvaluateQuestionType) {
        this.EvaluateQuestionType = EvaluateQuestionType;
    }

    public void setEvaluateTemplateID(int EvaluateTemplateID) {
        this.EvaluateTemplateID = EvaluateTemplateID;
    }

    public void setEvaluateWeight(int EvaluateWeight) {
        this.EvaluateWeight = EvaluateWeight;
    }

    public void setExaminationSubjectName(String ExaminationSubjectName) {
        this.ExaminationSubjectName = ExaminationSubjectName;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }
}
