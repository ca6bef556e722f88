/*
 * Top of the coaching report tree: one assessment result that Gson parses and ORMLite persists,
 * owning CoachingReportCompetencyEntity rows that in turn own topics. Most values, scores
 * included, are plain strings; only the pass flag, the test time in seconds and the total minutes
 * are typed. studentId is the one field without a serialized-name annotation, and is stored as a
 * column alongside the parsed data.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class CoachingReportEntity {

    /**
     * Generated by the database on insert, replacing any id that came from JSON.
     */
    @DatabaseField(generatedId = true)
    @SerializedName("id")
    private Integer id;
    @DatabaseField
    @SerializedName("arpId")
    private String arpId;

    @DatabaseField
    @SerializedName("assessmentBannerCode")
    private String assessmentBannerCode;

    @DatabaseField
    @SerializedName("assessmentId")
    private String assessmentId;

    @DatabaseField
    @SerializedName("assessmentTitle")
    private String assessmentTitle;

    /**
     * maxEagerLevel 2 lets the eager load expand one more level, so reading a report brings in its
     * competencies and also each competency's topics.
     */
    @SerializedName("competencies")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<CoachingReportCompetencyEntity> competencies;


    @DatabaseField
    @SerializedName("cutScore")
    private String cutScore;

    /**
     * A Boolean wrapper, so an absent isPassed stays null rather than false; unboxing the result
     * of getIsPassed without a null check throws.
     */
    @DatabaseField
    @SerializedName("isPassed")
    private Boolean isPassed;

    @DatabaseField
    @SerializedName("percentScore")
    private String percentScore;

    @DatabaseField
    @SerializedName("pidm")
    private String pidm;

    /**
     * Not filled by the annotated JSON mapping like the other columns; it is set through
     * setStudentId to tie a stored report to a student.
     */
    @DatabaseField
    private String studentId;

    @DatabaseField
    @SerializedName("studyPlanId")
    private String studyPlanId;

    /**
     * The text date and testDateSeconds are stored side by side; nothing here converts one into
     * the other or checks that they agree.
     */
    @DatabaseField
    @SerializedName("testDate")
    private String testDate;

    /**
     * Long wrappers here and for totalTimeInMinutes let a missing value stay null instead of 0.
     */
    @DatabaseField
    @SerializedName("testDateSeconds")
    private Long testDateSeconds;

    @DatabaseField
    @SerializedName("totalTimeInMinutes")
    private Long totalTimeInMinutes;

    public Integer getId() {
        return id;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public String getArpId() {
        return arpId;
    }


    public void setArpId(String arpId) {
        this.arpId = arpId;
    }


    public String getAssessmentBannerCode() {
        return assessmentBannerCode;
    }


    public void setAssessmentBannerCode(String assessmentBannerCode) {
        this.assessmentBannerCode = assessmentBannerCode;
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
     * Holds the eagerly loaded foreign collection when read from the database, or the collection
     * Gson built when parsed from JSON.
     */
    public Collection<CoachingReportCompetencyEntity> getCompetencies() {
        return competencies;
    }


    public void setCompetencies(Collection<CoachingReportCompetencyEntity> competencies) {
        this.competencies = competencies;
    }


    public String getCutScore() {
        return cutScore;
    }


    public void setCutScore(String cutScore) {
        this.cutScore = cutScore;
    }


    public Boolean getIsPassed() {
        return isPassed;
    }


    public void setIsPassed(Boolean isPassed) {
        this.isPassed = isPassed;
    }


    public String getPercentScore() {
        return percentScore;
    }


    public void setPercentScore(String percentScore) {
        this.percentScore = percentScore;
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


    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }


    public Long getTestDateSeconds() {
        return testDateSeconds;
    }


    public void setTestDateSeconds(Long testDateSeconds) {
        this.testDateSeconds = testDateSeconds;
    }


    public Long getTotalTimeInMinutes() {
        return totalTimeInMinutes;
    }


    public void setTotalTimeInMinutes(Long totalTimeInMinutes) {
        this.totalTimeInMinutes = totalTimeInMinutes;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
