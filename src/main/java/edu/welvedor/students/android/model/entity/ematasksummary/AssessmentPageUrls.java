/*
 * Holds four strings that Gson fills from the JSON keys named in each @SerializedName, with one
 * getter and setter per field; any key absent from the JSON leaves its field null.
 */
package edu.welvedor.students.android.model.entity.ematasksummary;

import com.google.gson.annotations.SerializedName;

/**
 * Each field maps exactly to the JSON key written beside it, so renaming a Java field does not
 * change what is read or written.
 */
public class AssessmentPageUrls {
    @SerializedName("previewPage")
    private String previewPage;

    @SerializedName("scoreReportPage")
    private String scoreReportPage;

    @SerializedName("submissionPage")
    private String submissionPage;

    @SerializedName("taskPage")
    private String taskPage;

    public String getPreviewPage() {
        return previewPage;
    }

    public void setPreviewPage(String previewPage) {
        this.previewPage = previewPage;
    }

    public String getScoreReportPage() {
        return scoreReportPage;
    }

    public void setScoreReportPage(String scoreReportPage) {
        this.scoreReportPage = scoreReportPage;
    }

    public String getSubmissionPage() {
        return submissionPage;
    }

    public void setSubmissionPage(String submissionPage) {
        this.submissionPage = submissionPage;
    }

    public String getTaskPage() {
        return taskPage;
    }

    public void setTaskPage(String taskPage) {
        this.taskPage = taskPage;
    }
}
