/*
 * Carries one candidate evaluation as Gson reads it. It holds the candidate and recruitment it
 * belongs to, the template name and script used, a score, comment and pass flag, and a rating-star
 * flag. It also holds two separate integer codes for status and state, plus the evaluation
 * contents as one string. Each field has a getter and setter and nothing is derived or checked, so
 * the meaning of the integer codes lives with the callers.
 */
package vn.com.cyretro.c.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

public class RateEntity {

	/**
	 * Status and state are separate JSON keys, and nothing here compares or syncs them.
	 */
	@SerializedName("Status")
	private int status;

	@SerializedName("EvaluateTemplateScript")
	private String evaluateTemplateScript;

	@SerializedName("Comment")
	private String comment;

	/**
	 * An int, so Gson rejects a fractional score in the JSON rather than rounding it.
	 */
	@SerializedName("Score")
	private int score;

	/**
	 * Both booleans default to false when their keys are absent, so a missing flag cannot be told
	 * apart from an explicit false.
	 */
	@SerializedName("HaveRatingStar")
	private boolean haveRatingStar;

	@SerializedName("EvaluationTemplateName")
	private String evaluationTemplateName;

	@SerializedName("CandidateID")
	private int candidateID;

	@SerializedName("State")
	private int state;

	@SerializedName("IsPass")
	private boolean isPass;

	/**
	 * Held as a single string, not a list; this class does not parse it into items.
	 */
	@SerializedName("EvaluationContents")
	private String evaluationContents;

	@SerializedName("RecruitmentID")
	private int recruitmentID;

	@SerializedName("RecruitmentTitle")
	private String recruitmentTitle;

	/**
	 * @return candidateID
	 */
	public int getCandidateID() {
		return candidateID;
	}

	/**
	 * @return comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @return evaluateTemplateScript
	 */
	public String getEvaluateTemplateScript() {
		return evaluateTemplateScript;
	}

	/**
	 * @return evaluationContents
	 */
	public String getEvaluationContents() {
		return evaluationContents;
	}

	/**
	 * @return evaluationTemplateName
	 */
	public String getEvaluationTemplateName() {
		return evaluationTemplateName;
	}

	/**
	 * @return recruitmentID
	 */
	public int getRecruitmentID() {
		return recruitmentID;
	}

	/**
	 * @return recruitmentTitle
	 */
	public String getRecruitmentTitle() {
		return recruitmentTitle;
	}

	/**
	 * @return score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * @return state
	 */
	public int getState() {
		return state;
	}

	/**
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return haveRatingStar
	 */
	public boolean isHaveRatingStar() {
		return haveRatingStar;
	}

	/**
	 * @return isPass
	 */
	public boolean isIsPass() {
		return isPass;
	}

	/**
	 * @param candidateID .
	 */
	public void setCandidateID(int candidateID) {
		this.candidateID = candidateID;
	}

	/**
	 * @param comment .
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @param evaluateTemplateScript .
	 */
	public void setEvaluateTemplateScript(String evaluateTemplateScript) {
		this.evaluateTemplateScript = evaluateTemplateScript;
	}

	/**
	 * @param evaluationContents .
	 */
	public void setEvaluationContents(String evaluationContents) {
		this.evaluationContents = evaluationContents;
	}

	/**
	 * @param evaluationTemplateName .
	 */
	public void setEvaluationTemplateName(String evaluationTemplateName) {
		this.evaluationTemplateName = evaluationTemplateName;
	}

	/**
	 * @param haveRatingStar .
	 */
	public void setHaveRatingStar(boolean haveRatingStar) {
		this.haveRatingStar = haveRatingStar;
	}

	/**
	 * @param isPass .
	 */
	public void setIsPass(boolean isPass) {
		this.isPass = isPass;
	}

	/**
	 * @param recruitmentID .
	 */
	public void setRecruitmentID(int recruitmentID) {
		this.recruitmentID = recruitmentID;
	}

	/**
	 * @param recruitmentTitle .
	 */
	public void setRecruitmentTitle(String recruitmentTitle) {
		this.recruitmentTitle = recruitmentTitle;
	}

	/**
	 * @param score .
	 */
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * @param state .
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @param status .
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Prints all twelve fields in declaration order, including the full script and contents
	 * strings, so the output can be long.
	 */
	@Override
	public String toString() {
		return
				"RateEntity{" +
						"status = '" + status + '\'' +
						",evaluateTemplateScript = '" + evaluateTemplateScript + '\'' +
						",comment = '" + comment + '\'' +
						",score = '" + score + '\'' +
						",haveRatingStar = '" + haveRatingStar + '\'' +
						",evaluationTemplateName = '" + evaluationTemplateName + '\'' +
						",candidateID = '" + candidateID + '\'' +
						",state = '" + state + '\'' +
						",isPass = '" + isPass + '\'' +
						",evaluationContents = '" + evaluationContents + '\'' +
						",recruitmentID = '" + recruitmentID + '\'' +
						",recruitmentTitle = '" + recruitmentTitle + '\'' +
						"}";
	}
}
