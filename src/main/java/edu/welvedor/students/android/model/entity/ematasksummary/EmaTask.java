package edu.welvedor.students.android.model.entity.ematasksummary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One task of an EMA assessment with its status for the student, its dates and the course pages
 * that show it. Serializable so a screen can hand it to the task overview.
 */
public class EmaTask implements Serializable {
    @SerializedName("taskId")
    private String taskId;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("taskOrder")
    private Integer taskOrder;
    @SerializedName("status")
    private String status;
    @SerializedName("studentStatus")
    private String studentStatus;
    @SerializedName("dateCreated")
    private String dateCreated;
    @SerializedName("dateEstimated")
    private String dateEstimated;
    @SerializedName("dateUpdated")
    private String dateUpdated;
    @SerializedName("assessmentCoursePageUrls")
    private AssessmentCoursePageUrls assessmentCoursePageUrls;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public Integer getTaskOrder() {
        return taskOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateEstimated() {
        return dateEstimated;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public AssessmentCoursePageUrls getAssessmentCoursePageUrls() {
        return assessmentCoursePageUrls;
    }
}
