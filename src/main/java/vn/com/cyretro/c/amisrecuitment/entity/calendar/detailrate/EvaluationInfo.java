/*
 * Evaluation summary holding a Score and a TotalEvaluated count, both mapped by Gson from
 * PascalCase JSON keys.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.detailrate;

import com.google.gson.annotations.SerializedName;

public class EvaluationInfo{

	/**
	 * Both fields are primitive ints: an absent key leaves 0, and the JSON value has to be a whole
	 * number.
	 */
	@SerializedName("Score")
	private int score;

	@SerializedName("TotalEvaluated")
	private int totalEvaluated;

	public int getScore(){
		return score;
	}

	public int getTotalEvaluated(){
		return totalEvaluated;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTotalEvaluated(int totalEvaluated) {
		this.totalEvaluated = totalEvaluated;
	}
}
