/*
 * Holds the overview summary of one attempt: cut score, percent score, rating, arpId, and whether
 * a full coaching report exists. Each row is keyed by the test date in seconds and hangs under a
 * CROverviewResponseEntity through a foreign column. assessmentId, pidm and courseVersionId have
 * no named JSON key.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class CRAttemptOverviewEntity {

    /**
     * Like the attempt entity, the key is the test date in seconds, so two overview rows with the
     * same timestamp cannot coexist in this table.
     */
    @SerializedName("testDateSeconds")
    @DatabaseField(id = true)
    private long testDateSeconds;

    /**
     * cutScore and percentScore arrive as Strings. They must be parsed to numbers before any
     * numeric comparison, for example "80" against "75".
     */
    @SerializedName("cutScore")
    @DatabaseField
    private String cutScore;

    /**
     * The JSON key "exists" fills coachingReportExists. A missing key leaves it false.
     */
    @SerializedName("exists")
    @DatabaseField
    private boolean coachingReportExists;

    @SerializedName("percentScore")
    @DatabaseField
    private String percentScore;

    @DatabaseField
    private String assessmentId;

    /**
     * Foreign link to the owning overview response. foreignAutoRefresh reloads that parent
     * whenever an overview row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private CROverviewResponseEntity mCROverviewResponseEntity;

    @DatabaseField
    private String pidm;

    @DatabaseField
    private String courseVersionId;

    @SerializedName("testDate")
    @DatabaseField
    private String testDate;

    @SerializedName("arpId")
    @DatabaseField
    private String arpId;

    @SerializedName("competencyRating")
    @DatabaseField
    private String competencyRating;

    public String getArpId() {
        return arpId;
    }

    public void setArpId(String arpId) {
        this.arpId = arpId;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public boolean isCoachingReportExists() {
        return coachingReportExists;
    }

    public void setCoachingReportExists(boolean coachingReportExists) {
        this.coachingReportExists = coachingReportExists;
    }

    public String getCompetencyRating() {
        return competencyRating;
    }

    public void setCompetencyRating(String competencyRating) {
        this.competencyRating = competencyRating;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getCutScore() {
        return cutScore;
    }

    public void setCutScore(String cutScore) {
        this.cutScore = cutScore;
    }

    public CROverviewResponseEntity getCROverviewResponseEntity() {
        return mCROverviewResponseEntity;
    }

    public void setCROverviewResponseEntity(CROverviewResponseEntity CROverviewResponseEntity) {
        mCROverviewResponseEntity = CROverviewResponseEntity;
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

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public long getTestDateSeconds() {
        return testDateSeconds;
    }

    public void setTestDateSeconds(long testDateSeconds) {
        this.testDateSeconds = testDateSeconds;
    }
}
