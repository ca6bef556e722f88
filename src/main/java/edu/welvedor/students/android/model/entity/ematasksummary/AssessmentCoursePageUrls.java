/*
 * Holds four page addresses for an assessment as read from JSON by Gson. It implements
 * Serializable, and because all four fields are Strings, the whole object can be written with Java
 * serialization, for example into an Android Bundle or Intent extra.
 */
package edu.welvedor.students.android.model.entity.ematasksummary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessmentCoursePageUrls implements Serializable {

    /**
     * The explicit value form maps the same key as the shorter SerializedName form would.
     */
    @SerializedName(value = "scoreReportPage")
    private String scoreReportPage;

    @SerializedName(value = "taskOverviewPage")
    private String taskOverviewPage;

    @SerializedName(value = "taskOverviewPreviewPage")
    private String taskOverviewPreviewPage;

    @SerializedName(value = "taskSubmissionPage")
    private String taskSubmissionPage;

    public String getScoreReportPage() {
        return scoreReportPage;
    }

    public void setScoreReportPage(String scoreReportPage) {
        this.scoreReportPage = scoreReportPage;
    }

    public String getTaskOverviewPage() {
        return taskOverviewPage;
    }

    public void setTaskOverviewPage(String taskOverviewPage) {
        this.taskOverviewPage = taskOverviewPage;
    }

    public String getTaskOverviewPreviewPage() {
        return taskOverviewPreviewPage;
    }

    public void setTaskOverviewPreviewPage(String taskOverviewPreviewPage) {
        this.taskOverviewPreviewPage = taskOverviewPreviewPage;
    }

    public String getTaskSubmissionPage() {
        return taskSubmissionPage;
    }

    public void setTaskSubmissionPage(String taskSubmissionPage) {
        this.taskSubmissionPage = taskSubmissionPage;
    }


}
