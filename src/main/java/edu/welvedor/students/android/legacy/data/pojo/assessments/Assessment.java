/*
 * A plain data holder for one assessment in a course: identifiers, title and code, type,
 * pre-assessment link, status, scoring and timing values, order and a UiState. Cut score, time
 * allotted, number of items and order are all kept as Strings, so callers have to parse them
 * before doing arithmetic. The class has no persistence annotations. AssessmentListPojo holds
 * these as an array.
 */
package edu.welvedor.students.android.legacy.data.pojo.assessments;

import edu.welvedor.students.android.model.entity.assessment.UiState;

public class Assessment {

    private String id;
    private String courseId;
    private String courseCode;
    private String courseVersionId;
    private String assessmentId;
    private String assessmentTitle;
    private String assessmentCode;

    /**
     * Read and written by two accessor pairs, isPreAssessment/setPreAssessment and
     * getIsPreAssessment/setIsPreAssessment; both pairs touch this one field, so they always
     * agree.
     */
    private boolean isPreAssessment;
    private String assessmentType;
    private String preAssessmentId;
    private String status;
    /**
     * Kept as text; its setter names the parameter cutScore.
     */
    private String cutScorePercentage;
    /**
     * Written by two setters, setTimeAllotedInMinutes and setTimeAllottedInMinutes, which do the
     * same thing; the getter uses the single-'t' spelling.
     */
    private String timeAllotedInMinutes;
    private String numberOfItems;
    private String assessmentOrder;
    /**
     * Not derived from the other fields; it only changes through setUiState.
     */
    private UiState uiState;

    private String items;
    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    /**
     * Same effect as setTimeAllottedInMinutes.
     */
    public void setTimeAllotedInMinutes(String timeAllotedInMinutes) {
        this.timeAllotedInMinutes = timeAllotedInMinutes;
    }

    public UiState getUiState() {
        return uiState;
    }

    public void setUiState(UiState uiState) {
        this.uiState = uiState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getAssessmentTitle() {
        return assessmentTitle;
    }

    public void setAssessmentTitle(String assessmentTitle) {
        this.assessmentTitle = assessmentTitle;
    }

    /**
     * Returns the same field as isPreAssessment.
     */
    public boolean getIsPreAssessment() {
        return isPreAssessment;
    }

    public void setIsPreAssessment(boolean isPreAssessment) {
        this.isPreAssessment = isPreAssessment;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(String assessmentType) {
        this.assessmentType = assessmentType;
    }

    public String getPreAssessmentId() {
        return preAssessmentId;
    }

    public void setPreAssessmentId(String preAssessmentId) {
        this.preAssessmentId = preAssessmentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCutScorePercentage() {
        return cutScorePercentage;
    }

    public void setCutScorePercentage(String cutScore) {
        this.cutScorePercentage = cutScore;
    }

    public String getTimeAllotedInMinutes() {
        return timeAllotedInMinutes;
    }

    /**
     * Same effect as setTimeAllotedInMinutes, despite the different spelling.
     */
    public void setTimeAllottedInMinutes(String timeAllotted) {
        this.timeAllotedInMinutes = timeAllotted;
    }

    public String getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(String numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public String getAssessmentOrder() {
        return assessmentOrder;
    }

    public void setAssessmentOrder(String assessmentOrder) {
        this.assessmentOrder = assessmentOrder;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
