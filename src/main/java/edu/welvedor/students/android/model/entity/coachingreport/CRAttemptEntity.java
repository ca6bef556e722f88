/*
 * Describes one attempt at a coaching-report assessment: its date, pass flag, timing, item count,
 * overall rating and per-competency breakdown. It is the middle level of the stored tree. It
 * points back to its assessment through a foreign column and eagerly loads its competencies, which
 * in turn load their topics. The test date in seconds serves as the row key, and getId returns
 * that same value.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CRAttemptEntity {

    /**
     * The key is the test date in seconds, so two attempts with the same timestamp cannot be
     * stored as separate rows in this table, even under different assessments.
     */
    @SerializedName("testDateSeconds")
    @DatabaseField(id = true)
    private long testDateSeconds;

    /**
     * Returns testDateSeconds, the same value as getTestDateSeconds. There is no separate id
     * column.
     */
    public long getId() {
    	return testDateSeconds;
	}

    /**
     * arpId is a String here, while the pre-assessment report holds its arpId as an int, so
     * matching the two needs a conversion.
     */
    @SerializedName("arpId")
    @DatabaseField
    private String arpId;

    /**
     * maxEagerLevel 2 loads the competencies and each competency's topics when an attempt is read
     * directly.
     */
    @SerializedName("competencies")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<CRCompetencyEntity> competencies = new ArrayList<CRCompetencyEntity>();

    @SerializedName("competencyRating")
    @DatabaseField
    private String competencyRating;

    /**
     * Foreign link to the owning assessment, stored as its assessmentId. It must be set before
     * saving for the attempt to appear in that assessment's attempts collection.
     */
    @DatabaseField(foreignAutoRefresh=true, foreign = true, canBeNull = true)
    private CRAssessmentEntity crAssessmentEntity;

    /**
     * A boxed Boolean, so it stays null when the JSON omits the key. Unboxing a null into a
     * boolean throws a NullPointerException, so check for null first.
     */
    @SerializedName("hasPreAssessmentReport")
    @DatabaseField
    private Boolean hasPreAssessmentReport;

    /**
     * Kept as a String here, whereas the competency entity holds percentWidth as an int.
     */
    @SerializedName("percentWidth")
    @DatabaseField
    private String percentWidth;

    @SerializedName("isPassed")
    @DatabaseField
    private boolean isPassed;

    @SerializedName("locationType")
    @DatabaseField
    private String locationType;

    @SerializedName("numberOfItems")
    @DatabaseField
    private int numberOfItems;

    @SerializedName("testDate")
    @DatabaseField
    private String testDate;

    @SerializedName("timeAllottedInMinutes")
    @DatabaseField
    private int timeAllottedInMinutes;

    @SerializedName("totalTimeInMinutes")
    @DatabaseField
    private int totalTimeInMinutes;

    public String getArpId() {
        return arpId;
    }

    public void setArpId(String arpId) {
        this.arpId = arpId;
    }

    public Collection<CRCompetencyEntity> getCompetencies() {
        return competencies;
    }

    /**
     * Follows the same copying rule as getAttemptsAsList: null or empty competencies give an empty
     * list, and the result is detached from the field.
     */
    public List<CRCompetencyEntity> getCompetenciesAsList(){
        List<CRCompetencyEntity> competencyEntities = new ArrayList<>();
        if(competencies != null && !competencies.isEmpty()){
            competencyEntities.addAll(competencies);
        }

        return competencyEntities;
    }

    public void setCompetencies(List<CRCompetencyEntity> competencies) {
        this.competencies = competencies;
    }

    public String getCompetencyRating() {
        return competencyRating;
    }

    public void setCompetencyRating(String competencyRating) {
        this.competencyRating = competencyRating;
    }

    public CRAssessmentEntity getCrAssessmentEntity() {
        return crAssessmentEntity;
    }

    public void setCrAssessmentEntity(CRAssessmentEntity crAssessmentEntity) {
        this.crAssessmentEntity = crAssessmentEntity;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public int getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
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

    public int getTimeAllottedInMinutes() {
        return timeAllottedInMinutes;
    }

    public void setTimeAllottedInMinutes(int timeAllottedInMinutes) {
        this.timeAllottedInMinutes = timeAllottedInMinutes;
    }

    public String getPercentWidth() {
        return percentWidth;
    }

    public void setPercentWidth(String percentWidth) {
        this.percentWidth = percentWidth;
    }

    /**
     * Collection overload of setCompetencies. A List argument picks the List overload instead, and
     * both assign the field unchanged.
     */
    public void setCompetencies(Collection<CRCompetencyEntity> competencies) {
        this.competencies = competencies;
    }

    public int getTotalTimeInMinutes() {
        return totalTimeInMinutes;
    }

    public void setTotalTimeInMinutes(int totalTimeInMinutes) {
        this.totalTimeInMinutes = totalTimeInMinutes;
    }

    public Boolean getHasPreAssessmentReport() {
        return hasPreAssessmentReport;
    }

    public void setHasPreAssessmentReport(Boolean hasPreAssessmentReport) {
        this.hasPreAssessmentReport = hasPreAssessmentReport;
    }
}
