/*
 * Holds one course entry of a degree plan as a mutable bean whose accessors store and return
 * values unchanged. Every field but one is a String, including dates, flag-like values and unit
 * counts. Raw and formatted versions of the same dates sit side by side in separate fields, and
 * nothing in the class links them, so setting one never changes the other.
 */
package edu.welvedor.students.android.legacy.data.pojo.degreeplan;

public class Courses {

	/**
	 * Formatted counterpart of courseStatusDate; the two are set independently, so a caller
	 * updating one must update the other itself if both are shown.
	 */
	private String courseStatusDateFormatted;
	private String courseStatusDate;
	private String startDate;
	private String gradeDate;
	private String activityDateFormatted;
	private String startDateFormatted;
	private String endDate;
	private String courseCode;
	/**
	 * A separate text value from courseVersionId; the class does not derive either one from the
	 * other.
	 */
	private String version;
	/**
	 * Flag-like value kept as text, so a test on it must compare strings rather than read a
	 * boolean, and null means it was never set.
	 */
	private String incomplete;
	private String id;
	private String title;
	private String courseVersionId;
	private String endDateFormatted;
	private String activityDate;
	private String courseStatus;
	/**
	 * Also held as text; the same string comparison applies here and to completed.
	 */
	private String enrolled;
	/**
	 * Numeric count kept as a String, so any caller that adds units across courses must parse it
	 * and handle null or non-numeric text itself.
	 */
	private String competencyUnits;
	private String nonDegreeRequirement;
	private String courseType;
	private String gradeDateFormatted;
	private String completed;
	/**
	 * The only field using a boxed Boolean, so it has three states: true, false, or null when
	 * never set. Unboxing a null value into a primitive boolean throws NullPointerException.
	 */
	private Boolean lateReferralRequired;

	public String getCourseStatusDateFormatted() {
		return courseStatusDateFormatted;
	}

	public void setCourseStatusDateFormatted(String courseStatusDateFormatted) {
		this.courseStatusDateFormatted = courseStatusDateFormatted;
	}

	public String getCourseStatusDate() {
		return courseStatusDate;
	}

	public void setCourseStatusDate(String courseStatusDate) {
		this.courseStatusDate = courseStatusDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getGradeDate() {
		return gradeDate;
	}

	public void setGradeDate(String gradeDate) {
		this.gradeDate = gradeDate;
	}

	public String getActivityDateFormatted() {
		return activityDateFormatted;
	}

	public void setActivityDateFormatted(String activityDateFormatted) {
		this.activityDateFormatted = activityDateFormatted;
	}

	public String getStartDateFormatted() {
		return startDateFormatted;
	}

	public void setStartDateFormatted(String startDateFormatted) {
		this.startDateFormatted = startDateFormatted;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getIncomplete() {
		return incomplete;
	}

	public void setIncomplete(String incomplete) {
		this.incomplete = incomplete;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCourseVersionId() {
		return courseVersionId;
	}

	public void setCourseVersionId(String courseVersionId) {
		this.courseVersionId = courseVersionId;
	}

	public String getEndDateFormatted() {
		return endDateFormatted;
	}

	public void setEndDateFormatted(String endDateFormatted) {
		this.endDateFormatted = endDateFormatted;
	}

	public String getActivityDate() {
		return activityDate;
	}

	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
	}

	public String getEnrolled() {
		return enrolled;
	}

	public void setEnrolled(String enrolled) {
		this.enrolled = enrolled;
	}

	public String getCompetencyUnits() {
		return competencyUnits;
	}

	public void setCompetencyUnits(String competencyUnits) {
		this.competencyUnits = competencyUnits;
	}

	public String getNonDegreeRequirement() {
		return nonDegreeRequirement;
	}

	public void setNonDegreeRequirement(String nonDegreeRequirement) {
		this.nonDegreeRequirement = nonDegreeRequirement;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getGradeDateFormatted() {
		return gradeDateFormatted;
	}

	public void setGradeDateFormatted(String gradeDateFormatted) {
		this.gradeDateFormatted = gradeDateFormatted;
	}

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	/**
	 * May return null, not just true or false; compare with Boolean.TRUE or check for null before
	 * using it in a condition.
	 */
	public Boolean getLateReferralRequired() {
		return lateReferralRequired;
	}

	public void setLateReferralRequired(Boolean lateReferralRequired) {
		this.lateReferralRequired = lateReferralRequired;
	}

}
