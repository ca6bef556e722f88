/*
 * Leaf of the coaching report tree: one topic within a competency, carrying its domain, subdomain,
 * points and study-plan link as strings from JSON, stored as an ORMLite row. The row points to its
 * parent CoachingReportCompetencyEntity through a nullable foreign column, which is the column the
 * parent's eager topics collection looks up.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class CoachingReportTopicEntity {
    /**
     * Generated by the database on insert, so the JSON id does not survive creating the row.
     */
    @DatabaseField(generatedId = true)
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @SerializedName("competency")
    private String competency;

    @DatabaseField
    @SerializedName("domain")
    private String domain;

    /**
     * Points are strings, so comparing them as stored is textual: "10".compareTo("9") is negative.
     * Parse them before doing arithmetic or ordering.
     */
    @DatabaseField
    @SerializedName("pointsEarnedInTopic")
    private String pointsEarnedInTopic;

    @DatabaseField
    @SerializedName("studyPlanDeepLink")
    private String studyPlanDeepLink;

    @DatabaseField
    @SerializedName("studyPlanTopicId")
    private String studyPlanTopicId;

    @DatabaseField
    @SerializedName("subdomain")
    private String subdomain;

    @DatabaseField
    @SerializedName("topicTitle")
    private String topicTitle;

    @DatabaseField
    @SerializedName("totalPointsInTopic")
    private String totalPointsInTopic;

    /**
     * Only the parent's id is kept in this row; foreignAutoRefresh loads that competency on read,
     * and the nullable column lets a topic exist before it is attached.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private CoachingReportCompetencyEntity coachingReportCompetencyEntity;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompetency() {
        return competency;
    }

    public void setCompetency(String competency) {
        this.competency = competency;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPointsEarnedInTopic() {
        return pointsEarnedInTopic;
    }

    public void setPointsEarnedInTopic(String pointsEarnedInTopic) {
        this.pointsEarnedInTopic = pointsEarnedInTopic;
    }

    public String getStudyPlanDeepLink() {
        return studyPlanDeepLink;
    }

    public void setStudyPlanDeepLink(String studyPlanDeepLink) {
        this.studyPlanDeepLink = studyPlanDeepLink;
    }

    public String getStudyPlanTopicId() {
        return studyPlanTopicId;
    }

    public void setStudyPlanTopicId(String studyPlanTopicId) {
        this.studyPlanTopicId = studyPlanTopicId;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTotalPointsInTopic() {
        return totalPointsInTopic;
    }

    public void setTotalPointsInTopic(String totalPointsInTopic) {
        this.totalPointsInTopic = totalPointsInTopic;
    }

    public CoachingReportCompetencyEntity getCoachingReportCompetencyEntity() {
        return coachingReportCompetencyEntity;
    }

    /**
     * Setting this before the topic row is created is what places the topic in the parent
     * competency's topics collection.
     */
    public void setCoachingReportCompetencyEntity(CoachingReportCompetencyEntity coachingReportCompetencyEntity) {
        this.coachingReportCompetencyEntity = coachingReportCompetencyEntity;
    }
}
