/*
 * Holds the button labels and mobile state shown for one assessment, parsed by Gson and stored by
 * ORMLite. It links to an AssessmentEntity through a foreign field. assessmentId, pidm and
 * courseVersionId have no setters and can be set only through withData. Each row gets a
 * database-generated integer key, so the rows have no natural key.
 */
package edu.welvedor.students.android.model.entity.assessment;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class UiState {

    /**
     * ORMLite stores only the linked entity's id (its assessmentId) in this column. Because of
     * foreignAutoRefresh, the full AssessmentEntity is loaded again whenever a UiState is read. A
     * null link is allowed.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private AssessmentEntity assessmentEntity;

    /**
     * Stored separately from the foreign link, so it holds a value even when assessmentEntity is
     * null.
     */
    @DatabaseField
    private String assessmentId;

    /**
     * The five button fields are stored as the payload's text. Nothing here interprets them.
     */
    @DatabaseField
    @SerializedName("buttonAssessmentCenter")
    private String buttonAssessmentCenter;

    @DatabaseField
    @SerializedName("buttonAwaitingApproval")
    private String buttonAwaitingApproval;

    @DatabaseField
    @SerializedName("buttonRequestApproval")
    private String buttonRequestApproval;

    @DatabaseField
    @SerializedName("buttonSchedule")
    private String buttonSchedule;

    @DatabaseField
    @SerializedName("buttonTakeNow")
    private String buttonTakeNow;

    @DatabaseField
    private String courseVersionId;

    /**
     * The database assigns this on insert. Saving the same logical state twice as new objects
     * creates two rows, because no field marks them as the same.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Kept as a raw string. AssessmentState.getAssessmentStateEnumValue can convert strings of
     * that kind, but it is not called here.
     */
    @DatabaseField
    @SerializedName("mobileState")
    private String mobileState;

    @DatabaseField
    private String pidm;


    public String getButtonAssessmentCenter() {
        return buttonAssessmentCenter;
    }

    public void setButtonAssessmentCenter(String buttonAssessmentCenter) {
        this.buttonAssessmentCenter = buttonAssessmentCenter;
    }

    public String getButtonSchedule() {
        return buttonSchedule;
    }

    public void setButtonSchedule(String buttonSchedule) {
        this.buttonSchedule = buttonSchedule;
    }

    public String getButtonTakeNow() {
        return buttonTakeNow;
    }

    public void setButtonTakeNow(String buttonTakeNow) {
        this.buttonTakeNow = buttonTakeNow;
    }

    public String getButtonRequestApproval() {
        return buttonRequestApproval;
    }

    public void setButtonRequestApproval(String buttonRequestApproval) {
        this.buttonRequestApproval = buttonRequestApproval;
    }

    public String getButtonAwaitingApproval() {
        return buttonAwaitingApproval;
    }

    public void setButtonAwaitingApproval(String buttonAwaitingApproval) {
        this.buttonAwaitingApproval = buttonAwaitingApproval;
    }

    public String getMobileState() {
        return mobileState;
    }

    public void setMobileState(String mobileState) {
        this.mobileState = mobileState;
    }

    public AssessmentEntity getAssessmentEntity() {
        return assessmentEntity;
    }

    public void setAssessmentEntity(AssessmentEntity assessmentEntity) {
        this.assessmentEntity = assessmentEntity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public String getPidm() {
        return pidm;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    /**
     * Sets the three context fields that have no setters. Unlike the other entities' withData, it
     * returns void, so it cannot be chained.
     */
    public void withData(String pidm, String courseVersionId, String assessmentId){
        this.courseVersionId = courseVersionId;
        this.pidm = pidm;
        this.assessmentId = assessmentId;
    }
}
