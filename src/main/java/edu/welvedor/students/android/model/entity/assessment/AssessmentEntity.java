/*
 * Describes one assessment of a course version, parsed from JSON by Gson and stored by ORMLite in
 * the table named "AssessmentEntityV2". The payload supplies every field, and assessmentId, taken
 * directly from it, is the primary key. Counts, scores, times and order are all kept as text, so
 * no parsing or checking happens here. The class has no declared constructor, so ORMLite and Gson
 * use the implicit no-argument one.
 */
package edu.welvedor.students.android.model.entity.assessment;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is set explicitly, so renaming the class does not move the data to another table.
 */
@DatabaseTable(tableName = "AssessmentEntityV2")
public class AssessmentEntity {

    @DatabaseField
    @SerializedName("assessmentCode")
    private String assessmentCode;

    /**
     * Plain id field, unlike the attempt and history entities: the key is the assessmentId from
     * the payload. Two records with the same assessmentId map to the same row.
     */
    @DatabaseField(id = true)
    @SerializedName("assessmentId")
    private String assessmentId;

    /**
     * Stored as a string, so any database ordering on this column compares text. For example, "10"
     * sorts before "9".
     */
    @DatabaseField
    @SerializedName("assessmentOrder")
    private String assessmentOrder;

    @DatabaseField
    @SerializedName("assessmentState")
    private String assessmentState;

    @DatabaseField
    @SerializedName("assessmentStateStr")
    private String assessmentStateStr;

    /**
     * The subtype is sent both as a display value and as a code in assessmentSubTypeCode. The type
     * follows the same pattern with assessmentType and assessmentTypeCode.
     */
    @DatabaseField
    @SerializedName("assessmentSubType")
    private String assessmentSubType;

    @DatabaseField
    @SerializedName("assessmentSubTypeCode")
    private String assessmentSubTypeCode;

    @DatabaseField
    @SerializedName("assessmentTitle")
    private String assessmentTitle;

    @DatabaseField
    @SerializedName("assessmentType")
    private String assessmentType;

    @DatabaseField
    @SerializedName("assessmentTypeCode")
    private String assessmentTypeCode;

    @DatabaseField
    @SerializedName("courseCode")
    private String courseCode;

    @DatabaseField
    @SerializedName("courseId")
    private String courseId;

    @DatabaseField
    @SerializedName("courseVersion")
    private String courseVersion;

    @DatabaseField
    @SerializedName("courseVersionId")
    private String courseVersionId;

    /**
     * Both cut-score forms are kept as the payload's text. Neither is derived from the other here.
     */
    @DatabaseField
    @SerializedName("cutScorePercentage")
    private String cutScorePercentage;

    @DatabaseField
    @SerializedName("cutScoreRawPoints")
    private String cutScoreRawPoints;

    /**
     * hasPreAssessment refers to this assessment having a linked pre-assessment (see
     * preAssessmentId and preAssessmentUrl). isPreAssessment marks this record itself as one.
     */
    @DatabaseField
    @SerializedName("hasPreAssessment")
    private boolean hasPreAssessment;

    @DatabaseField
    @SerializedName("isPreAssessment")
    private boolean isPreAssessment;

    @DatabaseField
    @SerializedName("numberOfItems")
    private String numberOfItems;

    @DatabaseField
    @SerializedName("preAssessmentId")
    private String preAssessmentId;

    @DatabaseField
    @SerializedName("preAssessmentUrl")
    private String preAssessmentUrl;

    @DatabaseField
    @SerializedName("timeAllotedInMinutes")
    private String timeAllotedInMinutes;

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

    public String getCourseVersion() {
        return courseVersion;
    }

    public void setCourseVersion(String courseVersion) {
        this.courseVersion = courseVersion;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(String numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public String getTimeAllotedInMinutes() {
        return timeAllotedInMinutes;
    }

    public void setTimeAllotedInMinutes(String timeAllotedInMinutes) {
        this.timeAllotedInMinutes = timeAllotedInMinutes;
    }

    public String getCutScorePercentage() {
        return cutScorePercentage;
    }

    public void setCutScorePercentage(String cutScorePercentage) {
        this.cutScorePercentage = cutScorePercentage;
    }

    public String getCutScoreRawPoints() {
        return cutScoreRawPoints;
    }

    public void setCutScoreRawPoints(String cutScoreRawPoints) {
        this.cutScoreRawPoints = cutScoreRawPoints;
    }

    public String getPreAssessmentUrl() {
        return preAssessmentUrl;
    }

    public void setPreAssessmentUrl(String preAssessmentUrl) {
        this.preAssessmentUrl = preAssessmentUrl;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentTitle() {
        return assessmentTitle;
    }

    public void setAssessmentTitle(String assessmentTitle) {
        this.assessmentTitle = assessmentTitle;
    }

    /**
     * The setter for this field is named setIsPreAssessment, not setPreAssessment.
     */
    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setIsPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    /**
     * Named hasPreAssessment, not isHasPreAssessment. Code that expects bean-style getter names
     * will not find it.
     */
    public boolean hasPreAssessment() {
        return hasPreAssessment;
    }

    public void setHasPreAssessment(boolean hasPreAssessment) {
        this.hasPreAssessment = hasPreAssessment;
    }

    public String getAssessmentTypeCode() {
        return assessmentTypeCode;
    }

    public void setAssessmentTypeCode(String assessmentTypeCode) {
        this.assessmentTypeCode = assessmentTypeCode;
    }

    public String getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(String assessmentType) {
        this.assessmentType = assessmentType;
    }

    public String getAssessmentSubType() {
        return assessmentSubType;
    }

    public void setAssessmentSubType(String assessmentSubType) {
        this.assessmentSubType = assessmentSubType;
    }

    public String getAssessmentSubTypeCode() {
        return assessmentSubTypeCode;
    }

    public void setAssessmentSubTypeCode(String assessmentSubTypeCode) {
        this.assessmentSubTypeCode = assessmentSubTypeCode;
    }

    public String getPreAssessmentId() {
        return preAssessmentId;
    }

    public void setPreAssessmentId(String preAssessmentId) {
        this.preAssessmentId = preAssessmentId;
    }

    public String getAssessmentOrder() {
        return assessmentOrder;
    }

    public void setAssessmentOrder(String assessmentOrder) {
        this.assessmentOrder = assessmentOrder;
    }

    public String getAssessmentStateStr() {
        return assessmentStateStr;
    }

    public void setAssessmentStateStr(String assessmentStateStr) {
        this.assessmentStateStr = assessmentStateStr;
    }

    public String getAssessmentState() {
        return assessmentState;
    }

    public void setAssessmentState(String assessmentState) {
        this.assessmentState = assessmentState;
    }
}
