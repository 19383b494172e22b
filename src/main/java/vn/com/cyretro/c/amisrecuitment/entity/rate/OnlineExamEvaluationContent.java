/*
 * Holds the result of one online exam as Gson reads it: exam name, finishing time, points and a
 * comment.
 */
package vn.com.cyretro.c.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

public class OnlineExamEvaluationContent {
    @SerializedName("ExamName")
    private String ExamName;
    /**
     * Kept as the raw string sent; nothing here parses it as a time.
     */
    @SerializedName("FinishedTime")
    private String FinishedTime;
    /**
     * A double, so fractional points are kept as given; a missing key leaves 0.0.
     */
    @SerializedName("ExamPoint")
    private double ExamPoint;
    @SerializedName("Comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getExamName() {
        return ExamName;
    }

    public double getExamPoint() {
        return ExamPoint;
    }

    public String getFinishedTime() {
        return FinishedTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public void setExamPoint(double ExamPoint) {
        this.ExamPoint = ExamPoint;
    }

    public void setFinishedTime(String FinishedTime) {
        this.FinishedTime = FinishedTime;
    }
}
