/*
 * Represents one assessment in a coaching report, keyed by its assessment id. It holds course and
 * study-plan descriptors and its attempts. Gson fills it from the named JSON keys and ORMLite
 * stores it. Loading it from the database eagerly brings back the attempts, each attempt's
 * competencies, and each competency's topics. getAttemptsAsList gives callers a detached List copy
 * of whatever Collection currently backs the attempts.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CRAssessmentEntity {

	/**
	 * A String primary key, so only one assessment row can exist per id. Attempts store this value
	 * as their foreign link.
	 */
	@SerializedName("assessmentId")
    @DatabaseField(id = true)
    private String assessmentId;

	@SerializedName("assessmentTitle")
    @DatabaseField
    private String assessmentTitle;

    /**
     * The JSON key is "assessments" even though the field holds attempts. The ArrayList
     * initializer gives a newly built object an empty, non-null collection, but Gson or ORMLite
     * may later replace it, possibly with null. maxEagerLevel 3 reaches attempts, then
     * competencies, then topics.
     */
    @SerializedName("assessments")
    @ForeignCollectionField(eager = true, maxEagerLevel = 3)
    private Collection<CRAttemptEntity> attempts = new ArrayList<CRAttemptEntity>();

    @SerializedName("courseDescription")
    @DatabaseField
    private String courseDescription;

    @SerializedName("courseVersion")
    @DatabaseField
    private String courseVersion;

    @SerializedName("courseVersionId")
    @DatabaseField
    private String courseVersionId;

    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    @SerializedName("studyPlanId")
    @DatabaseField
    private String studyPlanId;

    @SerializedName("studyPlanType")
    @DatabaseField
    private String studyPlanType;

    @SerializedName("assessmentBannerCode")
    @DatabaseField
    private String assessmentBannerCode;

    @SerializedName("useSuggestedStudy")
    @DatabaseField
    private boolean useSuggestedStudy;

    public String getAssessmentBannerCode() {
        return assessmentBannerCode;
    }

    public void setAssessmentBannerCode(String assessmentBannerCode) {
        this.assessmentBannerCode = assessmentBannerCode;
    }

    public boolean isUseSuggestedStudy() {
        return useSuggestedStudy;
    }

    public void setUseSuggestedStudy(boolean useSuggestedStudy) {
        this.useSuggestedStudy = useSuggestedStudy;
    }

    /**
     * Both setAttempts overloads assign the field unchanged. A List argument binds to the List
     * version and any other Collection to this one, so the result is the same either way.
     */
    public void setAttempts(Collection<CRAttemptEntity> attempts) {
        this.attempts = attempts;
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


    public Collection<CRAttemptEntity> getAttempts() {
        return attempts;
    }

    /**
     * Copies into a new ArrayList. Null or empty attempts give an empty list rather than null, and
     * changing the returned list leaves the entity untouched. For example, with three stored
     * attempts the caller gets a three-element list in the collection's iteration order.
     */
    public List<CRAttemptEntity> getAttemptsAsList(){
        List<CRAttemptEntity> attemptEntities = new ArrayList<>();
        if(attempts != null && !attempts.isEmpty()){
            attemptEntities.addAll(attempts);
        }

        return attemptEntities;
    }
    public void setAttempts(List<CRAttemptEntity> attempts) {
        this.attempts = attempts;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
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

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public String getStudyPlanId() {
        return studyPlanId;
    }

    public void setStudyPlanId(String studyPlanId) {
        this.studyPlanId = studyPlanId;
    }

    public String getStudyPlanType() {
        return studyPlanType;
    }

    public void setStudyPlanType(String studyPlanType) {
        this.studyPlanType = studyPlanType;
    }
}
