/*
 * Holds one competency of a coaching report and serves both as a Gson target and as an ORMLite
 * row. It is the middle level of a report, competency and topic tree: it points up to a
 * CoachingReportEntity through a foreign column and owns a collection of CoachingReportTopicEntity
 * rows. Titles, scores and points are kept as strings exactly as received.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class CoachingReportCompetencyEntity {
    /**
     * The database generates this id when the row is created, so any id read from JSON is replaced
     * at insert.
     */
    @DatabaseField(generatedId = true)
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @SerializedName("competencyTitle")
    private String competencyTitle;

    @DatabaseField
    @SerializedName("percentScore")
    private String percentScore;

    @DatabaseField
    @SerializedName("pointsEarned")
    private String pointsEarned;

    /**
     * Eager loading fills the topics when a competency is read; the topics are found through each
     * topic's coachingReportCompetencyEntity column, so a parsed topic joins this collection in
     * the database only once that field is set.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    @SerializedName("topics")
    private Collection<CoachingReportTopicEntity> topics;

    @DatabaseField
    @SerializedName("totalPoints")
    private String totalPoints;

    /**
     * The nullable foreign column lets a competency be stored before it is attached to a report,
     * and foreignAutoRefresh loads the report's columns when this row is read.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private CoachingReportEntity coachingReportEntity;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompetencyTitle() {
        return competencyTitle;
    }

    public void setCompetencyTitle(String competencyTitle) {
        this.competencyTitle = competencyTitle;
    }

    public String getPercentScore() {
        return percentScore;
    }

    public void setPercentScore(String percentScore) {
        this.percentScore = percentScore;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public Collection<CoachingReportTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(Collection<CoachingReportTopicEntity> topics) {
        this.topics = topics;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public CoachingReportEntity getCoachingReportEntity() {
        return coachingReportEntity;
    }

    public void setCoachingReportEntity(CoachingReportEntity coachingReportEntity) {
        this.coachingReportEntity = coachingReportEntity;
    }
}
