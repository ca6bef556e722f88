/*
 * Holds one course, read from JSON by Gson and stored by ORMLite in the table V3CourseEntityV3,
 * keyed by the course id. A course carries two eager foreign collections: topics directly under
 * it, and subjects. Each subject holds its own eager topics, so loading a course row also brings
 * in its subject and topic rows.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * The Course Entity table class
 */
@DatabaseTable(tableName = "V3CourseEntityV3")
public class V2CourseEntity {

	@SerializedName("code")
	@DatabaseField
	private String code;

	@SerializedName("courseFeedbackURL")
	@DatabaseField
	private String courseFeedbackURL;

	@SerializedName("description")
	@DatabaseField
	private String description;

	/**
	 * Primary key: saving a course whose id is already stored addresses the existing row.
	 */
	@SerializedName("id")
	@DatabaseField(id = true)
	private String id;

	@SerializedName("introduction")
	@DatabaseField
	private String introduction;

	/**
	 * Kept as the raw JSON string; no date parsing happens here.
	 */
	@SerializedName("lastPublishedDate")
	@DatabaseField
	private String lastPublishedDate;

	@SerializedName("runTime")
	@DatabaseField
	private String runTime;

	/**
	 * The JSON key is studyPlanid with a lower-case i, and the field name matches it.
	 */
	@SerializedName("studyPlanid")
	@DatabaseField
	private String studyPlanid;

	/**
	 * Comes straight from JSON; nothing in this class checks it against whether subjects is empty.
	 */
	@SerializedName("subjectLess")
	@DatabaseField
	private boolean subjectLess;

	@SerializedName("version")
	@DatabaseField
	private String version;

	/**
	 * Eager levels cap how deep ORMLite follows nested eager collections. Subjects gets 3 because
	 * each subject holds its own eager topics collection, one level deeper than the course's
	 * direct topics.
	 */
	@SerializedName("topics")
	@ForeignCollectionField(eager = true, maxEagerLevel = 2)
	private Collection<V2TopicEntity> topics;

	@SerializedName("subjects")
	@ForeignCollectionField(eager = true, maxEagerLevel = 3)
	private Collection<V2SubjectEntity> subjects;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getLastPublishedDate() {
		return lastPublishedDate;
	}

	public void setLastPublishedDate(String lastPublishedDate) {
		this.lastPublishedDate = lastPublishedDate;
	}

	public String getRunTime() {
		return runTime;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getStudyPlanid() {
		return studyPlanid;
	}

	public void setStudyPlanid(String studyPlanid) {
		this.studyPlanid = studyPlanid;
	}

	public boolean isSubjectLess() {
		return subjectLess;
	}

	public void setSubjectLess(boolean subjectLess) {
		this.subjectLess = subjectLess;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Collection<V2TopicEntity> getTopics() {
		return topics;
	}

	public void setTopics(Collection<V2TopicEntity> topics) {
		this.topics = topics;
	}

	public Collection<V2SubjectEntity> getSubjects() {
		return subjects;
	}

	public void setSubjects(Collection<V2SubjectEntity> subjects) {
		this.subjects = subjects;
	}

	public String getCourseFeedbackURL() {
		return courseFeedbackURL;
	}

	public void setCourseFeedbackURL(String courseFeedbackURL) {
		this.courseFeedbackURL = courseFeedbackURL;
	}
}
