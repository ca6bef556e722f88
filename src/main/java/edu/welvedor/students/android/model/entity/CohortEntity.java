/*
 * Plain Gson model of one cohort with its contact details, event link, enrollment fields and a
 * list of SessionEntity sessions. It has no ORMLite field annotations, so ORMLite maps none of its
 * fields. These objects sit in the cohorts list of CohortResponseEntity, whose JSON key is the
 * value of KEY_COHORTS_ARRAY.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CohortEntity {

	@SerializedName("id")
	private String id;
	@SerializedName("cohortName")
	private String cohortName;
	@SerializedName("description")
	private String description;
	@SerializedName("relatedCourses")
	private String relatedCourses;
	@SerializedName("email")
	private String email;
	@SerializedName("phoneNumberAndCode")
	private String phoneNumberAndCode;
	@SerializedName("eventUrl")
	private String eventUrl;
	@SerializedName("enrollmentId")
	private String enrollmentId;
	@SerializedName("enrolledSession")
	private String enrolledSession;
	@SerializedName("sessionId")
	private String sessionId;
	@SerializedName("sessions")
	private List<SessionEntity> sessions;
    @SerializedName("isFirstInSection")
    private boolean isFirstInSection = false;

	/**
	 * Equals the JSON key of the cohorts list in CohortResponseEntity, the array that holds these
	 * objects in the response.
	 */
	final public static String KEY_COHORTS_ARRAY = "cohorts";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCohortName() {
		return cohortName;
	}

	public void setCohortName(String cohortName) {
		this.cohortName = cohortName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRelatedCourses() {
		return relatedCourses;
	}

	public void setRelatedCourses(String relatedCourses) {
		this.relatedCourses = relatedCourses;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumberAndCode() {
		return phoneNumberAndCode;
	}

	public void setPhoneNumberAndCode(String phoneNumberAndCode) {
		this.phoneNumberAndCode = phoneNumberAndCode;
	}

	public String getEventUrl() {
		return eventUrl;
	}

	public void setEventUrl(String eventUrl) {
		this.eventUrl = eventUrl;
	}

	public String getEnrollmentId() {
		return enrollmentId;
	}

	public void setEnrollmentId(String enrollmentId) {
		this.enrollmentId = enrollmentId;
	}

	public String getEnrolledSession() {
		return enrolledSession;
	}

	public void setEnrolledSession(String enrolledSession) {
		this.enrolledSession = enrolledSession;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public List<SessionEntity> getSessions() {
		return sessions;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getSessions.
	 */
	public void setSessions(List<SessionEntity> sessions) {
		this.sessions = sessions;
	}

  public boolean getIsFirstInSection() {
      return isFirstInSection;
  }

  public void setIsFirstInSection(boolean isFirstInSection) {
      this.isFirstInSection = isFirstInSection;
  }

}
