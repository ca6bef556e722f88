/*
 * Holds one term of a degree plan together with the courses scheduled in it, as an array of
 * Courses records. Most fields are strings; termNumber is a primitive int and inPreviousProgram a
 * primitive boolean, so they read as 0 and false when never set, while lateReferralRequired is a
 * boxed Boolean that stays null until set.
 */
package edu.welvedor.students.android.legacy.data.pojo.degreeplan;

public class Terms {
	private String id;
	private String approved;
	private String remaining;
	private String endDateFormatted;
	/**
	 * Flag kept as a String rather than a boolean, so checks on it compare text.
	 */
	private String current;
	private String termCode;
	private String transferTerm;
	private String completed;
	private String startDate;
	/**
	 * Array is stored and returned by reference, not copied, so changes made to the array given to
	 * setCourses or returned by getCourses show up in this object; null until set.
	 */
	private Courses[] courses;
	private String startDateFormatted;
	private int termNumber;
	/**
	 * Unit total kept as text; parse it before any arithmetic, and expect null when it was never
	 * set.
	 */
	private String totalCus;
	private String endDate;
	private boolean inPreviousProgram;
	private Boolean lateReferralRequired;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public Courses[] getCourses() {
		return courses;
	}

	public void setCourses(Courses[] courses) {
		this.courses = courses;
	}

	public String getStartDateFormatted() {
		return startDateFormatted;
	}

	public void setStartDateFormatted(String startDateFormatted) {
		this.startDateFormatted = startDateFormatted;
	}

	public int getTermNumber() {
		return termNumber;
	}

	public void setTermNumber(int termNumber) {
		this.termNumber = termNumber;
	}

	public String getTotalCus() {
		return totalCus;
	}

	public void setTotalCus(String totalCus) {
		this.totalCus = totalCus;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApproved() {
		return approved;
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public String getRemaining() {
		return remaining;
	}

	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}

	public String getEndDateFormatted() {
		return endDateFormatted;
	}

	public void setEndDateFormatted(String endDateFormatted) {
		this.endDateFormatted = endDateFormatted;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public String getTransferTerm() {
		return transferTerm;
	}

	public void setTransferTerm(String transferTerm) {
		this.transferTerm = transferTerm;
	}

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public boolean isInPreviousProgram() {
		return inPreviousProgram;
	}

	public void setInPreviousProgram(boolean inPreviousProgram) {
		this.inPreviousProgram = inPreviousProgram;
	}

	public Boolean getLateReferralRequired() {
		return lateReferralRequired;
	}

	public void setLateReferralRequired(Boolean lateReferralRequired) {
		this.lateReferralRequired = lateReferralRequired;
	}

}
