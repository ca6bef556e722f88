/*
 * Holds one topic of a coaching report, filled from JSON by Gson and stored by ORMLite under a
 * database-generated numeric id. Each topic row can point at a CRCompetencyEntity row, which
 * ORMLite loads along with the topic.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class CRTopicEntity {
	@SerializedName("competency")
	@DatabaseField
	private String competency;

	/**
	 * Unlike the other fields it has no SerializedName, so code normally attaches the competency
	 * before saving; foreignAutoRefresh reads the whole competency row back whenever the topic is
	 * loaded.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private CRCompetencyEntity crCompetencyEntity;

	@SerializedName("domain")
	@DatabaseField
	private String domain;

	/**
	 * The database assigns it on insert, so it stays 0 on a new object until it is saved.
	 */
	@DatabaseField(generatedId = true)
	private long id;

	/**
	 * Stays false when the JSON omits the key.
	 */
	@SerializedName("isSuggestedStudy")
	@DatabaseField
	private boolean isSuggestedStudy;

	@SerializedName("pamsTopicId")
	@DatabaseField
	private String pamsTopicId;

	@SerializedName("studyPlanDeepLink")
	@DatabaseField
	private String studyPlanDeepLink;

	@SerializedName("studyPlanTopicId")
	@DatabaseField
	private String studyPlanTopicId;

	@SerializedName("subdomain")
	@DatabaseField
	private String subdomain;

	@SerializedName("topicTitle")
	@DatabaseField
	private String topicTitle;

	public String getCompetency() {
		return competency;
	}

	public void setCompetency(String competency) {
		this.competency = competency;
	}

	public CRCompetencyEntity getCrCompetencyEntity() {
		return crCompetencyEntity;
	}

	public void setCrCompetencyEntity(CRCompetencyEntity crCompetencyEntity) {
		this.crCompetencyEntity = crCompetencyEntity;
	}

	public boolean isSuggestedStudy() {
		return isSuggestedStudy;
	}

	/**
	 * The setter drops the is prefix of the field name and writes the field directly.
	 */
	public void setSuggestedStudy(boolean suggestedStudy) {
		isSuggestedStudy = suggestedStudy;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public String getPamsTopicId() {
		return pamsTopicId;
	}

	public void setPamsTopicId(String pamsTopicId) {
		this.pamsTopicId = pamsTopicId;
	}
}
