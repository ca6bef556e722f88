/*
 * Holds one assessment of a student as read from JSON by Gson, including its identifiers,
 * ordering, type, owning course and the list of tasks under it. Every field is a boxed or
 * reference type, so any key missing from the JSON leaves that field null rather than zero or
 * false.
 */
package edu.welvedor.students.android.model.entity.ematasksummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Assessment {
    @SerializedName("assessmentCode")
    private String assessmentCode;
    @SerializedName("assessmentId")
    private Integer assessmentId;
    @SerializedName("assessmentName")
    private String assessmentName;
    /**
     * Boxed, so an assessment with no order in the JSON reads as null, and unboxing it into an int
     * would throw.
     */
    @SerializedName("assessmentOrder")
    private Integer assessmentOrder;
    @SerializedName("assessmentType")
    private String assessmentType;
    @SerializedName("courseCode")
    private String courseCode;
    /**
     * Has three states: true, false, or null when the key is absent.
     */
    @SerializedName("requestFeedback")
    private Boolean requestFeedback;
    @SerializedName("studentId")
    private String studentId;
    /**
     * Stays null when the JSON has no "tasks" key, so iterating the result of getTasks needs a
     * null check first.
     */
    @SerializedName("tasks")
    private List<EmaTask> tasks = null;

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public Integer getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getAssessmentName() {
        return assessmentName;
    }

    public void setAssessmentName(String assessmentName) {
        this.assessmentName = assessmentName;
    }

    public Integer getAssessmentOrder() {
        return assessmentOrder;
    }

    public void setAssessmentOrder(Integer assessmentOrder) {
        this.assessmentOrder = assessmentOrder;
    }

    public String getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(String assessmentType) {
        this.assessmentType = assessmentType;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public Boolean getRequestFeedback() {
        return requestFeedback;
    }

    public void setRequestFeedback(Boolean requestFeedback) {
        this.requestFeedback = requestFeedback;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<EmaTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<EmaTask> tasks) {
        this.tasks = tasks;
    }
}
