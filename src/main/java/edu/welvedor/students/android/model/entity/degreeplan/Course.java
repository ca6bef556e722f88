package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one course in a degree plan. The boxed Integer and Boolean fields stay null when
 * their key is absent rather than becoming 0 or false, so unboxing them without a null check
 * throws a NullPointerException.
 */
public class Course {

    @SerializedName("pidm")
    private Integer pidm;
    @SerializedName("courseCode")
    private String courseCode;
    @SerializedName("completed")
    private Boolean completed;
    /**
     * Dates are raw strings; no format is enforced or parsed here.
     */
    @SerializedName("gradeDate")
    private String gradeDate;
    @SerializedName("courseStatus")
    private String courseStatus;
    @SerializedName("enrolled")
    private Boolean enrolled;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;

    /**
     * @return The pidm
     */
    public Integer getPidm() {
        return pidm;
    }

    /**
     * @param pidm The pidm
     */
    public void setPidm(Integer pidm) {
        this.pidm = pidm;
    }

    /**
     * @return The courseCode
     */
    public String getCourseCode() {
        return courseCode;
    }

    /**
     * @param courseCode The courseCode
     */
    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * @return The completed
     */
    public Boolean getCompleted() {
        return completed;
    }

    /**
     * @param completed The completed
     */
    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    /**
     * @return The gradeDate
     */
    public String getGradeDate() {
        return gradeDate;
    }

    /**
     * @param gradeDate The gradeDate
     */
    public void setGradeDate(String gradeDate) {
        this.gradeDate = gradeDate;
    }

    /**
     * @return The courseStatus
     */
    public String getCourseStatus() {
        return courseStatus;
    }

    /**
     * @param courseStatus The courseStatus
     */
    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    /**
     * @return The enrolled
     */
    public Boolean getEnrolled() {
        return enrolled;
    }

    /**
     * @param enrolled The enrolled
     */
    public void setEnrolled(Boolean enrolled) {
        this.enrolled = enrolled;
    }

    /**
     * @return The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param startDate The startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @return The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @param endDate The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
